// Stand-in for the device's renderer (there is no GPU here): a libGDX GL20 that hands out object names,
// reports shaders compiled and programs linked with no active attributes or uniforms, and draws nothing;
// and a GL10 whose strings say OpenGL ES 2.0, for AndroidGraphics' version check.
package host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL implements InvocationHandler {
    private final AtomicInteger names = new AtomicInteger();

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, new StandInGL());
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, new StandInGL());
    }

    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (type == int.class) {
                return names.incrementAndGet();
            }
            if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                IntBuffer buffer = (IntBuffer) args[1];
                for (int i = 0; i < (Integer) args[0]; i++) {
                    buffer.put(buffer.position() + i, names.incrementAndGet());
                }
            }
            return null;
        }
        if (type == String.class) {
            // Vendor, renderer and extension queries also get this version string, while a real
            // driver answers each differently.
            return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }
}

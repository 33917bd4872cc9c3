// Stand-in for the device's EGL context (android-all's has native code only): a handle with no GL of its own.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    final long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    /**
     * The platform's returns a GL, this returns null.
     */
    @Override
    public GL getGL() {
        return null;
    }
}

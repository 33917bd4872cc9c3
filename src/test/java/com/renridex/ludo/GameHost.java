package com.renridex.ludo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import host.StandInGL;

/**
 * Plays the part of the device for the game: starts AndroidLauncher in Robolectric and runs a GL
 * thread of its own, as GLSurfaceView does on a device (surface created, 480x800, then frames).
 * Touches and Back reach the game view as Android events.
 */
final class GameHost extends ExternalResource {
    ActivityController<AndroidLauncher> controller;
    AndroidLauncher activity;
    AndroidGraphics graphics;
    private Thread glThread;
    private volatile boolean running = true;

    @Override
    protected void before() {
        // PlayScreen's fields read by these tests are static, so each test starts from reset().
        PlayScreen.reset();
        // Gives every data source empty media info, since Robolectric's MediaPlayer refuses a
        // source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(StandInGL.gl20());
        final GL10 gl10 = StandInGL.gl10();
        glThread = new Thread(() -> {
            // Created, then sized, then frames, as GLSurfaceView does. tap() flips y against this
            // 800.
            graphics.onSurfaceCreated(gl10, null);
            graphics.onSurfaceChanged(gl10, 480, 800);
            // running is volatile, so this loop sees the stop from after().
            while (running) {
                graphics.onDrawFrame(gl10);
                pause(10);
            }
        }, "GLThread");
        glThread.start();
        // create() shows a menu and replaces it at once; the loading screen comes before the menu.
        waitFor("loading screen", () -> screen() instanceof LoadingScreen);
    }

    @Override
    protected void after() {
        running = false;
        try {
            // Bounded, so a stuck frame can't hang the suite.
            glThread.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** AdInfo's interstitial, which it keeps private. */
    static Field interstitialField() throws ReflectiveOperationException {
        Field field = AdInfo.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field;
    }

    static InterstitialAd interstitial() throws ReflectiveOperationException {
        return (InterstitialAd) interstitialField().get(null);
    }

    /** A real sleep: Robolectric's SystemClock.sleep only moves its own clock on. */
    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Screen screen() {
        return Gdx.app == null ? null : ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Idles the UI thread's looper until the condition holds, or fails after the time-out. */
    void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            // Runs work posted to the UI thread, such as ad and activity calls, which would
            // otherwise stay queued.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause(10);
        }
        // One last check, so a condition that holds at the deadline still passes.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Runs r on the GL thread, between frames, and waits for it. */
    void onGl(Runnable r) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // libGDX runs posted runnables on the GL thread at the start of a frame.
        Gdx.app.postRunnable(() -> {
            r.run();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Waits for the main menu, with its input set. */
    MainMenuScreen menu() {
        waitFor("main menu", () -> screen() instanceof MainMenuScreen && Gdx.input.getInputProcessor() == ((MainMenuScreen) screen()).stage);
        return (MainMenuScreen) screen();
    }

    /** Taps the game's 480x800 area at (x, y) from the bottom left. */
    void tap(float x, float y) throws InterruptedException {
        View view = graphics.getView();
        long now = SystemClock.uptimeMillis();
        // Android's y runs down from the top, so y 445 is sent as 355.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 800 - y, 0));
        // One runnable can run before its frame handles the tap. After two, a whole frame has
        // passed.
        onGl(() -> { });
        onGl(() -> { });
    }

    /** Starts a game from the menu as a player does: COMPUTER, or LOCAL and then 2P, 3P or 4P. */
    PlayScreen play(int mode) throws InterruptedException {
        menu();
        // Mode 1 taps COMPUTER. Modes 2 to 4 tap LOCAL, then the button at x 145, 245 or 345.
        if (mode == 1) {
            tap(125, 445);
        } else {
            tap(355, 445);
            tap(100 * mode - 55, 392);
        }
        waitFor("play screen", () -> screen() instanceof PlayScreen && Gdx.input.getInputProcessor() == ((PlayScreen) screen()).stage);
        assertTrue(PlayScreen.gameMode == mode);
        return (PlayScreen) screen();
    }

    /** Makes the dice roll these faces, in order. */
    static void rolls(int... faces) {
        PlayScreen._rand = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                int face = faces[next++];
                // Bound 3 is the roll with no pawn out, giving 4 to 6, so face 6 returns 2. Any
                // other bound gets face - 1. One more roll than faces throws
                // ArrayIndexOutOfBoundsException.
                return bound == 3 ? face - 4 : face - 1;
            }
        };
    }

    /** Taps the dice where it stands, once it may be tapped. */
    void roll() throws InterruptedException {
        waitFor("dice", () -> PlayScreen.diceImageAnim.isTouchable() && PlayScreen.diceImageAnim.isVisible());
        tap(PlayScreen.diceImageAnim.getX() + 40, PlayScreen.diceImageAnim.getY() + 40);
    }

    /** Puts a pawn on its colour's path (path 1 is the start square), as a move would. */
    static void place(MyImage pawn, int path) {
        pawn.path = path;
        // Marks the colour as having a pawn out.
        pawn.parent.isParentActive = true;
        // Only paths 1 to 56 have a square (path 1 is alPath index 0). -1 and 57 leave the pawn
        // where it stands.
        if (path > 0 && path < 57) {
            com.badlogic.gdx.math.Vector2 square = pawn.alPath.get(path - 1);
            pawn.setPosition(square.x - PlayScreen.gap / 2 + pawn.getWidth() / 4 + 1, square.y - PlayScreen.gap / 2 + pawn.getHeight() / 4);
        }
    }

    /** Taps a pawn where it stands. */
    void tap(MyImage pawn) throws InterruptedException {
        tap(pawn.getX() + 19, pawn.getY() + 29);
    }

    void back() throws InterruptedException {
        View view = graphics.getView();
        // Down, then up, as a key press sends them.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        onGl(() -> { });
        onGl(() -> { });
    }
}

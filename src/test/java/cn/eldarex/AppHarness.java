/*
 * Starts one in-process StandInServer per JVM and routes the app's HTTP through it by setting the
 * http.proxyHost and http.proxyPort system properties. It then drives MainActivity under
 * Robolectric's main looper, which runs only when advanced by hand. launch calls server() first,
 * so requests made while the activity starts already go through the proxy. It also closes any
 * activity left by an earlier test, so one runs at a time. waitFor and idle advance the looper so
 * that posted callbacks and network results get delivered.
 */
package cn.eldarex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Runs the app as its users do: the stand-in server in-process, reached through the proxy
 * setting, and MainActivity launched past its splash (closing one still running in this test).
 */
public final class AppHarness {
    /**
     * Created once and kept for the JVM; tests that repoint http.proxyPort restore it from this
     * server's port.
     */
    private static StandInServer server;
    private static ActivityController<MainActivity> running;

    public static synchronized StandInServer server() {
        if (server == null) {
            // Port 0 lets the server take any free port, read back through port().
            server = StandInServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    public static MainActivity launch() {
        server();
        close();
        running = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = running.get();
        // Advances the looper's clock by two seconds so that delayed splash work runs, then waits
        // until a fragment tagged "MainFragment" is in the support fragment manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment") != null);
        return activity;
    }

    /** The user closes the app: call it after each test that launched one (@After). */
    public static void close() {
        // The application check skips an activity built under another test's application, since
        // each test gets a fresh one; the reference is dropped either way.
        if (running != null && !running.get().isDestroyed()
                && running.get().getApplication() == RuntimeEnvironment.getApplication()) {
            running.pause().stop().destroy();
        }
        running = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, a frame at a time, until the condition holds or 10 s have passed. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, while idleFor moves only the looper's clock, 50 ms a
        // round; the sleep gives background threads real time to post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Draws the window as a screen would, into a bitmap of the given size. */
    public static Bitmap draw(View root, int width, int height) {
        // EXACTLY specs force the root to the given size, for example 480 by 800, whatever its
        // layout params say, before layout and draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}

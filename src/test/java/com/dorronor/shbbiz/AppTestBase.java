package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.dorronor.shbbiz.utils.ActivityCollector;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.BizServer;

/**
 * Runs the app under Robolectric against the stub business server, which listens on the port Maven reserved
 * (system property stub.port; shbbiz.host points the app at it). Every test starts from the server's seeded data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BizServer server = start();

    private static BizServer start() {
        try {
            return new BizServer(Integer.getInteger("stub.port", 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void resetServer() {
        server.reset();
        // ButterKnife re-enables clicks on the next main-loop pass after a click; a test may end before that pass
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Robolectric never destroys the activities of earlier tests: forget them, as a new app start would
        ((java.util.List<?>) ReflectionHelpers.getStaticField(ActivityCollector.class, "activities")).clear();
    }

    /** Runs the main looper until the HTTP answer (delivered on the main thread) has been handled. */
    protected static void awaitMain(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

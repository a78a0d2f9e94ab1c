package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;
import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.biz.httputils.net.RetrofitClient;
import com.clj.fastble.BleManager;
import com.clj.fastble.StandInPrinter;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.BizServer;

/**
 * Runs the app under Robolectric against the stub business server, which listens on the port Maven reserved
 * (system property stub.port; shbbiz.host points the app at it). Every test starts from the server's seeded data,
 * and ends once its requests are answered and the screens it opened are destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One server for the whole test JVM, started when the class loads. stub.port falls back to 0
     * when the property is unset.
     */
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
        // Runs before every test, so each test starts from the seeded data.
        server.reset();
        // ButterKnife re-enables clicks on the next main-loop pass after a click; a test may end before that pass
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the test's requests answer, then destroys its screens, so that nothing of it reaches the next test. */
    @After
    public void closeScreens() {
        // The first wait lets pending answers reach their callbacks while the screens still exist.
        awaitAnswers();
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        // Each stage is queried after the previous step, so every activity goes pause, stop,
        // destroy in order. Merely started activities are only stopped.
        monitor.getActivitiesInStage(Stage.RESUMED).forEach(in::callActivityOnPause);
        monitor.getActivitiesInStage(Stage.PAUSED).forEach(in::callActivityOnStop);
        monitor.getActivitiesInStage(Stage.STARTED).forEach(in::callActivityOnStop);
        for (Stage s : new Stage[]{Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : monitor.getActivitiesInStage(s)) {
                in.callActivityOnDestroy(a);
                // Destroying alone leaves the decor view attached to the window manager.
                if (a.getWindow().peekDecorView() != null && a.getWindow().peekDecorView().isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(a.getWindow().peekDecorView()); // as the system does after onDestroy
                }
            }
        }
        // Waits again for requests made during the lifecycle calls above.
        awaitAnswers();
        // State that outlives a test: the progress dialog, BLE connections and the bytes the
        // printer received.
        ProgressDialogUtil.dismiss();
        BleManager.getInstance().disconnectAllDevice();
        StandInPrinter.clear();
    }

    /** Runs the main looper until cond holds; fails after 15 s (HTTP answers are delivered on the main thread). */
    protected static void awaitMain(java.util.function.BooleanSupplier cond) {
        // The deadline uses the wall clock, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still not so after 15 s");
            }
            idleAWhile();
        }
        // One more idle once cond holds, so tasks posted while reaching it also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request of either HTTP client is running or queued, and their answers are handled. */
    protected static void awaitAnswers() {
        // Returns only after 3 checks in a row find both clients idle. A busy check resets the
        // count to 0, since a handled answer can start another request.
        for (int quiet = 0; quiet < 3; quiet = busy() ? 0 : quiet + 1) {
            awaitMain(() -> !busy());
            idleAWhile();
        }
    }

    private static boolean busy() {
        // RetrofitClient may not have built its Retrofit yet; null counts as idle. Its call
        // factory is taken to be an OkHttpClient.
        Retrofit retrofit = ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit");
        // Each build() shares the builder's Dispatcher, so a fresh client still counts the app's
        // calls.
        return calls(OkHttpFinal.getInstance().getOkHttpClientBuilder().build().dispatcher())
                + (retrofit == null ? 0 : calls(((OkHttpClient) retrofit.callFactory()).dispatcher())) > 0;
    }

    private static int calls(Dispatcher d) {
        return d.runningCallsCount() + d.queuedCallsCount();
    }

    private static void idleAWhile() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The 10 ms sleep lets the HTTP threads progress between looper passes.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Checks HandlerExecutor on a real HandlerThread: a task posted through it runs on that thread's
 * looper, and once the looper has quit, execute throws RejectedExecutionException.
 */
package app.compat;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;

/** The Handler executor. */
@RunWith(AppTestRunner.class)
public class LibraryCompatTest {

    @Test
    public void handlerExecutorRunsOnItsLooperAndRefusesOnceItQuits() throws Exception {
        HandlerThread thread = new HandlerThread("executor");
        thread.start();
        HandlerExecutor executor = new HandlerExecutor(new Handler(thread.getLooper()));
        CountDownLatch ran = new CountDownLatch(1);
        // The one-element array lets the lambda record its looper, and the latch makes the test
        // thread wait up to 5 s for it.
        Looper[] runOn = new Looper[1];
        executor.execute(() -> {
            runOn[0] = Looper.myLooper();
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertSame(thread.getLooper(), runOn[0]);

        thread.quit();
        // join waits for the thread to end, so the quit has taken effect before execute is tried
        // again.
        thread.join(5000);
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
    }
}

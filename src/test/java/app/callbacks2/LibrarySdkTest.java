/*
 * Checks CallbackAdapter and TaskRunner, each given a selector int that picks its role, as the gms
 * Tasks API or a direct call invokes them. CallbackAdapter is attached as a continuation with the
 * direct executor Runnable::run, so it finishes before the next assertion; only the remote-config
 * case also needs the main looper idled. TaskRunner is run on the test thread and reads the
 * default SharedPreferences through AppContext, which that test initialises first. The @After
 * method clears the static session and context so none of it leaks into the next test.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfigClient;
import sdk.AppContext;
import session.SessionInfo;
import session.SessionTracker;

/** The SDK cases merged into CallbackAdapter and TaskRunner. */
@RunWith(AppTestRunner.class)
public class LibrarySdkTest {

    @After
    public void forgetSdkState() {
        SessionTracker.currentSession = null;
        AppContext.context = null;
        AppContext.applicationId = null;
    }

    @Test
    public void latchIsCountedDownWhenTheTaskEndsEvenInFailure() {
        CountDownLatch latch = new CountDownLatch(1);
        // Selector 10 makes the adapter count the latch down. The task has already failed, which
        // shows that the count-down does not wait for success.
        Tasks.forException(new IOException("offline")).continueWith(Runnable::run, new CallbackAdapter(latch, 10));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void taskOutcomeIsCopiedToTheSource() {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        // Selector 11 copies the task's outcome into the TaskCompletionSource. For the failure,
        // the very same IOException instance must arrive, which assertSame checks.
        Tasks.forResult("token").continueWith(Runnable::run, new CallbackAdapter(result, 11));
        assertEquals("token", result.getTask().getResult());

        IOException failure = new IOException("offline");
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Tasks.forException(failure).continueWith(Runnable::run, new CallbackAdapter(failed, 11));
        assertSame(failure, failed.getTask().getException());
    }

    @Test
    public void fetchedConfigIsActivatedOnlyWhenNewer() {
        RemoteConfigClient client = new RemoteConfigClient(Runnable::run);
        // The fetched snapshot has timestamp 2000, later than the active one's 1000. Activation
        // therefore swaps it in and returns true.
        ConfigSnapshot fetched = new ConfigSnapshot(Collections.singletonMap("ad_mode", "1"), 2000L);
        client.fetchedCache.put(fetched);
        client.activeCache.put(new ConfigSnapshot(Collections.singletonMap("ad_mode", "0"), 1000L));

        Task<Boolean> first = activate(client);
        assertTrue(first.getResult());
        assertSame(fetched, client.activeCache.snapshot);
    }

    @Test
    public void storedSessionIsRestoredWhenNoneIsHeld() {
        Application app = RuntimeEnvironment.getApplication();
        // AppContext must hold the application before TaskRunner reads the default preferences
        // through it.
        AppContext.initialize(app, "1234");
        UUID id = UUID.randomUUID();
        // The restore reads these keys: start 1000, end 5000, two interruptions and the calling
        // package, each checked on the restored session below.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("com.facebook.appevents.SessionInfo.sessionStartTime", 1000L)
                .putLong("com.facebook.appevents.SessionInfo.sessionEndTime", 5000L)
                .putString("com.facebook.appevents.SessionInfo.sessionId", id.toString())
                .putInt("com.facebook.appevents.SessionInfo.interruptionCount", 2)
                .putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", "org.example.launcher")
                .commit();

        // Selector 5 restores the stored session. It runs synchronously, so currentSession is
        // already set when run() returns.
        new TaskRunner(5).run();

        SessionInfo session = SessionTracker.currentSession;
        assertEquals(id, session.sessionId);
        assertEquals(1000L, session.sessionStartTime);
        assertEquals(5000L, (long) session.sessionEndTime);
        assertEquals(2, session.interruptionCount);
        assertEquals("org.example.launcher", session.sourceApplicationInfo.callingApplicationPackage);
    }

    @SuppressWarnings("unchecked")
    private static Task<Boolean> activate(RemoteConfigClient client) {
        // Tasks.forResult(null) only serves as a trigger: onSuccessTask runs the adapter, and
        // selector 0 makes it activate the client's fetched config.
        Task<Boolean> task = Tasks.forResult(null).onSuccessTask(Runnable::run, new CallbackAdapter(client, 0));
        // the caches are joined on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }
}

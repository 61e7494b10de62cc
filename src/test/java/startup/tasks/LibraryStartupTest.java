/*
 * Runs the SDK start-up tasks under Robolectric. Type 0 of InitTask and of ModelLoadTask runs what
 * PendingWork holds. Type 1 of ModelLoadTask enables ModelStore from the models stored in shared
 * preferences, but only while the gatekeeper feature is on and the stored fetch is a day old
 * rather than four days old. The SDK state lives in singletons and statics, so each test clears it
 * for the next.
 */
package startup.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import models.ModelStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import safety.SafeCall;
import sdk.AppContext;

/** The Facebook SDK start-up runnables: deferred work and the on-device model cache. */
@RunWith(AppTestRunner.class)
public class LibraryStartupTest {

    @After
    public void forgetSdkState() {
        // These singletons outlive each test in the shared JVM, so they are reset here.
        PendingWork.INSTANCE.tasks.clear();
        ModelStore.INSTANCE.models.clear();
        ModelStore.INSTANCE.enabled = false;
        AppContext.context = null;
        AppContext.applicationId = null;
        SafeCall.crashing.clear();
    }

    @Test
    public void typeZeroRunsThePendingWork() {
        // The count is kept in an array so that the lambda can change it.
        int[] runs = new int[1];
        PendingWork.INSTANCE.tasks.add(() -> runs[0]++);
        new InitTask(0).run();
        assertEquals(1, runs[0]);
        PendingWork.INSTANCE.tasks.add(() -> runs[0]++);
        new ModelLoadTask(0).run();
        // The count is 2 and not 3, so the first task was not run a second time.
        assertEquals(2, runs[0]);
    }

    @Test
    public void storedModelsAreReusedForThreeDaysWhileTheFeatureIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.initialize(app, "1234");
        SharedPreferences gatekeepers = app.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0);
        // commit writes at once, so the loader sees the feature as on. The key ends with the
        // application id set above.
        gatekeepers.edit().putString("com.facebook.internal.APP_GATEKEEPERS.1234", "{\"FBSDKFeatureModelRequest\":true}").commit();

        // A fetch one day old is reused: the stored MTML model is loaded and models are enabled.
        assertTrue(loadModelsStored(TimeUnit.DAYS.toMillis(1)));
        assertTrue(ModelStore.INSTANCE.models.containsKey("MTML"));
        // older than three days: fetched again, and there is no model server to answer
        assertFalse(loadModelsStored(TimeUnit.DAYS.toMillis(4)));

        gatekeepers.edit().putString("com.facebook.internal.APP_GATEKEEPERS.1234", "{\"FBSDKFeatureModelRequest\":false}").commit();
        // With the feature off, models stay disabled even for a fetch one day old.
        assertFalse(loadModelsStored(TimeUnit.DAYS.toMillis(1)));
    }

    /** Stores one model fetched age ms ago, runs the loader, and says whether models were enabled. */
    private static boolean loadModelsStored(long age) {
        ModelStore.INSTANCE.models.clear();
        ModelStore.INSTANCE.enabled = false;
        // The stored fetch time is age ms before now, so age alone decides whether the stored
        // models count as fresh.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0).edit()
                .putString("models", "{\"MTML\":{\"version_id\":\"5\"}}")
                .putLong("model_request_timestamp", System.currentTimeMillis() - age)
                .commit();
        new ModelLoadTask(1).run();
        return ModelStore.INSTANCE.enabled;
    }
}

/*
 * Exercises three androidx.activity helpers against real framework objects under Robolectric: a
 * runnable that writes a PrefsQueue into SharedPreferences, a runnable that hands a synchronous
 * result to an ActivityResultRegistry, and a provider that turns an activity's registry or a
 * SavedStateHandle into a Bundle. Each test builds its own inputs, runs the helper once and reads
 * the outcome back from the preferences, the callback or the returned Bundle. The result test
 * depends on the main looper, because nothing reaches the callback until that looper is idled.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import queue.PrefsQueue;

/** The androidx and Firebase runnables and providers merged into androidx.activity. */
@RunWith(AppTestRunner.class)
public class LibraryActivityTest {

    @Test
    public void queueIsWrittenWithEachItemFollowedByTheSeparator() {
        // Mode 0 is Context.MODE_PRIVATE. The same SharedPreferences object is given to the queue
        // and read back below, so the assertion sees what ActionRunnable wrote.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0);
        // The queue lives under "topic_operation_queue" with "," as separator. The expected string
        // has a separator after the last item too, so two items give "S!news,U!sport,".
        PrefsQueue queue = new PrefsQueue(prefs, "topic_operation_queue", ",");
        queue.items.add("S!news");
        queue.items.add("U!sport");
        // run() is called directly rather than posted, so the write has happened before the next
        // line reads the preference.
        new ActionRunnable(queue, 15).run();
        assertEquals("S!news,U!sport,", prefs.getString("topic_operation_queue", null));
    }

    @Test
    public void synchronousResultIsDispatchedToTheCallbackOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted first so that RequestPermission can answer from
        // getSynchronousResult with true, without any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // This anonymous registry's onLaunch shows no UI. It takes the contract's synchronous
        // result and posts a DispatchResultRunnable carrying it to the main looper.
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
                // a permission already held needs no dialog: the result is posted at once
                new Handler(Looper.getMainLooper()).post(new DispatchResultRunnable(this, requestCode, contract.getSynchronousResult(app, input)));
            }
        };
        List<Boolean> results = new ArrayList<>();
        // The key "camera" is tied to results::add, so each dispatched result appends one Boolean
        // to the list.
        ActivityResultLauncher<String> launcher = registry.register("camera", new ActivityResultContracts.RequestPermission(), results::add);
        launcher.launch(Manifest.permission.CAMERA);
        // The result was only posted, so the list must still be empty here; this shows that
        // delivery waits for the looper.
        assertTrue(results.isEmpty());
        // Idling runs the posted DispatchResultRunnable. A single-element list then proves the
        // result arrived exactly once, and that it was true.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), results);
    }

    @Test
    public void providersSaveTheRegistryAndTheHandleValues() {
        // setup() drives the activity through create, start and resume, which gives it a live
        // registry to register against.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        activity.getActivityResultRegistry().register("camera", new ActivityResultContracts.RequestPermission(), granted -> { });
        // Selector 0 makes the provider save the activity's registry, so the registered key
        // appears in its KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS list.
        Bundle registry = new SavedStateBundleProvider(activity, 0).saveState();
        assertTrue(registry.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS").contains("camera"));

        SavedStateHandle handle = new SavedStateHandle();
        handle.set("color", "#BBFB9C");
        // Selector 1 saves the handle instead, as parallel "keys" and "values" lists matched by
        // index: "color" at 0 pairs with "#BBFB9C" at 0.
        Bundle values = new SavedStateBundleProvider(handle, 1).saveState();
        assertEquals(Arrays.asList("color"), values.getParcelableArrayList("keys"));
        assertEquals(Arrays.asList("#BBFB9C"), values.getParcelableArrayList("values"));
    }
}

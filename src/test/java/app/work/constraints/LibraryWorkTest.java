/*
 * Drives WorkConstraintsTracker through WorkManager's real charging tracker under Robolectric. A
 * work spec that needs charging is handed over while the battery reads discharging, and the
 * callback reports it not met. A charging broadcast then makes it met, and after reset a further
 * broadcast adds no event. The callback records each report as text, so the order of events can be
 * asserted.
 */
package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WorkConstraintsTracker over WorkManager's real constraint trackers. */
@RunWith(AppTestRunner.class)
public class LibraryWorkTest {

    /**
     * Runs after every test, even a failing one.
     */
    @After
    public void forgetTrackers() {
        // WorkManager keeps its trackers in a static; the next test's application gets new ones
        Trackers.setInstance(null);
    }

    @Test
    public void chargingConstraintIsReportedNotMetThenMet() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // Runnable::run makes the executor's background tasks run at once on the caller, so the
        // first report is already recorded when replaceWorkSpecs returns, without idling the
        // looper.
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, new WorkManagerTaskExecutor(Runnable::run),
                new ConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(ArrayList<String> ids) {
                        events.add("met " + ids);
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<String> ids) {
                        events.add("not met " + ids);
                    }
                });
        // The id "sync" is what the callbacks receive, so events read as "met [sync]" from the
        // list's toString.
        WorkSpec spec = new WorkSpec("sync", "app.SyncWorker");
        spec.constraints = new Constraints.Builder().setRequiresCharging(true).build();

        // the device runs on battery
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The discharging sticky broadcast is sent before this call, so the state read when
        // tracking begins is discharging.
        tracker.replaceWorkSpecs(Collections.singletonList(spec));
        assertEquals(Collections.singletonList("not met [sync]"), events);
        assertFalse(tracker.isWorkEligible("sync"));

        // A plain broadcast is queued on the main looper; the idle on the next line delivers it.
        app.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("met [sync]", events.get(events.size() - 1));
        assertTrue(tracker.isWorkEligible("sync"));

        // after reset the tracker no longer listens
        tracker.reset();
        // The count is taken before the broadcast, so equal sizes afterwards show that no callback
        // fired at all.
        int seen = events.size();
        app.sendBroadcast(new Intent(BatteryManager.ACTION_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, events.size());
    }
}

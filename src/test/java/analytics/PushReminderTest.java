package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvofen.jesus.job.PushTest;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import notifications.NotificationHolder;

/** The reminder queued after a push notification. */
@RunWith(RobolectricTestRunner.class)
public class PushReminderTest {

    @After
    public void resetPushState() {
        NotificationHolder.builder = null;
        ReminderScheduler.instance = null;
    }

    @Test
    public void postQueuesReminderThatArrivesAsNextTimePush() {
        String before = nextTime();
        PushTest.leaveApp();
        PushTest.deliver("t", "Hi");
        String after = nextTime();
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        String dot = shadowOf(PushTest.posted().contentIntent).getSavedIntent().getStringExtra("dot");
        assertTrue(dot, dot.equals(before) || dot.equals(after));
        assertEquals(1, PushTest.events().stream().filter(e -> e.startsWith("notify_arrive ")).count());
    }

    /** The name of the next push time of 10, 16 and 20 o'clock. */
    private static String nextTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour < 10 ? "morning" : hour < 16 ? "afternoon" : hour < 20 ? "night" : "morning";
    }
}

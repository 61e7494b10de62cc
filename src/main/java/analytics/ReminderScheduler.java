package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvofen.jesus.job.PushNotifier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The painting reminder that follows a push notification, while the process lives. PushNotifier
 * calls start() after every post: it queues one reminder at the next of the push times 10, 16 and
 * 20 o'clock, replacing a pending one. When due it goes to PushNotifier as a push with that
 * "time"; the reminder's own post queues the next.
 */
public final class ReminderScheduler implements Runnable {
    public static ReminderScheduler instance;

    private static final int[] HOURS = {10, 16, 20};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String nextTime;

    public ReminderScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        handler.removeCallbacks(this);
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        int hour = HOURS[0];
        boolean today = false;
        for (int h : HOURS) {
            if (h > now.get(Calendar.HOUR_OF_DAY)) {
                hour = h;
                today = true;
                break;
            }
        }
        if (!today) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        next.set(Calendar.HOUR_OF_DAY, hour);
        nextTime = String.valueOf(hour);
        handler.postDelayed(this, next.getTimeInMillis() - now.getTimeInMillis());
    }

    @Override
    public void run() {
        Map<String, String> data = new HashMap<>();
        data.put("time", nextTime);
        PushNotifier.instance.handleMessage(context, data);
    }
}

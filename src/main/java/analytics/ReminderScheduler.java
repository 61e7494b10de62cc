package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvofen.jesus.job.PushNotifier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Painting reminders while the process lives. start() schedules the next one at the next of the
 * push times 10, 16 and 20 o'clock, replacing any pending one. When it is due it is handed to
 * PushNotifier as a push with that "time", and the following one is scheduled.
 */
public final class ReminderScheduler implements Runnable {
    public static ReminderScheduler instance;

    private static final int[] HOURS = {10, 16, 20};

    public final Context context;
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
        start();
    }
}

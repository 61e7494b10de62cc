package analytics;

import android.util.Log;

/**
 * The app's event log. Events go to logcat under the tag "Analytics"; instance and tracker are the
 * same object.
 */
public final class Analytics {

    public static final Analytics instance = new Analytics();
    public static final Analytics tracker = instance;

    private Analytics() {
    }

    public void logEvent(String name) {
        Log.i("Analytics", name);
    }

    public void logEvent(String name, String value) {
        Log.i("Analytics", name + " " + value);
    }

    public void logEventParam(String name, String value) {
        logEvent(name, value);
    }

    /** A measurement or failure record, such as a loading time, tied to an item. */
    public void record(String name, String itemId) {
        logEvent(name, itemId);
    }
}

// Stand-in for Firebase Messaging's SharedPreferencesQueue under the renamed name: a string queue
// saved in preferences under queueKey, each item followed by separator.
package queue;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefsQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;

    public PrefsQueue(SharedPreferences preferences, String queueKey, String separator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
    }
}

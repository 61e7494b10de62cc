// Stand-in for Firebase Analytics' AnalyticsConnector under the renamed name: one listener per
// origin gets the events logged under that origin.
package connector;

import android.os.Bundle;

import crashanalytics.AnalyticsListener;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsBridge {
    public final Map<String, AnalyticsListener> listeners = new HashMap<>();

    /**
     * Null when the origin already has a listener.
     */
    public synchronized ListenerHandle registerListener(String origin, AnalyticsListener listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new ListenerHandle(this, origin);
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        AnalyticsListener listener = listeners.get(origin);
        if (listener != null) {
            listener.onEvent(name, params);
        }
    }
}

// Stand-in for Firebase Sessions' SessionEvents under the renamed name: its encoder writes an
// event as JSON.
package db;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {
    public static final Encoder encoder = new Encoder();

    public static final class Encoder {
        public String encode(SessionEvent event) {
            try {
                return new JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId)
                        .put("timestamp_us", event.timestampUs).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

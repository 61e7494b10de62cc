// Stand-in for the Facebook SDK's InstrumentData under the renamed name: a crash report read from
// its JSON text {"type", "timestamp", ...}; key is the file name it is saved under.
package reports;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReport {
    public final JSONObject json;
    public final String type;
    public final Long timestamp;
    public final String key;

    public CrashReport(String text) throws JSONException {
        json = new JSONObject(text);
        type = json.optString("type", null);
        timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        key = "crash_log_" + timestamp + ".json";
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

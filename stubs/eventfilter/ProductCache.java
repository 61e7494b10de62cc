// Stand-in for the Facebook SDK's suggested-events rules under the renamed name: the event names
// the rules JSON lists under "production_events".
package eventfilter;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductCache {
    public static final Set<String> rules = new HashSet<>();

    public static Set<String> getRules() {
        return rules;
    }

    public static final class Loader {
        public static void load(JSONObject json) {
            JSONArray events = json.optJSONArray("production_events");
            if (events != null) {
                for (int i = 0; i < events.length(); i++) {
                    rules.add(events.optString(i));
                }
            }
        }
    }
}

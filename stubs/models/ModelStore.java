// Stand-in for the Facebook SDK's on-device model manager under the renamed name: keeps the model
// descriptions it is given and whether model use is on. There is no model server in this build,
// so a fetch finds nothing.
package models;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();

    public final Map<String, JSONObject> models = new LinkedHashMap<>();
    public boolean enabled;

    public JSONObject fetchModels() {
        return null;
    }

    public void addModels(JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            models.put(key, json.getJSONObject(key));
        }
    }

    public void enable() {
        enabled = true;
    }
}

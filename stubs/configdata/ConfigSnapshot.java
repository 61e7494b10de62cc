// Stand-in for Remote Config's ConfigContainer under the renamed name: the values of one fetch and
// when it was fetched.
package configdata;

import java.util.Map;

public final class ConfigSnapshot {
    public final Map<String, String> values;
    public final long fetchTimeMillis;

    public ConfigSnapshot(Map<String, String> values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}

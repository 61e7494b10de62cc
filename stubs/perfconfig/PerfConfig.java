// Stand-in for Firebase Performance's ConfigResolver under the renamed name: remote values and the
// values cached on the device.
package perfconfig;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import perfutil.Maybe;

public final class PerfConfig {
    public static PerfConfig instance;

    public final RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
    public final DeviceCache deviceCache = new DeviceCache();

    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }

    /**
     * getCachedString ignores its flag, always reading the log-source key; Firebase's
     * ConfigResolver reads each flag's own key.
     */
    public Maybe<String> getCachedString(LogSourceFlag flag) {
        return Maybe.fromNullable(deviceCache.values.get(LogSourceFlag.DEVICE_CACHE_KEY));
    }

    public static final class DeviceCache {
        public final Map<String, String> values = new HashMap<>();

        public void setValue(String key, String value) {
            values.put(key, value);
        }
    }
}

// Stand-in for Firebase Performance's RemoteConfigManager: the remote values it fetched, and
// whether the last fetch was activated.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigManager {
    public final Map<String, Long> values = new HashMap<>();
    public Boolean lastFetchActivated;

    public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
        Long value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchActivated = activated;
    }
}

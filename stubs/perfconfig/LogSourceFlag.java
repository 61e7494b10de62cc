// Stand-in for Firebase Performance's LogSourceName flag under the renamed name: the remote ids of
// the log sources and where the chosen name is cached.
package perfconfig;

import java.util.HashMap;
import java.util.Map;

public final class LogSourceFlag {
    public static final String DEVICE_CACHE_KEY = "com.google.firebase.perf.LogSourceName";
    public static final Map<Long, String> logSourceNames = new HashMap<>();
    public static LogSourceFlag instance;

    static {
        logSourceNames.put(461L, "FIREPERF_AUTOPUSH");
        logSourceNames.put(462L, "FIREPERF");
        logSourceNames.put(675L, "FIREPERF_INTERNAL_LOW");
        logSourceNames.put(676L, "FIREPERF_INTERNAL_HIGH");
    }
}

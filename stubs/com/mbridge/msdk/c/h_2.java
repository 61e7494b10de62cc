// Stand-in for Mintegral's settings manager (obfuscated h_2): b gives the settings of an
// application, made once per id.
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, g_2> settings = new HashMap<>();

    public synchronized g_2 b(String appId) {
        g_2 found = settings.get(appId);
        if (found == null) {
            found = new g_2(appId);
            settings.put(appId, found);
        }
        return found;
    }
}

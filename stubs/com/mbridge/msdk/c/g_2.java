// Stand-in for Mintegral's settings of one application (obfuscated g_2).
package com.mbridge.msdk.c;

public final class g_2 {
    public final String appId;

    public g_2(String appId) {
        this.appId = appId;
    }
}

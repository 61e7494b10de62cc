// Stand-in for AppLovin's mediation adapter wrapper (obfuscated g_2); c gives its name for logs.
package com.applovin.impl.mediation;

public class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }

    public static String c(g_2 adapter) {
        return adapter.name;
    }
}

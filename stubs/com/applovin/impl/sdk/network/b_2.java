// Stand-in for an AppLovin network class (obfuscated b_2); its step only notes that it ran.
package com.applovin.impl.sdk.network;

import sdkstub.SdkCalls;

public class b_2 {
    public static void f(b_2 target) {
        SdkCalls.record("impl.sdk.network.b_2.f");
    }
}

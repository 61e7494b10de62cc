// Stand-in for an AppLovin SDK class (obfuscated k_2); its step only notes that it ran.
package com.applovin.impl.sdk;

import sdkstub.SdkCalls;

public class k_2 {
    public static void a(k_2 target) {
        SdkCalls.record("impl.sdk.k_2.a");
    }
}

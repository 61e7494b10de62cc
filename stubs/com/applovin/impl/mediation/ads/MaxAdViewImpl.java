// Stand-in for AppLovin's MaxAdViewImpl; its obfuscated step i only notes that it ran.
package com.applovin.impl.mediation.ads;

import sdkstub.SdkCalls;

public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl view) {
        SdkCalls.record("MaxAdViewImpl.i");
    }
}

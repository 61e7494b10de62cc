// Stand-in for AppLovin's MaxAdPlacer; its obfuscated step b only notes that it ran.
package com.applovin.mediation.nativeAds.adPlacer;

import sdkstub.SdkCalls;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
        SdkCalls.record("MaxAdPlacer.b");
    }
}

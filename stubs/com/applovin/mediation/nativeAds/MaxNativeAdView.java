// Stand-in for AppLovin's MaxNativeAdView; its obfuscated step c only notes that it ran.
package com.applovin.mediation.nativeAds;

import sdkstub.SdkCalls;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
        SdkCalls.record("MaxNativeAdView.c");
    }
}

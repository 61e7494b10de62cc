// Stand-in for an AppLovin ExoPlayer UI class (obfuscated d_2); the SDK is not rebuilt, so its
// steps only note that they ran.
package com.applovin.exoplayer2.ui;

import sdkstub.SdkCalls;

public class d_2 {
    public void a() {
        SdkCalls.record("exoplayer2.ui.d_2.a");
    }

    public static void u(d_2 view) {
        SdkCalls.record("exoplayer2.ui.d_2.u");
    }
}

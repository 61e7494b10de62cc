// Stand-in for a Yandex Mobile Ads banner class (obfuscated c_2); its step only notes that it ran.
package com.monetization.ads.banner;

import sdkstub.SdkCalls;

public class c_2 {
    public static void a(c_2 banner) {
        SdkCalls.record("monetization.banner.c_2.a");
    }
}

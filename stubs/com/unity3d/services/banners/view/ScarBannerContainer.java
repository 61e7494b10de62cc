// Stand-in for Unity Ads' ScarBannerContainer; its obfuscated step a only notes that it ran.
package com.unity3d.services.banners.view;

import sdkstub.SdkCalls;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {
        SdkCalls.record("ScarBannerContainer.a");
    }
}

// Stand-in for Unity Ads' BiddingBaseManager; its obfuscated step a only notes that it ran.
package com.unity3d.services.ads.gmascar.managers;

import sdkstub.SdkCalls;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
        SdkCalls.record("BiddingBaseManager.a");
    }
}

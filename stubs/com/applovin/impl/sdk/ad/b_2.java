// Stand-in for an AppLovin ad (obfuscated b_2); X attaches a VAST response to the ad and returns it.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public tl vastResponse;

    public static Object X(b_2 ad, tl vastResponse) {
        ad.vastResponse = vastResponse;
        return ad;
    }
}

// Stand-in for a Vungle ad class (obfuscated a_2); its impression step only notes that it ran.
package com.vungle.ads;

import android.view.View;

import sdkstub.SdkCalls;

public class a_2 {
    public static void a(a_2 ad, View view) {
        SdkCalls.record("vungle.a_2.a");
    }
}

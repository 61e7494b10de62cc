// Stand-in for a Vungle ad class (obfuscated c_2); its steps only note that they ran.
package com.vungle.ads;

import android.view.View;

import sdkstub.SdkCalls;

public class c_2 {
    public static void c(c_2 ad, View view) {
        SdkCalls.record("vungle.c_2.c");
    }

    public static final class b {
        public static void f(c_2 ad) {
            SdkCalls.record("vungle.c_2.b.f");
        }
    }
}

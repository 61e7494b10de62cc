// Stand-in for AppLovin's SDK logger (obfuscated p_2): a is a debug line, d an error line.
package com.applovin.impl.sdk;

import android.util.Log;

public class p_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void d(String tag, String message) {
        Log.e(tag, message);
    }
}

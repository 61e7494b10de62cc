// Stand-in for Mintegral's logger (obfuscated ad_2): a writes a debug line, b an error line.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ad_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}

// Stand-in for the Facebook SDK's attribution identifiers (obfuscated a_2): e is whether the user
// limits ad tracking, read from the device setting.
package com.facebook.internal;

import android.content.Context;
import android.provider.Settings;

public final class a_2 {
    public boolean e;

    public static final class a_3 {
        public static a_2 a(Context context) {
            a_2 identifiers = new a_2();
            identifiers.e = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0;
            return identifiers;
        }
    }
}

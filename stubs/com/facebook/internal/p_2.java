// Stand-in for the Facebook SDK's app settings manager (obfuscated p_2): settings are read from
// the JSON the SDK caches per application in its preferences.
package com.facebook.internal;

import android.content.Context;

import org.json.JSONObject;

import sdk.AppContext;

public final class p_2 {
    public static final p_2 a = new p_2();

    /**
     * The cached settings, or null when there is no context or cache. forceRequest is ignored:
     * there is no settings server in this build.
     */
    public static o_2 h(String applicationId, boolean forceRequest) {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        String cached = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                .getString("com.facebook.internal.APP_SETTINGS." + applicationId, null);
        if (cached == null) {
            return null;
        }
        try {
            return new o_2(new JSONObject(cached).optString("suggested_events_setting", null));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Told when loading the settings failed.
     */
    public interface b_2 {
        void onError();
    }
}

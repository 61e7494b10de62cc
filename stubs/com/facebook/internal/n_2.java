// Stand-in for the Facebook SDK's gatekeeper manager and its worker (obfuscated n_2): gatekeepers
// are read from the JSON object the SDK caches per application in its preferences.
package com.facebook.internal;

import android.content.Context;

import org.json.JSONObject;

import sdk.AppContext;

public final class n_2 {
    public static final n_2 a = new n_2();

    /**
     * The gatekeeper's cached value, or the default when there is no context, cache or key.
     */
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        Context context = AppContext.getContext();
        if (context == null) {
            return defaultValue;
        }
        String cached = context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
                .getString("com.facebook.internal.APP_GATEKEEPERS." + applicationId, null);
        if (cached == null) {
            return defaultValue;
        }
        try {
            return new JSONObject(cached).optBoolean(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * One queued piece of work; a() runs it.
     */
    public static final class a_2 {
        public final Runnable work;

        public a_2(Runnable work) {
            this.work = work;
        }

        public void a() {
            work.run();
        }
    }
}

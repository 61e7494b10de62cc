/*
 * Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.common): there is no ad network
 * to start, so initialising reports completion on the main thread at once.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final InitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationCompleted();
                }
            });
        }
    }
}

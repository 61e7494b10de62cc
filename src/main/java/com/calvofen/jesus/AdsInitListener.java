package com.calvofen.jesus;

import android.coloring.tm.monetize.Logger;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Logs when the Yandex ads SDK, started by GameApp for users in Russia, has finished initialising.
 */
public final class AdsInitListener implements InitializationListener {
    @Override
    public final void onInitializationCompleted() {
        Logger.d("yandex MobileAds initialized");
    }
}

/*
 * Splash-ad load callback for Launcher. When the ad arrives it records adLoaded. If the user has
 * not yet entered the app, it also stops the splash timer, fills the progress bar and moves on to
 * config loading.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;

public final class AdLoadedCaller extends MediationCaller {
    public final Launcher launcher;

    public AdLoadedCaller(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onAdLoaded(String type) {
        super.onAdLoaded(type);
        launcher.adLoaded = true;
        Logger.d("onAdLoaded   adLoaded:" + launcher.adLoaded + " hasEnterTimerFinish:" + launcher.hasEnterTimerFinish);
        // hasEnterTimerFinish is set by enterApp, and once it is set nothing else is touched. The
        // 1 s delay lets the full bar show before MSG_LOAD_CONFIG, which Launcher acts on only
        // once.
        if (!launcher.hasEnterTimerFinish) {
            launcher.splashTimer.cancel();
            launcher.splashTimer = null;
            launcher.loadingProgress.setProgress(launcher.loadingProgress.getMax());
            launcher.handler.sendEmptyMessageDelayed(Launcher.MSG_LOAD_CONFIG, 1000);
        }
    }
}

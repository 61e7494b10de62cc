/*
 * Splash countdown used while the splash ad is not ready. Progress rises as finalProgress minus
 * the remaining ms, and the timer ends early by sending MSG_LOAD_CONFIG as soon as AdManager
 * reports the ad ready.
 */
package com.calvofen.jesus;

import b5.CancellableTask;

import app.config.AdConfig;

import app.ads.AdManager;

public final class SplashFallbackTimer extends CancellableTask {
    public final Launcher launcher;
    public final int finalProgress;

    public SplashFallbackTimer(Launcher launcher, long timeout, int finalProgress) {
        super(timeout, 50);
        this.launcher = launcher;
        this.finalProgress = finalProgress;
    }

    @Override
    public final void onFinish() {
        launcher.splashTimer = null;
        launcher.loadingProgress.setProgress(finalProgress);
        launcher.handler.sendEmptyMessage(Launcher.MSG_LOAD_CONFIG);
    }

    @Override
    public final void onTick(long ms) {
        // Checked on every tick. Any later MSG_LOAD_CONFIG does nothing because Launcher acts on
        // that message only once.
        if (AdManager.isSplashReady(AdConfig.splashId)) {
            launcher.splashTimer.cancel();
            launcher.splashTimer = null;
            launcher.handler.sendEmptyMessage(Launcher.MSG_LOAD_CONFIG);
        }
        // Launcher passes maxProgress as both timeout and finalProgress, so with 2000 and 500 ms
        // left the progress is 1500.
        int tempProgress = (int) (finalProgress - ms);
        launcher.loadingProgress.setProgress(tempProgress);
    }
}

/*
 * Fixed countdown used when the splash ad is already ready. Launcher's progress bar advances as
 * 3000 minus the remaining ms, then the bar is filled and MSG_LOAD_CONFIG is sent.
 */
package com.calvofen.jesus;

import b5.CancellableTask;

public final class SplashCountDownTimer extends CancellableTask {
    public final Launcher launcher;

    public SplashCountDownTimer(Launcher launcher, long timeout) {
        super(timeout, 50);
        this.launcher = launcher;
    }

    @Override
    public final void onFinish() {
        launcher.splashTimer = null;
        launcher.loadingProgress.setProgress(3000);
        launcher.handler.sendEmptyMessage(Launcher.MSG_LOAD_CONFIG);
    }

    @Override
    public final void onTick(long ms) {
        // For example, 1200 ms left gives progress 1800.
        launcher.loadingProgress.setProgress((int) (3000 - ms));
    }
}

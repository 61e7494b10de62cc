/*
 * Finishes the splash screen once the privacy box is checked. When no ad has loaded, it enters the
 * app at once. When an ad has loaded, it shows the splash interstitial if the remote ad mode is 1
 * and the user is not VIP, then enters the app 500 ms later. Nothing happens while the box is
 * unchecked or while a held dialog is showing.
 */
package app.callbacks2;

import android.coloring.tm.monetize.MediationCaller;
import android.os.Handler;

import com.calvofen.jesus.Launcher;

import app.ads.AdManager;
import app.config.AdConfig;

import app.config.RemoteConfig;

public final class LaunchAdRunnable implements Runnable {
    public final Launcher launcher;
    public LaunchAdRunnable(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void run() {
        if (launcher.privacyCheck.isChecked()) {
            if (launcher.adLoaded) {
                if ((launcher.dialogHolder != null)
                        && launcher.dialogHolder.isShowing()) {
                    return;
                }

                String id = AdConfig.splashId;
                if (RemoteConfig.getInstance().adMode == 1 && !AdConfig
                        .isVip(launcher)) {
                    AdManager.showSplashInterstitial2(
                            launcher, id, new MediationCaller());
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Launcher.enterApp(launcher);
                    }
                }, 500);
            } else {
                Launcher.enterApp(launcher);
            }
        }
    }
}

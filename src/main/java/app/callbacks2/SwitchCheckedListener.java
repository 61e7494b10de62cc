/*
 * Continues the launch when the privacy switch is turned on while launcher.splashTimer is still
 * null. If the splash ad is ready, it returns early when a held dialog is showing. Otherwise it
 * shows the interstitial under the same ad-mode and VIP rule as LaunchAdRunnable and enters the
 * app 500 ms later. If the ad is not ready, it enters the app at once.
 */
package app.callbacks2;

import android.coloring.tm.monetize.MediationCaller;
import android.os.Handler;
import android.widget.CompoundButton;

import com.calvofen.jesus.Launcher;

import app.ads.AdManager;
import app.config.AdConfig;

import app.config.RemoteConfig;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Launcher launcher;
    public SwitchCheckedListener(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch off does nothing, and a non-null splashTimer skips everything below
        // as well.
        if (isChecked && launcher.splashTimer == null) {
            // Readiness here comes from AdManager.isSplashReady for splashAdId, not from the
            // launcher's adLoaded flag that LaunchAdRunnable uses, while the interstitial below is
            // shown with splashId.
            if (AdManager.isSplashReady(AdConfig.splashAdId)) {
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

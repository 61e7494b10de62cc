/*
 * When its dialog closes (SettingsDialogClickListener attaches it to the privacy policy dialog),
 * continues the launch if the privacy box is checked. It shows the splash interstitial when the
 * remote ad mode is 1 and the user is not VIP, then enters the app after 500 ms. Unlike
 * LaunchAdRunnable, it does not check whether an ad has loaded.
 */
package app.callbacks2;

import android.coloring.tm.monetize.MediationCaller;
import android.content.DialogInterface;
import android.os.Handler;

import com.calvofen.jesus.Launcher;

import app.ads.AdManager;
import app.config.AdConfig;

import app.config.RemoteConfig;

public final class RestartAfterDismissListener
        implements DialogInterface.OnDismissListener {
    public final Launcher launcher;
    public RestartAfterDismissListener(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (launcher.privacyCheck.isChecked()) {
            String id = AdConfig.splashId;
            if (RemoteConfig.getInstance().adMode == 1 && !AdConfig
                    .isVip(launcher)) {
                AdManager.showSplashInterstitial2(
                        launcher, id, new MediationCaller());
            }
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    Launcher.enterApp(launcher);
                }
            }, 500);
        }
    }
}

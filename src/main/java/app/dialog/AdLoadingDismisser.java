/*
 * Decides what happens when a LoadingDialog has finished waiting: either the ready interstitial is
 * shown over it, or the dialog is simply dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;

import app.ads.AdManager;
import app.config.AdConfig;
import com.calvofen.jesus.AppSwitchManager;

public final class AdLoadingDismisser implements Runnable {
    public final LoadingDialog dialog;

    public AdLoadingDismisser(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (AdManager.isInterstitialReady(AdConfig.interstitialId)) {
            Activity activity = AppSwitchManager.instance.resumedActivity;
            // The ad is shown only while the dialog's own activity is the resumed one; if another
            // activity is in front, the ad is skipped and the dialog closes.
            if (activity == this.dialog.activity) {
                AdRunEnvironment.setAdSwitchEnable(false);
                // No dismiss follows here, because the dialog's adListener closes the dialog 200
                // ms after the ad's impression or close.
                AdManager.showInterstitial2(this.dialog.activity, AdConfig.interstitialId, this.dialog.adListener);
                return;
            }
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}

/*
 * When the app-switch dialog is dismissed, loads the default interstitial for the manager's
 * current activity, but only when shouldShowAd reports false.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.calvofen.jesus.AppSwitchManager;

import app.ads.AdManager;

public final class AppSwitchDismissListener
        implements DialogInterface.OnDismissListener {
    public final AppSwitchManager appSwitchManager;
    public AppSwitchDismissListener(AppSwitchManager appSwitchManager) {
        this.appSwitchManager = appSwitchManager;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!appSwitchManager.shouldShowAd()) {
            AdManager.loadDefaultInterstitial(
                    appSwitchManager.currentActivity);
        }
    }
}

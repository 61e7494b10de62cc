/*
 * Load callback that AdManager.loadSplashInterstitial2 attaches to each splash load. It reloads
 * after each close with the same delay, and after errors with 2000 more. Load and close events go
 * to the load's caller; click, impression and close events go to AdManager.interstitialCaller.
 */
package app.ads;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

public final class SplashRetryCaller extends MediationCaller {
    public final boolean retryEnabled = true;
    public final Activity activity;
    public final String placementId;
    public final int retryDelay;
    public final MediationCaller caller;

    public SplashRetryCaller(Activity activity, int retryDelay, String placementId, MediationCaller caller) {
        this.activity = activity;
        this.placementId = placementId;
        this.retryDelay = retryDelay;
        this.caller = caller;
    }


    @Override
    public final void onAdClick() {
        // Unlike the other callbacks here, this one skips the base handler and reports only to
        // interstitialCaller.
        if (AdManager.interstitialCaller != null) {
            AdManager.interstitialCaller.onAdClick();
        }
    }

    @Override
    public final void onAdClosed(String adPlacement, int id) {
        super.onAdClosed(adPlacement, id);
        if (caller != null) caller.onAdClosed(adPlacement, id);
        if (AdManager.interstitialCaller != null) {
            AdManager.interstitialCaller.onAdClosed(adPlacement, id);
            // Closing a shown splash stamps lastAdTime too, so shouldShowInterstitial also
            // measures its interval from splash ads.
            AdManager.lastAdTime = System.currentTimeMillis();
            AdManager.interstitialCaller = null;
        }
        if (retryEnabled) {
            // The close reload keeps this instance's delay, including any 2000 steps added by
            // earlier errors.
            AdManager.loadSplashInterstitial2(activity, retryDelay, placementId, caller);
        }
    }

    @Override
    public final void onAdError(int key, String errorReason) {
        // Shares interstitialRetryCount with InterstitialRetryCaller, so failures on either path
        // use up the same 11 reloads. Neither class resets the count on a successful load.
        if (retryEnabled && AdManager.interstitialRetryCount <= 10) {
            AdManager.interstitialRetryCount++;
            // Each error reload builds a callback carrying 2000 more. From a start of 0,
            // successive callbacks hold 2000, 4000 and 6000.
            AdManager.loadSplashInterstitial2(activity, 2000 + retryDelay, placementId, caller);
        } else {
            if (caller != null) caller.onAdError(key, errorReason);
        }
    }

    @Override
    public final void onAdImpression(String networkName) {
        super.onAdImpression(networkName);
        if (AdManager.interstitialCaller != null) {
            AdManager.interstitialCaller.onAdImpression(networkName);
        }
    }

    @Override
    public final void onAdLoaded(String adNetworkId) {
        super.onAdLoaded(adNetworkId);
        if (caller != null) caller.onAdLoaded(adNetworkId);
    }
}

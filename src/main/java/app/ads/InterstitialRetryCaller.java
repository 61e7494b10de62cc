/*
 * Load callback that AdManager.loadInterstitial2 attaches to each interstitial load. It keeps an
 * ad queued by reloading after every close and after errors. Load and close events go to the
 * caller given at load time; impression and close events also go to AdManager.interstitialCaller,
 * the caller of the current show.
 */
package app.ads;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

public final class InterstitialRetryCaller extends MediationCaller {
    /**
     * Fixed at true, so every close reloads and errors reload until the count limit.
     */
    public final boolean retryEnabled = true;
    public final Activity activity;
    public final String placementId;
    public final MediationCaller caller;

    public InterstitialRetryCaller(Activity activity, MediationCaller caller, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        this.caller = caller;
    }


    @Override
    public final void onAdClosed(String adPlacement, int id) {
        super.onAdClosed(adPlacement, id);
        if (caller != null) caller.onAdClosed(adPlacement, id);
        // lastAdTime is stamped only when a shown caller exists, which ties the interval in
        // shouldShowInterstitial to closes of shown ads.
        if (AdManager.interstitialCaller != null) {
            AdManager.interstitialCaller.onAdClosed(adPlacement, id);
            AdManager.lastAdTime = System.currentTimeMillis();
            AdManager.interstitialCaller = null;
        }
        if (retryEnabled) {
            // Reloads with the id the SDK reports, not the stored placementId.
            AdManager.loadInterstitial2(activity, caller, adPlacement);
        }
    }

    @Override
    public final void onAdError(int key, String errorReason) {
        // The count is shared with SplashRetryCaller, and neither class resets it. Once it passes
        // 10, errors go to the load's caller instead of being retried.
        if (retryEnabled && AdManager.interstitialRetryCount <= 10) {
            AdManager.interstitialRetryCount++;
            AdManager.loadInterstitial2(activity, caller, placementId);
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

/*
 * Keeps a native ad loading on the russia path by reloading through AdManager.loadNative2 after
 * each close and after errors. The limit on error reloads is shared with NativeRetryCallerAlt
 * through AdManager.nativeRetryCount.
 */
package app.ads;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

/**
 * Load callback for native ads on the russia path. Events also go to AdManager.nativeCaller when
 * set; each reload passes layoutId back to loadNative2.
 */
public final class NativeRetryCaller extends MediationCaller {
    /**
     * Fixed at true, so the reload branches below always run when the count allows.
     */
    public final boolean retryEnabled = true;
    public final Activity activity;
    public final int layoutId;
    public final MediationCaller caller;

    public NativeRetryCaller(int layoutId, Activity activity, MediationCaller caller) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.caller = caller;
    }



    @Override
    public final void onAdClick() {
        super.onAdClick();
        if (AdManager.nativeCaller != null) AdManager.nativeCaller.onAdClick();
    }

    @Override
    public final void onAdClosed(String adPlacement, int id) {
        super.onAdClosed(adPlacement, id);
        if (retryEnabled) {
            // The reload is requested before nativeCaller hears about the close.
            AdManager.loadNative2(layoutId, activity, caller);
        }
        if (AdManager.nativeCaller != null) AdManager.nativeCaller.onAdClosed(adPlacement, id);
    }

    @Override
    public final void onAdError(int key, String errorReason) {
        super.onAdError(key, errorReason);
        // Retries while the shared count is 10 or less, which covers 11 failures in a row. After
        // that, the load's own caller gets the error instead.
        if (retryEnabled && AdManager.nativeRetryCount <= 10) {
            AdManager.nativeRetryCount++;
            AdManager.loadNative2(layoutId, activity, caller);
        } else {
            if (caller != null) caller.onAdError(key, errorReason);
        }
        // nativeCaller hears every error, including retried ones, while the load's caller hears
        // only errors past the limit.
        if (AdManager.nativeCaller != null) AdManager.nativeCaller.onAdError(key, errorReason);
    }

    @Override
    public final void onAdImpression(String networkName) {
        super.onAdImpression(networkName);
        if (AdManager.nativeCaller != null) AdManager.nativeCaller.onAdImpression(networkName);
    }

    @Override
    public final void onAdLoaded(String adNetworkId) {
        super.onAdLoaded(adNetworkId);
        // Clears the shared count, so a later run of failures gets the full 11 retries again.
        AdManager.nativeRetryCount = 0;
        if (AdManager.nativeCaller != null) AdManager.nativeCaller.onAdLoaded(adNetworkId);
    }
}

/*
 * Load callback for rewarded ads. After errors it reloads through AdManager.loadReward2 with the
 * same delay and placement, up to the limit set by rewardRetryCount.
 */
package app.ads;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

public final class RewardRetryCaller extends MediationCaller {
    public final boolean retryEnabled = true;
    public final Activity activity;
    public final int rewardRetryDelay;
    public final String placementId;

    public RewardRetryCaller(int rewardRetryDelay, Activity activity, String placementId) {
        this.activity = activity;
        this.rewardRetryDelay = rewardRetryDelay;
        this.placementId = placementId;
    }


    @Override
    public final void onAdError(int key, String errorReason) {
        // Past the limit the error is dropped, because this class holds no caller to report it to.
        // A successful load resets the count.
        if (retryEnabled && AdManager.rewardRetryCount <= 10) {
            AdManager.rewardRetryCount++;
            AdManager.loadReward2(rewardRetryDelay, activity, placementId);
        }
    }

    @Override
    public final void onAdLoaded(String adNetworkId) {
        super.onAdLoaded(adNetworkId);
        AdManager.rewardRetryCount = 0;
    }
}

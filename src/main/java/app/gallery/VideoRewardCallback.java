/*
 * Runs when the user confirms the watch-video dialog for a video-tagged painting. A loaded reward
 * ad is shown through RewardAdCaller. Otherwise a ready interstitial stands in, and closing it
 * unlocks and opens the item. Failing both, an ad loading dialog waits via VideoLoadCallback2. In
 * both fallback cases a backup interstitial and a reward ad on the preload placement are
 * requested.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdManager;
import analytics.Analytics;
import app.config.AdConfig;
import app.dialog.BaseDialog;
import app.util.EventLogger;
import app.util.RewardManager;

public final class VideoRewardCallback implements BaseDialog.ActionCallback {
    public final PaintListAdapter adapter;
    public final String itemId;
    public final String drawPath;

    public VideoRewardCallback(PaintListAdapter adapter, String itemId, String drawPath) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.drawPath = drawPath;
    }

    @Override
    public void onAction() {
        Analytics.instance.logEvent("pic_video_click", AdConfig.rewardPlacement);
        // 播放视频
        if (AdManager.isRewardLoaded(AdConfig.rewardPlacement)) {
            AdManager.showReward2(adapter.activity, AdConfig.rewardPlacement, new RewardAdCaller(adapter, itemId, drawPath));
        } else {
            if (AdManager.isInterstitialReady(AdConfig.interstitialPlacement)) { // 是否显示插页广告
                AdManager.showInterstitial2(adapter.activity, AdConfig.interstitialPlacement, new MediationCaller() {
                    @Override
                    public void onAdClosed(String placement, int state) {
                        super.onAdClosed(placement, state);
                        AdConfig.markVideoUnlocked(adapter.activity, itemId);
                        EventLogger.logSimpleEvent("enter_by_reward");
                        RewardManager.getInstance();
                        RewardManager.speedReward(1);
                        PaintListAdapter.startPlayArea(adapter, itemId, drawPath, true);
                    }
                });
            } else {
                EventLogger.showAdLoadingDialog(adapter.activity, AdConfig.rewardPlacement, new VideoLoadCallback2(adapter, itemId, drawPath));
            }
            // Requested whichever fallback ran, so an ad may be ready for the next attempt.
            AdManager.loadBackupInterstitial(adapter.activity);
            // 预先加载广告视频
            AdManager.loadRewardAd(adapter.activity, AdConfig.rewardPreloadPlacement);
        }
    }
}

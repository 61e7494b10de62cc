/*
 * Runs when the user confirms watching a video to unlock a painting, and uses the first ad source
 * that is ready: a loaded reward video, then a ready backup interstitial, then a loading dialog
 * that waits for the reward video.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdManager;
import analytics.Analytics;
import app.config.AdConfig;
import app.dialog.BaseDialog;
import app.util.EventLogger;
import app.util.RewardManager;

public final class VideoAdCallback implements BaseDialog.ActionCallback {

    public final PaintingAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoAdCallback(PaintingAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public final void onAction() {
        Analytics.instance.logEvent("pic_video_click", AdConfig.videoAdId);

        if (AdManager.isRewardLoaded(AdConfig.videoAdId)) {
            AdManager.showReward2(adapter.activity, AdConfig.videoAdId, new RewardAdListener(adapter, itemId, flag));
        } else {
            if (AdManager.isInterstitialReady(AdConfig.videoInterstitialAdId)) {
                // Any close of this interstitial unlocks the item, grants one reward and starts
                // play as a video entry.
                AdManager.showInterstitial2(adapter.activity, AdConfig.videoInterstitialAdId, new MediationCaller() {
                    @Override
                    public void onAdClosed(String pid, int completeViewing) {
                        super.onAdClosed(pid, completeViewing);

                        AdConfig.unlockItem(adapter.activity, itemId);
                        EventLogger.logEvent("enter_by_reward");
                        RewardManager.getInstance().grantReward(1);

                        PaintingAdapter.startPlay(adapter, itemId, flag, true);
                    }
                });
            } else {
                EventLogger.showVideoRewardDialog(adapter.activity, AdConfig.videoAdId, new VideoLoadCallback(adapter, itemId, flag));
            }

            // Whenever the reward video was not loaded, loads for the backup interstitial and the
            // backup reward ad are requested after the chosen fallback, so a later tap may find
            // one ready.
            AdManager.loadBackupInterstitial(adapter.activity);
            AdManager.loadRewardAd(adapter.activity, AdConfig.rewardBackupAdId);
        }
    }
}

/*
 * Mediation callback for the rewarded video that gates a painting. A close with state 1 counts as
 * a finished view: the item is marked unlocked, the entry is logged, a speed reward of 1 is
 * granted, and the coloring screen opens with fromAd set. Any other close state only logs a
 * cancel. On error it requests a new reward ad for the same placement.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdManager;
import app.config.AdConfig;
import app.util.EventLogger;
import app.util.RewardManager;

public final class RewardAdCaller extends MediationCaller {
    public final PaintListAdapter adapter;
    public final String itemId;
    public final String drawPath;

    public RewardAdCaller(PaintListAdapter adapter, String itemId, String drawPath) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.drawPath = drawPath;
    }

    @Override
    public void onAdLoaded(String placement) {
        super.onAdLoaded(placement);
        // 媒介广告资源拉取成功时
    }

    @Override
    public void onAdImpression(String placement) {
        super.onAdImpression(placement);
        // 媒介展示时
        EventLogger.logEvent("pic_video_impression", AdConfig.rewardPlacement);
    }

    @Override
    public void onAdClosed(String placement, int state) {
        super.onAdClosed(placement, state);
        // 媒介关闭时
        if (state == 1) { // 播放完成
            AdConfig.markVideoUnlocked(adapter.activity, itemId);
            EventLogger.logSimpleEvent("enter_by_reward");
            RewardManager.getInstance();
            RewardManager.speedReward(1);
            // fromAd true tags the launch as src_ad_video.
            PaintListAdapter.startPlayArea(adapter, itemId, drawPath, true);
        } else {
            EventLogger.logEvent("pic_video_cancel", AdConfig.rewardPlacement);
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        super.onAdError(code, msg);
        // Requesting a new ad after an error gives a later attempt a chance to find one loaded.
        AdManager.loadRewardAd(adapter.activity, AdConfig.rewardPlacement);
    }
}

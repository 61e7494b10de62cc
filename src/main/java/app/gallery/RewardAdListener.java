/*
 * Receives the rewarded video's events for one locked painting and turns a fully watched video
 * into an unlock and a start of play.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdManager;
import app.config.AdConfig;
import app.util.EventLogger;
import app.util.RewardManager;

public final class RewardAdListener extends MediationCaller {

    public final PaintingAdapter adapter;
    public final String itemId;
    public final String flag;

    public RewardAdListener(PaintingAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override // video
    public final void onAdClosed(String pid, int completeViewing) {
        super.onAdClosed(pid, completeViewing);
        // Only completeViewing 1 counts. The item is unlocked before startPlay, so a later bind of
        // the tile no longer shows the ad badge, and one reward is granted.
        if (completeViewing == 1) { // ad video play complete

            AdConfig.unlockItem(adapter.activity, itemId);

            //拿到奖励
            EventLogger.logEvent("enter_by_reward");
            RewardManager.getInstance().grantReward(1);

            PaintingAdapter.startPlay(adapter, itemId, flag, true);
        } else {
            EventLogger.logEventWithParam("pic_video_cancel", AdConfig.videoAdId);
        }
    }


    @Override
    public final void onAdImpression(String pid) {
        super.onAdImpression(pid);

        EventLogger.logEventWithParam("pic_video_impression", AdConfig.videoAdId);
    }

    @Override
    public final void onAdLoaded(String pid) {
        super.onAdLoaded(pid);
    }

    @Override
    public final void onAdError(int netErrId, String s) {
        super.onAdError(netErrId, s);
        // A load error asks AdManager to load the reward ad for videoAdId again.
        AdManager.loadRewardAd(adapter.activity, AdConfig.videoAdId);
    }
}

/*
 * Callback for the ad loading dialog that appears when no reward video or interstitial was ready
 * at tap time. On completion, the reward video plays through RewardAdCaller for the same item.
 * Cancelling only logs. On failure, it logs, shows a video_loading toast and requests another
 * reward ad.
 */
package app.gallery;

import android.widget.Toast;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.ProgressDialog;
import app.util.EventLogger;

import sun.moon.coloring.book.painting.R;

public final class VideoLoadCallback2 implements ProgressDialog.ProgressCallback {

    public final PaintListAdapter adapter;
    public final String itemId;
    public final String drawPath;

    public VideoLoadCallback2(PaintListAdapter adapter, String itemId, String drawPath) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.drawPath = drawPath;
    }

    @Override
    public void onComplete() {
        // Passes on the same adapter, item and path, so a finished view opens this item.
        AdManager.showReward2(adapter.activity, AdConfig.rewardPlacement, new RewardAdCaller(adapter, itemId, drawPath));
    }

    @Override
    public void onCancel() {
        EventLogger.logEvent("pic_video_popclose", AdConfig.rewardPlacement);
    }

    @Override
    public void onFailure() {
        EventLogger.logEvent("pic_video_fail", "ad load failed:" + AdConfig.rewardPlacement);
        android.widget.Toast.makeText(adapter.activity, R.string.video_loading, Toast.LENGTH_LONG).show();
        // 预先加载广告视频
        AdManager.loadRewardAd(adapter.activity, AdConfig.rewardPlacement);
    }
}

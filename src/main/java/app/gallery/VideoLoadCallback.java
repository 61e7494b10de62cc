/*
 * Handles the outcome of the loading dialog shown while the reward video loads. On completion the
 * reward video is shown with a RewardAdListener; on failure a toast is shown and the ad is
 * reloaded; a cancel is only logged.
 */
package app.gallery;

import android.coloring.tm.monetize.MonetizeUtils;
import android.widget.Toast;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.ProgressDialog;
import app.util.EventLogger;

import sun.moon.coloring.book.painting.R;

public final class VideoLoadCallback implements ProgressDialog.ProgressCallback {

    public final PaintingAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoLoadCallback(PaintingAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public final void onComplete() {
        AdManager.showReward2(adapter.activity, AdConfig.videoAdId, new RewardAdListener(adapter, itemId, flag));
    }

    @Override // ProgressDialog.ProgressCallback
    public final void onFailure() {
        // The failure event carries the ad ID after the "ad load failed:" prefix.
        EventLogger.logEventWithParam("pic_video_fail", MonetizeUtils.newBuilder("ad load failed:").append(AdConfig.videoAdId).toString());

        Toast.makeText(adapter.activity, R.string.video_loading, Toast.LENGTH_LONG).show();
        AdManager.loadRewardAd(adapter.activity, AdConfig.videoAdId);
    }

    @Override
    public final void onCancel() {
        EventLogger.logEventWithParam("pic_video_popclose", AdConfig.videoAdId);
    }
}

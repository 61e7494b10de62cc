/*
 * Runs when the user agrees to watch a video to remove the watermark. It shows the rewarded ad.
 * When the ad closes with status 1, it stores "<paintingId>_watermark" as false, which onCreate
 * reads later. It also clears watermarkAllowed, sets forceReload so the next save rebuilds files
 * without the mark, and hides the button.
 */
package app.preview;

import android.coloring.tm.monetize.MediationCaller;
import android.view.View;

import app.util.EventLogger;
import util.PrefsUtils;

import app.dialog.BaseDialog;

import app.config.AdConfig;

import app.ads.AdManager;

public final class WatermarkAdCallback implements BaseDialog.ActionCallback {
    public final PreviewDialog dialog;

    public WatermarkAdCallback(PreviewDialog previewDialog) {
        this.dialog = previewDialog;
    }

    @Override
    public final void onAction() {
        AdManager.showReward2(this.dialog.activity, AdConfig.rewardedAdId, new MediationCaller() {
            @Override
            public final void onAdClosed(String adId, int status) {
                super.onAdClosed(adId, status);
                // Any other close status leaves the watermark and all flags unchanged.
                if (status == 1) {
                    PrefsUtils.putBoolean(dialog.activity, dialog.paintingId + "_watermark", false);
                    dialog.watermarkAllowed = false;
                    dialog.forceReload = true;
                    dialog.watermarkView.setVisibility(View.GONE);
                    EventLogger.logEventWithValue("watermark_remove_success", dialog.paintingId);
                }
            }
        });
    }
}

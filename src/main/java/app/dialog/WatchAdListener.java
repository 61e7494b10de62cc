/*
 * Ad callback for WatchAdConfirmDialog. A close with result 1 dismisses the dialog and reports
 * index 2; any other result leaves the dialog open. Each impression is logged as a
 * "video_impression" event with its placement.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

import app.util.EventLogger;

public final class WatchAdListener extends MediationCaller {
    public final WatchAdConfirmDialog dialog;

    public WatchAdListener(WatchAdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed(String placement, int result) {
        super.onAdClosed(placement, result);
        if (result == 1) {
            this.dialog.dismiss();
            this.dialog.listener.onIndexSelected(2);
        }
    }

    @Override
    public final void onAdImpression(String placement) {
        super.onAdImpression(placement);
        EventLogger.logEvent("video_impression", placement);
    }
}

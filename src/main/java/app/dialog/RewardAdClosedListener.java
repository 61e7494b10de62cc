/*
 * Callback for the backup interstitial shown from RewardDialog. Any close, whatever its result,
 * applies result 1, the same path RewardResultListener takes when the result is 1.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public final class RewardAdClosedListener extends MediationCaller {
    public final RewardDialog dialog;

    public RewardAdClosedListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed(String placement, int result) {
        super.onAdClosed(placement, result);
        RewardDialog.applyReward(this.dialog, 1);
    }
}

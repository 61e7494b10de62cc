/*
 * Callback for the rewarded ad shown from RewardDialog. A close with result 1 applies the reward
 * with result 1, and every other close result applies it with result 0.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public final class RewardResultListener extends MediationCaller {
    public final RewardDialog dialog;

    public RewardResultListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed(String placement, int result) {
        super.onAdClosed(placement, result);
        if (result == 1) {
            RewardDialog.applyReward(this.dialog, 1);
        } else {
            RewardDialog.applyReward(this.dialog, 0);
        }
    }
}

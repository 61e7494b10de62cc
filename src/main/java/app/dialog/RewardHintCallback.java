/*
 * Runs when the hint action fires in a StoreDialog. It records a reward-hint event in
 * GameStatistics. Then, if the user has no hints and is not premium, it shows a
 * WatchAdConfirmDialog whose choice goes to HintAnimationCallback.
 */
package app.dialog;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.config.AdConfig;
import app.touch.TouchHandler;
import helpers.GameStatistics;
import sun.moon.coloring.book.painting.R;

public final class RewardHintCallback implements TouchHandler.ActionCallback {
    public final StoreDialog owner;

    public RewardHintCallback(StoreDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        // This is recorded on every call, before the hint count is checked, whether or not an
        // offer follows.
        GameStatistics.tracker.recordRewardHint();
        int hintCount = ObjectBoxUtils.getUserAssets().getHint();
        // Zero or fewer hints leads to the offer. A premium user, or one who still has hints, gets
        // nothing.
        boolean hasHint = hintCount > 0;
        if (!hasHint) {
            if (!AdConfig.isPremium(owner.activity)) {
                // No hints left: offer a rewarded hint
                try {
                    WatchAdConfirmDialog tipsDialog = new WatchAdConfirmDialog(owner.activity, R.string.str_play_reward_hint_tips);
                    // The callback is set before show, so the user's choice in the confirm dialog
                    // reaches it.
                    tipsDialog.listener = new HintAnimationCallback(owner);
                    tipsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Tracks painting progress on the screen's progress bar and grants a gift at the halfway point.
 * Each update adds the newly painted count to the bar. When the ratio reaches 0.5 while the gift
 * button is visible and the screen is eligible, the button is hidden, so later updates do not fire
 * the gift again. A non-cancelable reward dialog is then shown and the event logged.
 */
package app.callbacks2;

import android.view.View;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.AssetsItem;

import app.dialog.RewardDialog;

import app.util.EventLogger;

import listeners.ProgressCallback;

public final class ProgressListener implements ProgressCallback {
    public final PlayArea playArea;
    public final int total;
    public ProgressListener(PlayArea playArea, int total) {
        this.playArea = playArea;
        this.total = total;
    }
    public final void onProgressUpdate(int paintedPath) {
        int newProgress = this.playArea.progressBar.getProgress() + paintedPath;
        this.playArea.progressBar.setProgress(newProgress);
        // Example: total 300 and progress 140 plus an update of 10 gives 150/300 = 0.5, which
        // triggers the reward.
        if ((double) newProgress / (double) this.total >= 0.5d && this.playArea.giftButton.getVisibility() == View.VISIBLE && this.playArea.initialized){
            this.playArea.giftButton.setVisibility(View.INVISIBLE);
            AssetsItem assetsItem = new AssetsItem();
            assetsItem.setQuantity(2);
            assetsItem.setType(1);
            final RewardDialog rewardDialog = new RewardDialog(this.playArea);
            rewardDialog.setCancelable(false);
            rewardDialog.showMessage = true;
            rewardDialog.rewardListener = new RewardDialogListener(this.playArea);
            rewardDialog.show();
            this.playArea.getApplicationContext();
            EventLogger.logEvent("progress_reward", this.playArea.itemId);
        }
    }
}

/*
 * Runnable posted one second after WatchRewardAdConfirmDialog.onCreate; it hands the dialog's
 * action card to CancellableTask.schedule with 2000.
 */
package app.dialog;

import b5.CancellableTask;

public final class RewardAdCardPulseTask implements Runnable {
    public final WatchRewardAdConfirmDialog dialog;

    public RewardAdCardPulseTask(WatchRewardAdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        CancellableTask.schedule(2000, this.dialog.cardView);
    }
}

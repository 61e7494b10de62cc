/*
 * Runnable posted one second after WatchAdConfirmDialog.onCreate; it hands the dialog's action
 * card to CancellableTask.schedule with 2000.
 */
package app.dialog;

import b5.CancellableTask;

public final class WatchAdCardPulseTask implements Runnable {
    public final WatchAdConfirmDialog dialog;

    public WatchAdCardPulseTask(WatchAdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        CancellableTask.schedule(2000, this.dialog.cardView);
    }
}

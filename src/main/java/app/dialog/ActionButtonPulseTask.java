/*
 * Each run passes 3000 and the dialog's actionButton to CancellableTask.schedule; run does nothing
 * else.
 */
package app.dialog;

import b5.CancellableTask;

public final class ActionButtonPulseTask implements Runnable {
    public final NativeAdDialog dialog;

    public ActionButtonPulseTask(NativeAdDialog nativeAdDialog) {
        this.dialog = nativeAdDialog;
    }

    @Override
    public final void run() {
        CancellableTask.schedule(3000, this.dialog.actionButton);
    }
}

package app.dialog;

import b5.CancellableTask;

public final class DelayedHideRunnable implements Runnable {
    public final NativeAdDialog dialog;

    public DelayedHideRunnable(NativeAdDialog nativeAdDialog) {
        this.dialog = nativeAdDialog;
    }

    @Override
    public final void run() {
        CancellableTask.schedule(3000, this.dialog.actionButton);
    }
}

package app.dialog;

import util.ViewHelper;

public final class DelayedHideRunnable implements Runnable {
    public final NativeAdDialog dialog;

    public DelayedHideRunnable(NativeAdDialog nativeAdDialog) {
        this.dialog = nativeAdDialog;
    }

    @Override
    public final void run() {
        ViewHelper.delayShow(3000, this.dialog.actionButton);
    }
}

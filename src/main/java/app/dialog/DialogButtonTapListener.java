package app.dialog;

import android.os.Handler;

import app.listeners.DialogListener;
import app.touch.TouchHandler;

/**
 * The app's tap handler for three dialog buttons; kind picks the branch and the type target must
 * have: 3 ConfirmDialog cancel, 4 RestartDialog confirm, 5 WatchRewardAdConfirmDialog OK.
 */
public final class DialogButtonTapListener implements TouchHandler.Listener {
    public final Object target;
    public final int kind;

    public DialogButtonTapListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTap() {
        switch (this.kind) {
            case 3: {
                ConfirmDialog dialog = (ConfirmDialog) this.target;
                DialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                // As with the yes button, the dismiss follows 100 ms later.
                new Handler().postDelayed(new DismissRunnable(dialog), 100);
                break;
            }
            case 4: {
                RestartDialog dialog = (RestartDialog) this.target;
                DialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                new Handler().postDelayed(new RestartDialogDismissTask(dialog), 100);
                break;
            }
            default: {
                WatchRewardAdConfirmDialog dialog = (WatchRewardAdConfirmDialog) this.target;
                if (dialog.listener != null) {
                    dialog.listener.onAction();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}

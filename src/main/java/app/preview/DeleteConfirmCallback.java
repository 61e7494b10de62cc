/*
 * Runs when the user confirms deleting the previewed painting. It calls EventLogger.deleteArtwork
 * for the painting, logs the event and shows a toast. It then sends codes 1, 2 and 3 to
 * RewardManager and tells the preview's listener that the list changed. Last, it starts an
 * ActionRunnable on a new thread with the dialog and 9.
 */
package app.preview;

import android.widget.Toast;

import androidx.activity.ActionRunnable;

import app.util.EventLogger;
import app.util.RewardManager;

import sun.moon.coloring.book.painting.R;

import app.listeners.DialogListener;
import v4.ProgressListener;

public final class DeleteConfirmCallback implements DialogListener {
    public final PreviewDialog dialog;

    public DeleteConfirmCallback(PreviewDialog previewDialog) {
        this.dialog = previewDialog;
    }

    @Override
    public final void onConfirm() {
        EventLogger.deleteArtwork(this.dialog.activity, this.dialog.paintingId);
        EventLogger.logEvent("my_art_delete");
        Toast.makeText(this.dialog.activity, R.string.delete_sucess, Toast.LENGTH_SHORT).show();
        RewardManager.getInstance();
        RewardManager.notifyChanged(1);
        RewardManager.getInstance();
        RewardManager.notifyChanged(2);
        RewardManager.getInstance();
        RewardManager.notifyChanged(3);
        ProgressListener callback = this.dialog.callback;
        // The listener is whatever the preview was built with, and may be null.
        if (callback != null) {
            callback.onChanged();
        }
        new Thread(new ActionRunnable(this.dialog, 9)).start();
    }

    /**
     * Cancelling the confirm dialog leaves everything as it was.
     */
    @Override
    public final void onCancel() {
    }
}

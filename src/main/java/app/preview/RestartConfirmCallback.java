/*
 * Runs when the user confirms a restart. It calls EventLogger.deleteArtwork for the painting, logs
 * the event and closes the preview. It then tells the list listener and reopens the painting
 * screen with request code 1111, so coloring starts from scratch.
 */
package app.preview;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;

import app.util.EventLogger;

import com.calvofen.jesus.PlayArea;

import app.listeners.DialogListener;

public final class RestartConfirmCallback implements DialogListener {
    public final PreviewDialog dialog;

    public RestartConfirmCallback(PreviewDialog previewDialog) {
        this.dialog = previewDialog;
    }

    @Override
    public final void onConfirm() {
        EventLogger.deleteArtwork(this.dialog.activity, this.dialog.paintingId);
        EventLogger.logEvent("my_art_restart");
        // dismiss clears only the handler and paint view, so activity and paintingId stay usable
        // for the steps below.
        this.dialog.dismiss();
        // The lists drop the erased art at once, as after a delete.
        if (this.dialog.callback != null) {
            this.dialog.callback.onChanged();
        }
        EventLogger.logEventWithValue("pic_click", this.dialog.paintingId);
        AdRunEnvironment.setAdSwitchEnable(false);
        Intent intent = new Intent(this.dialog.activity, PlayArea.class);
        intent.putExtra("itemId", this.dialog.paintingId);
        this.dialog.activity.startActivityForResult(intent, 1111);
    }

    @Override
    public final void onCancel() {
    }
}

/*
 * Click handler for the close icon of DeleteDialog; a click dismisses the dialog, which also
 * clears its button row and listener.
 */
package app.dialog;

import android.view.View;

public final class DeleteDialogDismissClickListener implements View.OnClickListener {
    public final DeleteDialog dialog;

    public DeleteDialogDismissClickListener(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

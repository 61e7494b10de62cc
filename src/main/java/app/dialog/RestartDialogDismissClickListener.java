/*
 * Click handler for the close icon of RestartDialog; a click dismisses the dialog, which also
 * clears its button row and listener.
 */
package app.dialog;

import android.view.View;

public final class RestartDialogDismissClickListener implements View.OnClickListener {
    public final RestartDialog dialog;

    public RestartDialogDismissClickListener(RestartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

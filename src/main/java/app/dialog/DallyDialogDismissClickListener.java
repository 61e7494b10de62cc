/*
 * Click handler for the close icon of DallyAdConfirmDialog; a click dismisses the dialog, which
 * also bumps Launcher.clickCount.
 */
package app.dialog;

import android.view.View;

public final class DallyDialogDismissClickListener implements View.OnClickListener {
    public final DallyAdConfirmDialog dialog;

    public DallyDialogDismissClickListener(DallyAdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Ad callback for DallyAdConfirmDialog: on every ad close, whatever the result, it dismisses the
 * dialog and then reports index 2 to the dialog's listener.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public final class DallyAdClosedListener extends MediationCaller {
    public final DallyAdConfirmDialog dialog;

    public DallyAdClosedListener(DallyAdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed(String placement, int result) {
        super.onAdClosed(placement, result);
        this.dialog.dismiss();
        this.dialog.listener.onIndexSelected(2);
    }
}

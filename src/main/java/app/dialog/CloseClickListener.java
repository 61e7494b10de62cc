/*
 * Forwards a view click to NativeAdDialog.close with the dialog given at construction, so each
 * listener serves one dialog.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final NativeAdDialog dialog;

    public CloseClickListener(NativeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NativeAdDialog.close(this.dialog);
    }
}

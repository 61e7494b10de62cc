/*
 * Click handler for the back button of ShadingEffectDialog; closing through its dismiss also
 * counts the tap.
 */
package app.dialog;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ShadingEffectDialog dialog;

    public BackClickListener(ShadingEffectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

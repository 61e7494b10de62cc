/*
 * Click handler for the settings back button; SettingsDialog.dismiss also counts the tap and
 * unregisters the dialog from EventBus.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SettingsDialog settings;

    public DismissClickListener(SettingsDialog dialog) {
        this.settings = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.settings.dismiss();
    }
}

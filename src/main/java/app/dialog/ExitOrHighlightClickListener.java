package app.dialog;

import android.view.View;

import app.AppLifecycle;
import app.callbacks2.CallbackAdapter;

/**
 * The app's click handler for two rows; kind picks the branch and the type target must have:
 * 2 the exit sheet's Exit (ExitAppDialog), 3 the highlight colour row (SettingsDialog).
 */
public final class ExitOrHighlightClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ExitOrHighlightClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                ExitAppDialog dialog = (ExitAppDialog) this.target;
                dialog.dismiss();
                AppLifecycle.Companion.exitApp(dialog.activity);
                break;
            }
            default: {
                // The chosen colours come back to the settings preview through the listener.
                SettingsDialog settings = (SettingsDialog) this.target;
                ShadingEffectDialog dialog = new ShadingEffectDialog(settings.activity);
                dialog.selectionListener = new CallbackAdapter(settings, 2);
                dialog.show();
                break;
            }
        }
    }
}

package app.dialog;

import android.view.View;

/**
 * The app's click handler for the privacy policy row (kind 1, SettingsDialog): opens the policy
 * page.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PrivacyPolicyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog settings = (SettingsDialog) this.target;
        new PrivacyPolicyDialog(settings.activity).show();
    }
}

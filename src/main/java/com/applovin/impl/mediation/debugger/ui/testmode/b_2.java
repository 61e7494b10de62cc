package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.dialog.PrivacyPolicyDialog;
import app.dialog.SettingsDialog;

/**
 * The app's click handler for the privacy policy row (kind 1, SettingsDialog): opens the policy
 * page.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog settings = (SettingsDialog) this.target;
        new PrivacyPolicyDialog(settings.activity).show();
    }
}

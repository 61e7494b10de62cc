/*
 * Back-button listener that dismisses its PrivacyPolicyDialog, whatever view was clicked.
 */
package app.dialog;

import android.view.View;

public final class PrivacyCloseListener implements View.OnClickListener {
    public final PrivacyPolicyDialog owner;

    public PrivacyCloseListener(PrivacyPolicyDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}

/*
 * Close-button listener for PremiumDialog. It bumps Launcher.clickCount, the same counter the buy
 * button bumps, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.calvofen.jesus.Launcher;

public final class PremiumCloseListener implements android.view.View.OnClickListener {
    public final PremiumDialog owner;

    public PremiumCloseListener(PremiumDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Launcher.clickCount++;
        owner.dismiss();
    }
}

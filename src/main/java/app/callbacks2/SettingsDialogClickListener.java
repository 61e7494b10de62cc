/*
 * On click, opens a cancelable privacy policy dialog and stores it in launcher.dialogHolder, where
 * the launch paths check isShowing. It also attaches RestartAfterDismissListener so the launch
 * continues on dismiss.
 */
package app.callbacks2;

import android.view.View;

import com.calvofen.jesus.Launcher;

import app.dialog.PrivacyPolicyDialog;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public SettingsDialogClickListener(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onClick(View v) {
        launcher.dialogHolder = new PrivacyPolicyDialog(launcher);
        launcher.dialogHolder.setCancelable(true);
        launcher.dialogHolder.setOnDismissListener(new RestartAfterDismissListener(launcher));
        launcher.dialogHolder.show();
    }
}

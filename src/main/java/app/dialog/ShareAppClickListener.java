/*
 * Click handler for the share row in settings. It counts the tap, sets AppFlags.shareDialogShown,
 * then opens a ShareDialog for the settings activity. Results go through ShareResultListener to a
 * ShareAppCallback that does nothing on success.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.calvofen.jesus.Launcher;

import share.ShareDialog;
import share.ShareResultListener;
import state.AppFlags;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingsDialog settings;

    public ShareAppClickListener(SettingsDialog dialog) {
        this.settings = dialog;
    }

    @Override
    public final void onClick(View view) {
        Launcher.clickCount += 1L;
        Activity activity = this.settings.activity;
        ShareAppCallback callback = new ShareAppCallback();
        AppFlags.shareDialogShown = true;
        new ShareDialog(activity, true, new ShareResultListener(activity, callback)).show();
    }
}

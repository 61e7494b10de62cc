/*
 * Key handler for ExitAppDialog. Releasing the back key ends the app, and returning true for every
 * key means the dialog consumes all key events, including the back key's press.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.AppLifecycle;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final ExitAppDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // back key released: close the dialog and quit the app
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dialogInterface.dismiss();
            AppLifecycle.Companion.exitApp(this.dialog.activity);
            // Runs after the dialog is dismissed and AppLifecycle has handled the exit;
            // System.exit does not return, so the return below is never reached on this path.
            System.exit(-1);
        }
        return true;
    }

    public ExitKeyListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }
}

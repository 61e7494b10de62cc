package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.AppLifecycle;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final ExitAppDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ExitAppDialog exitAppDialog = this.dialog;
        // back key released: close the dialog and quit the app
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            dialogInterface.dismiss();
            Activity activity = exitAppDialog.activity;
            int state = AppLifecycle.state;
            AppLifecycle.Companion.exitApp(activity);
            System.exit(-1);
        }
        return true;
    }

    public ExitKeyListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }
}

/*
 * Runnable wrapper that dismisses the given RestartDialog each time it is run.
 */
package app.dialog;

public final class RestartDialogDismissTask implements Runnable {
    public final RestartDialog dialog;

    public RestartDialogDismissTask(RestartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}

/*
 * Runnable wrapper that dismisses the given DeleteDialog each time it is run.
 */
package app.dialog;

public final class DeleteDialogDismissTask implements Runnable {
    public final DeleteDialog dialog;

    public DeleteDialogDismissTask(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}

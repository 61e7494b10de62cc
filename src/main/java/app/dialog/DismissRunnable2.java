/*
 * Runnable that dismisses an ExitGameDialog, which also clears that dialog's button and callback
 * references.
 */
package app.dialog;

public final class DismissRunnable2 implements Runnable {
    public final ExitGameDialog dialog;

    public DismissRunnable2(ExitGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}

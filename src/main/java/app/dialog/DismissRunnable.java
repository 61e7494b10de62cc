package app.dialog;

/**
 * Dismisses the held ConfirmDialog when run, so the dismissal can be posted.
 */
public final class DismissRunnable implements Runnable {
    public final ConfirmDialog dialog;
    public DismissRunnable(ConfirmDialog d)
    {
        dialog = d;
    }
    @Override
    public void run() {
        dialog.dismiss();
    }
}

package app.listeners;

/**
 * The answer of a confirm dialog.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}

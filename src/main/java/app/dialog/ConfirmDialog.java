/*
 * Two-button confirmation popup that shows a message supplied by the caller and cannot be
 * cancelled by back press or by an outside touch. Taps on the yes and cancel views go to touch
 * handlers built with this dialog, and dismiss clears the view and listener references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.CallbackDispatcher;
import app.listeners.DialogListener;
import app.touch.TouchHandler;

import sun.moon.coloring.book.painting.R;

public final class ConfirmDialog extends Dialog {
    public static final int DEFAULT_FLAG = 0;
    public TextView yesButton;
    public TextView cancelButton;
    public final String message;
    public DialogListener listener;

    public ConfirmDialog(Activity activity, String message) {
        super(activity, R.style.pop_dialog_screen);
        this.message = message;
    }

    @Override
    public final void dismiss() {
        // super.dismiss runs first, so the window is torn down before the button and listener
        // fields are nulled; after that the dialog holds no link to the caller's listener.
        super.dismiss();
        this.yesButton = null;
        this.cancelButton = null;
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_confirm);
        this.setCancelable(false);

        // An exception during view lookup, such as a null message view, is printed and swallowed,
        // so any buttons assigned before it stay set and the bind calls below still run.
        try {
            this.yesButton = this.findViewById(R.id.dialog_confirm_yes);
            this.cancelButton = this.findViewById(R.id.dialog_confirm_cancel);
            TextView messageView = this.findViewById(R.id.dialog_confirm_message);
            messageView.setText(this.message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        (new TouchHandler()).bind(this.yesButton, new CallbackDispatcher(this, 4));
        (new TouchHandler()).bind(this.cancelButton, new DialogButtonTapListener(this, 3));
    }
}

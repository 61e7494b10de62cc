/*
 * Restart confirmation popup that cannot be cancelled and shows a message supplied by the caller.
 * Its close icon dismisses it, and its bottom button row is bound to a touch handler built with
 * this dialog. dismiss clears the row and listener references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.DialogListener;
import app.touch.TouchHandler;

import sun.moon.coloring.book.painting.R;

public final class RestartDialog extends Dialog {
    public LinearLayout buttonLayout;
    public DialogListener listener;
    public ImageView closeIcon;
    public final String message;

    public RestartDialog(Activity activity, String message) {
        super(activity, R.style.pop_dialog_screen);
        this.message = message;
    }

    @Override
    public final void dismiss() {
        // Because the listener is dropped after super.dismiss, a closed dialog no longer holds the
        // caller's callback.
        super.dismiss();
        this.buttonLayout = null;
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_restart);
        this.setCancelable(false);

        // Any exception in view setup, such as a null message view, is printed and swallowed; the
        // close icon only gets its click handler if setup reaches that step.
        try {
            this.buttonLayout = this.findViewById(R.id.layout_bottom);
            this.closeIcon = this.findViewById(R.id.iv_close);
            TextView messageView = this.findViewById(R.id.dialog_confirm_message);
            messageView.setText(this.message);

            this.closeIcon.setOnClickListener(new RestartDialogDismissClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        (new TouchHandler()).bind(this.buttonLayout, new DialogButtonTapListener(this, 4));
    }
}

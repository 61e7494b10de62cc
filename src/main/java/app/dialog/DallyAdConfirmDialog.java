/*
 * Cancelable confirmation popup for Launcher with an action card, a secondary button row and a
 * close icon. onCreate binds the card and the row to touch handlers built with this dialog and
 * wires the close icon to dismiss. One second later it starts a pulse on the card. The caller
 * supplies the IndexCallback listener that the ad callbacks report to.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks2.CallbackAdapter;
import app.touch.TouchHandler;
import com.calvofen.jesus.Launcher;

import sun.moon.coloring.book.painting.R;

public final class DallyAdConfirmDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout buttonLayout;
    public ImageView closeIcon;
    public CardView cardView;
    /**
     * The caller must set this before any ad callback fires, because DallyAdClosedListener and
     * DallyAdListener call it with index 2 right after dismissing.
     */
    public BaseDialog.IndexCallback listener;
    public Activity activity;

    public DallyAdConfirmDialog(Launcher activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Counted on every dismiss, including the close icon and the ad-close paths. The listener
        // and activity are left set, so the ad callbacks can still reach the listener after
        // dismissing.
        Launcher.clickCount += 1L;
        this.cardView = null;
        this.buttonLayout = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dally_ad_confirm_dialog);
        this.setCancelable(true);
        TextView labelView = (TextView) this.findViewById(R.id.btn_label);
        labelView.setText(R.string.str_double_claim);
        // Kept in a field because DallyCardPulseTask reads it one second after onCreate.
        this.cardView = (CardView) this.findViewById(R.id.action_button);
        this.buttonLayout = (LinearLayout) this.findViewById(R.id.watch_ad_cancel);
        this.closeIcon = (ImageView) this.findViewById(R.id.iv_close);

        (new Handler()).postDelayed(new DallyCardPulseTask(this), 1000L);
        (new TouchHandler()).bind(this.cardView, new CallbackAdapter(this, 1));
        (new TouchHandler()).bind(this.buttonLayout, new DialogCallbacks(this, 3));
        this.closeIcon.setOnClickListener(new DallyDialogDismissClickListener(this));
    }
}

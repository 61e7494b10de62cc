/*
 * Cancelable confirmation popup with a message resource, an OK action card and a secondary button
 * row. onCreate binds the card and the row to touch handlers built with this dialog and starts a
 * pulse on the card one second later. show then fills the native ad slot, or hides it for ad-free
 * users. The caller supplies the IndexCallback listener, which WatchAdListener and
 * RetryAdClosedListener call with index 2.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.PackageUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.callbacks.CallbackDispatcher;
import app.config.AdConfig;
import app.touch.TouchHandler;

import sun.moon.coloring.book.painting.R;

public final class WatchAdConfirmDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout buttonLayout;
    public CardView cardView;
    public BaseDialog.IndexCallback listener;
    public Activity activity;
    /**
     * Passed straight to setText(int), so it must be a string resource id.
     */
    public int messageRes;

    public WatchAdConfirmDialog(Activity activity, int messageRes) {
        super(activity);
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Only cardView and buttonLayout are cleared. The listener and activity stay set, which
        // the ad callbacks depend on, because they dismiss first and call the listener afterwards.
        this.cardView = null;
        this.buttonLayout = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.watch_ad_confirm_dialog);
        this.setCancelable(true);
        TextView textView = (TextView) this.findViewById(R.id.btn_label);
        textView.setText(R.string.ok);
        textView = (TextView) this.findViewById(R.id.tv_message);
        textView.setText(this.messageRes);
        // Kept in a field because WatchAdCardPulseTask reads it one second after onCreate.
        this.cardView = (CardView) this.findViewById(R.id.action_button);
        this.buttonLayout = (LinearLayout) this.findViewById(R.id.watch_ad_cancel);
        this.findViewById(R.id.layout_btn_icon).setBackgroundResource(R.drawable.btn_reward_dialog_continue_bg);
        (new Handler()).postDelayed(new WatchAdCardPulseTask(this), 1000L);
        (new TouchHandler()).bind(this.cardView, new DialogCallbacks(this, 5));
        (new TouchHandler()).bind(this.buttonLayout, new CallbackDispatcher(this, 7));
    }

    @Override
    public final void show() {
        super.show();
        // The native ad is placed only after super.show, once onCreate has run and the ads_native
        // slot exists.
        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.ads_native);
        if (!AdConfig.isAdFree(this.activity)) {
            int adLayout;
            // PackageUtils.isRussia picks the alternate native layout. Either layout goes to
            // showNative2 under the "rewardConfirmDialog" placement.
            if (PackageUtils.isRussia) {
                adLayout = R.layout.layout_yandex_native_ad_size;
            } else {
                adLayout = R.layout.layout_native_ad_size;
            }

            AdManager.showNative2(this.activity, frameLayout, adLayout, "rewardConfirmDialog");
        } else {
            // Ad-free users get the slot removed.
            frameLayout.setVisibility(View.GONE);
        }
    }
}

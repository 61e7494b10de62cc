/*
 * Cancelable confirmation popup with an OK action card that carries a video icon, a secondary
 * button row and an optional message. onCreate binds the card and the row to touch handlers built
 * with this dialog and starts a pulse on the card one second later. show fills the native ad slot,
 * or hides it for ad-free users. Every dismiss bumps Launcher.clickCount and drops the card and
 * row references.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.PackageUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.callbacks2.CallbackAdapter;
import app.config.AdConfig;
import app.touch.TouchHandler;
import com.calvofen.jesus.Launcher;

import sun.moon.coloring.book.painting.R;

public final class WatchRewardAdConfirmDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout buttonLayout;
    public CardView cardView;
    /**
     * An ActionCallback rather than the IndexCallback used by the other confirm dialogs; the
     * caller sets it, and this class never calls it itself.
     */
    public BaseDialog.ActionCallback listener;
    public Activity activity;
    /**
     * A null or empty message leaves the text the layout defines, since TextUtils.isEmpty is true
     * for both.
     */
    public String message;

    public WatchRewardAdConfirmDialog(Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Counted on every dismiss, including the one a back press or an outside touch triggers
        // through cancel.
        Launcher.clickCount += 1L;
        this.cardView = null;
        this.buttonLayout = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.watch_reward_ad_confirm_dialog);
        this.setCancelable(true);
        TextView labelView = (TextView) this.findViewById(R.id.btn_label);
        labelView.setText(R.string.ok);
        // Kept in a field because RewardAdCardPulseTask reads it one second after onCreate.
        this.cardView = (CardView) this.findViewById(R.id.action_button);
        this.buttonLayout = (LinearLayout) this.findViewById(R.id.watch_ad_cancel);
        ImageView iconView = (ImageView) this.findViewById(R.id.btn_icon);
        TextView messageView = (TextView) this.findViewById(R.id.message);
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
        }

        iconView.setImageResource(R.drawable.ic_btn_video);
        this.findViewById(R.id.layout_btn_icon).setBackgroundResource(R.drawable.btn_reward_dialog_continue_bg);
        (new Handler()).postDelayed(new RewardAdCardPulseTask(this), 1000L);
        (new TouchHandler()).bind(this.cardView, new DialogButtonTapListener(this, 5));
        (new TouchHandler()).bind(this.buttonLayout, new CallbackAdapter(this, 3));
    }

    @Override
    public final void show() {
        super.show();
        // The native ad is placed after super.show, so onCreate has run and the ads_native slot
        // exists. It uses the same "rewardConfirmDialog" placement name as WatchAdConfirmDialog.
        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.ads_native);
        if (!AdConfig.isAdFree(this.activity)) {
            int adLayout;
            // PackageUtils.isRussia picks the alternate native ad layout.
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

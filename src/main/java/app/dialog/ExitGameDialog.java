/*
 * Dialog shown when leaving the paint screen, with quit and cancel buttons and a native ad.
 * onCreate binds each button through its own TouchHandler, one with DialogCallbacks and one with
 * CallbackDispatcher. show() fills the ad slot after super.show(), since a Dialog creates its
 * content on its first show. dismiss counts a tap and drops the button and callback references
 * after the window closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.PackageUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvofen.jesus.Launcher;

import app.callbacks.CallbackDispatcher;
import app.config.AdConfig;
import app.listeners.DialogListener;
import app.ads.AdManager;
import sun.moon.coloring.book.painting.R;
import app.touch.TouchHandler;

public final class ExitGameDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    public TextView quitButton;
    public TextView cancelButton;
    public DialogListener callback;
    public final Activity activity;

    static {
        DEFAULT_STATE = 0;
    }

    public ExitGameDialog(Activity activity) {
        super(activity, R.style.pop_dialog_screen);
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Launcher.clickCount += 1L;
        // Cleared after the window is gone, so any code reading these fields after dismissal gets
        // null.
        this.quitButton = null;
        this.cancelButton = null;
        this.callback = null;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.exit_paint_dialog);
        this.quitButton = (TextView) this.findViewById(R.id.exit_dialog_quit);
        this.cancelButton = (TextView) this.findViewById(R.id.exit_dialog_cancel);
        new TouchHandler().attach(this.quitButton, new DialogCallbacks(this, 4));
        new TouchHandler().attach(this.cancelButton, new CallbackDispatcher(this, 6));
    }

    @Override
    public final void show() {
        super.show();
        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.ads_native);
        // With ads removed, the container is hidden. Otherwise the ad layout follows
        // PackageUtils.isRussia and the placement tag is "exitGame".
        if (!AdConfig.isAdRemoved(this.activity)) {
            int layoutId = PackageUtils.isRussia ? R.layout.layout_yandex_native_ad_size : R.layout.layout_native_ad_size;
            AdManager.showNative2(this.activity, frameLayout, layoutId, "exitGame");
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
}

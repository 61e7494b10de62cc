/*
 * Bottom-sheet dialog that asks the user to leave the app and shows a native ad below. onCreate
 * makes it cancelable, wires the exit text to ExitOrHighlightClickListener and hands key handling
 * to ExitKeyListener, which ends the process on back. show() does its work after super.show(),
 * because a Dialog runs onCreate during its first show, so the ad container only exists from then
 * on.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.PackageUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.config.AdConfig;
import app.ads.AdManager;
import sun.moon.coloring.book.painting.R;

public final class ExitAppDialog extends BottomSheetDialog {
    public static final int DEFAULT_STATE;
    public final Activity activity;

    static {
        DEFAULT_STATE = 0;
    }

    public ExitAppDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // requestWindowFeature has to come before setContentView; a failure is only printed, so
        // the dialog still gets its layout.
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setContentView(R.layout.dialog_exit_app);
        this.findViewById(R.id.tvExit)
                .setOnClickListener(new ExitOrHighlightClickListener(this, 2));
        this.setOnKeyListener(new ExitKeyListener(this));
    }

    @Override
    public final void show() {
        super.show();
        // Sized after super.show() so the sheet spans the full width and wraps its content height.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.ads_native);
        // With ads removed, the container is hidden rather than left empty. Otherwise the ad
        // layout follows PackageUtils.isRussia and the placement tag is "exitApp".
        if (!AdConfig.isAdRemoved(this.activity)) {
            int layoutId = PackageUtils.isRussia ? R.layout.layout_yandex_native_ad_size : R.layout.layout_native_ad_size;
            AdManager.showNative2(this.activity, frameLayout, layoutId, "exitApp");
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
}

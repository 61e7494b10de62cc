/*
 * Non-cancelable completion dialog for PlayArea. It plays a Lottie animation and closes itself
 * through AnimatorEndDismisser when the animation ends. Closing reports index 2 to callback, so
 * callback must be assigned before the animation finishes.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.PlayArea;

import sun.moon.coloring.book.painting.R;

public final class FinishDialog extends BaseDialog {
    public LottieAnimationView helpAnimation;
    public BaseDialog.IndexCallback callback;
    public Activity activity;

    public FinishDialog(PlayArea playArea) {
        super(playArea);
        this.activity = playArea;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // There is no null check, so dismissing with callback unset throws a NullPointerException
        // after the window has already closed.
        this.callback.onIndexSelected(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_finish);
        this.setCancelable(false);
        // the dialog closes itself once the animation ends
        (this.helpAnimation = (LottieAnimationView) this.findViewById(R.id.add_help_lav))
                .addAnimatorListener(new AnimatorEndDismisser(this));
        this.helpAnimation.playAnimation();
    }
}

/*
 * Animator listener that closes a FinishDialog once its animation ends. FinishDialog attaches it
 * to its Lottie view, and the start callback only passes through to the adapter.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndDismisser extends AnimatorListenerAdapter {
    public final FinishDialog dialog;

    public AnimatorEndDismisser(FinishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.dialog.dismiss();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}

/*
 * Hides the painting screen's help animation once the animator it listens to ends; at start it
 * does only what the default adapter does.
 */
package app.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvofen.jesus.PlayArea;

public final class ExitAnimationListener extends AnimatorListenerAdapter {
    public final PlayArea playArea;
    public ExitAnimationListener(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public final void onAnimationStart(final Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        this.playArea.hideHelpAnimation();
    }
}

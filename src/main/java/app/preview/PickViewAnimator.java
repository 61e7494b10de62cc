/*
 * Animator listener that drives the ColorPickView border: on every frame it stores the animated
 * value as the view's border width and invalidates the view, so it redraws.
 */
package app.preview;

import android.animation.ValueAnimator;

import com.calvofen.jesus.Views.ColorPickView;

public final class PickViewAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ColorPickView pickView;

    public PickViewAnimator(ColorPickView colorPickView) {
        this.pickView = colorPickView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ColorPickView colorPickView = this.pickView;
        // The cast needs an animator that yields Float values. Any other value type throws
        // ClassCastException here.
        colorPickView.animatedBorderWidth = (Float) valueAnimator.getAnimatedValue();
        colorPickView.invalidate();
    }
}

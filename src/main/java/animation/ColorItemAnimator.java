package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Palette animator: a finished colour slides to the end of the list; a swatch that only changes
 * state is redrawn in place instead of cross-fading.
 */
public final class ColorItemAnimator extends DefaultItemAnimator {
    public ColorItemAnimator() {
        setSupportsChangeAnimations(false);
        setMoveDuration(300L);
    }
}

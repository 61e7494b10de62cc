package v4;

import android.graphics.PointF;

/**
 * Sees, and may move, the picture point that OilPaintImageView.alignToPoint is about to centre.
 */
public interface PointAdjuster {
    void adjust(PointF point);
}

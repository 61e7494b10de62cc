/*
 * Adapter that hands each point passed to adjust on to OilPaintImageView.alignToPoint, along with
 * the stored view and listener.
 */
package app.preview;

import android.graphics.PointF;

import com.calvofen.jesus.Views.OilPaintImageView;

import v4.PointAdjuster;

public final class PointForwarder implements PointAdjuster {
    /**
     * Both fields are typed Object and cast on every call, so they must hold an OilPaintImageView
     * and a PointAdjuster, or adjust throws.
     */
    public final Object paintView;
    public final Object pointListener;

    public PointForwarder(Object paintView, Object pointListener) {
        this.paintView = paintView;
        this.pointListener = pointListener;
    }

    @Override
    public final void adjust(PointF pointF) {
        OilPaintImageView.alignToPoint((OilPaintImageView) this.paintView, (PointAdjuster) this.pointListener, pointF);
    }
}

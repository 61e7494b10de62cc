package app.preview;

import android.graphics.PointF;

import com.calvofen.jesus.Views.OilPaintImageView;
import com.facebook.internal.y_2;

import v4.PointAdjuster;

/**
 * Holds an untyped view and listener and forwards each point to OilPaintImageView.alignToPoint.
 */
public final class PointForwarder implements PointAdjuster, y_2.a_2 {
    public final Object paintView;
    public final Object pointListener;

    public PointForwarder(Object paintView, Object pointListener) {
        this.paintView = paintView;
        this.pointListener = pointListener;
    }

    @Override
    public final void onPoint(PointF pointF) {
        // These casts throw unless the constructor received an OilPaintImageView and a
        // PointAdjuster.
        OilPaintImageView.alignToPoint((OilPaintImageView) this.paintView, (PointAdjuster) this.pointListener, pointF);
    }
}

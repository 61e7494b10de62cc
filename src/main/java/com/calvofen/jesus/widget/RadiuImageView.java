/*
 * An image view that clips its drawing to a rounded rectangle with its own radius at each corner,
 * read from XML. Each corner attribute that is 0 or missing falls back to the shared cornerRadius.
 * onLayout caches the size that onDraw needs; onDraw builds a closed path of straight edges joined
 * by quadratic curves, clips the canvas to it and only then lets the image draw. When the view is
 * too small for the radii, no clip is applied and the image draws as a plain rectangle.
 */
package com.calvofen.jesus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import paint.by.number.tap.coloring.angel.R;

public class RadiuImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;
    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        android.content.res.TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiuImageView);
        final int defaultValue = 0;

        // The indices are positions in R.styleable.RadiuImageView; each value is returned in
        // pixels.
        cornerRadius = typedArray.getDimensionPixelOffset(4, defaultValue); // Default cornerRadius value is 0
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultValue);
        topRightRadius = typedArray.getDimensionPixelOffset(3, defaultValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(2, defaultValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultValue);

        // With cornerRadius 16 and only topLeft set to 8, the corners end as 8, 16, 16, 16; an
        // explicit 0 cannot override a nonzero cornerRadius.
        if (topLeftRadius == 0) {
            topLeftRadius = cornerRadius;
        }
        if (topRightRadius == 0) {
            topRightRadius = cornerRadius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = cornerRadius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = cornerRadius;
        }
        typedArray.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached as floats for the path math in onDraw.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With radii 8, 16, 16, 16 (tl, tr, br, bl) both minimums are 32; the height must exceed
        // 32 and the width must be at least 32, or the curves would cross.
        int radiusMinHeight = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        int radiusMinWidth = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);

        if (viewHeight > radiusMinHeight && viewWidth >= radiusMinWidth) {
            Path path = new Path();
            // The path runs clockwise from the end of the top-left curve; each corner is a
            // quadratic curve whose control point is the actual corner.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, this.viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip is set before super.onDraw so the image itself is drawn inside the rounded
            // shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}

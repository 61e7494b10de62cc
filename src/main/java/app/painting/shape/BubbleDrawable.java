/*
 * Draws a speech bubble: a box with optional rounded corners plus a triangular arrow on one side,
 * chosen by the ordinal of a BubbleArrowSide. Outlines are built once in the constructor from the
 * given RectF. When strokeWidth is positive, two outlines are built: the stroke one at full size
 * and the fill one inset by strokeWidth. The draw method fills the stroke outline first and the
 * fill outline on top, leaving a border ring. Alpha and color filter reach only the fill paint.
 */
package app.painting.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BubbleDrawable extends Drawable {

    /**
     * fillPath is built in every case, while strokePaint and strokePath stay null unless
     * strokeWidth > 0. The draw method checks that same condition before using them.
     */
    public Path fillPath = new Path();
    public Paint fillPaint;
    public Paint strokePaint;
    public Path strokePath;
    public RectF bounds;
    /**
     * For left and right arrows, arrowWidth is the arrow's depth and arrowHeight its base; for top
     * and bottom arrows the roles swap. arrowOffset is added to bounds.left for top and bottom
     * arrows, but is used as an absolute y for left and right arrows.
     */
    public float arrowWidth;
    public float radius;
    public float arrowOffset;
    public float arrowHeight;
    public float strokeWidth;

    public BubbleDrawable(RectF bounds, float arrowWidth, float radius, float arrowHeight, float arrowOffset, float strokeWidth, int strokeColor, int fillColor, BubbleArrowSide arrowSide) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = bounds;
        this.arrowWidth = arrowWidth;
        this.radius = radius;
        this.arrowHeight = arrowHeight;
        this.arrowOffset = arrowOffset;
        this.strokeWidth = strokeWidth;

        fillPaint.setColor(fillColor);

        // Both paths are filled shapes, because Paint defaults to the FILL style. The visible
        // border is therefore the strip between the full-size stroke outline and the fill outline
        // inset by strokeWidth.
        if (strokeWidth > 0) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(strokeColor);
            strokePath = new Path();

            buildArrowPath(arrowSide, fillPath, strokeWidth);
            buildArrowPath(arrowSide, strokePath, 0);
        } else {
            buildArrowPath(arrowSide, fillPath, 0);
        }
    }

    /**
     * Appends a closed outline for the given side to path, with each edge inset by stroke. Rounded
     * corners need radius > 0 and stroke <= radius, because each corner oval spans from the edge
     * plus stroke to the edge plus radius and would otherwise be inverted. When that fails, the
     * matching straight-cornered helper is used. Ordinals outside 0..7 add nothing, leaving the
     * path empty.
     */
    public void buildArrowPath(BubbleArrowSide side, Path path, float stroke) {
        // Ordinals n and n + 4 point the arrow to the same side
        switch (side.ordinal()) {
            case 0:
            case 4: {
                if (radius <= 0 || (stroke > 0 && stroke > radius)) {
                    buildLeftArrowPath(bounds, path, stroke);
                    break;
                }

                RectF rectF = bounds;
                // The outline is traced clockwise on screen: top edge, top-right arc from 270
                // degrees, right edge, bottom-right arc, bottom edge, bottom-left arc, the
                // left-side arrow, then the top-left arc. Each arcTo joins its arc with a line
                // from the current point.
                path.moveTo(rectF.left + arrowWidth + radius + stroke, rectF.top + stroke);
                path.lineTo(rectF.width() - radius - stroke, rectF.top + stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.top + stroke, rectF.right - stroke, radius + rectF.top), 270, 90);
                path.lineTo(rectF.right - stroke, rectF.bottom - radius - stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.bottom - radius, rectF.right - stroke, rectF.bottom - stroke), 0, 90);
                path.lineTo(rectF.left + arrowWidth + radius + stroke, rectF.bottom - stroke);
                path.arcTo(new RectF(rectF.left + arrowWidth + stroke, rectF.bottom - radius, radius + rectF.left + arrowWidth, rectF.bottom - stroke), 90, 90);
                // Example with left 0, arrowWidth 10, arrowOffset 15, arrowHeight 20 and stroke 2:
                // the base runs from (12, 34) up to (12, 16) and the tip sits at (4, 25). The tip
                // moves in by twice the stroke, and the base shrinks by half a stroke at each end.
                path.lineTo(rectF.left + arrowWidth + stroke, arrowHeight + arrowOffset - stroke / 2);
                path.lineTo(rectF.left + stroke + stroke, arrowOffset + arrowHeight / 2);
                path.lineTo(rectF.left + arrowWidth + stroke, arrowOffset + stroke / 2);
                path.lineTo(rectF.left + arrowWidth + stroke, rectF.top + radius + stroke);
                path.arcTo(new RectF(rectF.left + arrowWidth + stroke, rectF.top + stroke, rectF.left + radius + arrowWidth, rectF.top + radius), 180, 90);
                path.close();
                break;
            }
            case 1:
            case 5: {
                if (radius <= 0 || (stroke > 0 && stroke > radius)) {
                    buildRightArrowPath(bounds, path, stroke);
                    break;
                }

                RectF rectF = bounds;
                // The order matches the left case, but the right-hand corners and edge move left
                // by arrowWidth, so the arrow sticks out between y arrowOffset and arrowOffset +
                // arrowHeight.
                path.moveTo(rectF.left + radius + stroke, rectF.top + stroke);
                path.lineTo(rectF.width() - radius - arrowWidth - stroke, rectF.top + stroke);
                path.arcTo(new RectF(rectF.right - radius - arrowWidth, rectF.top + stroke, rectF.right - stroke - arrowWidth, radius + rectF.top), 270, 90);
                path.lineTo(rectF.right - arrowWidth - stroke, arrowOffset + stroke / 2);
                // The tip lies at bounds.right minus twice the stroke, mirroring the left arrow.
                path.lineTo(rectF.right - stroke - stroke, arrowOffset + arrowHeight / 2);
                path.lineTo(rectF.right - arrowWidth - stroke, arrowOffset + arrowHeight - stroke / 2);
                path.lineTo(rectF.right - arrowWidth - stroke, rectF.bottom - radius - stroke);
                path.arcTo(new RectF(rectF.right - radius - arrowWidth, rectF.bottom - radius, rectF.right - stroke - arrowWidth, rectF.bottom - stroke), 0, 90);
                path.lineTo(rectF.left + arrowWidth + stroke, rectF.bottom - stroke);
                path.arcTo(new RectF(rectF.left + stroke, rectF.bottom - radius, radius + rectF.left, rectF.bottom - stroke), 90, 90);
                path.arcTo(new RectF(rectF.left + stroke, rectF.top + stroke, rectF.left + radius, rectF.top + radius), 180, 90);
                path.close();
                break;
            }
            case 2:
            case 6: {
                if (radius <= 0 || (stroke > 0 && stroke > radius)) {
                    buildTopArrowPath(bounds, path, stroke);
                    break;
                }

                RectF rectF = bounds;
                // The body's top edge sits arrowHeight below bounds.top to leave room for the
                // arrow. The start x is left + stroke plus the smaller of arrowOffset and radius.
                path.moveTo(Math.min(arrowOffset, radius) + rectF.left + stroke, rectF.top + arrowHeight + stroke);
                path.lineTo(rectF.left + arrowOffset + stroke / 2, rectF.top + arrowHeight + stroke);
                // Example with bounds 0..100 by 0..60, arrowOffset 20, arrowWidth 16, arrowHeight
                // 8 and stroke 0: the body top is y 8, the arrow base runs from x 20 to 36, and
                // the tip is (28, 0).
                path.lineTo(rectF.left + arrowWidth / 2 + arrowOffset, rectF.top + stroke + stroke);
                path.lineTo(rectF.left + arrowWidth + arrowOffset - stroke / 2, rectF.top + arrowHeight + stroke);
                path.lineTo(rectF.right - radius - stroke, rectF.top + arrowHeight + stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.top + arrowHeight + stroke, rectF.right - stroke, radius + rectF.top + arrowHeight), 270, 90);
                path.lineTo(rectF.right - stroke, rectF.bottom - radius - stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.bottom - radius, rectF.right - stroke, rectF.bottom - stroke), 0, 90);
                path.lineTo(rectF.left + radius + stroke, rectF.bottom - stroke);
                path.arcTo(new RectF(rectF.left + stroke, rectF.bottom - radius, radius + rectF.left, rectF.bottom - stroke), 90, 90);
                path.lineTo(rectF.left + stroke, rectF.top + arrowHeight + radius + stroke);
                path.arcTo(new RectF(rectF.left + stroke, rectF.top + arrowHeight + stroke, rectF.left + radius, rectF.top + arrowHeight + radius), 180, 90);
                path.close();
                break;
            }
            case 3:
            case 7: {
                if (radius <= 0 || (stroke > 0 && stroke > radius)) {
                    buildBottomArrowPath(bounds, path, stroke);
                    break;
                }

                RectF rectF = bounds;
                // The body's bottom edge and lower corners are raised by arrowHeight, so the arrow
                // hangs below them. It is traced right to left along that edge.
                path.moveTo(rectF.left + radius + stroke, rectF.top + stroke);
                path.lineTo(rectF.width() - radius - stroke, rectF.top + stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.top + stroke, rectF.right - stroke, radius + rectF.top), 270, 90);
                path.lineTo(rectF.right - stroke, rectF.bottom - arrowHeight - radius - stroke);
                path.arcTo(new RectF(rectF.right - radius, rectF.bottom - radius - arrowHeight, rectF.right - stroke, rectF.bottom - arrowHeight - stroke), 0, 90);
                path.lineTo(rectF.left + arrowOffset + arrowWidth - stroke / 2, rectF.bottom - arrowHeight - stroke);
                // The tip sits at bounds.bottom minus twice the stroke. For example, with bottom
                // 60 and stroke 2 it lands at y 56.
                path.lineTo(rectF.left + arrowOffset + arrowWidth / 2, rectF.bottom - stroke - stroke);
                path.lineTo(rectF.left + arrowOffset + stroke / 2, rectF.bottom - arrowHeight - stroke);
                // Like the top case, this point uses the smaller of radius and arrowOffset before
                // the bottom-left arc.
                path.lineTo(rectF.left + Math.min(radius, arrowOffset) + stroke, rectF.bottom - arrowHeight - stroke);
                path.arcTo(new RectF(rectF.left + stroke, rectF.bottom - radius - arrowHeight, radius + rectF.left, rectF.bottom - arrowHeight - stroke), 90, 90);
                path.lineTo(rectF.left + stroke, rectF.top + radius + stroke);
                path.arcTo(new RectF(rectF.left + stroke, rectF.top + stroke, rectF.left + radius, radius + rectF.top), 180, 90);
                path.close();
                break;
            }
            default:
                break;
        }
    }

    /**
     * This is the square-cornered version of the left outline: each arc becomes a single corner
     * point, and the arrow points are the same as in the rounded case.
     */
    public void buildLeftArrowPath(final RectF rectF, Path path, float stroke) {
        path.moveTo(rectF.left + arrowWidth + stroke, rectF.top + stroke);
        path.lineTo(rectF.width() - stroke, rectF.top + stroke);
        path.lineTo(rectF.right - stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + arrowWidth + stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + arrowWidth + stroke, arrowOffset + arrowHeight - stroke / 2);
        path.lineTo(rectF.left + stroke + stroke, arrowOffset + arrowHeight / 2);
        path.lineTo(rectF.left + arrowWidth + stroke, arrowOffset + stroke / 2);
        path.lineTo(rectF.left + arrowWidth + stroke, rectF.top + stroke);
        path.close();
    }

    /**
     * This is the square-cornered right outline, with the body's right edge at bounds.right -
     * arrowWidth - stroke and the tip at right minus twice the stroke.
     */
    public void buildRightArrowPath(final RectF rectF, Path path, float stroke) {
        path.moveTo(rectF.left + stroke, rectF.top + stroke);
        path.lineTo(rectF.width() - arrowWidth - stroke, rectF.top + stroke);
        path.lineTo(rectF.right - arrowWidth - stroke, arrowOffset + stroke / 2);
        path.lineTo(rectF.right - stroke - stroke, arrowOffset + arrowHeight / 2);
        path.lineTo(rectF.right - arrowWidth - stroke, arrowOffset + arrowHeight - stroke / 2);
        path.lineTo(rectF.right - arrowWidth - stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + stroke, rectF.top + stroke);
        path.close();
    }

    /**
     * This is the square-cornered top outline. It starts at the arrow's base on the body's top
     * edge, goes around the body and returns to that start point.
     */
    public void buildTopArrowPath(final RectF rectF, Path path, float stroke) {
        path.moveTo(rectF.left + arrowOffset + stroke, rectF.top + arrowHeight + stroke);
        path.lineTo(rectF.left + arrowOffset + stroke / 2, rectF.top + arrowHeight + stroke);
        path.lineTo(rectF.left + arrowWidth / 2 + arrowOffset, rectF.top + stroke + stroke);
        path.lineTo(rectF.left + arrowWidth + arrowOffset - stroke / 2, rectF.top + arrowHeight + stroke);
        path.lineTo(rectF.right - stroke, rectF.top + arrowHeight + stroke);
        path.lineTo(rectF.right - stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + stroke, rectF.bottom - stroke);
        path.lineTo(rectF.left + stroke, rectF.top + arrowHeight + stroke);
        path.lineTo(rectF.left + arrowOffset + stroke, rectF.top + arrowHeight + stroke);
        path.close();
    }

    /**
     * This is the square-cornered bottom outline. The body ends arrowHeight above bounds.bottom,
     * and the arrow is traced right to left before the left edge closes the shape.
     */
    public void buildBottomArrowPath(final RectF rectF, Path path, float stroke) {
        path.moveTo(rectF.left + stroke, rectF.top + stroke);
        path.lineTo(rectF.right - stroke, rectF.top + stroke);
        path.lineTo(rectF.right - stroke, rectF.bottom - arrowHeight - stroke);
        path.lineTo(rectF.left + arrowOffset + arrowWidth - stroke / 2, rectF.bottom - arrowHeight - stroke);
        path.lineTo(rectF.left + arrowOffset + arrowWidth / 2, rectF.bottom - stroke - stroke);
        path.lineTo(rectF.left + arrowOffset + stroke / 2, rectF.bottom - arrowHeight - stroke);
        path.lineTo(rectF.left + arrowOffset + stroke, rectF.bottom - arrowHeight - stroke);
        path.lineTo(rectF.left + stroke, rectF.bottom - arrowHeight - stroke);
        path.lineTo(rectF.left + stroke, rectF.top + stroke);
        path.close();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Paths are not rebuilt here, so drawing stays at the coordinates of the RectF given to
        // the constructor, whatever bounds are later set.
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke outline is painted first so the fill covers all of it except the outer ring.
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill changes; the stroke paint keeps its own alpha.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is applied to the fill alone, so the border keeps its color.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because corners and the space around the arrow are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The float size is truncated, so a width of 99.7 reports 99.
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }
}

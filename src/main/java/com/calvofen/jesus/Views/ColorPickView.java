/*
 * Draws a color swatch as a filled circle, sized in onMeasure to leave room for a selection ring.
 * setBrushColor sets the fill, decides whether a light fill gets a thin outline, and precomputes
 * an opaque ring color by blending a translucent shade over the fill. select marks the swatch
 * selected, so onDraw adds the ring, and starts a ValueAnimator whose updates go to a
 * PickViewAnimator. deselect cancels that animator and drops the ring.
 */
package com.calvofen.jesus.Views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.preview.PickViewAnimator;

import b5.ColorUtil;

import sun.moon.coloring.book.painting.R;

public class ColorPickView extends View {
    public int brushColor;
    /**
     * Holds a preset value until setBrushColor replaces it with the blended, fully opaque ring
     * color.
     */
    public int brushSelectedBorderColor;
    public float radius;
    public boolean isLightColor;
    public boolean isSelected;
    /**
     * Stroke width of the selection ring; select sets it to the full width before its animator
     * starts.
     */
    public float animatedBorderWidth;
    public final float selectedBorderWidth;
    public final int lightColorBorderColor;
    public final float lightColorBorderWidth;
    public final Paint paint;
    public ValueAnimator selectionAnimator;

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        this.brushSelectedBorderColor = 520093696;
        this.isLightColor = false;
        this.isSelected = false;
        this.selectedBorderWidth = context.getResources().getDimension(R.dimen.paint_color_item_selected_border_width);
        this.lightColorBorderColor = -1447447;
        this.lightColorBorderWidth = context.getResources().getDimension(R.dimen.paint_color_item_light_color_border_width);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public int getBrushSelectedBorderColor() {
        return this.brushSelectedBorderColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.brushColor);
        canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.radius, this.paint);
        // A light fill gets a thin outline so it stays visible; when the swatch is selected, the
        // selection ring is drawn instead.
        if (!this.isSelected && this.isLightColor) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.lightColorBorderColor);
            this.paint.setStrokeWidth(this.lightColorBorderWidth);
            // A stroke is centered on its circle, so adding half the stroke width to the radius
            // puts the whole outline just outside the fill.
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.radius + this.lightColorBorderWidth / 2.0F, this.paint);
        }

        if (this.isSelected) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.brushSelectedBorderColor);
            this.paint.setStrokeWidth(this.animatedBorderWidth);
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.radius + this.animatedBorderWidth / 2.0F, this.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reserves the full ring width on both sides. For example, a 100 by 80 view with a 6 px
        // ring gives (80 - 12) / 2 = 34, and views too small for the ring clamp to 0.
        this.radius = ((float)Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) - this.selectedBorderWidth * 2.0F) / 2.0F;
        if (this.radius < 0.0F) {
            this.radius = 0.0F;
        }

    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
        // A brightness of at least 220 counts as light and gets the outline; the base color for
        // the ring switches at a brightness of 170.
        this.isLightColor = ColorUtil.getBrightness(brushColor) >= 220.0D;
        int brushSelectedBorderColor = Integer.MAX_VALUE;
        if (ColorUtil.getBrightness(brushColor) >= 170.0D) {
            brushSelectedBorderColor = 520093696;
        }

        // Blend the translucent border color over the brush color.
        int foregroundColor = brushSelectedBorderColor;
        int backgroundRed = Color.red(brushColor);
        int backgroundGreen = Color.green(brushColor);
        int backgroundBlue = Color.blue(brushColor);
        int foregroundRed = Color.red(foregroundColor);
        int foregroundGreen = Color.green(foregroundColor);
        int foregroundBlue = Color.blue(foregroundColor);
        float alpha = (float)Color.alpha(foregroundColor) / 255.0F;
        float beta = 1.0F - alpha;
        // Each channel is alpha * foreground + (1 - alpha) * background, truncated to an int. For
        // example, alpha 0.5 with foreground red 200 over background red 100 gives 150. Color.rgb
        // makes the result opaque.
        this.brushSelectedBorderColor = Color.rgb((int)(alpha * (float)foregroundRed + beta * (float)backgroundRed), (int)(alpha * (float)foregroundGreen + beta * (float)backgroundGreen), (int)(alpha * (float)foregroundBlue + beta * (float)backgroundBlue));
        this.invalidate();
    }

    public void setOnSelectedAnimationEndListener(OnSelectedAnimationEndListener listener) {
    }

    public final void select() {
        // Cancelling a running animator fires its end callback, which sets selectionAnimator to
        // null. The cancel must therefore come before the new animator is assigned, or that
        // callback would clear the new reference.
        if (this.selectionAnimator != null) {
            this.selectionAnimator.cancel();
        }

        this.isSelected = true;
        this.animatedBorderWidth = this.selectedBorderWidth;
        this.selectionAnimator = ValueAnimator.ofFloat(new float[]{0.0F, this.selectedBorderWidth});
        this.selectionAnimator.addUpdateListener(new PickViewAnimator(this));
        this.selectionAnimator.addListener(new SelectionAnimatorListener());
        this.selectionAnimator.setDuration(256L);
        this.selectionAnimator.start();
        this.invalidate();
    }

    public final void deselect() {
        if (this.selectionAnimator != null) {
            this.selectionAnimator.cancel();
        }

        this.isSelected = false;
        this.invalidate();
    }

    public final class SelectionAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public final void onAnimationStart(Animator animation) {
            // Sets the selected state again when the animation starts.
            isSelected = true;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // Clearing the reference when the animation ends or is cancelled leaves select and
            // deselect nothing to cancel.
            selectionAnimator = null;
        }
    }

    public interface OnSelectedAnimationEndListener {
        void onSelectedAnimationEnd();
    }
}

/*
 * Paints a rounded rectangle filled with a two-color checkerboard built from the current theme's
 * primary and secondary colors. It can leave a band along the right and bottom edges and, when
 * selected, overlays a marker bitmap in the bottom-right corner. Sizes are read from the
 * ShadingEffectView styleable at construction, and the checker tile is built there once from
 * unitWidth.
 */
package com.calvofen.jesus.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import b5.ColorUtil;

import paint.by.number.tap.coloring.angel.R;

import z4.ThemeColors;
import z4.ThemeManager;

public class ShadingEffectView extends View {
    public int radius;
    public int unitWidth;
    public int shadowWidth;
    public boolean isSelected;
    public final Context context;
    public Paint shaderPaint;
    public int startColor;
    public int endColor;
    public final Bitmap selectedBitmap;
    public final RectF bitmapRect;

    public ShadingEffectView(Context context, AttributeSet set) {
        super(context, set, 0);
        this.context = context;
        this.isSelected = false;
        TypedArray a = context.getTheme().obtainStyledAttributes(set, R.styleable.ShadingEffectView, 0, 0);
        this.radius = a.getDimensionPixelOffset(0, 0);
        // ColorUtil.density is a static cache; when it is not yet positive, it is computed as
        // densityDpi / 160, so 480 dpi gives 3.
        float density = ColorUtil.density;
        if (!(density > 0.0F)) {
            density = (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F;
            ColorUtil.density = density;
        }

        // The unit width defaults to 24 density-scaled pixels, for example 72 px at density 3; it
        // must be above 0, or the tile bitmap cannot be created.
        this.unitWidth = a.getDimensionPixelOffset(5, Math.round(density * 24.0F));
        this.shadowWidth = a.getDimensionPixelOffset(1, 0);
        int strokeWidth = a.getDimensionPixelOffset(4, 0);
        int strokeColor = a.getColor(3, 0);
        boolean showMarkers = a.getBoolean(2, false);
        a.recycle();
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        Shader gradientShader = new Shader();
        ThemeColors themeColors = ThemeManager.getInstance().getThemeColors(context);
        // Color.parseColor throws IllegalArgumentException if a theme color string is in a format
        // it does not accept.
        this.createCheckerShader(Color.parseColor(themeColors.primaryColor), Color.parseColor(themeColors.secondaryColor));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the marker at its stored pixel size instead of scaling it to the
        // screen density.
        options.inScaled = false;
        this.selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.selcolor, options);
        this.bitmapRect = new RectF();
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth((float)strokeWidth);
    }

    public final void createCheckerShader(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.shaderPaint = new Paint();
        this.shaderPaint.setAntiAlias(true);
        this.shaderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Layer type 1 renders this view in software.
        this.setLayerType(1, this.shaderPaint);
        // The tile is two units square, and RGB_565 stores no alpha, so the checkerboard is
        // opaque.
        Bitmap stripeBitmap = Bitmap.createBitmap(this.unitWidth * 2, this.unitWidth * 2, Bitmap.Config.RGB_565);
        Canvas stripeCanvas = new Canvas(stripeBitmap);
        // The start color fills the top-left and bottom-right squares and the end color fills the
        // other two. REPEAT tiling turns this into a checkerboard of unitWidth squares; a 72 px
        // unit gives a 144 px tile.
        this.shaderPaint.setColor(this.startColor);
        stripeCanvas.drawRect(0.0F, 0.0F, (float)this.unitWidth, (float)this.unitWidth, this.shaderPaint);
        stripeCanvas.drawRect((float)this.unitWidth, (float)this.unitWidth, (float)(this.unitWidth * 2), (float)(this.unitWidth * 2), this.shaderPaint);
        this.shaderPaint.setColor(this.endColor);
        stripeCanvas.drawRect((float)this.unitWidth, 0.0F, (float)(this.unitWidth * 2), (float)this.unitWidth, this.shaderPaint);
        stripeCanvas.drawRect(0.0F, (float)this.unitWidth, (float)this.unitWidth, (float)(this.unitWidth * 2), this.shaderPaint);
        BitmapShader shader = new BitmapShader(stripeBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Once the shader is set, it supplies the fill for later draws with this paint.
        this.shaderPaint.setShader(shader);
    }

    /**
     * The setters here only store a value; nothing is redrawn until something else invalidates the
     * view.
     */
    public void setIsShowSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * A new unitWidth does not change the existing tile until createCheckerShader runs again.
     */
    public void setUnitWidth(int unitWidth) {
        this.unitWidth = unitWidth;
    }

    public int[] getColor() {
        // Returns a new array on each call, with the start color first.
        return new int[]{this.startColor, this.endColor};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.shadowWidth > 0) {
            // With a shadow band, the whole canvas is first filled with color -1 so the band shows
            // that color.
            canvas.drawColor(-1);
        }

        // The rectangle is inset only on the right and bottom; a 100 by 100 view with shadowWidth
        // 4 gives a rectangle from 0 to 96.
        canvas.drawRoundRect(0.0F, 0.0F, (float)(this.getWidth() - this.shadowWidth), (float)(this.getHeight() - this.shadowWidth), (float)this.radius, (float)this.radius, this.shaderPaint);
        if (this.isSelected) {
            int selectedWidth = this.selectedBitmap.getWidth();
            int selectedHeight = this.selectedBitmap.getHeight();
            this.bitmapRect.set((float)this.getWidth() - (float)selectedWidth, (float)this.getHeight() - (float)selectedHeight, (float)this.getWidth(), (float)this.getHeight());
            // A null source rectangle draws the whole bitmap into bitmapRect, which matches the
            // bitmap's own pixel size.
            canvas.drawBitmap(this.selectedBitmap, null, this.bitmapRect, null);
        }
    }
}

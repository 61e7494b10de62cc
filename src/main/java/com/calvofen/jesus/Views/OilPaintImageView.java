/*
 * Shows a paint image that can be zoomed and dragged. Every pan, zoom or reset is applied to
 * imageMatrix and mirrored into paintDrawable's drawMatrix so the two stay in step. The first
 * onDraw that finds a drawable fits the image and saves the result as initialMatrix and as the
 * drawable's base matrix. onTouch turns a short press into a tap, passed to the drawable in image
 * coordinates, and a longer one-finger drag into a pan. Two-finger input goes to a
 * ScaleGestureDetector whose callbacks zoom within limits and, when the gesture ends far zoomed
 * out, animate back to initialMatrix.
 */
package com.calvofen.jesus.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import android.coloring.tm.monetize.MonetizeUtils;

import l4.BuildInfo;

import v4.ImageScaleListener;
import v4.OnAutoPlayFinishListener;
import v4.PointAdjuster;

import z4.ColorData;
import z4.ImageDrawable;
import z4.PaintCanvas;
import z4.PlaybackState;

public class OilPaintImageView extends PaintCanvas implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Static scratch buffer shared by every instance; getScale and alignToPoint overwrite it, so
     * its values must be read right after getValues.
     */
    public static final float[] tempMatrixValues = new float[9];
    /**
     * Upper zoom limit for pinch scaling; it is static, so all instances share it.
     */
    public static float maxScale = 2.0F;
    /**
     * Divisor that turns the view size into the pivot point used for fitting, aligning, pan limits
     * and zooming; for example, an 800 px wide view gives x = 500.
     */
    public final float baseScale;
    /**
     * 1 after a down, 2 once a pinch begins, 3 after a one-finger move, and 0 after an up or the
     * end of a scale gesture.
     */
    public int touchMode = 0;
    public Matrix imageMatrix;
    public PointF lastTouchPoint;
    public ScaleGestureDetector scaleDetector;
    public boolean needsInit;
    public boolean isTapCandidate;
    public float drawableWidth;
    public float drawableHeight;
    public RectF drawableRect;
    public float viewWidth;
    public float viewHeight;
    public ResetMatrixAnimator resetAnimator;
    public Matrix initialMatrix;
    public ImageScaleListener scaleListener;

    public OilPaintImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public OilPaintImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, 0);
        this.imageMatrix = new Matrix();
        this.drawableHeight = 0.0F;
        this.lastTouchPoint = new PointF();
        this.needsInit = true;
        this.drawableRect = new RectF();
        this.initialMatrix = new Matrix();
        this.isTapCandidate = true;
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.baseScale = 1.6F;
        // A preview view gets no touch listener, so it cannot be panned or tapped.
        if (!isPreview) {
            this.setOnTouchListener(this);
        }

        this.setScaleType(ImageView.ScaleType.MATRIX);
        // Layer type 1 is software rendering and 0 is none; software rendering is used only below
        // API 26 and only when BuildInfo.useSoftwareLayer is set.
        if (Build.VERSION.SDK_INT < 26 && BuildInfo.useSoftwareLayer) {
            this.setLayerType(1, null);
        } else {
            this.setLayerType(0, null);
        }

    }

    private float getScale() {
        Matrix matrix = this.imageMatrix;
        float[] values = tempMatrixValues;
        matrix.getValues(values);
        // Index 0 is the matrix's x scale, which equals the zoom as long as the matrix holds no
        // rotation or skew.
        return values[0];
    }

    /**
     * Moves the image so the adjusted point lands on the pivot (viewWidth / baseScale, viewHeight
     * / baseScale), then zooms about that pivot to an x scale of 2.5.
     */
    public static void alignToPoint(OilPaintImageView imageView, PointAdjuster adjuster, PointF point) {
        adjuster.adjust(point);
        RectF imageRect = new RectF();
        // Mapping an empty rectangle yields only the translated origin, so left and top give where
        // image point (0, 0) now sits.
        imageView.imageMatrix.mapRect(imageRect);
        PointF viewCenterOffset = new PointF(imageView.viewWidth / imageView.baseScale, imageView.viewHeight / imageView.baseScale);
        Matrix matrix = imageView.imageMatrix;
        float[] values = tempMatrixValues;
        matrix.getValues(values);
        float newScale = values[0];
        PointF translationVector;
        // Below BuildInfo.sdkInt 23, image points scale by the matrix alone; from 23 on, they are
        // also multiplied by baseScale. onTouch splits on the same check when converting taps.
        if (BuildInfo.sdkInt < 23) {
            translationVector = new PointF(viewCenterOffset.x - (imageRect.left + point.x * newScale), viewCenterOffset.y - (imageRect.top + point.y * newScale));
        } else {
            float baseScale = imageView.baseScale;
            translationVector = new PointF(viewCenterOffset.x - (imageRect.left + point.x * baseScale * newScale), viewCenterOffset.y - (imageRect.top + point.y * baseScale * newScale));
        }

        // The same translation goes to both matrices so the drawn image and the bounds used for
        // pan limits stay in step.
        imageView.imageMatrix.postTranslate(translationVector.x, translationVector.y);
        ImageDrawable drawable = imageView.paintDrawable;
        drawable.drawMatrix.postTranslate(translationVector.x, translationVector.y);
        drawable.invalidateSelf();

        newScale = imageView.getScale();
        // A factor of 2.5 / scale brings the x scale to 2.5; for example, a scale of 1.25 is
        // multiplied by 2. A scale of exactly 1 is left unchanged.
        if (newScale != 1.0F) {
            float scaleFactor = 2.5F / newScale;
            float baseScale = imageView.baseScale;
            imageView.imageMatrix.postScale(scaleFactor, scaleFactor, imageView.viewWidth / baseScale, imageView.viewHeight / baseScale);
            imageView.paintDrawable.postScale(scaleFactor, scaleFactor, imageView.viewWidth / baseScale, imageView.viewHeight / baseScale);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Waits until both drawables exist, then runs once; needsInit is cleared even if
        // imageMatrix is null.
        if (this.needsInit && this.getDrawable() != null && this.paintDrawable != null) {
            this.viewWidth = (float)this.getWidth();
            this.viewHeight = (float)this.getHeight();
            this.drawableWidth = (float)this.paintDrawable.getIntrinsicWidth();
            this.drawableHeight = (float)this.paintDrawable.getIntrinsicHeight();
            // A non-preview view keeps 80 px of width free. For example, a 1080 by 1600 view with
            // a 1000 by 1000 drawable gives min(1000 / 1000, 1600 / 1000) = 1.0.
            float fitScale = Math.min((this.isPreview ? this.viewWidth : this.viewWidth - 80.0F) / this.drawableWidth, this.viewHeight / this.drawableHeight);
            Matrix matrix = this.imageMatrix;
            if (matrix != null) {
                matrix.postTranslate((this.viewWidth - this.drawableWidth) / this.baseScale, (this.viewHeight - this.drawableHeight) / this.baseScale);
                matrix = this.imageMatrix;
                float width = this.viewWidth;
                float scale = this.baseScale;
                matrix.postScale(fitScale, fitScale, width / scale, this.viewHeight / scale);
                // initialMatrix is the target that onScaleEnd animates back to.
                this.initialMatrix.set(this.imageMatrix);
                ImageDrawable drawable = this.paintDrawable;
                matrix = this.imageMatrix;
                drawable.drawMatrix.reset();
                drawable.drawMatrix.set(matrix);
                drawable.baseMatrix.reset();
                drawable.baseMatrix.set(matrix);
                drawable.invalidateSelf();
            }

            this.needsInit = false;
        }

    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (this.isPreview) {
            return true;
        } else {
            float currentScale = this.getScale();
            float targetScale = scaleGestureDetector.getScaleFactor();
            float minScale = 0.05F;
            // The factor is applied only while the zoom is at least 0.05 and the factor exceeds
            // 0.5, or while the zoom is at most maxScale and the factor is below 0.5.
            if (currentScale >= 0.05F && targetScale > 0.5F || currentScale <= maxScale && targetScale < 0.5F) {
                // Clamp the resulting zoom to [minScale, maxScale].
                if (currentScale * targetScale <= 0.05F) {
                    // Rescales the factor so the zoom lands exactly on the limit. For example, at
                    // a zoom of 1.8, a factor of 1.2 would give 2.16, so it becomes 2 / 1.8 and
                    // the zoom ends at 2.0.
                    targetScale = minScale / currentScale;
                } else if (currentScale * targetScale >= maxScale) {
                    targetScale = maxScale / currentScale;
                }

                this.imageMatrix.postScale(targetScale, targetScale, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                ImageDrawable imageDrawable = this.paintDrawable;
                if (imageDrawable != null) {
                    imageDrawable.postScale(targetScale, targetScale, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
            }

            // Returning true makes the detector measure its next factor from this event, so each
            // factor is incremental and fits postScale.
            return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.touchMode = 2;
        // Once a pinch begins, the gesture can no longer end as a tap.
        this.isTapCandidate = false;
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Drawable drawable = this.getDrawable();
        if (drawable != null && !this.isPreview) {
            int pointerCount = event.getPointerCount();
            // The detector only receives events while more than one pointer is down.
            if (pointerCount > 1) {
                this.scaleDetector.onTouchEvent(event);
            }

            // Masks off the pointer index, so 0 is down, 1 is up and 2 is move; other actions,
            // such as those for a second pointer, fall through to default.
            switch(event.getAction() & 255) {
                case 0:
                    this.touchMode = 1;
                    this.isTapCandidate = true;
                    this.lastTouchPoint.set(event.getX(), event.getY());
                    break;
                case 1:
                    // lastTouchPoint still holds the down position here, because moves within the
                    // 10 px tap radius return before updating it.
                    if (this.isTapCandidate && this.touchMode != 2) {
                        ImageDrawable tapDrawable = this.paintDrawable;
                        if (tapDrawable != null) {
                            float x = this.lastTouchPoint.x;
                            float y = this.lastTouchPoint.y;
                            Matrix matrix = this.imageMatrix;
                            // hitRect is the image bounds mapped into view coordinates, and the
                            // test below counts points on the edges as inside.
                            tapDrawable.hitRect.set(0.0F, 0.0F, tapDrawable.imageWidth, tapDrawable.imageHeight);
                            tapDrawable.drawMatrix.mapRect(tapDrawable.hitRect);
                            boolean inside;
                            if (!(x < tapDrawable.hitRect.left) && !(x > tapDrawable.hitRect.right) && !(y < tapDrawable.hitRect.top) && !(y > tapDrawable.hitRect.bottom)) {
                                inside = true;
                            } else {
                                inside = false;
                            }

                            if (inside) {
                                // Convert the view point into image coordinates.
                                PointF tapPoint = new PointF();
                                tapDrawable.drawMatrix.getValues(tapDrawable.matrixValues);
                                float scale = tapDrawable.matrixValues[0];
                                if (BuildInfo.sdkInt < 23) {
                                    // Subtracting the image's top-left corner and dividing by the
                                    // scale gives image coordinates; for example, x 300 with left
                                    // 100 and scale 2 gives 100. From 23 on, the result is also
                                    // divided by densityScale.
                                    tapPoint.set((x - tapDrawable.hitRect.left) / scale, (y - tapDrawable.hitRect.top) / scale);
                                } else {
                                    tapPoint.set((x - tapDrawable.hitRect.left) / tapDrawable.densityScale / scale, (y - tapDrawable.hitRect.top) / tapDrawable.densityScale / scale);
                                }

                                // An exception from handleTap is printed and swallowed, so the
                                // touch state below is still reset.
                                try {
                                    tapDrawable.handleTap(tapPoint, matrix);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    this.isTapCandidate = false;
                    this.touchMode = 0;
                    break;
                case 2:
                    // Only a one-finger gesture that began with a down, or is already dragging,
                    // pans; touchMode becomes 3 even while the move is still within tap range.
                    if ((this.touchMode == 1 || this.touchMode == 3) && pointerCount == 1) {
                        this.touchMode = 3;
                        float dx = event.getX() - this.lastTouchPoint.x;
                        float dy = event.getY() - this.lastTouchPoint.y;
                        if (this.isTapCandidate) {
                            // Movements within 10px still count as a tap.
                            if (Math.sqrt(Math.pow(dx, 2.0D) + Math.pow(dy, 2.0D)) <= 10.0D) {
                                return true;
                            }

                            this.isTapCandidate = false;
                        }

                        if (dx != 0.0F || dy != 0.0F) {
                            this.drawableRect.set(0.0F, 0.0F, this.drawableWidth, this.drawableHeight);
                            this.imageMatrix.mapRect(this.drawableRect);
                            RectF rect = this.drawableRect;
                            // Blocks horizontal movement that would push the image's left edge
                            // further right of the line viewWidth / baseScale, or its right edge
                            // further left of it; the vertical check below does the same with
                            // viewHeight.
                            if (rect.left >= this.viewWidth / this.baseScale && dx > 0.0F || rect.right <= this.viewWidth / this.baseScale && dx < 0.0F) {
                                dx = 0.0F;
                            }

                            if (rect.bottom <= this.viewHeight / this.baseScale && dy < 0.0F || rect.top >= this.viewHeight / this.baseScale && dy > 0.0F) {
                                dy = 0.0F;
                            }

                            this.imageMatrix.postTranslate(dx, dy);
                            ImageDrawable moveDrawable = this.paintDrawable;
                            if (moveDrawable != null) {
                                moveDrawable.drawMatrix.postTranslate(dx, dy);
                                moveDrawable.invalidateSelf();
                            }

                            boolean moved;
                            if (dx != 0.0F || dy != 0.0F) {
                                moved = true;
                            } else {
                                moved = false;
                            }

                            // lastTouchPoint only advances when something moved, so after a
                            // blocked drag the next move is measured from the old point.
                            if (moved) {
                                this.lastTouchPoint.set(event.getX(), event.getY());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            return true;
        } else {
            // Returning false when there is no drawable, or in preview, lets the event go to other
            // handlers.
            return false;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (this.scaleListener != null) {
            this.getScale();
        }

        // A zoom below 0.2 animates back to the fitted initialMatrix.
        if (this.getScale() < 0.20000000298023224D) {
            this.resetAnimator = new ResetMatrixAnimator(this.imageMatrix, this.initialMatrix);
            this.resetAnimator.start();
        }

        // After a pinch, the remaining finger cannot pan, because moves require touchMode 1 or 3.
        this.touchMode = 0;
    }

    public final void release() {
        released = true;
        // Flags the static ColorData.playbackState as cancelled before the data is released.
        PlaybackState playbackState = ColorData.playbackState;
        if (playbackState != null) {
            playbackState.cancelled = true;
        }

        try {
            this.renderCache = null;
            if (colorData != null) {
                colorData.release();
            }

            colorData = null;
            sourceData = null;
            regionData = null;
            layerData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the reset animator is running, ending it applies its final frame while imageMatrix
        // still exists; the matrices are dropped after that. Touch and scale handling must not run
        // once release has finished.
        if (this.resetAnimator != null) {
            this.resetAnimator.end();
            this.resetAnimator = null;
        }

        this.imageMatrix = null;
        this.lastTouchPoint = null;
        this.scaleDetector = null;
        this.scaleListener = null;
        this.drawableRect = null;
        this.initialMatrix = null;
    }

    public Drawable getMyDrawable() {
        ImageDrawable drawable = this.paintDrawable;
        return drawable == null ? null : drawable.sourceDrawable;
    }

    public void setAutoPlayListener(OnAutoPlayFinishListener listener) {
        ImageDrawable imageDrawable = this.paintDrawable;
        if (imageDrawable == null) {
            if (listener != null) {
                // With no drawable there is nothing to play, so the listener is told right away
                // that playback finished.
                listener.onFinish();
            }

        } else {
            imageDrawable.autoPlayListener = listener;
        }
    }

    public void setImageViewScaleListener(ImageScaleListener listener) {
        this.scaleListener = listener;
    }

    /** Keeps imageMatrix in step with the zoom reset that PaintCanvas animates. */
    @Override
    protected void onMatrixAnimated(Matrix matrix) {
        // imageMatrix is null after release, so late animation frames are ignored.
        if (this.imageMatrix != null) {
            this.imageMatrix.set(matrix);
        }
    }

    /**
     * Animates imageMatrix from one matrix to another over 200 ms by interpolating all nine
     * entries, and mirrors each frame into paintDrawable.
     */
    public final class ResetMatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        public final float[] startValues = new float[9];
        public final float[] endValues = new float[9];
        public final float[] currentValues = new float[9];

        public ResetMatrixAnimator(Matrix originalMatrix, Matrix targetMatrix) {
            this.setFloatValues(new float[]{0.0F, 1.0F});
            this.setDuration(200L);
            this.addUpdateListener(this);
            // Both matrices are copied as values now, so later changes to them do not affect this
            // animation.
            originalMatrix.getValues(this.startValues);
            targetMatrix.getValues(this.endValues);
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            try {
                if (OilPaintImageView.this.imageMatrix == null) {
                    return;
                }

                float fraction = (Float)animator.getAnimatedValue();

                for(int i = 0; i < 9; ++i) {
                    float start = this.startValues[i];
                    // Each entry comes from MonetizeUtils.interpolate, given the end value, the
                    // start value and the fraction running from 0 to 1.
                    this.currentValues[i] = MonetizeUtils.interpolate(this.endValues[i], start, fraction, start);
                }

                OilPaintImageView.this.imageMatrix.setValues(this.currentValues);
                OilPaintImageView.this.setImageMatrix(OilPaintImageView.this.imageMatrix);
                ImageDrawable drawable = OilPaintImageView.this.paintDrawable;
                drawable.drawMatrix.set(OilPaintImageView.this.imageMatrix);
                if (!drawable.fixedDetailLevel) {
                    drawable.drawMatrix.getValues(drawable.matrixValues);
                    // The detail level is ten times the x scale, rounded up, and any result of 3
                    // or less becomes 2; for example, a scale of 0.25 gives 3 and so 2, while 0.5
                    // gives 5.
                    drawable.detailLevel = (int)Math.ceil((double)(drawable.matrixValues[0] * 10.0F));
                    if (drawable.detailLevel <= 3) {
                        drawable.detailLevel = 2;
                    }
                }

                drawable.invalidateSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}

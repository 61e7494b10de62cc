package z4;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.EventLogger;
import l4.BuildInfo;
import listeners.ColorFinishedListener;
import listeners.ProgressCallback;
import v4.OnAutoPlayFinishListener;

/**
 * The picture being painted, drawn through drawMatrix: white regions with their outlines and
 * colour numbers, the regions of the selected colour shaded, and the filled ones in their colour.
 * Filled colours are painted into a layer bitmap through canvas, in picture units.
 */
public class ImageDrawable extends Drawable {
    public final PaintCanvas owner;
    public ColorData colorData;
    public final Matrix drawMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final RectF hitRect = new RectF();
    public final float[] matrixValues = new float[9];
    /**
     * Drawn size at zoom 1: the picture size times densityScale, which from API 23 equals the
     * view's baseScale (1.6) that alignToPoint and the tap mapping assume.
     */
    public float densityScale;
    public float imageWidth;
    public float imageHeight;
    public int detailLevel = 10;
    public boolean fixedDetailLevel;

    public String selectedColor = "";
    public int hintIndex = -1;
    /** Filled region ids in fill order, each followed by a comma: "3,7,". */
    public String filledIds = "";
    public final Set<Integer> filledSet = new HashSet<>();
    /** Finished colours in finish order, each followed by a semicolon. */
    public String finishedColors = "";
    public boolean firstPainting = true;
    public ColorFinishedListener colorFinishedListener;
    public ProgressCallback fillListener;
    public OnAutoPlayFinishListener autoPlayListener;

    public Bitmap layer;
    public Canvas canvas;
    public final Drawable sourceDrawable = new SourceDrawable();
    /** Shades the selected colour's unfilled regions: the settings' highlight pair as a checkerboard. */
    public final Paint highlightPaint = new Paint();

    public ImageDrawable(PaintCanvas owner, ColorData colorData) {
        this.owner = owner;
        this.colorData = colorData;
        densityScale = BuildInfo.sdkInt < 23 ? 1.0F : 1.6F;
        imageWidth = colorData.width * densityScale;
        imageHeight = colorData.height * densityScale;
        float layerScale = 1024F / Math.max(colorData.width, colorData.height);
        layer = Bitmap.createBitmap(Math.max(1, Math.round(colorData.width * layerScale)),
                Math.max(1, Math.round(colorData.height * layerScale)), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(layer);
        canvas.scale(layerScale, layerScale);
        ThemeColors theme = ThemeManager.getInstance().getThemeColors(owner.getContext());
        int first = Color.parseColor(theme.primaryColor);
        int second = Color.parseColor(theme.secondaryColor);
        Bitmap tile = Bitmap.createBitmap(new int[]{first, second, second, first}, 2, 2, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // squares of a hundredth of the picture's longer side
        float unit = Math.max(colorData.width, colorData.height) / 100F;
        Matrix tileMatrix = new Matrix();
        tileMatrix.setScale(unit, unit);
        shader.setLocalMatrix(tileMatrix);
        highlightPaint.setShader(shader);
        highlightPaint.setFilterBitmap(false);
    }

    /** Fills the region under a picture point when it has the selected colour. */
    public void handleTap(PointF point, Matrix viewMatrix) {
        if (colorData == null || owner.isPreview) {
            return;
        }
        ColorData.Region region = colorData.regionAt(point.x, point.y);
        if (region == null || filledSet.contains(region.id) || !region.color.equalsIgnoreCase(selectedColor)) {
            return;
        }
        drawFill(region.id);
        List<ColorData.Region> remaining = colorData.regionsByColor.get(region.color);
        remaining.remove(region);
        colorData.regionsByLabel.get(String.valueOf(region.label)).remove(region);
        filledIds = filledIds + region.id + ",";
        markRegionFilled(region.id);
        if (fillListener != null) {
            fillListener.onProgressUpdate(1);
        }
        if (remaining.isEmpty()) {
            finishedColors = finishedColors + region.color + ";";
            if (colorFinishedListener != null) {
                colorFinishedListener.onColorFinished(region.color);
            }
        }
        if (firstPainting) {
            onFirstPaint();
            EventLogger.logEvent("pic_painting_first", ",");
        }
        invalidateSelf();
    }

    public void markRegionFilled(int id) {
        filledSet.add(id);
    }

    public void onFirstPaint() {
        firstPainting = false;
    }

    /** Paints one region into the layer in its colour. */
    public void drawFill(int id) {
        ColorData.Region region = colorData == null ? null : colorData.findById(id);
        if (region == null || canvas == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(region.color));
        canvas.drawPath(region.path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        canvas.drawPath(region.path, paint);
    }

    public void clearLayer() {
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
        }
    }

    /** Restores the filled regions from an id list such as "3,7,"; unknown ids are skipped. */
    public void setFilledIds(String ids) {
        filledSet.clear();
        StringBuilder kept = new StringBuilder();
        clearLayer();
        for (int id : parseIds(ids)) {
            if (colorData.findById(id) != null && filledSet.add(id)) {
                kept.append(id).append(',');
                drawFill(id);
            }
        }
        filledIds = kept.toString();
        firstPainting = filledSet.isEmpty();
        colorData.resetUnfilled(filledSet);
        invalidateSelf();
    }

    /** The ids in a list such as "3,7,", in order; parts that are not numbers are skipped. */
    public static List<Integer> parseIds(String ids) {
        List<Integer> result = new ArrayList<>();
        if (ids != null) {
            for (String part : ids.split(",")) {
                try {
                    result.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignored) {
                    // an empty or damaged part
                }
            }
        }
        return result;
    }

    /** Filled ids in fill order. */
    public int[] fillOrder() {
        List<Integer> order = parseIds(filledIds);
        int[] result = new int[order.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = order.get(i);
        }
        return result;
    }

    /**
     * played false replays the filling from an empty picture; true stops a replay and shows
     * every filled region.
     */
    public void setPlaying(boolean played) {
        if (!played) {
            if (owner.autoPlayer != null) {
                owner.autoPlayer.start(true);
            }
            return;
        }
        if (owner.autoPlayer != null) {
            owner.autoPlayer.release();
        }
        clearLayer();
        for (int id : fillOrder()) {
            drawFill(id);
        }
        invalidateSelf();
    }

    public void postScale(float sx, float sy, float px, float py) {
        drawMatrix.postScale(sx, sy, px, py);
        if (!fixedDetailLevel) {
            drawMatrix.getValues(matrixValues);
            detailLevel = Math.max(2, (int) Math.ceil(matrixValues[0] * 10.0F));
        }
        invalidateSelf();
    }

    public void recycle() {
        if (layer != null) {
            layer.recycle();
        }
        layer = null;
        canvas = null;
    }

    @Override
    public void draw(Canvas target) {
        if (colorData == null) {
            return;
        }
        target.save();
        target.concat(drawMatrix);
        target.scale(densityScale, densityScale);
        render(target, colorData, null, layer, owner.isPreview ? null : selectedColor, highlightPaint, !owner.isPreview);
        target.restore();
    }

    /**
     * Draws a picture in picture units: white ground, the fills (from the layer, else the regions
     * in filled), the unfilled regions of highlight shaded with shade, all outlines, and with
     * numbers the colour number of each unfilled region.
     */
    public static void render(Canvas target, ColorData data, Set<Integer> filled, Bitmap layer, String highlight, Paint shade, boolean numbers) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        RectF picture = new RectF(0, 0, data.width, data.height);
        target.drawRect(picture, paint);
        if (layer != null) {
            target.drawBitmap(layer, null, picture, new Paint(Paint.FILTER_BITMAP_FLAG));
        } else if (filled != null) {
            for (ColorData.Region region : data.regions) {
                if (filled.contains(region.id)) {
                    paint.setColor(Color.parseColor(region.color));
                    target.drawPath(region.path, paint);
                }
            }
        }
        List<ColorData.Region> shaded = highlight == null ? null : data.regionsByColor.get(highlight.toLowerCase());
        if (shaded != null && shade != null) {
            for (ColorData.Region region : shaded) {
                target.drawPath(region.path, shade);
            }
        }
        paint.setColor(0xFF555555);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(data.width, data.height) / 300F);
        for (ColorData.Region region : data.regions) {
            target.drawPath(region.path, paint);
        }
        if (!numbers) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (List<ColorData.Region> unfilled : data.regionsByColor.values()) {
            for (ColorData.Region region : unfilled) {
                paint.setTextSize(Math.max(2F, Math.min(region.bounds.width(), region.bounds.height()) * 0.4F));
                target.drawText(String.valueOf(region.number), region.center.x,
                        region.center.y - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(imageWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(imageHeight);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The picture fitted to its bounds, without numbers: what previews and saved pictures show. */
    public final class SourceDrawable extends Drawable {
        @Override
        public void draw(Canvas target) {
            if (colorData == null) {
                return;
            }
            Rect bounds = getBounds();
            target.save();
            target.translate(bounds.left, bounds.top);
            target.scale(bounds.width() / (float) colorData.width, bounds.height() / (float) colorData.height);
            render(target, colorData, filledSet, null, selectedColor, highlightPaint, false);
            target.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return colorData == null ? -1 : colorData.width;
        }

        @Override
        public int getIntrinsicHeight() {
            return colorData == null ? -1 : colorData.height;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}

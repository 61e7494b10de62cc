package z4;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.AdConfig;
import listeners.ColorFinishedListener;
import listeners.LoadCallback;
import listeners.ProgressCallback;
import utils.BitmapUtils;
import utils.FileStore;

/**
 * View that holds a picture's paint data and its ImageDrawable: loading and restoring a painting,
 * the selected colour, what was filled, the replay, and writing the painted picture to a file.
 * The subclass adds pan, zoom and taps.
 */
public class PaintCanvas extends ImageView {
    /** Preview views show the picture without numbers and ignore touches. */
    public boolean isPreview;
    public boolean released;
    /** The picture that savePicture() last wrote. */
    public Bitmap renderCache;
    public ColorData colorData;
    /** The paint data text. */
    public String sourceData;
    public List<ColorData.Region> regionData;
    public Bitmap layerData;
    public ImageDrawable paintDrawable;
    public AutoPlayController autoPlayer;
    /** The reset of the zoom that runs now, back to animationSource in animationFrames frames. */
    public AnimationThread animationThread;
    public Matrix animationSource;
    public int animationFrames = 12;
    public ColorFinishedListener colorFinishedListener;
    public ProgressCallback progressListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PaintCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the paint data, restores the filled ids and the picked colour, and reports to the
     * callback on the main thread: the region count, -1 when the data cannot be read, -2 when the
     * view is already released.
     */
    public void loadPaint(InputStream data, boolean isPreview, String filledIds, String pickColor, LoadCallback callback) {
        // From a worker thread (Completed loads its preview on one) the view is set on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> loadPaint(data, isPreview, filledIds, pickColor, callback));
            return;
        }
        this.isPreview = isPreview;
        int result;
        if (released) {
            result = -2;
        } else {
            try {
                String text = new String(FileStore.readAll(data), StandardCharsets.UTF_8);
                ColorData parsed = ColorData.parse(text);
                ImageDrawable drawable = new ImageDrawable(this, parsed);
                ImageDrawable old = paintDrawable;
                if (old != null) {
                    drawable.drawMatrix.set(old.drawMatrix);
                    drawable.baseMatrix.set(old.baseMatrix);
                    drawable.autoPlayListener = old.autoPlayListener;
                }
                drawable.colorFinishedListener = colorFinishedListener;
                drawable.fillListener = progressListener;
                drawable.setFilledIds(filledIds);
                if (pickColor != null && !pickColor.isEmpty()) {
                    drawable.selectedColor = pickColor.toLowerCase();
                }
                sourceData = text;
                colorData = parsed;
                regionData = parsed.regions;
                layerData = drawable.layer;
                paintDrawable = drawable;
                animationSource = drawable.baseMatrix;
                if (autoPlayer == null) {
                    autoPlayer = new AutoPlayController(this);
                }
                setImageDrawable(drawable);
                result = parsed.regions.size();
            } catch (Exception e) {
                e.printStackTrace();
                result = -1;
            }
        }
        if (callback != null) {
            final int loaded = result;
            mainHandler.post(() -> callback.onLoadFinished(loaded));
        }
    }

    /** Shows the painting with these filled ids and replays its filling. */
    public void fillColor(String filledIds, String allSortColor) {
        setFilledIds(filledIds);
        setAllSortColors(allSortColor);
        if (autoPlayer != null) {
            autoPlayer.start(true);
        }
    }

    /**
     * Writes the painted picture, 1080 px wide, to savePath (PNG for ".png", else JPEG), with the
     * watermark when asked, then sends 10011 to handler, or -10011 when it fails. Without loaded
     * data it reads the item's paint data and its saved filled ids.
     */
    public void savePicture(Application app, Handler handler, String itemId, String savePath, boolean watermark) {
        try {
            ColorData data;
            Set<Integer> filled;
            if (paintDrawable != null && paintDrawable.colorData != null && !paintDrawable.colorData.regions.isEmpty()) {
                data = paintDrawable.colorData;
                filled = paintDrawable.filledSet;
            } else {
                data = ColorData.parse(FileStore.readText(AdConfig.getFilePath(app, itemId)));
                MyArt art = ObjectBoxUtils.queryPaintingItem(itemId);
                filled = new HashSet<>(ImageDrawable.parseIds(art == null ? null : art.getFilledIds()));
            }
            int width = 1080;
            int height = Math.max(1, Math.round(width * data.height / (float) data.width));
            if (renderCache == null || renderCache.getWidth() != width || renderCache.getHeight() != height) {
                renderCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            renderCache.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(renderCache);
            canvas.scale(width / (float) data.width, height / (float) data.height);
            ImageDrawable.render(canvas, data, filled, null, null, null, false);
            if (watermark) {
                BitmapUtils.drawWatermark(app, renderCache);
            }
            BitmapUtils.writeImage(renderCache, savePath);
            handler.sendEmptyMessage(10011);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(-10011);
        }
    }

    public String getFilledIds() {
        return paintDrawable == null ? "" : paintDrawable.filledIds;
    }

    public String getPickColor() {
        return paintDrawable == null ? "" : paintDrawable.selectedColor;
    }

    /** The finished colours in finish order, "#rrggbb;" each. */
    public String getAllSortColor() {
        return paintDrawable == null ? "" : paintDrawable.finishedColors;
    }

    public int getAllPathCount() {
        return paintDrawable == null ? 0 : paintDrawable.colorData.regions.size();
    }

    public int getPaintedPathCount() {
        return paintDrawable == null ? 0 : paintDrawable.filledSet.size();
    }

    /** Filled share of the regions, 0 to 100; 100 only when every region is filled. */
    public int getColorPercent() {
        int total = getAllPathCount();
        return total == 0 ? 0 : getPaintedPathCount() * 100 / total;
    }

    /** How many colours still have unfilled regions. */
    public int getColorsNotPaint() {
        int count = 0;
        if (paintDrawable != null) {
            for (List<ColorData.Region> unfilled : paintDrawable.colorData.regionsByColor.values()) {
                if (!unfilled.isEmpty()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void selectColor(String color) {
        if (paintDrawable != null) {
            paintDrawable.selectedColor = color == null ? "" : color.toLowerCase();
            paintDrawable.invalidateSelf();
        }
    }

    /** Selects the colour, shades its unfilled regions and starts its hints from the first. */
    public void highlightColor(String color) {
        selectColor(color);
        if (paintDrawable != null) {
            paintDrawable.hintIndex = -1;
        }
    }

    public void setAllSortColors(String colors) {
        if (paintDrawable != null && colors != null) {
            paintDrawable.finishedColors = colors;
        }
    }

    public void setFilledIds(String ids) {
        if (paintDrawable != null) {
            paintDrawable.setFilledIds(ids);
        }
    }

    /** Back to an unpainted picture. */
    public void resetColors() {
        if (paintDrawable != null) {
            paintDrawable.setFilledIds("");
            paintDrawable.finishedColors = "";
        }
    }

    public void setColorFinishedListener(ColorFinishedListener listener) {
        colorFinishedListener = listener;
        if (paintDrawable != null) {
            paintDrawable.colorFinishedListener = listener;
        }
    }

    public void setPaintProgressListener(ProgressCallback listener) {
        progressListener = listener;
        if (paintDrawable != null) {
            paintDrawable.fillListener = listener;
        }
    }

    /**
     * The drawable applies its own drawMatrix, so the ImageView matrix is not used. Until paint
     * data is loaded, an image set on the view (the saved preview of a painting) draws as usual.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (paintDrawable != null) {
            paintDrawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    /** Called on the main thread with each frame of the zoom reset. */
    protected void onMatrixAnimated(Matrix matrix) {
    }

    /** Moves the picture from where it is back to the fitted view in animationFrames frames. */
    public final class AnimationThread extends Thread {
        public final float[] from = new float[9];
        public final float[] to = new float[9];
        public final int frames;

        public AnimationThread(Matrix source, int frameCount) {
            frames = Math.max(1, frameCount);
            if (paintDrawable != null && source != null) {
                paintDrawable.drawMatrix.getValues(from);
                source.getValues(to);
            } else {
                new Matrix().getValues(from);
                System.arraycopy(from, 0, to, 0, 9);
            }
        }

        @Override
        public void run() {
            for (int frame = 1; frame <= frames; frame++) {
                final float[] values = new float[9];
                float t = frame / (float) frames;
                for (int i = 0; i < 9; i++) {
                    values[i] = from[i] + (to[i] - from[i]) * t;
                }
                mainHandler.post(() -> {
                    if (released || paintDrawable == null) {
                        return;
                    }
                    paintDrawable.drawMatrix.setValues(values);
                    onMatrixAnimated(paintDrawable.drawMatrix);
                    paintDrawable.invalidateSelf();
                });
                try {
                    Thread.sleep(16L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}

package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.calvofen.jesus.GameApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.config.AdConfig;
import sun.moon.coloring.book.painting.R;

/**
 * Pictures as bitmaps and files: where the saved, shared and exported pictures of an item go, and
 * the finished picture drawn out with or without the app's watermark.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The drawable drawn into a bitmap size pixels wide, keeping its aspect ratio. */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        int outHeight = Math.max(1, Math.round(size * (float) height / width));
        Bitmap bitmap = Bitmap.createBitmap(size, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(size / (float) width, outHeight / (float) height);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static File picturesDir() {
        Context context = GameApp.instance;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir;
    }

    /** The downloaded picture in the app's pictures folder. */
    public static String getImagePath(String itemId) {
        return new File(picturesDir(), itemId + ".jpg").getPath();
    }

    /** The copy that a share intent hands to other apps. */
    public static String getSharePath(String itemId) {
        File dir = new File(GameApp.instance.getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, itemId + ".jpg").getPath();
    }

    /** The finished picture as it is shown and shared, with the watermark while it applies. */
    public static String getPreviewPath(String itemId) {
        return new File(AdConfig.getWorkDir(GameApp.instance, itemId), "share_preview.jpg").getPath();
    }

    /** Writes the finished picture to path, with the watermark when asked. */
    public static void createPreview(Activity activity, String path, String itemId, boolean watermark) {
        Bitmap finished = BitmapFactory.decodeFile(AdConfig.getFinishedImagePath(activity, itemId));
        if (finished == null) {
            return;
        }
        Bitmap out = finished.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark) {
            drawWatermark(activity, out);
        }
        try {
            writeImage(out, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the bitmap to path at full quality: PNG when the name ends in .png, else JPEG. */
    public static void writeImage(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG, 100, os);
        }
    }

    /** The app's name on a light band along the bottom edge. */
    public static void drawWatermark(Context context, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        int band = Math.max(12, bitmap.getHeight() / 12);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x99FFFFFF);
        canvas.drawRect(0, bitmap.getHeight() - band, bitmap.getWidth(), bitmap.getHeight(), paint);
        paint.setColor(0xFF3AB83A);
        paint.setTextSize(band * 0.6F);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(context.getString(R.string.app_name), bitmap.getWidth() - band * 0.3F,
                bitmap.getHeight() - band * 0.3F, paint);
    }
}

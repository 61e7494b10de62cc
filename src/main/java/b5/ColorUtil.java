package b5;

import android.graphics.Color;

/**
 * Colour helpers for the swatches.
 */
public final class ColorUtil {
    /** Screen density (dpi / 160), cached by the first view that needs it; 0 until then. */
    public static float density;

    private ColorUtil() {
    }

    /** Perceived brightness, 0 (black) to 255 (white). */
    public static double getBrightness(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Math.sqrt(0.299D * r * r + 0.587D * g * g + 0.114D * b * b);
    }
}

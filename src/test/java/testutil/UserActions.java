package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

/** What a user does on the app's screens, and what they see there, as the tests check it. */
public final class UserActions {

    /** Sample 10001 (a house): colours of three of its regions. */
    public static final int SKY = 0xFF87CEEB, ROOF = 0xFFC0392B, GRASS = 0xFF4CAF50;

    private UserActions() {
    }

    /** The finished house of sample 10001 as a 1080 px image: sky, roof and grass where they lie. */
    public static void assertPicture(Bitmap picture) {
        assertEquals(1080, picture.getWidth());
        assertColor(SKY, picture.getPixel(864, 216));
        assertColor(ROOF, picture.getPixel(432, 450));
        assertColor(GRASS, picture.getPixel(270, 950));
    }

    /** The light band of the watermark over a colour. */
    public static int watermarked(int color) {
        return Color.rgb(153 + Color.red(color) * 2 / 5, 153 + Color.green(color) * 2 / 5,
                153 + Color.blue(color) * 2 / 5);
    }

    public static void assertColor(int expected, int actual) {
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual), near);
    }
}

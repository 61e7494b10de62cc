/*
 * Drives the app from home into settings and picks the first swatch in the highlight colour
 * picker. It then checks that the swatch is selected and that the settings preview shows its
 * colour pair. Next it opens painting "10001", renders the source drawable into a bitmap at
 * picture size, and checks that the pixel at the centre of a region of the selected colour is one
 * of that pair. Native graphics mode is needed so drawing onto the Canvas writes real pixels.
 */
package z4;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.ShadingEffectView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.SettingsDialog;
import app.dialog.SettingsTest;
import app.dialog.ShadingEffectDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import testutil.UserActions;

/** The highlight colour picked in the settings shades the selected colour on the painting screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsHighlightTest {

    @Test
    public void pickedHighlightColourShadesThePainting() {
        Launcher launcher = AppDriver.startToHome();
        SettingsDialog settings = SettingsTest.openSettings(launcher);
        settings.findViewById(R.id.highlight_color).performClick();
        ShadingEffectDialog picker = (ShadingEffectDialog) ShadowDialog.getLatestDialog();
        // The first swatch in the picker is the one with the #9CD3FB/#3A8AB8 pair checked below.
        ShadingEffectView blue = (ShadingEffectView) picker.itemContainer.getChildAt(0);
        blue.performClick();
        int first = Color.parseColor("#9CD3FB");
        int second = Color.parseColor("#3A8AB8");
        assertTrue(blue.isSelected);
        // the settings preview shows the new pair
        assertTrue(Arrays.equals(new int[]{first, second}, settings.shadingView.getColor()));
        picker.findViewById(R.id.btn_setting_back).performClick();

        PlayArea play = UserActions.openDirect("10001");
        ImageDrawable drawable = play.paintView.paintDrawable;
        // Regions of the currently selected colour are the ones expected to carry the highlight.
        List<ColorData.Region> shaded = drawable.colorData.regionsByColor.get(drawable.selectedColor);
        ColorData.Point centre = shaded.get(0).center;
        Bitmap picture = Bitmap.createBitmap(drawable.colorData.width, drawable.colorData.height, Bitmap.Config.ARGB_8888);
        // Bounds equal to the picture size map picture coordinates one-to-one onto bitmap pixels.
        drawable.sourceDrawable.setBounds(0, 0, picture.getWidth(), picture.getHeight());
        drawable.sourceDrawable.draw(new Canvas(picture));
        int pixel = picture.getPixel(Math.round(centre.x), Math.round(centre.y));
        // Either colour of the pair may lie at the centre; on failure, the pixel's hex value is
        // the message.
        assertTrue(Integer.toHexString(pixel), pixel == first || pixel == second);
    }
}

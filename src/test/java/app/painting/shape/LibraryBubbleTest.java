package app.painting.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** BubbleDrawable's outline, fill and arrow, drawn for real. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryBubbleTest {

    @Test
    public void eachArrowSideDrawsFillOutlineAndArrow() {
        // per side: a point in the body, one in the outline opposite the arrow, one in the
        // arrow's tip and one beside the arrow (x, y pairs in a 100 x 60 bubble, arrow 10 x 10
        // at offset 20, outline 3)
        Object[][] sides = {
                {BubbleArrowSide.LEFT, new int[] {55, 30, 98, 30, 4, 25, 4, 5}},
                {BubbleArrowSide.RIGHT, new int[] {45, 30, 1, 30, 95, 25, 95, 5}},
                {BubbleArrowSide.TOP, new int[] {50, 35, 50, 58, 25, 4, 5, 4}},
                {BubbleArrowSide.BOTTOM, new int[] {50, 25, 50, 1, 25, 55, 5, 55}},
        };
        for (Object[] side : sides) {
            BubbleDrawable bubble = new BubbleDrawable(new RectF(0, 0, 100, 60), 10, 8, 10, 20, 3,
                    Color.RED, Color.BLUE, (BubbleArrowSide) side[0]);
            Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
            bubble.draw(new Canvas(bitmap));
            int[] p = (int[]) side[1];
            assertEquals(side[0] + " body", Color.BLUE, bitmap.getPixel(p[0], p[1]));
            assertEquals(side[0] + " outline", Color.RED, bitmap.getPixel(p[2], p[3]));
            assertEquals(side[0] + " arrow", Color.RED, bitmap.getPixel(p[4], p[5]));
            assertEquals(side[0] + " beside", Color.TRANSPARENT, bitmap.getPixel(p[6], p[7]));
        }
    }
}

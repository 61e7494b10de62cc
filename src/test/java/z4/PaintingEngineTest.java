/*
 * Exercises ColorData hit-testing and PaintCanvas filling on one JSON picture of four regions in
 * two colours. load() feeds the picture and any saved progress to loadPaint, then drains the main
 * looper so the result reaches the loaded list and the drawable exists. Taps go straight to the
 * drawable's handleTap with an identity Matrix. Progress is saved as the strings from
 * getFilledIds, getPickColor and getAllSortColor, and restored by a second load plus
 * setAllSortColors.
 */
package z4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The painting engine's rules: which region a point hits, filling only with the selected colour,
 * colour finished, percent, and saving and restoring what was filled.
 */
@RunWith(AppTestRunner.class)
public class PaintingEngineTest {

    /** A red ground (1) with two green squares (2, 3) on top, and an L-shaped red region (4). */
    private static final String PICTURE = "{\"width\":100,\"height\":100,\"colors\":[\"FF0000\",\"00ff00\"],"
            + "\"regions\":["
            + "{\"id\":1,\"color\":1,\"points\":[0,0,100,0,100,100,0,100],\"center\":[10,10]},"
            + "{\"id\":2,\"color\":2,\"points\":[40,40,60,40,60,60,40,60],\"center\":[50,50]},"
            + "{\"id\":3,\"color\":2,\"points\":[70,70,90,70,90,90,70,90],\"center\":[80,80]},"
            + "{\"id\":4,\"color\":1,\"points\":[0,0,30,0,30,10,10,10,10,30,0,30],\"center\":[5,5]}]}";

    /**
     * One loadPaint result per load, in order. The tests expect 4 for this four-region picture, -1
     * for unreadable data and -2 for a released canvas.
     */
    private final List<Integer> loaded = new ArrayList<>();

    /**
     * filledIds and pickColor are saved progress; empty strings start a fresh picture.
     */
    private PaintCanvas load(String data, String filledIds, String pickColor) {
        PaintCanvas canvas = new PaintCanvas(RuntimeEnvironment.getApplication(), null, 0);
        canvas.loadPaint(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), false, filledIds, pickColor, loaded::add);
        // The load result is delivered on the main looper; without idling it, loaded and
        // paintDrawable would not yet be set when the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return canvas;
    }

    private static void tap(PaintCanvas canvas, float x, float y) {
        canvas.paintDrawable.handleTap(new PointF(x, y), new Matrix());
    }

    @Test
    public void hitTestFindsTheTopmostRegionInsideItsShape() throws Exception {
        ColorData data = ColorData.parse(PICTURE);
        // (50,50) lies in both the ground and square 2; the later region in the list is on top and
        // wins.
        assertEquals(2, data.regionAt(50, 50).id);
        assertEquals(1, data.regionAt(20, 50).id);
        // (5,20) is in the L's vertical arm (x 0–10, y 10–30), which lies over the ground.
        assertEquals(4, data.regionAt(5, 20).id);
        // Inside the L's bounds but outside its shape: the ground below.
        assertEquals(1, data.regionAt(20, 20).id);
        // Outside the 100×100 picture no region is hit.
        assertNull(data.regionAt(120, 50));
    }

    @Test
    public void tapFillsOnlyWithTheSelectedColourAndReportsColourFinishedAndPercent() {
        PaintCanvas canvas = load(PICTURE, "", "");
        List<String> finished = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        canvas.setColorFinishedListener(finished::add);
        canvas.setPaintProgressListener(progress::add);
        canvas.selectColor("#FF0000");

        // Region 2 is green, so a red selection leaves it unfilled.
        tap(canvas, 50, 50);
        assertEquals("", canvas.getFilledIds());

        canvas.selectColor("#00FF00");
        tap(canvas, 50, 50);
        tap(canvas, 50, 50);
        // The repeated tap on region 2 adds no duplicate. One region of four filled gives 25
        // percent.
        assertEquals("2,", canvas.getFilledIds());
        assertEquals(25, canvas.getColorPercent());
        assertTrue(finished.isEmpty());

        // Region 3 is the last green one, so green finishes. It is reported lowercase with '#'
        // whatever case was selected or stored in the picture.
        tap(canvas, 80, 80);
        assertEquals(List.of("#00ff00"), finished);
        // Finished colours are listed each followed by ';'.
        assertEquals("#00ff00;", canvas.getAllSortColor());
        assertEquals(1, canvas.getColorsNotPaint());
        assertEquals(List.of(1, 1), progress);

        canvas.selectColor("#ff0000");
        tap(canvas, 20, 50);
        // (5,5) is in both the ground and the L; the L on top is filled. With all four regions
        // filled the count reaches 100 percent.
        tap(canvas, 5, 5);
        assertEquals(100, canvas.getColorPercent());
        assertEquals(0, canvas.getColorsNotPaint());
        assertEquals(List.of("#00ff00", "#ff0000"), finished);
    }

    @Test
    public void savedProgressIsRestoredOnLoad() {
        PaintCanvas first = load(PICTURE, "", "");
        first.selectColor("#00ff00");
        tap(first, 50, 50);
        tap(first, 80, 80);

        PaintCanvas reopened = load(PICTURE, first.getFilledIds(), first.getPickColor());
        // Finished colours are not part of loadPaint and are restored through their own setter.
        reopened.setAllSortColors(first.getAllSortColor());
        assertEquals("2,3,", reopened.getFilledIds());
        assertEquals("#00ff00", reopened.getPickColor());
        assertEquals("#00ff00;", reopened.getAllSortColor());
        assertEquals(50, reopened.getColorPercent());
        // Filled regions are removed from their colour's list: green, with both regions filled, is
        // empty, while red keeps its two.
        assertTrue(reopened.paintDrawable.colorData.regionsByColor.get("#00ff00").isEmpty());
        assertEquals(2, reopened.paintDrawable.colorData.regionsByColor.get("#ff0000").size());
        assertEquals(List.of(4, 4), loaded);

        // Unknown, repeated and malformed ids are dropped.
        reopened.setFilledIds("3,99,3,x,1,");
        // Trace of "3,99,3,x,1,": 3 is kept, 99 matches no region, the second 3 repeats, x is not
        // a number, and 1 is kept. The result replaces the earlier 2,3; two of four regions filled
        // gives 50 percent.
        assertEquals("3,1,", reopened.getFilledIds());
        assertEquals(50, reopened.getColorPercent());
        assertFalse(reopened.paintDrawable.firstPainting);
    }

    @Test
    public void unreadableDataAndReleasedViewAreReported() {
        // A picture with only a width fails to load and reports -1.
        load("{\"width\":10}", "", "");
        assertEquals(List.of(-1), loaded);

        PaintCanvas canvas = new PaintCanvas(RuntimeEnvironment.getApplication(), null, 0);
        // Marking the canvas released before loading makes the load report -2 and create no
        // drawable.
        canvas.released = true;
        canvas.loadPaint(new ByteArrayInputStream(PICTURE.getBytes(StandardCharsets.UTF_8)), false, "", "", loaded::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, -2), loaded);
        assertNull(canvas.paintDrawable);
    }
}

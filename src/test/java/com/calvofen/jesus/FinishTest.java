package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AdConfig;
import app.dialog.FinishDialog;
import testutil.AppDriver;
import z4.ColorData;
import z4.ImageDrawable;

/** The end of a picture: the last region saves it as completed, plays the finish and opens Completed. */
@RunWith(RobolectricTestRunner.class)
public class FinishTest {

    @Rule
    public final TestRule statics = ToolsTest.statics();

    @Test
    public void fillingTheLastRegionSavesTheCompletedPictureShowsTheFinishAndOpensCompleted() {
        PlayArea area = ToolsTest.openPicture("10001");
        ImageDrawable drawable = area.paintView.paintDrawable;
        // Each finished colour hands over to the next one; the 80 % mark asks for the interstitial.
        for (int colours = 0; colours < 6 && !drawable.colorData.regionsByColor.get(drawable.selectedColor).isEmpty(); colours++) {
            for (ColorData.Region region : new ArrayList<>(drawable.colorData.regionsByColor.get(drawable.selectedColor))) {
                ToolsTest.tapRegion(area, region);
            }
            assertEquals(area.paintView.getColorPercent() >= 80, area.adsRequested);
            AppDriver.idle(100);
        }
        assertEquals(100, area.paintView.getColorPercent());

        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FinishDialog, 5000));
        ToolsTest.showWindow(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        MyArt art = ObjectBoxUtils.queryPaintingItem("10001");
        assertEquals("completed", art.getStatus());
        assertEquals(100, art.getPercent());
        assertTrue(new File(AdConfig.getFinishedImagePath(area, "10001")).exists());

        assertTrue(AppDriver.idleUntil(() -> shadowOf(area).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(Completed.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("itemId"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(area.isFinishing());
    }
}

package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.coloring.tm.monetize.APIMediation;

import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.gallery.PaintingAdapter;
import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.RewardDialog;
import app.dialog.WatchAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import z4.ColorData;
import z4.ImageDrawable;

/**
 * The painting tools from the app's start: a picture opened from its tile on the Paint tab, then
 * the hint, the bucket, the reward ad offer, the half-way reward and the help offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Taps the tile of itemId on the Paint tab and opens the painting screen it starts. */
    public static PlayArea openPicture(String itemId) {
        Launcher launcher = AppDriver.startToHome();
        RecyclerView grid = launcher.findViewById(R.id.category_grid);
        // the user scrolls the grid to the picture's tile
        List<?> items = ((PaintingAdapter) grid.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (itemId.equals(((CommonData) items.get(i)).getItemId())) {
                grid.scrollToPosition(i);
            }
        }
        AppDriver.idle(100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cover = grid.getChildAt(i).findViewById(R.id.frg_explore_item_image);
            if (cover != null && cover.getTag() instanceof CommonData
                    && itemId.equals(((CommonData) cover.getTag()).getItemId())) {
                cover.performClick();
                break;
            }
        }
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), intent.getComponent().getClassName());
        return whenLoaded(Robolectric.buildActivity(PlayArea.class, intent).setup().get());
    }

    /** Opens the painting screen on itemId as a tile does, without the home screen. */
    public static PlayArea openDirect(String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayArea.class).putExtra("itemId", itemId);
        return whenLoaded(Robolectric.buildActivity(PlayArea.class, intent).setup().get());
    }

    /** Waits for the loading overlay to go, then draws the first frame, which fits the picture. */
    private static PlayArea whenLoaded(PlayArea area) {
        showWindow(area.getWindow().getDecorView());
        // The countdown starts on a timer thread 1.2 s of real time after loading.
        assertTrue(AppDriver.idleUntil(() -> area.loadingLayout.getVisibility() == View.GONE));
        area.paintView.draw(new Canvas(Bitmap.createBitmap(area.paintView.getWidth(),
                area.paintView.getHeight(), Bitmap.Config.ARGB_8888)));
        return area;
    }

    /**
     * Robolectric adds windows without the app-visible flag that a device gives them, so their
     * views never count as shown and Lottie animations wait for that: this shows the window.
     */
    public static void showWindow(View decorView) {
        ReflectionHelpers.callInstanceMethod(decorView.getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper a task at a time, the clock following, until the condition holds:
     * Robolectric runs a whole animation within one idle step, so a state that lasts only while
     * one plays is seen this way.
     */
    public static boolean runUntil(BooleanSupplier condition, long maxMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + maxMs;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end
                && !looper.getNextScheduledTaskTime().isZero()) {
            looper.runOneTask();
        }
        return condition.getAsBoolean();
    }

    /** A finger down and up inside the view. */
    public static void touch(View view) {
        tap(view, 1, 1);
    }

    public static void tap(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Where the centre of a region is drawn on the painting view. */
    public static float[] onScreen(PlayArea area, ColorData.Region region) {
        ImageDrawable drawable = area.paintView.paintDrawable;
        float[] point = {region.center.x * drawable.densityScale, region.center.y * drawable.densityScale};
        drawable.drawMatrix.mapPoints(point);
        return point;
    }

    /** Taps the centre of a region on the painting view. */
    public static void tapRegion(PlayArea area, ColorData.Region region) {
        float[] point = onScreen(area, region);
        tap(area.paintView, point[0], point[1]);
    }

    /** Closes the full-screen ad on top: with its Close button (watched) or with Back. */
    public static void closeAd(boolean watched) {
        Dialog ad = ShadowDialog.getLatestDialog();
        View close = ad.getWindow().getDecorView().findViewWithTag(APIMediation.CLOSE_TAG);
        assertNotNull("a full-screen ad is showing", close);
        if (watched) {
            close.performClick();
        } else {
            ad.onBackPressed();
        }
        AppDriver.idle(300);
    }

    private static int hints() {
        return ObjectBoxUtils.getUserAssets().getHint();
    }

    private static int buckets() {
        return ObjectBoxUtils.getUserAssets().getBucket();
    }

    @Test
    public void hintPointsAtAnUnfilledRegionOfTheColourAndUsesOneHint() {
        PlayArea area = openPicture("10001");
        ImageDrawable drawable = area.paintView.paintDrawable;
        assertEquals(3, hints());

        touch(area.findMaskLayout);

        ColorData.Region region = drawable.colorData.regionsByColor.get(drawable.selectedColor).get(drawable.hintIndex);
        float[] point = onScreen(area, region);
        assertTrue(point[0] > 0 && point[0] < area.paintView.getWidth());
        assertTrue(point[1] > 0 && point[1] < area.paintView.getHeight());
        assertEquals(2, hints());
        assertEquals("2", area.findMaskText.getText().toString());
        tap(area.paintView, point[0], point[1]);
        assertTrue(drawable.filledSet.contains(region.id));
    }

    @Test
    public void bucketFillsEveryRegionOfTheColourAndUsesOneBucket() {
        PlayArea area = openPicture("10001");
        ImageDrawable drawable = area.paintView.paintDrawable;
        String color = drawable.selectedColor;
        long clicks = Launcher.dailyGiftClicks;

        touch(area.findMaskBucketLayout);

        // Colour 1 of the house is regions 1 to 4.
        assertEquals("1,2,3,4,", drawable.filledIds);
        assertTrue(drawable.colorData.regionsByColor.get(color).isEmpty());
        assertEquals(4, area.progressBar.getProgress());
        assertEquals(1, buckets());
        assertEquals("1", area.findBucketsText.getText().toString());
        assertEquals(clicks + 1, Launcher.dailyGiftClicks);
    }

    @Test
    public void withNoneLeftTheRewardAdOfferAddsABucketAndTwoHints() {
        ObjectBoxUtils.updateBucket(-2);
        ObjectBoxUtils.updateHint(-3);
        PlayArea area = openPicture("10001");

        touch(area.findMaskBucketLayout);
        WatchAdConfirmDialog offer = (WatchAdConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("", area.paintView.getFilledIds());
        AppDriver.idle(1000);
        touch(offer.findViewById(R.id.action_button));
        closeAd(true);
        assertFalse(offer.isShowing());
        assertTrue(AppDriver.idleUntil(() -> buckets() == 1));
        assertTrue(AppDriver.idleUntil(() -> "1".contentEquals(area.findBucketsText.getText())));

        touch(area.findMaskLayout);
        offer = (WatchAdConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(-1, area.paintView.paintDrawable.hintIndex);
        AppDriver.idle(1000);
        touch(offer.findViewById(R.id.action_button));
        closeAd(true);
        assertEquals(2, hints());
        assertEquals("2", area.findMaskText.getText().toString());
    }

    /**
     * Fills the first colour of sample 10004 with the bucket: the sky is 128 of its 256 regions
     * (the gift needs 250), so the picture is half done and the reward shows.
     */
    private static RewardDialog halfWay(PlayArea area) {
        touch(area.findMaskBucketLayout);
        assertEquals(128, area.progressBar.getProgress());
        assertEquals(View.INVISIBLE, area.giftButton.getVisibility());
        return (RewardDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void atHalfWayTheRewardDialogGrantsThreeHints() {
        PlayArea area = openPicture("10004");
        assertEquals("Loading 100 % ", area.loadingPercentText.getText().toString());
        assertEquals(View.VISIBLE, area.giftButton.getVisibility());
        assertEquals(256, area.progressBar.getMax());
        RewardDialog reward = halfWay(area);
        // An ad closed just now, so no interstitial is due before the reward.
        AdManager.lastAdTime = System.currentTimeMillis();

        reward.findViewById(R.id.receive_continue).performClick();
        AppDriver.idle(300);

        assertFalse(reward.isShowing());
        assertEquals(6, hints());
        assertEquals("6", area.findMaskText.getText().toString());
    }

    /** The half-way reward's "double" button: six hints for a watched reward ad, three otherwise. */
    @Test
    public void doubleThroughAWatchedRewardAdGivesSixHints() {
        PlayArea area = openPicture("10004");
        RewardDialog reward = halfWay(area);
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardId)));

        reward.findViewById(R.id.action_button).performClick();
        closeAd(true);

        assertFalse(reward.isShowing());
        assertEquals(3 + 6, hints());
        assertEquals("9", area.findMaskText.getText().toString());
    }

    @Test
    public void doubleWithTheRewardAdClosedBeforeItsEndGivesThreeHints() {
        PlayArea area = openPicture("10004");
        RewardDialog reward = halfWay(area);
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardId)));

        reward.findViewById(R.id.action_button).performClick();
        closeAd(false);

        assertFalse(reward.isShowing());
        assertEquals(3 + 3, hints());
        assertEquals("6", area.findMaskText.getText().toString());
    }

    @Test
    public void helpOfferAfterTwentySecondsGivesThreeHintsThroughARewardAd() {
        PlayArea area = openPicture("10001");
        assertEquals(View.GONE, area.helpAnimation.getVisibility());

        assertTrue(runUntil(() -> area.helpAnimation.getVisibility() == View.VISIBLE, 20000));

        area.helpAnimation.performClick();
        assertEquals(View.GONE, area.helpAnimation.getVisibility());
        closeAd(true);
        assertEquals(6, hints());
        assertEquals("6", area.findMaskText.getText().toString());
    }

    @Test
    public void helpOfferEndsWithItsAnimationKeepsTheScreenAndComesBackAfterFortySeconds() {
        PlayArea area = openDirect("10001");
        assertTrue(runUntil(() -> area.helpAnimation.getVisibility() == View.VISIBLE, 20000));

        // Robolectric plays a looping animation twice; its end hides the offer before the 8 s mark.
        assertTrue(AppDriver.idleUntil(() -> area.helpAnimation.getVisibility() == View.GONE));
        assertTrue(area.handler.hasMessages(3002));
        assertNotNull(area.handler);
        assertEquals("10001", area.itemId);
        touch(area.findMaskBucketLayout);
        assertEquals("1,2,3,4,", area.paintView.getFilledIds());

        AppDriver.idle(10000);
        assertEquals(View.GONE, area.helpAnimation.getVisibility());
        assertTrue(runUntil(() -> area.helpAnimation.getVisibility() == View.VISIBLE, 40000));
    }

    @Test
    public void helpOfferIsNeverScheduledForAdFreeUsers() {
        AdConfig.applyVip(RuntimeEnvironment.getApplication());
        PlayArea area = openDirect("10001");
        AppDriver.idle(1000);
        assertFalse(area.handler.hasMessages(3001));
        assertFalse(AdManager.isRewardLoaded(AdConfig.rewardId));
    }
}

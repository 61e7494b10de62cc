package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.onScreen;
import static testutil.UserActions.openFromTile;
import static testutil.UserActions.tap;
import static testutil.UserActions.touch;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.RewardDialog;
import app.dialog.WatchAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import testutil.UserActions;
import util.PrefsUtils;
import z4.ColorData;
import z4.ImageDrawable;

/**
 * The painting tools from the app's start: a picture opened from its tile on the Paint tab, then
 * the hint, the bucket, the reward ad offer, the half-way reward and the help offer.
 */
@RunWith(AppTestRunner.class)
public class ToolsTest {

    /** From the start: taps the tile of itemId on the Paint tab and opens the painting screen. */
    private static PlayArea openPicture(String itemId) {
        return openFromTile(AppDriver.startToHome(), itemId).get();
    }

    /**
     * Runs the main looper a task at a time, the clock following, until the condition holds:
     * Robolectric runs a whole animation within one idle step, so a state that lasts only while
     * one plays is seen this way.
     */
    private static boolean runUntil(BooleanSupplier condition, long maxMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + maxMs;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end
                && !looper.getNextScheduledTaskTime().isZero()) {
            looper.runOneTask();
        }
        return condition.getAsBoolean();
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
        float[] point = onScreen(area, region.center.x, region.center.y);
        assertTrue(point[0] > 0 && point[0] < area.paintView.getWidth());
        assertTrue(point[1] > 0 && point[1] < area.paintView.getHeight());
        assertEquals(2, hints());
        assertEquals("2", area.findMaskText.getText().toString());
        tap(area, region.center.x, region.center.y);
        assertTrue(drawable.filledSet.contains(region.id));
    }

    @Test
    public void bucketFillsEveryRegionOfTheColourAndUsesOneBucket() {
        // Auto switch off in Settings: the finished colour stays the picked one.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "p_auto_switch_color", false);
        PlayArea area = openPicture("10001");
        ImageDrawable drawable = area.paintView.paintDrawable;
        String color = drawable.selectedColor;
        long clicks = Launcher.clickCount;

        touch(area.findMaskBucketLayout);

        // Colour 1 of the house is regions 1 to 4.
        assertEquals("1,2,3,4,", drawable.filledIds);
        assertTrue(drawable.colorData.regionsByColor.get(color).isEmpty());
        assertEquals(4, area.progressBar.getProgress());
        assertEquals(1, buckets());
        assertEquals("1", area.findBucketsText.getText().toString());
        // the tap counts twice: once for the tap and once for the fill
        assertEquals(clicks + 2, Launcher.clickCount);

        // Nothing of the colour is left to fill, so another tap uses no bucket.
        touch(area.findMaskBucketLayout);
        assertEquals(1, buckets());
        assertEquals("1", area.findBucketsText.getText().toString());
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
        PlayArea area = UserActions.openDirect("10001");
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
        PlayArea area = UserActions.openDirect("10001");
        AppDriver.idle(1000);
        assertFalse(area.handler.hasMessages(3001));
        assertFalse(AdManager.isRewardLoaded(AdConfig.rewardId));
    }
}

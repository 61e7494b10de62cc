package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.GRASS;
import static testutil.UserActions.assertColor;
import static testutil.UserActions.assertPicture;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.events;
import static testutil.UserActions.nextStarted;
import static testutil.UserActions.openFromTile;
import static testutil.UserActions.opens;
import static testutil.UserActions.tap;
import static testutil.UserActions.tile;
import static testutil.UserActions.touch;
import static testutil.UserActions.watermarked;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.APIMediation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.FinishDialog;
import app.dialog.RateUsDialog;
import app.dialog.WatchRewardAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import utils.BitmapUtils;
import util.PrefsUtils;
import z4.ColorData;
import z4.ImageDrawable;

/**
 * The end of a picture and the Completed screen, from the app's start: a picture of the Paint tab
 * is painted to the end in PlayArea, whose finish dialog opens Completed through
 * AdCompletionListener.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedTest {

    private Launcher launcher;
    private ActivityController<Completed> controller;

    @Before
    public void setUp() throws Exception {
        AppDriver.serveContent();
    }

    @Test
    public void finishingAPictureOpensCompletedWithTheWatermark() {
        Completed completed = openCompleted();
        assertEquals("10001", completed.itemId);
        assertTrue(completed.previewClip.getLevel() > 10000);
        assertEquals(View.VISIBLE, completed.watermarkView.getVisibility());
        assertEquals(View.VISIBLE, completed.findViewById(R.id.footer).getVisibility());
        assertNotNull(completed.paintPreview.getDrawable());
        // The painting, loaded on a worker thread, replays in the preview view from the saved
        // fill order.
        assertTrue(AppDriver.idleUntil(() -> completed.paintPreviewView.paintDrawable != null));
        assertEquals(13, completed.paintPreviewView.getPaintedPathCount());
    }

    @Test
    public void downloadWritesThePaintedPicture() {
        Completed completed = openCompleted();
        completed.downloadButton.performClick();
        AppDriver.idle(500);
        Bitmap saved = BitmapFactory.decodeFile(BitmapUtils.getImagePath("10001"));
        assertPicture(saved);
        assertColor(watermarked(GRASS), saved.getPixel(270, 1060));
        assertTrue(ShadowToast.showedToast(completed.getString(R.string.save_sucess)));
    }

    @Test
    public void shareSendsTheImageThroughAShareIntent() throws Exception {
        Completed completed = openCompleted();
        completed.shareButton.performClick();
        AppDriver.idle(500);
        Intent chooser = nextStarted(completed, next -> Intent.ACTION_CHOOSER.equals(next.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = completed.getContentResolver().openInputStream(stream)) {
            assertPicture(BitmapFactory.decodeStream(in));
        }
        assertTrue(events().contains("pic_share 10001"));
    }

    @Test
    public void rewardAdRemovesTheWatermarkFromShownAndSavedPicture() {
        Completed completed = openCompleted();
        completed.watermarkView.performClick();
        WatchRewardAdConfirmDialog confirm = (WatchRewardAdConfirmDialog) ShadowDialog.getLatestDialog();
        touch(confirm.findViewById(R.id.action_button));
        closeAd(true);
        assertEquals(View.GONE, completed.watermarkView.getVisibility());
        assertFalse(PrefsUtils.getBoolean(completed, "10001_watermark", true));
        completed.downloadButton.performClick();
        AppDriver.idle(500);
        Bitmap saved = BitmapFactory.decodeFile(BitmapUtils.getImagePath("10001"));
        assertPicture(saved);
        assertColor(GRASS, saved.getPixel(270, 1060));
    }

    @Test
    public void continueReturnsToTheListWithTheRatePromptAndTheCompletedTile() {
        Completed completed = openCompleted();
        touch(completed.findViewById(R.id.action_button));
        AppDriver.idle(300);
        assertEquals(Activity.RESULT_OK, shadowOf(completed).getResultCode());
        assertTrue(completed.isFinishing());
        // The list was refreshed when the game ended: the tile shows the saved painting, completed.
        View tile = (View) tile(launcher, "10001").getParent();
        assertEquals(View.VISIBLE, tile.findViewById(R.id.paint_item_progress_completed).getVisibility());
        assertTrue(new File(AdConfig.getItemFilePath(launcher, "10001")).exists());
        // A user who has not rated is asked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void returningToTheAppShowsTheAppSwitchInterstitial() {
        Completed completed = openCompleted();
        completed.replayButton.performClick();
        // A minute away from the app; the ad interval is read off the wall clock, not the looper's.
        controller.pause().stop();
        AppDriver.idle(2000);
        AdManager.lastAdTime -= 61000;
        controller.restart().resume();
        assertTrue(AdConfig.loadingDialog.isShowing());
        AppDriver.idle(2100);
        assertNull(AdConfig.loadingDialog);
        closeAd(false);
    }

    /** Only a watched reward removes the watermark; without one an interstitial stands in. */
    @Test
    public void watermarkRemovalFallsBackToAnInterstitial() {
        Completed completed = openCompleted();
        completed.watermarkView.performClick();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_button));
        closeAd(false);
        assertEquals(View.VISIBLE, completed.watermarkView.getVisibility());
        assertFalse(AdManager.isRewardLoaded(AdConfig.PLACE_REWARD));
        completed.watermarkView.performClick();
        closeAd(false);
        assertEquals(View.GONE, completed.watermarkView.getVisibility());
        assertFalse(completed.showWatermark);
    }

    /** The rate prompt: fewer than five stars thank the user, and a rated user is not asked again. */
    @Test
    public void ratingBelowFiveThanksTheUserWhoIsNotAskedAgain() {
        Completed completed = openCompleted();
        touch(completed.findViewById(R.id.action_button));
        AppDriver.idle(300);
        RateUsDialog rate = (RateUsDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star_star3).performClick();
        rate.findViewById(R.id.btn_submit).performClick();
        AppDriver.idle(300);
        assertTrue(ShadowToast.showedToast(launcher.getString(R.string.thanks_to_user)));
        assertNull(nextStarted(launcher, next -> Intent.ACTION_VIEW.equals(next.getAction())));
        assertFalse(rate.isShowing());

        Intent again = new Intent(launcher, Completed.class).putExtra("itemId", "10001");
        Completed second = Robolectric.buildActivity(Completed.class, again).setup().get();
        assertTrue(AppDriver.idleUntil(() -> second.previewClip.getLevel() > 10000));
        touch(second.findViewById(R.id.action_button));
        AppDriver.idle(300);
        assertTrue(second.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RateUsDialog).count());
    }

    /** A picture without a finished image cannot be shared: the error is logged, no intent goes out. */
    @Test
    public void shareWithoutAFinishedImageReportsTheError() {
        launcher = AppDriver.startToHome();
        Intent intent = new Intent(launcher, Completed.class).putExtra("itemId", "10002");
        Completed completed = Robolectric.buildActivity(Completed.class, intent).setup().get();
        assertTrue(AppDriver.idleUntil(() -> completed.previewClip.getLevel() > 10000));
        completed.shareButton.performClick();
        AppDriver.idle(500);
        assertNull(nextStarted(completed, next -> Intent.ACTION_CHOOSER.equals(next.getAction())));
        assertFalse(completed.progressDialog.isShowing());
        assertTrue(events().stream().anyMatch(e -> e.startsWith("unexpected  share file error:")));
    }

    /**
     * From the start: tap the house on the Paint tab, fill every region colour by colour, and let
     * the finish play: the last region saves the picture as completed and shows the finish, whose
     * end opens Completed.
     */
    private Completed openCompleted() {
        launcher = AppDriver.startToHome();
        closeAd(false);
        PlayArea area = openFromTile(launcher, "10001").get();
        // The home screen preloaded an interstitial: with the ad service emptied, the one that is
        // ready at the end was requested at the 80 % mark.
        APIMediation.ins = null;
        ImageDrawable drawable = area.paintView.paintDrawable;
        // Each finished colour hands over to the next one.
        for (int colours = 0; colours < 6 && !drawable.colorData.regionsByColor.get(drawable.selectedColor).isEmpty(); colours++) {
            for (ColorData.Region region : new ArrayList<>(drawable.colorData.regionsByColor.get(drawable.selectedColor))) {
                tap(area, region.center.x, region.center.y);
            }
            AppDriver.idle(100);
            boolean past80 = area.paintView.getColorPercent() >= 80;
            assertEquals(past80, area.adsRequested);
            assertEquals(past80, AdManager.isInterstitialReady(AdConfig.interstitialId));
        }
        assertEquals(100, area.paintView.getColorPercent());

        // The finish dialog's end starts Completed.
        Intent[] finish = new Intent[1];
        assertTrue(AppDriver.idleUntil(() -> (finish[0] = nextStarted(area, opens(Completed.class))) != null));
        assertEquals("10001", finish[0].getStringExtra("itemId"));
        assertTrue(area.isFinishing());
        Dialog finishDialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FinishDialog).findFirst().get();
        assertFalse(finishDialog.isShowing());
        MyArt art = ObjectBoxUtils.queryPaintingItem("10001");
        assertEquals("completed", art.getStatus());
        assertEquals(100, art.getPercent());
        assertTrue(new File(AdConfig.getFinishedImagePath(area, "10001")).exists());
        controller = Robolectric.buildActivity(Completed.class, finish[0]).setup();
        Completed completed = controller.get();
        // The finished picture is revealed by the clip; the footer fades in near its end.
        assertTrue(AppDriver.idleUntil(() -> completed.previewClip.getLevel() > 10000));
        return completed;
    }
}

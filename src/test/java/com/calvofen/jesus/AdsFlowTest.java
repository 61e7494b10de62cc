/*
 * Runs the app's ad paths from a real start under Robolectric, using AppDriver and UserActions to
 * start screens, idle the looper and close ads. The paths are the splash ad, the interstitial
 * after a painting returns code 4444, the interstitial before opening a picture, the loading
 * dialog and interstitial on coming back to the app, and the painting screen's banner. Ad timing
 * is gated on AdManager.lastAdTime. The tests move it 61000 ms earlier instead of waiting.
 * AdManager, Launcher.clickCount and AppSwitchManager.instance are static, so the tests read the
 * app's state straight from them.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.openFromTile;
import static testutil.UserActions.shownAd;
import static testutil.UserActions.tile;
import static testutil.UserActions.touch;

import android.app.Dialog;
import android.app.Instrumentation;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.LoadingDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** The app's ad paths from its start: splash, the interstitial after painting, app switch, banner. */
@RunWith(AppTestRunner.class)
public class AdsFlowTest {

    @Test
    public void splashAdShowsAndClosesIntoHome() {
        // setup() takes the activity through create, start and resume. The splash ad only appears
        // after the looper is idled.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(AppDriver.idleUntil(() -> shownAd() != null));
        // The splash content stays visible while the ad is up.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.splash_content).getVisibility());
        Dialog splash = shownAd();
        // watched for a second: the app enters home 500 ms after the ad shows
        AppDriver.idle(1000);
        closeAd(true);
        assertFalse(splash.isShowing());
        assertTrue(AppDriver.idleUntil(() -> launcher.findViewById(R.id.main_content).getVisibility() == View.VISIBLE));
        // A positive lastAdTime shows that the splash ad recorded when it was shown.
        assertTrue(AdManager.lastAdTime > 0);
    }

    @Test
    public void interstitialShowsWhenPaintingReturns4444() throws Exception {
        // Content is served before the start, so the home list holds the tile "10001".
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        closeAd(true);
        PlayArea playArea = openFromTile(launcher, "10001").get();
        // a minute of painting: the interval since the splash ad has passed
        AdManager.lastAdTime -= 61000;
        playArea.onBackPressed();
        // Quitting through the exit dialog is what makes PlayArea finish with result code 4444.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_quit));
        assertTrue(AppDriver.idleUntil(playArea::isFinishing));
        assertEquals(4444, shadowOf(playArea).getResultCode());
        assertTrue(AdManager.isInterstitialReady(AdConfig.interstitialId));
        // Robolectric does not hand a finished activity's result to its caller, so it is delivered
        // by hand. The interstitial is shown on receipt of that result.
        shadowOf(launcher).receiveResult(playArea.getIntent(), shadowOf(playArea).getResultCode(), shadowOf(playArea).getResultIntent());
        Dialog ad = shownAd();
        assertNotNull(ad);
        // Showing the interstitial leaves Launcher.clickCount at zero.
        assertEquals(0, Launcher.clickCount);
        closeAd(true);
        assertFalse(ad.isShowing());
        assertNull(AdManager.interstitialCaller);
        // the next one is requested at once
        assertTrue(AdManager.isInterstitialReady(AdConfig.interstitialId));
    }

    @Test
    public void interstitialShowsBeforeAPaintingOnceTheRuleAllows() throws Exception {
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        closeAd(true);
        // The wait lets the interstitial load before the clock is shifted, so the tap below finds
        // it ready.
        assertTrue(AppDriver.idleUntil(() -> AdManager.isInterstitialReady(AdConfig.interstitialId)));
        // a minute on the home screen since the splash ad, then a like and a tap on the picture
        AdManager.lastAdTime -= 61000;
        View tile = tile(launcher, "10001");
        ((View) tile.getParent()).findViewById(R.id.paint_item_like).performClick();
        tile.performClick();
        Dialog ad = shownAd();
        assertNotNull(ad);
        // The one tap both shows the ad and starts PlayArea.
        assertEquals(PlayArea.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        closeAd(true);
        assertFalse(ad.isShowing());
    }

    /** Home key, then back to the app: the system closes its dialogs, stops the screen and starts it again. */
    private static void leaveAndComeBack(Launcher launcher) {
        // Sends the broadcast the system sends on the home key; the idle lets the app's receivers
        // run.
        launcher.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        AppDriver.idle(100);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The callbacks follow the order the system uses when a stopped screen comes back.
        instrumentation.callActivityOnPause(launcher);
        instrumentation.callActivityOnStop(launcher);
        instrumentation.callActivityOnRestart(launcher);
        instrumentation.callActivityOnStart(launcher);
        instrumentation.callActivityOnResume(launcher);
    }

    private static long loadingDialogsShown() {
        // Counts every LoadingDialog shown so far, closed ones included.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).count();
    }

    @Test
    public void comingBackToTheAppShowsLoadingThenInterstitial() {
        Launcher launcher = AppDriver.startToHome();
        closeAd(true);
        assertTrue(AppDriver.idleUntil(() -> AdManager.isInterstitialReady(AdConfig.interstitialId)));
        // The tracker was registered after the home screen started: the first return only marks it.
        leaveAndComeBack(launcher);
        assertEquals(0, loadingDialogsShown());
        // The second return is the one that shows the loading dialog.
        leaveAndComeBack(launcher);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        assertTrue(AppDriver.idleUntil(() -> shownAd() != null));
        // After the ad shows, 300 ms of idling is enough for the loading dialog to close.
        AppDriver.idle(300);
        assertFalse(loading.isShowing());
        closeAd(true);
        // Across both returns exactly one loading dialog was shown.
        assertEquals(1, loadingDialogsShown());
    }

    @Test
    public void recreatedHomeScreenShowsOneLoadingDialog() {
        Launcher launcher = AppDriver.startToHome();
        closeAd(true);
        launcher.recreate();
        // Eight seconds of idling let the new instance start and its interstitial load.
        AppDriver.idle(8000);
        // recreate replaces the activity object, so the new one is taken from AppSwitchManager.
        Launcher recreated = (Launcher) AppSwitchManager.instance.resumedActivity;
        assertTrue(recreated != launcher && AdManager.isInterstitialReady(AdConfig.interstitialId));
        leaveAndComeBack(recreated);
        // Only one loading dialog appears, so the replaced instance does not show its own as well.
        assertEquals(1, loadingDialogsShown());
    }

    @Test
    public void paintingScreenShowsItsBanner() throws Exception {
        // The flag is static and is set before the app starts, so the whole run sees it.
        PackageUtils.isShowNativeAd = false;
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        PlayArea playArea = openFromTile(launcher, "10001").get();
        ViewGroup banner = playArea.findViewById(R.id.ads_banner);
        // The banner timer runs on its own thread one second of real time after the screen is ready.
        assertTrue(AppDriver.idleUntil(() -> banner.getChildCount() == 1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A baseline is taken because the counter is static; one banner click must raise it by
        // exactly one.
        long clicks = Launcher.clickCount;
        banner.getChildAt(0).performClick();
        assertEquals(clicks + 1, Launcher.clickCount);
    }
}

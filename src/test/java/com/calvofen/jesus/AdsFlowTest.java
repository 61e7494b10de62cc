package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calvofen.jesus.item.CommonData;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.ads.AdsTest;
import app.config.AdConfig;
import app.dialog.LoadingDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** The app's ad paths from its start: splash, the interstitial after painting, app switch, banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    /** The first picture tile (item 10001) of the Paint tab, or null. */
    private static View findTile(View view) {
        if (view.getId() == R.id.frg_explore_item_image && view.getTag() instanceof CommonData
                && "10001".equals(((CommonData) view.getTag()).getItemId())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTile(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first picture of the Paint tab and runs the painting screen it starts until it is ready. */
    public static PlayArea openPainting(Launcher launcher) {
        findTile(launcher.getWindow().getDecorView()).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), intent.getComponent().getClassName());
        PlayArea playArea = Robolectric.buildActivity(PlayArea.class, intent).setup().get();
        // the picture's data is unpacked on another thread
        assertTrue(AppDriver.idleUntil(() -> playArea.findViewById(R.id.paint_loading_fl).getVisibility() == View.GONE));
        return playArea;
    }

    @Test
    public void splashAdShowsAndClosesIntoHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(AppDriver.idleUntil(() -> AdsTest.shownAd() != null));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.splash_content).getVisibility());
        Dialog splash = AdsTest.shownAd();
        AdsTest.closeAd(splash);
        assertFalse(splash.isShowing());
        assertTrue(AppDriver.idleUntil(() -> launcher.findViewById(R.id.main_content).getVisibility() == View.VISIBLE));
        assertTrue(AdManager.lastAdTime > 0);
    }

    @Test
    public void interstitialShowsWhenPaintingReturns4444() throws Exception {
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        AdsTest.closeAd(AdsTest.shownAd());
        PlayArea playArea = openPainting(launcher);
        // a minute of painting: the interval since the splash ad has passed
        AdManager.lastAdTime -= 61000;
        playArea.onBackPressed();
        AdsTest.touch(ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_quit));
        assertTrue(AppDriver.idleUntil(playArea::isFinishing));
        assertEquals(4444, shadowOf(playArea).getResultCode());
        assertTrue(AdManager.isInterstitialReady(AdConfig.interstitialId));
        shadowOf(launcher).receiveResult(playArea.getIntent(), shadowOf(playArea).getResultCode(), shadowOf(playArea).getResultIntent());
        Dialog ad = AdsTest.shownAd();
        assertNotNull(ad);
        assertEquals(0, Launcher.dailyGiftClicks);
        AdsTest.closeAd(ad);
        assertFalse(ad.isShowing());
        assertNull(AdManager.interstitialCaller);
        // the next one is requested at once
        assertTrue(AdManager.isInterstitialReady(AdConfig.interstitialId));
    }

    @Test
    public void interstitialShowsBeforeAPaintingOnceTheRuleAllows() throws Exception {
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        AdsTest.closeAd(AdsTest.shownAd());
        assertTrue(AppDriver.idleUntil(() -> AdManager.isInterstitialReady(AdConfig.interstitialId)));
        // a minute on the home screen since the splash ad, then a like and a tap on the picture
        AdManager.lastAdTime -= 61000;
        View tile = findTile(launcher.getWindow().getDecorView());
        ((View) tile.getParent()).findViewById(R.id.paint_item_like).performClick();
        tile.performClick();
        Dialog ad = AdsTest.shownAd();
        assertNotNull(ad);
        assertEquals(PlayArea.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        AdsTest.closeAd(ad);
        assertFalse(ad.isShowing());
    }

    /** Home key, then back to the app: the system closes its dialogs, stops the screen and starts it again. */
    private static void leaveAndComeBack(Launcher launcher) {
        launcher.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        AppDriver.idle(100);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(launcher);
        instrumentation.callActivityOnStop(launcher);
        instrumentation.callActivityOnRestart(launcher);
        instrumentation.callActivityOnStart(launcher);
        instrumentation.callActivityOnResume(launcher);
    }

    private static long loadingDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).count();
    }

    @Test
    public void comingBackToTheAppShowsLoadingThenInterstitial() {
        Launcher launcher = AppDriver.startToHome();
        AdsTest.closeAd(AdsTest.shownAd());
        assertTrue(AppDriver.idleUntil(() -> AdManager.isInterstitialReady(AdConfig.interstitialId)));
        // The tracker was registered after the home screen started: the first return only marks it.
        leaveAndComeBack(launcher);
        assertEquals(0, loadingDialogsShown());
        leaveAndComeBack(launcher);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        assertTrue(AppDriver.idleUntil(() -> AdsTest.shownAd() != null));
        AppDriver.idle(300);
        assertFalse(loading.isShowing());
        AdsTest.closeAd(AdsTest.shownAd());
        assertEquals(1, loadingDialogsShown());
    }

    @Test
    public void recreatedHomeScreenShowsOneLoadingDialog() {
        Launcher launcher = AppDriver.startToHome();
        AdsTest.closeAd(AdsTest.shownAd());
        launcher.recreate();
        AppDriver.idle(8000);
        Launcher recreated = (Launcher) AppSwitchManager.instance.resumedActivity;
        assertTrue(recreated != launcher && AdManager.isInterstitialReady(AdConfig.interstitialId));
        leaveAndComeBack(recreated);
        assertEquals(1, loadingDialogsShown());
    }

    @Test
    public void paintingScreenShowsItsBanner() throws Exception {
        PackageUtils.isShowNativeAd = false;
        AppDriver.serveContent();
        Launcher launcher = AppDriver.startToHome();
        PlayArea playArea = openPainting(launcher);
        ViewGroup banner = playArea.findViewById(R.id.ads_banner);
        // The banner timer runs on its own thread one second of real time after the screen is ready.
        assertTrue(AppDriver.idleUntil(() -> banner.getChildCount() == 1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        long clicks = Launcher.dailyGiftClicks;
        banner.getChildAt(0).performClick();
        assertEquals(clicks + 1, Launcher.dailyGiftClicks);
    }
}

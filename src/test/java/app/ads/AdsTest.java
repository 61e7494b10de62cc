/*
 * Drives AdManager's static ad state under Robolectric. It loads interstitial, reward, splash and
 * native ads, and advances the scheduler with AppDriver.idle so that loads and retries finish. It
 * then reads the static counters and flags of AdManager and Launcher. Ads are ended through
 * UserActions.closeAd, whose flag decides whether a reward counts as watched to the end. Outcomes
 * reach the test through a MediationCaller, which the Recorder subclass counts. Because all this
 * state is static, tests set fields such as Launcher.clickCount, AdManager.lastAdTime and AdConfig
 * ids directly, and the native test puts its changed fields back in a finally block.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.UserActions.closeAd;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;

import com.calvofen.jesus.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;

import app.config.AdConfig;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** AdManager's rules over the mediation stand-in: the interstitial frequency, rewards, retries. */
@RunWith(AppTestRunner.class)
public class AdsTest {

    /** Records what an ad reports to the caller the app passes. */
    private static final class Recorder extends MediationCaller {
        /**
         * Counts onAdLoaded calls; a splash load with a working unit id should raise it to exactly
         * one.
         */
        int loaded;
        int errors;
        /**
         * Starts at -1 until onAdClosed runs, so a test can tell an ad that was never closed from
         * a reported state of 0.
         */
        int closedState = -1;

        @Override
        public void onAdLoaded(String id) {
            loaded++;
        }

        @Override
        public void onAdError(int code, String message) {
            // Counts onAdError calls. A run of failing retries should add one error, not one per
            // retry.
            errors++;
        }

        @Override
        public void onAdClosed(String id, int state) {
            closedState = state;
        }
    }

    /**
     * A plain Activity taken through setup(), so every ad call has a resumed host.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialFrequencyRule() {
        Activity activity = activity();
        String id = AdConfig.interstitialId;
        // A null caller is allowed for this load. The idle lets the asynchronous load finish
        // before the frequency check.
        AdManager.loadInterstitial2(activity, null, id);
        AppDriver.idle(100);
        // With two clicks counted and an ad ready, shouldShowInterstitial returns true; showing
        // the ad then resets clickCount to 0.
        Launcher.clickCount = 2;
        assertTrue(AdManager.shouldShowInterstitial(activity, id));
        AdManager.showInterstitial2(activity, id, new MediationCaller());
        assertEquals(0, Launcher.clickCount);
        long beforeClose = System.currentTimeMillis();
        closeAd(true);
        // the next ad is loaded at once, but the interval (60 s) counts from this close
        assertTrue(AdManager.isInterstitialReady(id));
        // lastAdTime is stamped no earlier than just before the close, and the interval checks
        // below measure from that stamp.
        assertTrue(AdManager.lastAdTime >= beforeClose);
        Launcher.clickCount = 2;
        // 59 000 ms ago is inside the interval, so the answer is false; 61 000 ms ago is past it,
        // so the ad is allowed again.
        AdManager.lastAdTime = System.currentTimeMillis() - 59000;
        assertFalse(AdManager.shouldShowInterstitial(activity, id));
        AdManager.lastAdTime = System.currentTimeMillis() - 61000;
        assertTrue(AdManager.shouldShowInterstitial(activity, id));
        // One click is below the two needed, so the answer turns false even though the interval
        // has passed.
        Launcher.clickCount = 1;
        assertFalse(AdManager.shouldShowInterstitial(activity, id));
        Launcher.clickCount = 2;
        // The same click count and elapsed time give false for AdConfig.backupInterstitialId, for
        // which nothing was loaded here.
        assertFalse(AdManager.shouldShowInterstitial(activity, AdConfig.backupInterstitialId));
    }

    @Test
    public void inRussiaAnInterstitialLoadedUnderItsUsualIdIsReady() {
        Activity activity = activity();
        // With isRussia set, the load under the usual interstitialId must still leave that id
        // reporting ready.
        PackageUtils.isRussia = true;
        AdManager.loadInterstitial2(activity, null, AdConfig.interstitialId);
        AppDriver.idle(100);
        assertTrue(AdManager.isInterstitialReady(AdConfig.interstitialId));
    }

    @Test
    public void rewardOnlyForAnAdWatchedToTheEnd() {
        Activity activity = activity();
        AdManager.loadRewardAd(activity, AdConfig.rewardId);
        AppDriver.idle(100);
        Recorder skipped = new Recorder();
        AdManager.showReward2(activity, AdConfig.rewardId, skipped);
        // An early close is reported as closed state 0; a close after watching to the end is
        // reported as state 1 below.
        closeAd(false);
        assertEquals(0, skipped.closedState);
        // the next reward was requested on the impression, for the same unit
        assertFalse(AdManager.isRewardLoaded(AdConfig.rewardId));
        // 2100 ms of scheduler time lets the replacement reward finish loading before it is shown
        // again.
        AppDriver.idle(2100);
        assertTrue(AdManager.isRewardLoaded(AdConfig.rewardId));
        Recorder watched = new Recorder();
        AdManager.showReward2(activity, AdConfig.rewardId, watched);
        closeAd(true);
        assertEquals(1, watched.closedState);
    }

    @Test
    public void interstitialAndSplashRetriesShareElevenRetries() {
        Activity activity = activity();
        Recorder interstitial = new Recorder();
        // An empty unit id makes every attempt fail. Retries run until interstitialRetryCount
        // reaches 11, and the caller sees a single error.
        AdManager.loadInterstitial2(activity, interstitial, "");
        AppDriver.idle(100);
        assertEquals(11, AdManager.interstitialRetryCount);
        assertEquals(1, interstitial.errors);
        // a load does not give the budget back, so a failing splash load errors at once
        AdManager.loadInterstitial2(activity, null, AdConfig.interstitialId);
        AppDriver.idle(100);
        assertEquals(11, AdManager.interstitialRetryCount);
        Recorder splash = new Recorder();
        // This splash load finds the shared count already at 11, so it reports its error without
        // retrying.
        AdManager.loadSplashInterstitial2(activity, 0, "", splash);
        AppDriver.idle(100);
        assertEquals(1, splash.errors);
        // Setting the count back to 0 gives the splash load its own run of retries, which again
        // ends at 11 and adds a second error.
        AdManager.interstitialRetryCount = 0;
        AdManager.loadSplashInterstitial2(activity, 0, "", splash);
        AppDriver.idle(100);
        assertEquals(11, AdManager.interstitialRetryCount);
        assertEquals(2, splash.errors);
        // A splash load with AdConfig.splashId succeeds, so loaded becomes 1.
        AdManager.loadSplashInterstitial2(activity, 0, AdConfig.splashId, splash);
        AppDriver.idle(100);
        assertEquals(1, splash.loaded);
    }

    @Test
    public void rewardRetriesStopAfterElevenAndResetOnLoad() {
        Activity activity = activity();
        // An empty id drives rewardRetryCount to 11; a later successful loadRewardAd brings it
        // back to 0.
        AdManager.loadReward2(0, activity, "");
        AppDriver.idle(100);
        assertEquals(11, AdManager.rewardRetryCount);
        AdManager.loadRewardAd(activity, AdConfig.rewardId);
        AppDriver.idle(100);
        assertEquals(0, AdManager.rewardRetryCount);
    }

    @Test
    public void nativeRetriesStopAfterElevenAndResetOnLoad() {
        Activity activity = activity();
        // The unit id is kept so the finally block can restore it, since the static AdConfig and
        // PackageUtils fields outlive this test.
        String unitId = AdConfig.russiaInterstitialId;
        PackageUtils.isRussia = true;
        try {
            // With isRussia set, native loads depend on russiaInterstitialId, so emptying it makes
            // every attempt fail until the count reaches 11.
            AdConfig.russiaInterstitialId = "";
            Recorder caller = new Recorder();
            AdManager.loadNative2(R.layout.layout_native_ad_size, activity, caller);
            AppDriver.idle(100);
            assertEquals(11, AdManager.nativeRetryCount);
            assertEquals(1, caller.errors);
            AdConfig.russiaInterstitialId = unitId;
            AdManager.loadNative2(R.layout.layout_native_ad_size, activity, caller);
            AppDriver.idle(100);
            assertEquals(0, AdManager.nativeRetryCount);
        } finally {
            AdConfig.russiaInterstitialId = unitId;
            PackageUtils.isRussia = false;
        }
    }
}

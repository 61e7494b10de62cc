package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.coloring.tm.monetize.APIMediation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.DallyAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import util.PrefsUtils;

/** The daily gift on the home screen: its hints, once a day. */
@RunWith(RobolectricTestRunner.class)
public class DailyGiftTest {

    @After
    public void resetStatics() {
        Launcher.dailyGiftClicks = 0;
        APIMediation.ins = null;
        AdManager.lastAdTime = 0;
        AdManager.interstitialRetryCount = 0;
        AdManager.rewardRetryCount = 0;
        AdManager.nativeRetryCount = 0;
        AdManager.interstitialCaller = null;
        AdManager.nativeCaller = null;
        AdManager.nativeListener = null;
    }

    /** A finger down and up on the view, as views bound through TouchHandler need. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    @Test
    public void cancelRowGivesTwoHintsOnceADay() {
        Launcher launcher = AppDriver.startToHome();
        View gift = launcher.findViewById(R.id.iv_dally);
        assertEquals(View.VISIBLE, gift.getVisibility());
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        gift.performClick();
        DallyAdConfirmDialog dialog = (DallyAdConfirmDialog) ShadowDialog.getLatestDialog();
        // the close icon leaves the gift for later
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(hints, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        dialog = (DallyAdConfirmDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.watch_ad_cancel));
        assertEquals(hints + 2, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(View.GONE, gift.getVisibility());
        assertEquals(day(System.currentTimeMillis()),
                day(PrefsUtils.getPrefs(launcher).getLong("get_dally_gift_time", 0)));
        // the home screen checks the stored day again: no second gift today
        launcher.showDailyGift();
        assertEquals(View.GONE, gift.getVisibility());
    }

    @Test
    public void watchedAdGivesFourHints() {
        Launcher launcher = AppDriver.startToHome();
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardPlacement), 10000));
        View gift = launcher.findViewById(R.id.iv_dally);
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        gift.performClick();
        DallyAdConfirmDialog dialog = (DallyAdConfirmDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.action_button));
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.getWindow().getDecorView().findViewWithTag(APIMediation.CLOSE_TAG).performClick();
        AppDriver.idle(100);
        assertEquals(hints + 4, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(View.GONE, gift.getVisibility());
    }
}

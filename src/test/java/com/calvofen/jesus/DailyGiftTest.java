package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.touch;

import android.view.View;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.config.AdConfig;
import app.dialog.DallyAdConfirmDialog;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;
import util.PrefsUtils;

/** The daily gift on the home screen: its hints, once a day. */
@RunWith(AppTestRunner.class)
public class DailyGiftTest {

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    @Test
    public void cancelRowGivesTwoHintsOnceADay() {
        long start = System.currentTimeMillis();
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
        touch(dialog.findViewById(R.id.watch_ad_cancel));
        assertEquals(hints + 2, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(View.GONE, gift.getVisibility());
        // the time the home screen showed the gift is stored
        long taken = PrefsUtils.getPrefs(launcher).getLong("get_dally_gift_time", 0);
        assertTrue(taken >= start && taken <= System.currentTimeMillis());
        // The home screen checks the stored day again: no second gift on that day (the test may
        // run across midnight, when a new day's gift is due).
        String today = day(System.currentTimeMillis());
        launcher.showDailyGift();
        assertEquals(today.equals(day(taken)) ? View.GONE : View.VISIBLE, gift.getVisibility());
    }

    @Test
    public void watchedAdGivesFourHints() {
        Launcher launcher = AppDriver.startToHome();
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardPlacement)));
        View gift = launcher.findViewById(R.id.iv_dally);
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        gift.performClick();
        DallyAdConfirmDialog dialog = (DallyAdConfirmDialog) ShadowDialog.getLatestDialog();
        touch(dialog.findViewById(R.id.action_button));
        closeAd(true);
        assertEquals(hints + 4, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(View.GONE, gift.getVisibility());
    }
}

package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.UserActions.closeAd;
import static testutil.UserActions.openFromTile;
import static testutil.UserActions.touch;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.ads.BillingManager;
import app.ads.ProductCatalog;
import app.config.AdConfig;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** The store from the painting screen and the premium offer from Settings, over the billing stand-in. */
@RunWith(AppTestRunner.class)
public class StoreTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A tap on the painting screen's store button. */
    private static StoreDialog openStore(PlayArea playArea) {
        touch(playArea.storeLayout);
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue(store instanceof StoreDialog);
        return (StoreDialog) store;
    }

    /**
     * From the start to the home screen, its splash ad closed and billing connected: the home
     * screen connects it from a thread of its own.
     */
    private static Launcher home() {
        Launcher launcher = AppDriver.startToHome();
        assertTrue(AppDriver.idleUntil(() -> BillingManager.instance != null && BillingManager.instance.billingClient != null));
        closeAd(true);
        return launcher;
    }

    /** From the start to the painting screen of the first picture. */
    private static PlayArea openPainting() throws Exception {
        AppDriver.serveContent();
        return openFromTile(home(), "10001").get();
    }

    /** From the start to the Settings tab, its settings page and the premium row. */
    private static PremiumDialog openPremium(Launcher launcher) {
        BottomNavigation navigation = launcher.findViewById(R.id.bottom_navigation);
        navigation.getChildAt(2).performClick();
        launcher.findViewById(R.id.settings_open).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.premium_layout).performClick();
        AppDriver.idle(100);
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium instanceof PremiumDialog);
        return (PremiumDialog) premium;
    }

    @Test
    public void storeListsProductsAndPurchaseEndsUnpaid() throws Exception {
        PlayArea playArea = openPainting();
        StoreDialog store = openStore(playArea);
        assertEquals(ProductCatalog.getDefaultProductIds().size(), ProductCatalog.getInstance().productDetails.size());
        assertEquals("$0.99", text(store, R.id.tvBuyPack));
        assertEquals("$0.99", text(store, R.id.tvBuy1));
        assertEquals("$0.99", text(store, R.id.tvBuy2));
        assertEquals("3", text(store, R.id.tv_Hint));
        store.findViewById(R.id.tvBuy).performClick();
        store.findViewById(R.id.tvBuy1).performClick();
        AppDriver.idle(200);
        assertTrue(store.isShowing());
        assertFalse(AdConfig.isVip(playArea));
        assertEquals(3, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(2, ObjectBoxUtils.getUserAssets().getBucket());
    }

    @Test
    public void storeRewardAdGivesHints() throws Exception {
        PlayArea playArea = openPainting();
        ObjectBoxUtils.updateHint(-3);
        StoreDialog store = openStore(playArea);
        touch(store.findViewById(R.id.tv_Hint));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof WatchAdConfirmDialog);
        assertTrue(AppDriver.idleUntil(() -> AdManager.isRewardLoaded(AdConfig.rewardPlacement)));
        touch(offer.findViewById(R.id.action_button));
        closeAd(true);
        assertFalse(offer.isShowing());
        // Robolectric reports every window GONE, so no drawable is told it is shown: tell the
        // hint animation, as the system would, and it plays to its end.
        LinearLayout slot = store.findViewById(R.id.paint_add_hint);
        // Lottie reads the animation on its own thread; the view has no drawable before that.
        assertTrue(AppDriver.idleUntil(() -> slot.getChildAt(0) instanceof LottieAnimationView
                && ((LottieAnimationView) slot.getChildAt(0)).getDrawable() != null));
        ((LottieAnimationView) slot.getChildAt(0)).getDrawable().setVisible(true, false);
        assertTrue(AppDriver.idleUntil(() -> "2".equals(text(store, R.id.tv_Hint))));
        assertEquals(2, ObjectBoxUtils.getUserAssets().getHint());
    }

    @Test
    public void storeHandlesPurchaseEvents() throws Exception {
        PlayArea playArea = openPainting();
        StoreDialog store = openStore(playArea);
        // 1: Google Play could not be reached
        EventBus.getDefault().post(new PurchaseEntity(1));
        AppDriver.idle(100);
        assertEquals(playArea.getString(R.string.gp_connection_fail), ShadowToast.getTextOfLatestToast());
        // 4: a pack bought and consumed adds its hints and buckets, here and on the painting screen
        BillingClient.setNextPurchaseResultForTest(BillingClient.BillingResponseCode.OK);
        store.findViewById(R.id.tvBuy1).performClick();
        AppDriver.idle(200);
        assertEquals(playArea.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
        assertEquals("33", text(store, R.id.tv_Hint));
        assertEquals("12", text(store, R.id.tv_bucket));
        assertEquals("33", playArea.findMaskText.getText().toString());
        assertEquals("12", playArea.findBucketsText.getText().toString());
        assertFalse(AdConfig.isVip(playArea));
        assertTrue(store.isShowing());
        // 5: VIP already owned restores it and closes the store
        BillingClient.setNextPurchaseResultForTest(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        store.findViewById(R.id.tvBuy).performClick();
        AppDriver.idle(200);
        assertTrue(AdConfig.isVip(playArea));
        assertFalse(store.isShowing());
        assertEquals("\u221e", playArea.findMaskText.getText().toString());
    }

    @Test
    public void premiumOfferListsVipAndPurchaseEndsUnpaid() {
        Launcher launcher = home();
        PremiumDialog premium = openPremium(launcher);
        assertEquals("$0.99", text(premium, R.id.shop_vip_buy_label));
        premium.findViewById(R.id.shop_vip_buy).performClick();
        AppDriver.idle(200);
        assertTrue(premium.isShowing());
        assertFalse(AdConfig.isVip(launcher));
    }

    @Test
    public void premiumOfferHandlesPurchaseEvents() {
        Launcher launcher = home();
        PremiumDialog premium = openPremium(launcher);
        EventBus.getDefault().post(new PurchaseEntity(1));
        AppDriver.idle(100);
        assertEquals(launcher.getString(R.string.gp_connection_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(premium.isShowing());
        // 4: VIP bought and acknowledged: the app is ad-free from now on
        assertTrue(AppDriver.idleUntil(() -> AdManager.isInterstitialReady(AdConfig.interstitialId)));
        BillingClient.setNextPurchaseResultForTest(BillingClient.BillingResponseCode.OK);
        premium.findViewById(R.id.shop_vip_buy).performClick();
        AppDriver.idle(200);
        assertTrue(AdConfig.isVip(launcher));
        assertFalse(premium.isShowing());
        Launcher.clickCount = 2;
        assertFalse(AdManager.shouldShowInterstitial(launcher, AdConfig.interstitialId));
        // 5 on a VIP user: nothing to restore, the offer stays open
        PremiumDialog again = openPremium(launcher);
        BillingClient.setNextPurchaseResultForTest(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        again.findViewById(R.id.shop_vip_buy).performClick();
        AppDriver.idle(200);
        assertTrue(again.isShowing());
    }
}

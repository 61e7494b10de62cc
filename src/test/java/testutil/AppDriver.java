package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.PackageUtils;

import com.android.billingclient.api.BillingClient;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.AppSwitchManager;
import com.calvofen.jesus.Launcher;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.ads.AdManager;
import app.ads.BillingManager;
import app.ads.ProductCatalog;
import app.config.RemoteConfig;
import app.util.EventLogger;

import server.ContentServer;
import sun.moon.coloring.book.painting.R;

/**
 * Drives the app under Robolectric as a user would: serves the content server stand-in, opens
 * Launcher and runs the main looper through the splash and the privacy row to the home screen.
 */
public final class AppDriver {

    private static HttpServer server;

    private AppDriver() {
    }

    /**
     * Serves stubs/server/files on a free port of 127.0.0.1 and points the app's addresses at it
     * (call after the app is created, before Launcher starts).
     */
    public static void serveContent() throws IOException {
        if (server == null) {
            server = ContentServer.start(Paths.get("stubs/server/files"), 0);
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RequestClient.baseUrl = base;
        RequestClient.itemsBaseUrl = base;
        RequestClient.configUrl = RequestClient.buildUrl(base, "config.json");
    }

    /** Runs the main looper for ms of clock time, giving background threads time to post. */
    public static void idle(long ms) {
        for (long step = 0; step < ms; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most maxMs of clock time. */
    public static boolean idleUntil(BooleanSupplier condition, long maxMs) {
        for (long step = 0; step < maxMs && !condition.getAsBoolean(); step += 50) {
            idle(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * Clears the app's state that lives in statics (ads, billing, clicks, config), as a new
     * process would have it: tests share one JVM (TestGameApp calls it around every test).
     */
    public static void resetState() {
        APIMediation.ins = null;
        AdManager.lastAdTime = 0;
        AdManager.interstitialRetryCount = 0;
        AdManager.rewardRetryCount = 0;
        AdManager.nativeRetryCount = 0;
        AdManager.interstitialCaller = null;
        AdManager.nativeCaller = null;
        AdManager.nativeListener = null;
        Launcher.dailyGiftClicks = 0;
        EventLogger.lastClickTime = 0;
        AdRunEnvironment.setAdSwitchEnable(false);
        PackageUtils.isRussia = false;
        PackageUtils.isShowNativeAd = true;
        RemoteConfig.instance = null;
        BillingManager.instance = null;
        ProductCatalog.instance = null;
        BillingClient.setNextPurchaseResultForTest(BillingClient.BillingResponseCode.USER_CANCELED);
        AppSwitchManager.instance.application = null;
        AppSwitchManager.instance.currentActivity = null;
        AppSwitchManager.instance.resumedActivity = null;
    }

    /** Opens Launcher and runs it to the home screen, with the lists loaded (MSG_LOADED at 3 s). */
    public static Launcher startToHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idleUntil(() -> launcher.findViewById(R.id.main_content).getVisibility() == View.VISIBLE, 15000);
        idle(4000);
        return launcher;
    }
}

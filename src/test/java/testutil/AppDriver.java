package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.PackageUtils;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.AppSwitchManager;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.item.DataResponseEvent;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import analytics.ReminderScheduler;
import app.ads.AdManager;
import app.ads.BillingManager;
import app.ads.ProductCatalog;
import app.config.AdConfig;
import app.config.RemoteConfig;
import app.util.EventLogger;
import cover.loader.DataManager;
import notifications.NotificationHolder;
import paint.ColorRegistry;
import z4.ColorData;

import server.ContentServer;
import sun.moon.coloring.book.painting.R;

/**
 * Drives the app under Robolectric as a user would: serves the content server stand-in, opens
 * Launcher and runs the main looper through the splash and the privacy row to the home screen.
 */
public final class AppDriver {

    private static HttpServer server;
    /** A port of this machine that is bound but never listens, so it refuses every connection. */
    private static Socket refusing;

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
        pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Points the app's addresses at a port of this machine that refuses connections, so that a
     * test that serves no content reaches no server, whatever runs on the app's own setting.
     */
    public static void serveNothing() {
        try {
            if (refusing == null) {
                refusing = new Socket();
                refusing.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pointAt("http://127.0.0.1:" + refusing.getLocalPort() + "/");
    }

    private static void pointAt(String base) {
        RequestClient.baseUrl = base;
        RequestClient.itemsBaseUrl = base;
        RequestClient.configUrl = RequestClient.buildUrl(base, "config.json");
    }

    /** Runs the main looper for ms of its clock, as the app's own timers need. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits for what the app's other threads do (requests to the content server, unzipping,
     * image loads, timer threads): runs the main looper 10 ms of its clock at a time, each after
     * 10 ms of real time, so that its clock never runs ahead of those threads, until the
     * condition holds or 20 s of real time have passed.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            idle(10);
        }
        return true;
    }

    /**
     * Clears the app's state that lives in statics (ads, billing, clicks, config, the event bus,
     * paintings, lists, push), as a new process would have it: tests share one JVM (TestGameApp
     * calls it around every test).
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
        AdConfig.loadingDialog = null;
        Launcher.clickCount = 0;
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
        ColorData.playbackState = null;
        ColorRegistry.instance = null;
        DataManager.getInstance().pendingQueue.clear();
        NotificationHolder.builder = null;
        // the store of the last test's files folder closes, as it does when a process ends
        if (ObjectBoxUtils.boxStore != null) {
            ObjectBoxUtils.boxStore.close();
            ObjectBoxUtils.boxStore = null;
        }
        ReminderScheduler.instance = null;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider keeps each authority's folders, the last test's, in a static map.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Opens Launcher and runs it to the home screen: the splash, the privacy row and the consent
     * run on the looper's clock, and 3 s after the consent MSG_LOADED requests the lists. With the
     * content server served, this waits until all four lists arrived.
     */
    public static Launcher startToHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Lists lists = new Lists();
        EventBus.getDefault().register(lists);
        View home = launcher.findViewById(R.id.main_content);
        for (int ms = 0; ms < 15000 && home.getVisibility() != View.VISIBLE; ms += 50) {
            idle(50);
        }
        assertEquals(View.VISIBLE, home.getVisibility());
        idle(3000);
        if (server != null && RequestClient.baseUrl.contains(":" + server.getAddress().getPort() + "/")) {
            assertTrue("the lists arrived", idleUntil(() -> lists.arrived.size() == 4));
        }
        EventBus.getDefault().unregister(lists);
        return launcher;
    }

    /** Notes each list (banner 0, all 1, themes 2, more 6) once the home screen has been told. */
    public static final class Lists {
        final Set<Integer> arrived = ConcurrentHashMap.newKeySet();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onList(DataResponseEvent event) {
            arrived.add(event.getCmd());
        }
    }
}

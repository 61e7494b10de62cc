/*
 * Application start-up that runs only in the main process. It publishes itself to the shared
 * context holders, installs the view-style strategy and activity tracker, and decides from the
 * network or SIM country whether the device counts as Russian. It then fills BuildInfo and sets up
 * networking and, for Russian devices, the Yandex Mobile Ads SDK. initNetworking resets the shared
 * ComponentHolder with new InitParams carrying 15 s HTTP timeouts. Launcher later reads the flags
 * and holders set here.
 */
package com.calvofen.jesus;

import android.app.Application;
import android.coloring.tm.monetize.AdApplication;
import android.coloring.tm.monetize.PackageUtils;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cover.loader.DataManager;

import app.util.EventLogger;

import be.InitParams;

import com.yandex.mobile.ads.common.MobileAds;

import de.ContextHolder;

import h5.AppContextStore;

import i5.StyleRegistry;

import j5.ActivityTracker;
import j5.ShowStrategy;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Objects;

import k5.ViewStyle;

import l4.BuildInfo;

import l5.DefaultViewStyle;

import analytics.Analytics;

import sun.moon.coloring.book.painting.R;

import ud.HttpConnection;

import wd.ComponentHolder;

import z4.ThemeColors;
import z4.ThemeManager;

public class GameApp extends AdApplication {

    /**
     * Result of EventLogger.isInRussiaRegion, also copied into BuildInfo; it stays false if that
     * step throws.
     */
    public static boolean inRussiaRegion = false;
    /**
     * Set only in the main process, after the process-name check passes.
     */
    public static GameApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        boolean isRussia;
        String processName = null;
        // read the current process name through ActivityThread
        try {
            // Loaded without initialising the class. Any failure leaves processName null, which
            // then fails the check below and skips all setup.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName");
            currentProcessName.setAccessible(true);
            Object name = currentProcessName.invoke(null);
            if (name instanceof String) {
                processName = (String) name;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A secondary process has a name that differs from the package name, so it returns here
        // with only the base class set up.
        if (!Objects.equals(processName, getPackageName())) {
            return;
        }
        instance = this;
        AppContextStore.context$delegate.setValue(AppContextStore.INSTANCE, AppContextStore.$$delegatedProperties[0], this);
        // register the shared strategy, activity tracking and the default style
        ViewStyle style = StyleRegistry.style;
        StyleRegistry.application = this;
        ShowStrategy strategy = new ShowStrategy();
        StyleRegistry.strategy = strategy;
        strategy.application = StyleRegistry.application;
        ActivityTracker tracker = new ActivityTracker();
        strategy.application.registerActivityLifecycleCallbacks(tracker);
        strategy.activityTracker = tracker;
        if (style == null) {
            style = new DefaultViewStyle();
        }
        StyleRegistry.style = style;
        StyleRegistry.strategy.style = style;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String networkCountry = tm.getNetworkCountryIso();
            String simCountry = tm.getSimCountryIso();
            // Network country wins over SIM country. For example, network "ru" logs "network" and
            // skips the SIM check, while an empty network with SIM "ru" logs "sim". Any exception
            // counts as not Russian.
            if (!TextUtils.isEmpty(networkCountry) && networkCountry.toLowerCase(Locale.ROOT).startsWith("ru")) {
                Analytics.instance.logEvent("user_russia", "network");
                isRussia = true;
            } else if (TextUtils.isEmpty(simCountry) || !simCountry.toLowerCase(Locale.ROOT).startsWith("ru")) {
                isRussia = false;
            } else {
                Analytics.instance.logEvent("user_russia", "sim");
                isRussia = true;
            }
        } catch (Exception e2) {
            isRussia = false;
        }
        // PackageUtils.isRussia later picks the Russian splash id in Launcher and gates the Yandex
        // Mobile Ads init below.
        PackageUtils.isRussia = isRussia;
        try {
            inRussiaRegion = EventLogger.isInRussiaRegion(this);
            BuildInfo.sdkInt = Build.VERSION.SDK_INT;
            // Stays 0 if the package lookup fails, so the rest of BuildInfo is still filled.
            int versionCode = 0;
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            BuildInfo.versionCode = versionCode;
            BuildInfo.cornerRadius = getResources().getDimensionPixelSize(R.dimen.corner_radius);
            BuildInfo.inRussiaRegion = inRussiaRegion;
            // The grid gets 3 columns in the Russia region, otherwise 2.
            BuildInfo.columnCount = BuildInfo.inRussiaRegion ? 3 : 2;
            initNetworking();
            if (isRussia) {
                MobileAds.initialize(this, new AdsInitListener());
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // This sits outside the try, so the theme colour pair is added even if the steps above
        // throw.
        ThemeManager.getInstance().colors.add(new ThemeColors("#BBFB9C", "#3AB83A"));
    }

    /**
     * Registers the remote data loaders, installs the application context and resets the shared
     * component holder with fresh init parameters.
     */
    public final void initNetworking() {
        // Registered here, before Launcher.onCreate refreshes the lists from their cache files.
        DataManager.getInstance().init(this);
        ContextHolder.appContext = getApplicationContext();
        InitParams.Builder builder = new InitParams.Builder();
        // connection timeouts in milliseconds, set before the params are built from the builder
        HttpConnection.Options options = new HttpConnection.Options();
        options.readTimeout = 15000;
        options.connectTimeout = 15000;
        builder.connectionFactory = new HttpConnection.Factory(options);
        ComponentHolder holder = ComponentHolder.Holder.INSTANCE;
        // The parameters and the four cleared component slots change under the holder's lock, so
        // code that locks the holder sees them updated together.
        synchronized (holder) {
            holder.initParams = new InitParams(builder);
            holder.firstComponent = null;
            holder.secondComponent = null;
            holder.thirdComponent = null;
            holder.fourthComponent = null;
        }
    }
}

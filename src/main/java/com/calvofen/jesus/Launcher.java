/*
 * Splash and home screen. onCreate requests consent info and shows the splash view; 500 ms later
 * MSG_INIT_SPLASH sets up the privacy controls, ad mediation and a splash timer. The timer, or
 * AdLoadedCaller when the splash ad loads, sends MSG_LOAD_CONFIG, which fills the progress bar
 * once and starts LaunchAdRunnable. enterApp requests the remote config and, when the privacy box
 * is checked, calls savePrivacyConsent, which schedules the main screen, ad preloading and
 * background tasks. The timers, callbacks and handler share state through public fields.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import a5.NavigationItem;

import b5.CancellableTask;
import app.util.EventLogger;
import util.PrefsUtils;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.DataResponseEvent;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigationViewPager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.dialog.ExitAppDialog;
import app.dialog.PrivacyPolicyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.config.AdConfig;

import l4.BuildInfo;
import app.config.RemoteConfig;

import app.callbacks2.BillingConnectRunnable;
import app.callbacks2.BottomNavigationSelectListener;
import app.callbacks2.LaunchAdRunnable;
import app.callbacks2.LoadConfigRunnable;
import app.callbacks2.SettingsDialogClickListener;
import app.callbacks2.SwitchCheckedListener;
import app.callbacks2.TaskRunner;

import n3.PermissionRequester;

import app.gallery.ThemeTabsAdapter;

import org.greenrobot.eventbus.ThreadMode;

import q4.ConfigCallback;

import sun.moon.coloring.book.painting.R;

import app.themes.BaseTabFragment;

import cover.loader.DataManager;

import app.ads.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Launcher extends AppCompatActivity {

    /**
     * The what codes for LauncherMessageHandler; each case below runs only when one of these
     * messages is sent.
     */
    static final int MSG_LOAD_AD = 4;
    static final int MSG_INIT_SPLASH = 6;
    static final int MSG_LOAD_CONFIG = 7;
    static final int MSG_BACK_HOME = 10004;
    static final int MSG_LOADED = 17;
    static final int MSG_SHOW_MAIN = 18;
    /**
     * Incremented on each daily-gift icon click and never reset here.
     */
    public static long clickCount;
    public static final int INITIAL_VALUE;
    public BaseTabFragment currentFragment;
    public ThemeTabsAdapter pagerAdapter;
    public BottomNavigation bottomNavigation;
    public BottomNavigationViewPager viewPager;
    public ProgressBar loadingProgress;
    public CancellableTask splashTimer;
    public LinearLayout privacyLayout;
    public CheckBox privacyCheck;
    /**
     * Filled with the three tab items when MSG_SHOW_MAIN runs.
     */
    public final ArrayList<NavigationItem> navItems = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the activity, normally the main thread, where every case below then runs.
     */
    public final LauncherMessageHandler handler = new LauncherMessageHandler();

    /**
     * Set by AdLoadedCaller when the splash ad finishes loading.
     */
    public boolean adLoaded = false;
    /**
     * Set once by enterApp. AdLoadedCaller checks it so that an ad loading after entry does not
     * cancel the timer or resend the config step.
     */
    public boolean hasEnterTimerFinish = false;
    /**
     * Guards MSG_LOAD_CONFIG so the progress fill and LaunchAdRunnable happen once, even when a
     * timer and AdLoadedCaller both send the message.
     */
    public boolean progressDone = false;

    public ConsentInformation consentInfo;
    public PrivacyPolicyDialog dialogHolder;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Static so callers pass the activity in. The hasEnterTimerFinish check turns repeated calls
     * into no-ops.
     */
    public static void enterApp(Launcher launcher) {
        if (!launcher.hasEnterTimerFinish) {
            try {
                launcher.hasEnterTimerFinish = true;
                // Only with the box checked are consent saved and the main screen scheduled.
                // Otherwise only the config request and MSG_BACK_HOME follow.
                if (launcher.privacyCheck.isChecked()) {
                    launcher.savePrivacyConsent();
                }
                Context ctx = launcher.getApplicationContext();
                RequestClient.request(RequestClient.configUrl, new ConfigCallback(ctx));
                // MSG_BACK_HOME, 2 s later, starts the billing connection and app-switch tracking.
                launcher.handler.sendEmptyMessageDelayed(MSG_BACK_HOME, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class LauncherMessageHandler extends Handler {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_BACK_HOME:
                    try {
                        // The billing connection runs on its own thread so the handler's thread is
                        // not blocked.
                        new Thread(new BillingConnectRunnable(Launcher.this)).start();
                        AppSwitchManager.instance.register(getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_LOAD_AD:
                    // Preloads a rewarded ad, a splash interstitial with the region-specific id,
                    // the default interstitial and a native ad. Sent 5 s after consent unless the
                    // user is ad-free.
                    AdManager.loadRewardAd(Launcher.this, AdConfig.rewardId);
                    AdManager.loadSplashInterstitial2(
                            Launcher.this,
                            0,
                            PackageUtils.isRussia ? AdConfig.splashIdRussia : AdConfig.splashId, // ad id
                            new MediationCaller()
                    );

                    AdManager.loadDefaultInterstitial(Launcher.this);

                    AdManager.loadNative2(R.layout.layout_native_ad_size, Launcher.this, null);
                    break;
                case MSG_SHOW_MAIN:
                    // Splash is swapped for the main layout before the tabs are built, so a
                    // failure in the try below still leaves the main content visible.
                    findViewById(R.id.splash_content).setVisibility(View.GONE);
                    findViewById(R.id.main_content).setVisibility(View.VISIBLE);
                    try {
                        showDailyGift();
                        bottomNavigation = findViewById(R.id.bottom_navigation);
                        viewPager = findViewById(R.id.view_pager);
                        viewPager.setOffscreenPageLimit(3);

                        NavigationItem libraryItem = new NavigationItem(R.string.title_paint, R.drawable.ic_mian_lib_selector);
                        NavigationItem savesItem = new NavigationItem(R.string.title_my_art, R.drawable.ic_main_myart_selector);
                        NavigationItem settingsItem = new NavigationItem(R.string.title_settings, R.drawable.ic_mian_setting_selector);
                        navItems.add(libraryItem);
                        navItems.add(savesItem);
                        navItems.add(settingsItem);
                        // This only logs when the new items alone, or together with items already
                        // in the bar, exceed five; all items are added regardless. For example, 3
                        // new plus 3 existing gives 6 and a warning.
                        if (navItems.size() <= 5) {
                            int size = bottomNavigation.items.size();
                            if (navItems.size() + size > 5) {
                                Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                            }
                        } else {
                            Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                        }
                        bottomNavigation.items.addAll(navItems);
                        bottomNavigation.refreshItems();
                        bottomNavigation.setColored(false);
                        bottomNavigation.setForceTint(false);
                        bottomNavigation.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
                        bottomNavigation.setTranslucentNavigationEnabled(true);
                        bottomNavigation.setBehaviorTranslationEnabled(false);
                        bottomNavigation.setOnTabSelectedListener(new BottomNavigationSelectListener(Launcher.this));
                        viewPager.setOffscreenPageLimit(3);
                        pagerAdapter = new ThemeTabsAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        // Read right after setAdapter, from whatever fragment the adapter reports
                        // at that moment.
                        currentFragment = pagerAdapter.currentFragment;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_LOAD_CONFIG:
                    // The first sender wins, and later MSG_LOAD_CONFIG messages from a timer or
                    // AdLoadedCaller do nothing.
                    if (!progressDone) {
                        progressDone = true;
                        loadingProgress.setProgress(loadingProgress.getMax());
                        // LaunchAdRunnable runs 0.5 s after the bar is filled, on a new Handler
                        // bound to the current thread.
                        new Handler().postDelayed(new LaunchAdRunnable(Launcher.this), 500);
                    }
                    break;
                case MSG_LOADED:
                    // Sent 3 s after consent; TaskRunner(0) runs on a background thread.
                    new Thread(new TaskRunner(0)).start();
                    break;
                case MSG_INIT_SPLASH:
                    AdManager.loadNative2(R.layout.layout_native_ad_size, Launcher.this, null);
                    privacyLayout = findViewById(R.id.layout_privacy);
                    SharedPreferences privacyPrefs = PrefsUtils.getPrefs(Launcher.this);
                    int privacyShown;
                    // The flag may be stored as an int or a string. getInt throws for a string,
                    // which is then parsed, and anything unreadable counts as 0, meaning not yet
                    // accepted.
                    try {
                        privacyShown = privacyPrefs.getInt("sp:privacy:show", 0);
                    } catch (Exception e) {
                        try {
                            privacyShown = Integer.valueOf(privacyPrefs.getString("sp:privacy:show", null));
                        } catch (Exception e1) {
                            privacyShown = 0;
                        }
                    }
                    // The privacy row shows only until savePrivacyConsent writes 1.
                    if (privacyShown == 0) {
                        privacyLayout.setVisibility(View.VISIBLE);
                    } else {
                        privacyLayout.setVisibility(View.GONE);
                    }
                    privacyCheck = findViewById(R.id.privacy_check);
                    privacyCheck.setOnCheckedChangeListener(new SwitchCheckedListener(Launcher.this));
                    TextView tv = findViewById(R.id.privacy_policy_title);
                    tv.setOnClickListener(new SettingsDialogClickListener(Launcher.this));
                    // The platform and ad ids from RemoteConfig are set before APIMediation.init
                    // is called.
                    APIMediation.getIns().setMediationPlat(RemoteConfig.getInstance().mediationPlat);
                    AdConfig.applyConfig();
                    APIMediation.getIns().init(Launcher.this);
                    EventLogger.logEvent("game_open");
                    // A launch from a notification carries src "src_notify", and its dot extra is
                    // logged as the value of notify_open.
                    if (getIntent().hasExtra("src")) {
                        String notifyFrom = getIntent().getStringExtra("src");
                        if ("src_notify".equals(notifyFrom)) {
                            EventLogger.logEventWithValue("notify_open", getIntent().getStringExtra("dot"));
                        }
                    }
                    //start screen
                    loadingProgress = findViewById(R.id.loading_progress);
                    // Splash-ad preloading happens only when RemoteConfig.adMode is 1, the user is
                    // not ad-free and no splash is ready yet. AdLoadedCaller then ends the splash
                    // when the ad loads.
                    if (1 != RemoteConfig.getInstance().adMode) {
                    } else {
                        if (!AdConfig.isAdFree(Launcher.this)) {
                            if (!AdManager.isSplashReady(AdConfig.splashId)) {
                                if (PackageUtils.isRussia) {
                                    AdManager.loadSplashInterstitial2(
                                            Launcher.this,
                                            0,
                                            AdConfig.splashIdRussia,
                                            new AdLoadedCaller(Launcher.this)
                                    );
                                } else {
                                    AdManager.loadSplashInterstitial2(
                                            Launcher.this,
                                            0,
                                            AdConfig.splashId,
                                            new AdLoadedCaller(Launcher.this)
                                    );
                                }
                            }
                        }
                    }
                    loadingProgress.setVisibility(View.VISIBLE);
                    // The progress max is the remote splash duration, or a fixed 2000 for ad-free
                    // users. The fallback timer counts down the same value, so its progress ends
                    // at the max.
                    int maxProgress = RemoteConfig.getInstance().splashDuration;
                    if (AdConfig.isAdFree(Launcher.this)) {
                        maxProgress = 2000;
                    }
                    loadingProgress.setMax(maxProgress);
                    Logger.d("setProgress isSplashInterstitialLoaded:" + AdManager.isSplashReady(AdConfig.splashId));
                    // A ready splash ad gets a fixed 3 s countdown. Otherwise the fallback timer
                    // runs for maxProgress and checks on each tick whether the ad has become
                    // ready.
                    if (AdManager.isSplashReady(AdConfig.splashId)) {
                        splashTimer = new SplashCountDownTimer(Launcher.this, 3000);
                    } else {
                        splashTimer = new SplashFallbackTimer(Launcher.this, maxProgress, maxProgress);
                    }
                    splashTimer.start();
                    // Remote config loads on a background thread while the splash timer runs.
                    new Thread(new LoadConfigRunnable(Launcher.this)).start();
                    break;
            }
        }
    }

    /**
     * Ends the splash: it lets the screen sleep again and stores the privacy flag so the row stays
     * hidden next launch. It then schedules the main screen at 0.5 s, TaskRunner at 3 s, and ad
     * preloading at 5 s unless the user is ad-free.
     */
    public final void savePrivacyConsent() {
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            EventLogger.logEvent("list_enter");
            SharedPreferences.Editor editor = PrefsUtils.getPrefs(this).edit();
            editor.putInt("sp:privacy:show", 1);
            // commit writes synchronously, so the flag is stored before the main screen is
            // scheduled.
            editor.commit();
            handler.sendEmptyMessageDelayed(MSG_SHOW_MAIN, 500);
            if (!AdConfig.isAdFree(this)) {
                handler.sendEmptyMessageDelayed(MSG_LOAD_AD, 5000);
            }
            handler.sendEmptyMessageDelayed(MSG_LOADED, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gift icon when the stored claim date differs from today's local date. For example,
     * a claim stored yesterday formats as a different yyyy-MM-dd string, so the icon appears; with
     * nothing stored the time is 0, a 1970 date, so it appears too.
     */
    public final void showDailyGift() {
        SharedPreferences prefs = PrefsUtils.getPrefs(this);
        long dailyTime = 0;
        try {
            dailyTime = prefs.getLong("get_dally_gift_time", 0);
        } catch (Exception e) {
            // A value stored as a string is parsed; if that also fails, dailyTime stays 0.
            try {
                dailyTime = Long.valueOf(prefs.getString("get_dally_gift_time", null));
            } catch (Exception e1) {
            }
        }
        long time = System.currentTimeMillis();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(dailyTime);
        String currDate = new SimpleDateFormat("yyyy-MM-dd").format(time);
        if (!date.equals(currDate)) {
            findViewById(R.id.iv_dally).setVisibility(View.VISIBLE);
            // The click listener keeps this call's time, which the dialog later stores as the
            // claim time.
            findViewById(R.id.iv_dally).setOnClickListener(new DailyGiftClickListener(this, time));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 64207, RESULT_OK and extras, a share event is logged only when the
        // result arguments report didComplete true and carry no completionGesture key.
        // BuildInfo.shareApp picks the app-share or picture-share event.
        if (requestCode == 64207 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            if (extras.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle resultArgs = extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (resultArgs.containsKey("didComplete")) {
                    boolean didComplete = resultArgs.getBoolean("didComplete");
                    if (didComplete && !resultArgs.containsKey("completionGesture")) {
                        if (BuildInfo.shareApp) {
                            EventLogger.logEvent("app_share_fb");
                        } else {
                            EventLogger.logEvent("pic_share_fb");
                        }
                    }
                }
            }
        } else {
            if (requestCode == 1111 && resultCode == 1101) {
                // this result needs no handling
            } else if (resultCode == 4444 && RemoteConfig.getInstance().interstitialMode != 0) {
                if (AdManager.shouldShowInterstitial(Launcher.this.getApplicationContext(), AdConfig.interstitialId)) {
                    AdManager.showInterstitial2(this, AdConfig.interstitialId, new InterstitialCloseCaller());
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the activity directly; it only opens ExitAppDialog.
        new ExitAppDialog(Launcher.this).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
            // Consent info is requested asynchronously. DialogCallbacks receives success and
            // ConsentUpdateFailureListener receives failure.
            consentInfo = UserMessagingPlatform.getConsentInformation(this);
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            consentInfo.requestConsentInfoUpdate(this, params, new app.dialog.DialogCallbacks(this, 1), new ConsentUpdateFailureListener(5));
            getWindow().setBackgroundDrawable(null);
            findViewById(R.id.splash_content).setVisibility(View.VISIBLE);
            findViewById(R.id.main_content).setVisibility(View.GONE);
            // The screen stays on during the splash until savePrivacyConsent clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Splash setup is deferred 500 ms into MSG_INIT_SPLASH, after the layout is set.
            handler.sendEmptyMessageDelayed(MSG_INIT_SPLASH, 500);
            // Lets onDataConsumer receive DataResponseEvent on the main thread; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);
            DataManager dataManager = DataManager.getInstance();
            dataManager.refreshAll();
        } catch (Exception e) {
            e.printStackTrace();
            // Any start-up failure is logged as an unexpected event with its stack trace, and the
            // permission request below still runs.
            EventLogger.logEventWithValue("unexpected", "launch:" + EventLogger.stackTraceOf(e));
        }
        // Notification permission is requested only from API 33 (Tiramisu) on; BoolResultListener
        // ignores the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new PermissionRequester(this).addPermission("android.permission.POST_NOTIFICATIONS").request(new BoolResultListener());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Request codes 0 and 1 log permission types 4 and
        // 5, and other codes log nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                EventLogger.logPermissionType(4);
            } else if (requestCode == 1) {
                EventLogger.logPermissionType(5);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        // Commands 0–2 and 6 go to the first tab. They are dropped until MSG_SHOW_MAIN has
        // built the adapter.
        switch (event.getCmd()) {
            case 0:
            case 1:
            case 2:
            case 6:
                ThemeTabsAdapter adapter = pagerAdapter;
                if (adapter != null) {
                    adapter.fragments.get(0).onDataResponse(event.getCmd());
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The splash countdown and pending messages stop with the screen.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        // Passing null removes every pending message and callback, so no delayed MSG_* case runs
        // for the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        // All fragments are removed in one transaction, which is committed only while the manager
        // is not destroyed.
        if (fragments.size() > 0) {
            FragmentTransaction trans = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                trans.remove(fragment);
            }
            if (!manager.isDestroyed()) {
                trans.commit();
            }
        }
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Tracks which activity is in front and arms an app-switch interstitial when the user leaves the
 * app. It is used through the shared instance, and register must run first: it hooks this object
 * into activity lifecycle callbacks, a receiver for ACTION_CLOSE_SYSTEM_DIALOGS and the process
 * lifecycle. The receiver sets the ad-switch flag in AdRunEnvironment when the current activity is
 * a tracked one. When a tracked activity next starts with that flag set and an ad ready,
 * onActivityStarted shows a LoadingDialog; otherwise it preloads a default interstitial.
 * currentActivity is shared between the callbacks and the receiver.
 */
package com.calvofen.jesus;

import compat.ReceiverCompat;

import android.app.Activity;
import android.app.Application;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdManager;
import app.callbacks2.AppSwitchDismissListener;
import app.dialog.LoadingDialog;

import app.config.AdConfig;

import java.util.HashMap;
import java.util.Objects;

public class AppSwitchManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final AppSwitchManager instance = new AppSwitchManager();
    /**
     * Only tracked activities are stored here. Start and resume set it, and it is cleared only
     * when a tracked activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Set on every resume, tracked or not, and cleared by any pause or stop without checking which
     * activity it was.
     */
    public Activity resumedActivity;
    public Application application;
    public HomeWatcherReceiver homeWatcher;

    public AppSwitchManager() {
        new HashMap<>();
    }

    /**
     * A second call with the same Application (a recreated Launcher) changes nothing.
     */
    public final void register(Application application) {
        if (this.application == application) return;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        homeWatcher = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // On Android 13 and later, registration goes through ReceiverCompat instead of calling
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this.application, homeWatcher, filter);
        } else {
            this.application.registerReceiver(homeWatcher, filter);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * False until register has run; otherwise true only when the app-switch interstitial is ready
     * and the user is not ad-free.
     */
    public final boolean shouldShowAd() {
        if (application == null) {
            return false;
        } else {
            return AdManager.isInterstitialReady(AdConfig.PLACE_APP_SWITCH) && !AdConfig.isAdFree(application);
        }
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The platform sends this broadcast when, among other things, the user presses Home or
            // opens recent apps, so leaving from a tracked screen arms the flag.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                Objects.toString(currentActivity);
                if (AdConfig.isTrackedActivity(currentActivity)) {
                    AdRunEnvironment.setAdSwitchEnable(true);
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            Objects.toString(activity);
            AdRunEnvironment.adSwitchEnable();
            // Untracked activities never become currentActivity and never trigger the dialog.
            if (!AdConfig.isTrackedActivity(activity)) return;
            currentActivity = activity;
            // Both the armed flag and a ready ad are needed; the dialog's dismiss listener is
            // handed this manager.
            if (AdRunEnvironment.adSwitchEnable() && shouldShowAd()) {
                // A finishing or destroyed activity cannot host a dialog window, so the show is
                // skipped.
                if (activity.isDestroyed() || activity.isFinishing()) return;
                LoadingDialog mDialog = new LoadingDialog(currentActivity);
                mDialog.setOnDismissListener(new AppSwitchDismissListener(this));
                mDialog.show();
            } else if (!shouldShowAd() && ! shouldShowAd()) {
                AdManager.loadDefaultInterstitial(currentActivity);
            }
        } catch (Exception e) {
            // Exceptions from ad calls are printed and not propagated into the lifecycle dispatch.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        if (!AdConfig.isTrackedActivity(activity)) return;
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        resumedActivity = null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        resumedActivity = null;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {


    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroying an untracked activity leaves currentActivity as it is.
        if (!AdConfig.isTrackedActivity(activity)) return;
        currentActivity = null;
    }

}

/*
 * Dispatches a deferred action through a single Runnable. The constructor stores a target object
 * and an opcode, and run() switches on the opcode, casting the target to the type that branch
 * expects and acting on it. Most branches forward the target to one call on its own type. A few
 * carry whole routines inline: recreating an activity, scheduling ad refresh, scanning a view tree
 * for text, persisting a string queue, and initializing a performance transport manager. The only
 * per-instance state is the two final fields, so every run of an instance takes the same branch.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;

import app.config.AdConfig;

import checks.Preconditions;

import com.applovin.impl.ku;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.calvofen.jesus.PlayArea;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.yandex.div.core.view2.DivVisibilityActionTracker;

import app.config.RemoteConfig;

import deferred.DeferredTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import perfmetrics.TraceRecord;

import util.PrefsUtils;

import app.preview.PreviewDialog;

import queue.PrefsQueue;

import safety.SafeCall;

import state.Watcher;

import app.callbacks2.AdBannerTimerTask;

import viewtracking.ClickListenerRegistry;
import viewtracking.ViewHierarchyHelper;
import viewtracking.ViewObserver;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 23 have their own cases, and every other
     * value, including negatives, falls to the default.
     */
    public final int opcode;
    /**
     * Cast in run() to the type the opcode's branch needs. A target of the wrong type therefore
     * fails with ClassCastException when run, not when constructed.
     */
    public final Object target;

    public ActionRunnable(Object action, int opcode) {
        this.opcode = opcode;
        this.target = action;
    }

    @Override
    public final void run() {
        // Starts true and is used differently per branch. Case 2 clears it when any relaunch step
        // fails, case 8 reads it unchanged, and case 14 uses it as the notification delegation
        // default that manifest meta-data may override.
        boolean result = true;
        switch (this.opcode) {
            case 0:
                i_2.c((i_2) this.target);
                return;
            case 1:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 2:
                {
                    Activity activity = (Activity) this.target;
                    int helperMarker = activitycompat.ActivityCompatHelper.initMarker;
                    // A finishing activity is left alone, so nothing is recreated.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // API 28 and above go straight to the public recreate().
                        if (sdkInt >= 28) {
                            Class<?> threadClass = activitycompat.Recreator.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = activitycompat.Recreator.activityThreadClass;
                            // API 26/27 relaunch through reflection; other versions fall back to recreate()
                            if (((sdkInt != 26 && sdkInt != 27 ? 0 : 1) == 0 || activitycompat.Recreator.relaunchMethod != null)
                                    && (activitycompat.Recreator.legacyStopMethod != null || activitycompat.Recreator.stopMethod != null)) {
                                // Every failure path below ends with result false, which makes the
                                // check after this block fall back to a plain recreate().
                                try {
                                    // The activity's token and its main-thread object are read by
                                    // reflection; a null in either means no relaunch is attempted.
                                    Object token = activitycompat.Recreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = activitycompat.Recreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            activitycompat.Recreator.LifecycleCallbacks callbacks = new activitycompat.Recreator.LifecycleCallbacks(activity);
                                            // The callbacks are registered before the relaunch
                                            // call, and a runnable carrying the callbacks and the
                                            // token is posted to the main handler ahead of it.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler mainHandler = activitycompat.Recreator.mainHandler;
                                            mainHandler.post(new activitycompat.TokenRunnable(callbacks, token));
                                            int relaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                            try {
                                                if (relaunch != 0) {
                                                    Method relaunchMethod = activitycompat.Recreator.relaunchMethod;
                                                    // The reflective relaunch takes nine arguments: the
                                                    // token first, then nulls, a zero and false values.
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    Boolean no = Boolean.FALSE;
                                                    args[4] = no;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = no;
                                                    args[8] = no;
                                                    relaunchMethod.invoke(activityThread, args);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } catch (Throwable th) {
                                                // On failure the callbacks are still unregistered
                                                // through a posted runnable, and the throwable is
                                                // rethrown to the outer catch, which sets result
                                                // false.
                                                activitycompat.Recreator.mainHandler.post(new activitycompat.UnregisterRunnable(application, callbacks));
                                                throw th;
                                            }
                                            // Unregistering is posted rather than done now, so on
                                            // the same main handler it runs after the token
                                            // runnable posted earlier.
                                            mainHandler.post(new activitycompat.UnregisterRunnable(application, callbacks));
                                        } else {
                                            result = false;
                                        }
                                    } else {
                                        result = false;
                                    }
                                } catch (Throwable th) {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        }
                        // Reached for every sub-28 path that failed or was skipped, e.g. API 25
                        // when neither stop method was found.
                        if (!result) {
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 3:
                {
                    ArrayList arrayList = (ArrayList) this.target;
                    Preconditions.checkNotNullParameter(arrayList, "$transitioningViews");
                    // INVISIBLE hides each view but keeps its layout space, unlike GONE. An empty
                    // list does nothing.
                    for (Object view : arrayList) ((View) view).setVisibility(View.INVISIBLE);
                    return;
                }
            case 4:
                ((com.applovin.exoplayer2.ui.d_2) this.target).a();
                return;
            case 5:
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2) this.target);
                return;
            case 6:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            case 7:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 8:
                {
                    PlayArea playArea = (PlayArea) this.target;
                    int defaultFlag = PlayArea.NO_STATE;
                    SharedPreferences preferences = PrefsUtils.getPreferences(playArea.getApplicationContext());
                    int removeAds;
                    // The flag is read as an int first. If it is stored under another type, getInt
                    // throws and the string form is parsed; any failure there, including a missing
                    // value, counts as 0.
                    try {
                        removeAds = preferences.getInt("sp:remove:ads", 0);
                    } catch (Exception e) {
                        // The flag may have been stored as a string
                        try {
                            removeAds = Integer.valueOf(preferences.getString("sp:remove:ads", null));
                        } catch (Exception e2) {
                            removeAds = 0;
                        }
                    }
                    // Since result is still true here, the condition reduces to removeAds == 0:
                    // banner refresh is scheduled only when the stored flag is 0.
                    if (removeAds == 0 ? true : !result) {
                        // The first run comes after 1000 ms, then one every refreshInterval
                        // seconds; e.g. an interval of 30 gives a period of 30000 ms.
                        playArea.timer.schedule(new AdBannerTimerTask(playArea), 1000L, 1000L * RemoteConfig.getInstance().refreshInterval);
                    }
                    // The reward ad load happens whatever the flag holds.
                    AdManager.loadRewardAd(playArea, AdConfig.rewardUnit);
                    return;
                }
            case 9:
                {
                    PreviewDialog previewDialog = (PreviewDialog) this.target;
                    int initialMode = PreviewDialog.INITIAL_MODE;
                    try {
                        // Blocks the calling thread for 100 ms before sending message 0. When the
                        // handler is still null, nothing is sent.
                        Thread.sleep(100L);
                        Handler handler = previewDialog.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 10:
                ((DeferredTask.Listener) this.target).outer.execute();
                return;
            case 11:
                {
                    com.facebook.appevents.l_2 reason = (com.facebook.appevents.l_2) this.target;
                    String tag = com.facebook.appevents.f_2.a;
                    // The whole call is skipped while SafeCall reports the class as crashing, and
                    // any throwable from it is handed to SafeCall instead of propagating.
                    if (!SafeCall.isCrashing(com.facebook.appevents.f_2.class)) {
                        try {
                            Preconditions.checkNotNullParameter(reason, "$reason");
                            com.facebook.appevents.f_2.d(reason);
                        } catch (Throwable th) {
                            SafeCall.handleThrowable(com.facebook.appevents.f_2.class, th);
                        }
                    }
                    return;
                }
            case 12:
                {
                    ViewObserver observer = (ViewObserver) this.target;
                    HashMap instances = ViewObserver.instances;
                    if (!SafeCall.isCrashing(ViewObserver.class)) {
                        try {
                            Preconditions.checkNotNullParameter(observer, "this$0");
                            try {
                                int rootMarker = views.RootViews.initMarker;
                                // Both values come from a weak reference, so either may be null
                                // once the activity is gone, and then the scan does nothing.
                                View rootView = views.RootViews.getRootView(observer.activityRef.get());
                                Activity activity = observer.activityRef.get();
                                if (rootView != null && activity != null) {
                                    for (View view : (ArrayList<View>) ViewHierarchyHelper.getChildViews(rootView)) {
                                        if (filters.ViewFilter.shouldSkip(view)) {
                                            continue;
                                        }
                                        String text = ViewHierarchyHelper.getTextOfView(view);
                                        // Only views whose text has 1 to 300 characters get a
                                        // listener; an empty label or a 301-character paragraph is
                                        // passed over.
                                        if (text.length() > 0 && text.length() <= 300) {
                                            HashSet attachedViews = ClickListenerRegistry.attachedViews;
                                            String localClassName = activity.getLocalClassName();
                                            Preconditions.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            // The activity's local class name is passed along with
                                            // the view and its root.
                                            ClickListenerRegistry.Registrar.attach(view, rootView, localClassName);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while scanning the view tree are ignored
                            }
                        } catch (Throwable th) {
                            SafeCall.handleThrowable(ViewObserver.class, th);
                        }
                    }
                    return;
                }
            case 13:
                {
                    scheduling.TaskRunner runner = (scheduling.TaskRunner) this.target;
                    // The runner is submitted to its own executor, so its work runs there rather
                    // than on the thread running this action.
                    runner.executor.execute(runner);
                    return;
                }
            case 14:
                {
                    Context context = ((FirebaseMessaging) this.target).d;
                    Context applicationContext = context.getApplicationContext();
                    // The preference file is opened on the application context when one exists,
                    // else on the stored context. Once proxy_notification_initialized is true,
                    // this branch does nothing more.
                    if (!(applicationContext == null ? context : applicationContext)
                            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                            .getBoolean("proxy_notification_initialized", false)) {
                        try {
                            Context applicationContext2 = context.getApplicationContext();
                            PackageManager packageManager = applicationContext2.getPackageManager();
                            if (packageManager != null) {
                                // Without GET_META_DATA, metaData would be null.
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), PackageManager.GET_META_DATA);
                                if (applicationInfo != null) {
                                    BaseBundle metaData = applicationInfo.metaData;
                                    // result keeps its true default unless the manifest meta-data
                                    // holds the delegation key, in which case that boolean
                                    // replaces it.
                                    if (metaData != null
                                            && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                        result = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // Missing package info keeps delegation enabled
                        }
                        // Below Android Q a completed task is created and dropped. From Q on, the
                        // context and the delegation value are handed to ku together with a
                        // completion source whose task is not kept.
                        if (!PlatformVersion.isAtLeastQ()) {
                            Tasks.forResult(null);
                        } else {
                            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                            new ku(context, result, taskCompletionSource).run();
                            taskCompletionSource.getTask();
                        }
                    }
                    return;
                }
            case 15:
                {
                    PrefsQueue prefsQueue = (PrefsQueue) this.target;
                    // The lock on items is held while iterating, so code that synchronizes on the
                    // same list cannot change it mid-join.
                    synchronized (prefsQueue.items) {
                        SharedPreferences.Editor editor = prefsQueue.preferences.edit();
                        String queueKey = prefsQueue.queueKey;
                        StringBuilder sb2 = new StringBuilder();
                        // Each item is followed by the separator, leaving a trailing one: items a
                        // and b with separator "," give "a,b,". An empty list stores an empty
                        // string.
                        for (String item : prefsQueue.items) {
                            sb2.append(item);
                            sb2.append(prefsQueue.separator);
                        }
                        // commit() writes synchronously, and its boolean result is ignored.
                        editor.putString(queueKey, sb2.toString()).commit();
                    }
                    return;
                }
            case 16:
                {
                    AppStartTrace appStartTrace = (AppStartTrace) this.target;
                    // Only the first run records the subtrace; later runs find r already set and
                    // do nothing.
                    if (appStartTrace.r == null) {
                        appStartTrace.r = new Timer();
                        TraceRecord.TraceMetricBuilder traceMetricBuilder = appStartTrace.g;
                        TraceRecord.TraceMetricBuilder subtrace = TraceRecord.newBuilder();
                        subtrace.setName("_experiment_preDrawFoQ");
                        subtrace.setStartTime(appStartTrace.e().b);
                        Timer startTimer = appStartTrace.e();
                        Timer timer = appStartTrace.r;
                        subtrace.setDuration(timer.c - startTimer.c);
                        traceMetricBuilder.addSubtrace(subtrace.build());
                        appStartTrace.g(appStartTrace.g);
                    }
                    return;
                }
            case 17:
                {
                    transport.PerfTransportManager manager = (transport.PerfTransportManager) this.target;
                    appcore.AppInstance firebaseApp = manager.firebaseApp;
                    // ensureValid() is called on the app instance before its fields are read, here
                    // and again before the application id is read.
                    firebaseApp.ensureValid();
                    manager.appContext = firebaseApp.applicationContext;
                    manager.packageName = firebaseApp.applicationContext.getPackageName();
                    manager.configResolver = perfconfig.PerfConfig.getInstance();
                    Context appContext = manager.appContext;
                    TimeUnit unit = TimeUnit.MINUTES;
                    // The rate limiter is built from the values 100 and 1 minute.
                    perfutil.Rate rate = new perfutil.Rate(100L, 1L, unit);
                    manager.rateLimiter = new transport.EventRateLimiter(appContext, rate);
                    manager.appStateTracker = appstate.AppStateTracker.getInstance();
                    Object transportMarker = transport.LogTransport.initMarker;
                    providers.InstanceProvider<transports.EventTransportFactory> factoryProvider = manager.transportFactoryProvider;
                    perfconfig.PerfConfig configResolver = manager.configResolver;
                    perfconfig.LogSourceFlag flagMarker = perfconfig.LogSourceFlag.instance;
                    perfconfig.LogSourceFlag logSourceFlag;
                    // The shared flag object is created at most once under the class lock, so
                    // concurrent runs get the same instance.
                    synchronized (perfconfig.LogSourceFlag.class) {
                        if (perfconfig.LogSourceFlag.instance == null) {
                            perfconfig.LogSourceFlag.instance = new perfconfig.LogSourceFlag();
                        }
                        logSourceFlag = perfconfig.LogSourceFlag.instance;
                    }
                    String logSource;
                    // With the forced default the source is FIREPERF. Otherwise the remote
                    // fpr_log_source value (default -1) is looked up in logSourceNames, and a
                    // known non-null name is also written to the device cache. Anything else uses
                    // the cached name, then FIREPERF; e.g. a value absent from the map with
                    // nothing cached gives FIREPERF.
                    if (perfdefaults.PerfDefaults.forceDefaultLogSource) {
                        logSource = "FIREPERF";
                    } else {
                        long longValue = configResolver.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                        Map<Long, String> logSourceNames = perfconfig.LogSourceFlag.logSourceNames;
                        perfutil.Maybe<String> cached;
                        if (logSourceNames.containsKey(longValue)) {
                            logSource = logSourceNames.get(longValue);
                            if (logSource != null) {
                                configResolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
                            } else {
                                cached = configResolver.getCachedString(logSourceFlag);
                                logSource = cached.isPresent() ? cached.get() : "FIREPERF";
                            }
                        } else {
                            cached = configResolver.getCachedString(logSourceFlag);
                            logSource = cached.isPresent() ? cached.get() : "FIREPERF";
                        }
                    }
                    manager.logTransport = new transport.LogTransport(factoryProvider, logSource);
                    appstate.AppStateTracker stateTracker = manager.appStateTracker;
                    transport.PerfTransportManager sharedManager = transport.PerfTransportManager.instance;
                    // Only a weak reference to the shared manager is added, under the list's lock,
                    // so this registration does not keep the manager reachable.
                    WeakReference reference = new WeakReference<>(sharedManager);
                    synchronized (stateTracker.callbackRefs) {
                        stateTracker.callbackRefs.add(reference);
                    }
                    perfmetrics.PerfMetricRecord.Builder metricBuilder = perfmetrics.PerfMetricRecord.newBuilder();
                    manager.applicationInfoBuilder = metricBuilder;
                    appcore.AppInstance app = manager.firebaseApp;
                    app.ensureValid();
                    String applicationId = app.options.applicationId;
                    // copyOnWrite() precedes each direct write to a builder's instance, so the
                    // write lands in the builder's own copy.
                    metricBuilder.copyOnWrite();
                    perfmetrics.PerfMetricRecord.setAppId(metricBuilder.instance, applicationId);
                    GeneratedMessageLite.Builder appInfoBuilder = perfmetrics.AppInfoRecord.newBuilder();
                    String packageName = manager.packageName;
                    appInfoBuilder.copyOnWrite();
                    perfmetrics.AppInfoRecord.setPackageName((perfmetrics.AppInfoRecord) appInfoBuilder.instance, packageName);
                    appInfoBuilder.copyOnWrite();
                    perfmetrics.AppInfoRecord.applySdkDefaults((perfmetrics.AppInfoRecord) appInfoBuilder.instance);
                    Context context2 = manager.appContext;
                    String versionName;
                    try {
                        // A missing package and a null versionName both yield an empty string.
                        versionName = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                        if (versionName == null) {
                            versionName = "";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        versionName = "";
                    }
                    appInfoBuilder.copyOnWrite();
                    perfmetrics.AppInfoRecord.setVersionName((perfmetrics.AppInfoRecord) appInfoBuilder.instance, versionName);
                    metricBuilder.copyOnWrite();
                    perfmetrics.PerfMetricRecord.setApplicationInfo(metricBuilder.instance, (perfmetrics.AppInfoRecord) appInfoBuilder.build());
                    // initialized is set before the queue is drained. Each queued event is
                    // dispatched on the executor rather than on this thread, and null polls are
                    // skipped.
                    manager.initialized.set(true);
                    // Flush the events queued before initialization finished
                    while (!manager.pendingEvents.isEmpty()) {
                        transport.PendingEvent poll = manager.pendingEvents.poll();
                        if (poll != null) {
                            manager.executor.execute(() -> manager.dispatch(poll));
                        }
                    }
                    return;
                }
            // This branch and the ones below each forward the target to a single call on its own
            // type.
            case 18:
                com.monetization.ads.banner.c_2.a((com.monetization.ads.banner.c_2) this.target);
                return;
            case 19:
                BiddingBaseManager.a((BiddingBaseManager) this.target);
                return;
            case 20:
                LoadModuleDecoratorTimeout.a((LoadOperationState) this.target);
                return;
            case 21:
                Watcher.Dispatcher.dispatch((state.Watcher) this.target);
                return;
            case 22:
                com.vungle.ads.c_2.b.f((com.vungle.ads.c_2) this.target);
                return;
            case 23:
                jobs.ScheduledJob.runJob((jobs.ScheduledJob) this.target);
                return;
            // Any opcode outside 0 to 23, including negatives, lands here, so the target must then
            // be a DivVisibilityActionTracker.
            default:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.target);
                return;
        }
    }
}

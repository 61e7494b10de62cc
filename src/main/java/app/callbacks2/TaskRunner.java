/*
 * Runs one job chosen by kind; the jobs share no state with each other and the runner keeps
 * nothing but kind. Several branches are wrapped in SafeCall: such a branch is skipped while its
 * key is marked as crashing, and a Throwable it raises goes to SafeCall.handleThrowable instead of
 * escaping run. The jobs include reflective remote-data requests, rule loading for automatic event
 * logging, purchase logging, session restoring and setting an integrity-sampling flag.
 */
package app.callbacks2;

import android.content.Context;
import android.preference.PreferenceManager;

import billing.SubscriptionCache;
import billing.SubscriptionHelper;
import cleanup.CleanupTask;
import com.calvofen.config.RequestClient;
import eventfilter.AutoEventLogger;
import eventfilter.ProductCache;
import integrity.IntegritySampler;
import cover.loader.DataManager;
import cover.loader.RemoteDataLoader;
import models.ModelStore;
import safety.SafeCall;
import sdk.AppContext;
import session.SessionInfo;
import session.SessionTracker;
import session.SourceAppInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Runnable{
    /**
     * Selects the branch in run: values 0 to 7 have their own cases, and every other value,
     * negatives included, runs CleanupTask.perform.
     */
    public final int kind;
    public TaskRunner(int kind){
        this.kind=kind;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
                DataManager dataManager = DataManager.getInstance();
                try {
                    Class<?> cls = RequestClient.class;
                    // Each stored task names a static RequestClient method that is invoked with its callback
                    for (Object key : dataManager.tasks.keySet()) {
                        // getMethod finds only public methods whose single parameter is
                        // RequestClient.Callback. Passing cls as the receiver works because a
                        // static method ignores it. Any lookup or invoke failure is printed and
                        // ends the loop, so the remaining tasks are not run.
                        RemoteDataLoader item = (RemoteDataLoader) dataManager.tasks.get((String) key);
                        Method method = cls.getMethod(item.listName, RequestClient.Callback.class);
                        method.invoke(cls, item.callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (!SafeCall.isCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        // The field is cleared before the mode check, so it is reset even when
                        // EXPLICIT_ONLY skips the TIMER call.
                        com.facebook.appevents.f_2.e = null;
                        if (com.facebook.appevents.i_2.a_2.b() != com.facebook.appevents.h_2.EXPLICIT_ONLY) {
                            com.facebook.appevents.f_2.d(com.facebook.appevents.l_2.TIMER);
                        }
                    } catch (Throwable th) {
                        SafeCall.handleThrowable(com.facebook.appevents.f_2.class, th);
                    }
                }
                break;
            case 2:
                if (!(SafeCall.isCrashing(com.facebook.appevents.f_2.class))) {
                    try {
                        // Order matters: the current value of f_2.c is handed to g_2.a before the
                        // field is replaced with a new instance.
                        com.facebook.appevents.g_2.a(com.facebook.appevents.f_2.c);
                        com.facebook.appevents.f_2.c = new androidx.lifecycle.r_2(2, 0);
                    } catch (Throwable th) {
                        SafeCall.handleThrowable(com.facebook.appevents.f_2.class, th);
                    }
                }
                break;
            case 3:
                // The outer guard is keyed on the class and the inner one on the singleton, so a
                // rule-loading failure is recorded against the instance and enabled is still set
                // to true. Rules load only when no settings object exists or its e field is false.
                // Old rules are cleared before parsing, so malformed JSON leaves them empty. A
                // null settings object or null rules keeps the old ones.
                if (!(SafeCall.isCrashing(AutoEventLogger.class))) {
                    try {
                        Context appContext = AppContext.getContext();
                        com.facebook.internal.a_2 settings = com.facebook.internal.a_2.a_3.a(appContext);
                        if (!(settings != null && settings.e)) {
                            final AutoEventLogger autoLogger = AutoEventLogger.INSTANCE;
                            if (!(SafeCall.isCrashing(autoLogger))) {
                                try {
                                    final com.facebook.internal.o_2 appSettings = com.facebook.internal.p_2.h(
                                            AppContext.getApplicationId(), false);
                                    if (appSettings != null) {
                                        String rules = appSettings.k;
                                        if (rules != null) {
                                            try {
                                                ProductCache.getRules().clear();
                                                ProductCache.Loader.load(new JSONObject(rules));
                                            } catch (JSONException unused) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    SafeCall.handleThrowable(autoLogger, th);
                                }
                            }
                            AutoEventLogger.enabled = true;
                        }
                    } catch (Throwable th2) {
                        SafeCall.handleThrowable(AutoEventLogger.class, th2);
                    }
                }
                break;
            case 4:
                // In-app purchases are logged first, then subscriptions
                Context context = AppContext.getContext();
                ArrayList<String> inAppPurchases = SubscriptionHelper.getInAppPurchases(context, SubscriptionCache.billingClient);
                SubscriptionCache.logPurchases(SubscriptionCache.INSTANCE, context, inAppPurchases, false);
                Object billingClient = SubscriptionCache.billingClient;
                ArrayList<String> subscriptions = null;
                // Only the subscription lookup is guarded here. If it is skipped or throws,
                // subscriptions stays null and logPurchases is still called with null and the
                // subscription flag set to true.
                if (!(SafeCall.isCrashing(SubscriptionHelper.class))) {
                    try {
                        SubscriptionHelper subscriptionHelper = SubscriptionHelper.INSTANCE;
                        subscriptions = subscriptionHelper.filterPurchases(
                                subscriptionHelper.getPurchases(context, "subs", billingClient));
                    } catch (Throwable th3) {
                        SafeCall.handleThrowable(SubscriptionHelper.class, th3);
                    }
                }
                SubscriptionCache.logPurchases(SubscriptionCache.INSTANCE, context, subscriptions, true);
                break;
            case 5:
                SessionInfo sessionInfo = null;
                // A session is restored only when none is current. The start time, end time and id
                // must all be stored, with both times non-zero; otherwise currentSession is set to
                // null, which it already is. Source-app info is attached only if its package key
                // exists, the load time is set to now, and the stored id string is parsed back
                // into a UUID.
                if (SessionTracker.currentSession == null) {
                    final android.content.SharedPreferences sharedPreferences =
                            android.preference.PreferenceManager.getDefaultSharedPreferences(
                                    AppContext.getContext());
                    final long loadedSessionStartTime = sharedPreferences.getLong(
                            "com.facebook.appevents.SessionInfo.sessionStartTime", 0);
                    final long loadedSessionEndTime = sharedPreferences.getLong(
                            "com.facebook.appevents.SessionInfo.sessionEndTime", 0);
                    final String loadedSessionId = sharedPreferences.getString(
                            "com.facebook.appevents.SessionInfo.sessionId", null);
                    // Example: start 1000, end 5000 and a stored id restore a session ending at
                    // 5000; a start of 0 restores nothing.
                    if (loadedSessionStartTime != 0 && loadedSessionEndTime != 0 && loadedSessionId != null) {
                        SessionInfo loadedSessionInfo = new SessionInfo(loadedSessionStartTime, Long.valueOf(loadedSessionEndTime)
                        );
                        loadedSessionInfo.interruptionCount = sharedPreferences.getInt(
                                "com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SourceAppInfo sourceApplicationInfo = null;
                        final android.content.SharedPreferences sharedPrefsApp =
                                PreferenceManager.getDefaultSharedPreferences(
                                        AppContext.getContext());
                        if (sharedPrefsApp.contains(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            final String callingApplicationPackage = sharedPrefsApp.getString(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            final boolean openedByApplink = sharedPrefsApp.getBoolean(
                                    "com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApplicationInfo = new SourceAppInfo(
                                    callingApplicationPackage, openedByApplink);
                        }
                        loadedSessionInfo.sourceApplicationInfo = sourceApplicationInfo;
                        loadedSessionInfo.loadTime = Long.valueOf(System.currentTimeMillis()
                        );
                        loadedSessionInfo.sessionId = UUID.fromString(loadedSessionId);
                        sessionInfo = loadedSessionInfo;
                    }
                    SessionTracker.currentSession = sessionInfo;
                }
                break;
            case 6:
                // The guards nest, keyed on ModelStore and on IntegritySampler. enabled is set
                // before the feature check, so it stays true even if reading the sample flag
                // throws.
                if (!(SafeCall.isCrashing(ModelStore.class))) {
                    try {
                        if (!(SafeCall.isCrashing(IntegritySampler.class))) {
                            try {
                                IntegritySampler.enabled = true;
                                IntegritySampler.sampleEnabled = com.facebook.internal.n_2.b(
                                        "FBSDKFeatureIntegritySample",
                                        AppContext.getApplicationId(),
                                        false
                                );
                            } catch (Throwable th5) {
                                SafeCall.handleThrowable(IntegritySampler.class, th5);
                            }
                        }
                    } catch (Throwable th6) {
                        SafeCall.handleThrowable(ModelStore.class, th6);
                    }
                }
                break;
            case 7:
                break;
            default:
                CleanupTask.perform();
                break;
        }
    }
}

/*
 * Gathers many unrelated callbacks into one class. The constructor stores an untyped target and an
 * int kind, and each interface method casts target to what it needs before acting on it. Some
 * methods are task continuations, others are UI, ad, analytics or storage hooks. Nothing is kept
 * between calls beyond those two final fields.
 */
package app.callbacks2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.applovin.impl.dt;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.ads.AdManager;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;
import analyticsevents.OriginEventLogger;

import breadcrumbs.BreadcrumbHandler;

import configdata.ConfigSnapshot;

import connector.AnalyticsBridge;
import connector.ListenerHandle;

import crashanalytics.AnalyticsListener;
import crashanalytics.AnalyticsProxy;

import logging.Logger;

import app.dialog.DallyAdClosedListener;
import app.dialog.DallyAdConfirmDialog;
import app.dialog.DallyAdListener;
import app.dialog.ShadingEffectDialog;
import app.dialog.WatchRewardAdConfirmDialog;

import guard.SyncGuard;

import helpers.GameStatistics;

import deferred.Deferred;
import deferred.Provider;

import remoteconfig.RemoteConfigClient;

import reports.CrashReport;

import app.config.AdConfig;

import store.EventStore;
import store.StoreQuery;

import app.touch.TouchHandler;

import sun.moon.coloring.book.painting.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Each method casts target to the type it expects, so the object must match the interface being
 * called, or a ClassCastException follows. kind picks the branch in onTap and then(Task).
 */
public final class CallbackAdapter implements TouchHandler.Listener, ShadingEffectDialog.ColorSelectionListener, com.facebook.internal.l_2.a_2, LoginClient.c_2, SyncGuard.CriticalSection, EventStore.QueryFunction, Deferred.AvailabilityHandler, Continuation, OnSuccessListener, SuccessContinuation {
  public final Object target;
  public final int kind;
    public CallbackAdapter(Object target, int kind){
        this.kind=kind;
        this.target=target;
    }
    /**
     * Runs when the deferred analytics connector becomes available. It registers one listener
     * under the "clx" origin and falls back to "crash" when the first attempt returns null.
     * Breadcrumbs and event logging are wired up only with a non-null handle; otherwise only a
     * warning is logged.
     */
    @Override
    public final void onDeferredAvailable(final Provider provider) {
        AnalyticsProxy proxy=(AnalyticsProxy)target;
        Logger logger = Logger.instance;
        logger.debug("AnalyticsConnector now available.");
        final AnalyticsBridge connector = (AnalyticsBridge) provider.get();
        final OriginEventLogger originLogger = new OriginEventLogger(connector);
        final AnalyticsListener listener = new AnalyticsListener();
        ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable)null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable)null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            final BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
            // The queued handlers are copied into the new receiver, and the listener and proxy are
            // pointed at that receiver and logger inside one block locked on the proxy. Any other
            // block synchronized on the proxy therefore sees either none or all of these changes.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.pendingHandlers) {
                    receiver.addListener(handler);
                }
                listener.breadcrumbReceiver=receiver;
                listener.eventLogger=blockingLogger;
                proxy.source=receiver;
                proxy.eventLogger=blockingLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable)null);
        }
    }
    /**
     * Folds each remaining cursor row into the target map. Column 0 is the key, boxed as Long, and
     * columns 1 and 2 form one metadata entry added to that key's set, which is created on the
     * key's first row. Example: rows (7,a,b) and (7,c,d) give {7: {(a,b), (c,d)}}. An empty cursor
     * leaves the map unchanged, and the method returns null because the result lives in the map.
     */
    @Override
    public final Object apply(Object input) {
        Map map=(Map) target;
        Cursor cursor=(Cursor)input;
        Set set;
        // moveToNext starts after the cursor's current position, so a fresh cursor is read from
        // its first row.
        while(cursor.moveToNext()){
            long id=cursor.getLong(0);
            set=(Set) map.get(id);
            if(set==null){
                set=new HashSet();
                map.put(id,set);
            }
            set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onTap() {
        // kind 0 asks before leaving the painting, kind 1 runs the ad flow, and any other kind
        // dismisses the dialog.
        if(kind==0){
            PlayArea playArea=(PlayArea) target;
            GameStatistics.INSTANCE.track();
            playArea.showExitDialog();
        }
        else if(kind==1){
            DallyAdConfirmDialog dallyAdConfirmDialog =(DallyAdConfirmDialog)target;
            // The click is counted before any ad check, so it is recorded even when no ad can be
            // shown.
            Launcher.clickCount++;
            try {
                // A loaded reward ad is preferred. Without one, a ready interstitial is shown, or
                // else a loading toast. In both of those cases a backup interstitial and the
                // reward ad are then requested, so a later tap can use them.
                if (!AdManager.isRewardLoaded(AdConfig.rewardPlacement)) {
                    if (AdManager.isInterstitialReady(AdConfig.interstitialPlacement)) {
                        AdManager.showInterstitial2(dallyAdConfirmDialog.activity, AdConfig.interstitialPlacement, new DallyAdClosedListener(dallyAdConfirmDialog));
                    } else {
                        Toast.makeText(dallyAdConfirmDialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                    }
                    AdManager.loadBackupInterstitial(dallyAdConfirmDialog.activity);
                    AdManager.loadRewardAd(dallyAdConfirmDialog.activity, AdConfig.rewardPlacement);
                } else {
                    AdManager.showReward2(dallyAdConfirmDialog.activity, AdConfig.rewardPlacement, new DallyAdListener(dallyAdConfirmDialog));
                }
            } catch (Exception ignored) {
            }
        }
        else{
            WatchRewardAdConfirmDialog watchRewardAdConfirmDialog=(WatchRewardAdConfirmDialog) target;
            watchRewardAdConfirmDialog.dismiss();
        }
    }
    /**
     * Only when enabled is true, parses target as a crash report and passes its key and string
     * form to AdConfig.writeFile. The write happens only if both type and timestamp were parsed; a
     * parse failure writes nothing.
     */
    @Override
    public final void d(boolean enabled) {
       final String reportJson=(String) target;
        if (enabled) {
            try {
                final CrashReport report = new CrashReport(reportJson);
                if (report.type != null && report.timestamp != null) {
                    AdConfig.writeFile(report.key, report.toString());
                }
            } catch (Exception ex) {}
        }
    }
    @Override
    public final Object then(final Task task) throws Exception {
        // The count goes down whatever the task's outcome, so a waiter on the latch is released
        // after success or failure alike.
        if(kind ==10){
            final CountDownLatch countDownLatch=(CountDownLatch)target;
            countDownLatch.countDown();
            return null;
        }
        else if(kind ==11){
            // trySetResult and trySetException leave an already-completed source unchanged instead
            // of throwing.
            final TaskCompletionSource taskCompletionSource= (TaskCompletionSource)target;
            if(task.isSuccessful()){
                taskCompletionSource.trySetResult(task.getResult());
            } else {
                Exception e =task.getException();
                if(e!=null){
                    taskCompletionSource.trySetException(e);
                }
            }
            return null;
        }
        else {
            // Reads a messaging registration reply; getResult rethrows the task's failure when it
            // is an IOException. Checks run in order: registration_id, then unregistered, then
            // error. "RST" becomes INSTANCE_ID_RESET, other error text is thrown as is, and no
            // reply, or a reply with none of the three keys, gives SERVICE_NOT_AVAILABLE.
            final Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = result.getString("registration_id");
            if (registrationId == null) {
                registrationId = result.getString("unregistered");
                if (registrationId == null) {
                    String error = result.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        }
    }

    /**
     * Ignores its input and waits on both the fetched and the active config tasks. whenAllComplete
     * finishes after either outcome of each, so the continuation on the client's executor always
     * runs and receives both original tasks.
     */
    @Override
    public final Task then(final Object o) {
       RemoteConfigClient client=(RemoteConfigClient)target;
        final Task<ConfigSnapshot> fetchedTask = client.fetchedCache.get();
        final Task<ConfigSnapshot> activeTask = client.activeCache.get();
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(client.executor, new dt(client, fetchedTask, activeTask, 3));

    }
    @Override
    public final Object execute()  {
        return ((StoreQuery)target).query();
    }
    /**
     * The success value must be a Boolean; it is passed with the target manager to the static
     * handler.
     */
    @Override
    public final void onSuccess(final Object o) {
       RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) o);
    }
}

/*
 * Routes callbacks from many unrelated listener interfaces to one target object each, so a single
 * small class can stand in for many listener implementations. Each instance pairs a target with an
 * integer type code; every callback casts the target to the class that callback expects and, where
 * one interface serves several targets, switches on the type to pick the branch. The pair must
 * match at construction, because a mismatch only fails later, as a ClassCastException, when the
 * callback fires. The longest path, applyColorUpdate, reorders the paint-colour list after a
 * colour is finished, logs progress milestones and handles picture completion.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebView;

import app.dialog.ConfirmDialog;
import app.dialog.DeleteDialog;
import app.dialog.DeleteDialogDismissTask;
import app.dialog.DismissRunnable;
import app.dialog.DismissRunnable2;
import app.dialog.ExitGameDialog;
import app.dialog.WatchAdConfirmDialog;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import crashanalytics.AnalyticsProxy;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.NoOpBreadcrumbSource;
import paint.ColorData;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;
import crashlytics.RolloutsSubscriber;
import db.SessionEvent;
import db.SessionEvents;
import deferred.Deferred;
import deferred.Provider;
import store.EventStore;
import functions.MapFunction;
import app.callbacks2.GameEndTask;
import impression.ViewImpressionWatcher;
import interop.RemoteConfigInterop;
import logging.Logger;
import metrics.DroppedEvent;
import app.gallery.ColorAdapter;
import app.gallery.TopDecoration;
import reports.ReportEnqueueResult;
import kotlin.text.Charsets;
import app.touch.TouchHandler;
import transport.PayloadTransformer;
import app.util.EventLogger;
import helpers.GameStatistics;
import util.PrefsUtils;
import app.listeners.DialogListener;

import com.applovin.impl.tl;
import com.calvofen.jesus.Completed;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.mobile.ads.impl.ji_2;
import com.yandex.mobile.ads.impl.y41;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

public final class CallbackDispatcher implements OnCompleteListener, InputConnectionCompat.OnCommitContentListener, MapFunction, TouchHandler.Listener, IUnityAdsTokenListener, EventStore.QueryFunction, BreadcrumbSource, Deferred.AvailabilityHandler, Continuation, SuccessContinuation, PayloadTransformer, y41.b_2, ji_2.a_2, WebViewCompat.WebMessageListener, ViewImpressionWatcher.Listener, BaseDivTabbedCardUi.Input {

    /**
     * Selects the branch in the methods that switch on it (onDeferredAvailable, apply, onTap,
     * onComplete, onImpression); the other methods ignore it. Any code not listed in a switch
     * falls to that switch's default branch and its cast.
     */
    public final int type;
    /**
     * Its runtime class must match the cast used by the branch that `type` selects; nothing is
     * checked until a callback runs.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 11 hands the provided NativeComponent to the proxy; any other type registers the target
     * as a rollouts subscriber. provider.get() is only called here, once the deferred value has
     * become available.
     */
    @Override
    public void onDeferredAvailable(Provider provider) {
        switch (type) {
            case 11: {
                NativeComponentProxy proxy = (NativeComponentProxy) target;

                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                proxy.availableComponent.set((NativeComponent) provider.get());
                break;
            }

            default: {
                RolloutsSubscriber subscriber = (RolloutsSubscriber) target;

                RemoteConfigInterop remoteConfigInterop = (RemoteConfigInterop) provider.get();
                remoteConfigInterop.registerRolloutsSubscriber(subscriber);

                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
            }
        }
    }

    /**
     * Type 1 delegates to a static call, type 9 marks expired events as dropped, and any other
     * type encodes a SessionEvent to bytes.
     */
    @Override
    public Object apply(Object input) {
        switch (type) {
            case 1: {
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) target;

                tl vastResponse = (tl) input;
                // The delegate's result is returned unchanged as the mapped value.
                return com.applovin.impl.sdk.ad.b_2.X(ad, vastResponse);
            }

            case 9: {
                EventStore store = (EventStore) target;

                Cursor expiredEventsCursor = (Cursor) input;
                // Column 0 holds the event id and column 1 the transport name; every row is
                // recorded with reason MESSAGE_TOO_OLD. An empty cursor records nothing. The
                // cursor is not closed here, so closing stays with the caller.
                while (expiredEventsCursor.moveToNext()) {
                    int eventId = expiredEventsCursor.getInt(0);
                    String transportName = expiredEventsCursor.getString(1);


                    store.recordDroppedEvent(eventId, DroppedEvent.Reason.MESSAGE_TOO_OLD, transportName);
                }
                // This branch yields no value; its only effect is the dropped-event records.
                return null;
            }

            default: {
                SessionEvent sessionEvent = (SessionEvent) input;

                // The same encoded string is both logged and converted, so the bytes match the
                // logged text exactly.
                String encodedMessage = SessionEvents.encoder.encode(sessionEvent);
                Log.d("EventGDTLogger", "Session Event: " + encodedMessage);
                // Returns the encoded event as bytes in UTF-8.
                return encodedMessage.getBytes(Charsets.UTF_8);
            }
        }
    }

    @Override
    public void onTap() {

        // Types 2, 4, 5 and 6 have their own branches; any other type is treated as a
        // WatchAdConfirmDialog.
        switch (type) {
            case 2: {
                Completed completed = (Completed) target;

                // A static counter, so taps from every Completed instance add to the same total.
                Launcher.clickCount++;
                Intent data = new Intent();
                completed.setResult(Activity.RESULT_OK, data);
                // The result is set first, so it is already in place when message 1005 is handled
                // 100 ms later.
                completed.handler.sendEmptyMessageDelayed(1005, 100);
                break;
            }

            case 4: {
                ConfirmDialog dialog = (ConfirmDialog) target;

                // The listener is told of the confirmation while the dialog is still showing;
                // dismissal follows 100 ms later. A null listener skips notification but still
                // dismisses.
                DialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                // A no-argument Handler binds to the calling thread's Looper, so this must run on
                // a thread that has one, such as the UI thread delivering the tap.
                new Handler().postDelayed(new DismissRunnable(dialog), 100);
                break;
            }

            case 5: {
                DeleteDialog dialog = (DeleteDialog) target;

                DialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                new Handler().postDelayed(new DeleteDialogDismissTask(dialog), 100);
                break;
            }

            case 6: {
                ExitGameDialog dialog = (ExitGameDialog) target;

                // The dismiss is only scheduled here, so onCancel below still runs before the
                // dialog goes away, the same order as the confirm branches.
                new Handler().postDelayed(new DismissRunnable2(dialog), 100);

                DialogListener callback = dialog.callback;
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            }

            default: {
                WatchAdConfirmDialog dialog = (WatchAdConfirmDialog) target;
                // Dismisses at once and notifies no listener.
                dialog.dismiss();
                break;
            }
        }
    }

    @Override
    public void addListener(final BreadcrumbHandler listener) {
        // The instanceof check and both adds run under the proxy's monitor, giving one consistent
        // view of `source` against any other code that locks the proxy.
        AnalyticsProxy proxy = (AnalyticsProxy) target;

        synchronized (proxy) {
            if (proxy.source instanceof NoOpBreadcrumbSource) {
                // While the no-op source is still in place, the handler is also kept in
                // pendingHandlers as well as passed to that source.
                proxy.pendingHandlers.add(listener);
            }
            proxy.source.addListener(listener);
        }
    }
    /**
     * Moves the finished colour to the end of the list marked done, optionally selects the next
     * colour, logs painting milestones and handles full completion. Target must be a PlayArea.
     */
    public void applyColorUpdate(String hexColor) {
        PlayArea activity = (PlayArea) target;

        activity.colorAdapter.notifyDataSetChanged();

        // Only index 0 is removed before a new TopDecoration is added, so repeated calls replace
        // the decoration instead of stacking it, as long as it is the only one.
        if (activity.colorPickList.getItemDecorationCount() > 0) {
            activity.colorPickList.removeItemDecorationAt(0);
        }
        HashMap<String, Integer> values = new HashMap<>();
        values.put("top_decoration", 4);
        activity.colorPickList.addItemDecoration(new TopDecoration(values));

        ColorAdapter adapter = activity.colorAdapter;

        // A copy of the matched item is built and the original removed, so the appended object is
        // new, with the old colour, index and flags.
        ColorData.ColorItem found = new ColorData.ColorItem();
        // move the finished color to the last position and mark it done
        int selectedPosition = -1;
        // Matching ignores case and stops at the first hit. With no hit, selectedPosition stays -1
        // and the whole reorder block is skipped.
        for (int position = 0; position < adapter.items.size(); position++) {
            ColorData.ColorItem item = (ColorData.ColorItem) adapter.items.get(position);
            if (item.color.equalsIgnoreCase(hexColor)) {
                found.color = item.color;
                found.selected = item.selected;
                found.index = item.index;
                found.done = item.done;
                adapter.items.remove(position);
                selectedPosition = position;
                break;
            }
        }

        if (selectedPosition >= 0) {
            found.done = true;
            found.selected = false;
            // After the add, size() - 1 is the index of the appended copy, so the removal and
            // insertion notifications match the two list edits.
            adapter.items.add(found);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemRangeInserted(adapter.items.size() - 1, 1);


            boolean autoSwitchColor = PrefsUtils.getBoolean(adapter.context, "p_auto_switch_color", true);
            if (!autoSwitchColor) {
                adapter.notifyDataSetChanged();
            } else {
                // find next color to show to user if autoSwitchColor was enabled
                int notDonePaintCount = 0;
                // Counted after the finished item has been moved and marked done, so it is
                // excluded.
                for (int i = 0; i < adapter.items.size(); i++) {
                    ColorData.ColorItem item = (ColorData.ColorItem) adapter.items.get(i);
                    if (!item.done) {
                        notDonePaintCount++;
                    }
                }
                // Example with five undone items A–E. Finishing C (position 2) gives [A,B,D,E,C],
                // count 4, and 2 < 4 selects D, which slid into C's slot. Finishing E (position 4)
                // gives count 4, and 4 == 4 selects D at position 3, the one before. When no
                // undone items remain, count and position are both 0, so before is -1 and nothing
                // is selected.
                if (selectedPosition == notDonePaintCount) {
                    int before = selectedPosition - 1;
                    if (before >= 0 && before < notDonePaintCount) {
                        adapter.pageListener.selectPage(before, ((ColorData.ColorItem) adapter.items.get(before)).color);
                        ((ColorData.ColorItem) adapter.items.get(before)).selected = true;
                        ((ColorData.ColorItem) adapter.items.get(before)).done = false;
                    }
                } else if (selectedPosition < notDonePaintCount) {
                    adapter.pageListener.selectPage(selectedPosition, ((ColorData.ColorItem) adapter.items.get(selectedPosition)).color);
                    ((ColorData.ColorItem) adapter.items.get(selectedPosition)).selected = true;
                    ((ColorData.ColorItem) adapter.items.get(selectedPosition)).done = false;
                }
                adapter.notifyDataSetChanged();
            }
        }

        // log painting progress milestones
        int colorPercent = activity.paintView.getColorPercent();

        if (colorPercent >= 20
                && colorPercent < 40) {
            if (activity.pictureIds.contains("pic_painting_20")) {
                EventLogger.logEvent("pic_painting_20", activity.itemId);

                activity.pictureIds.remove("pic_painting_20");
            }
        } else if (colorPercent >= 40
                && colorPercent < 60) {
            if (activity.pictureIds.contains("pic_painting_40")) {
                EventLogger.logEvent("pic_painting_40", activity.itemId);
                activity.pictureIds.remove("pic_painting_40");
            }
        } else if (colorPercent >= 60
                && colorPercent < 80) {
            if (activity.pictureIds.contains("pic_painting_60")) {
                EventLogger.logEvent("pic_painting_60", activity.itemId);
                activity.pictureIds.remove("pic_painting_60");
            }
        } else if (colorPercent >= 80
                && colorPercent < 100) {
            if (activity.pictureIds.contains("pic_painting_80")) {
                EventLogger.logEvent("pic_painting_80", activity.itemId);
                activity.pictureIds.remove("pic_painting_80");
            }
        }

        // Completion is judged by remaining unpainted colours, not by colorPercent. Unlike the
        // milestones, pic_painting_100 has no pictureIds guard, so it is logged on every call that
        // reaches this point.
        if (activity.paintView.getColorsNotPaint() <= 0) {
            // picture fully painted
            EventLogger.logEvent("pic_painting_100", activity.itemId);

            boolean vibratorOpen = PrefsUtils.getBoolean(activity, "p_vibrator_open", true);
            if (vibratorOpen) {
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // Duration is in milliseconds, so 400 means 0.4 s.
                v.vibrate(400);
            }
            GameStatistics.instance.onPictureCompleted();
            // The painting is stored with status "completed" and progress 100, together with the
            // filled ids and colour data read from paintView.
            ObjectBoxUtils.updatePaintingItem("completed",
                    activity.itemId, activity.paintView.getFilledIds(),
                    activity.paintView.getPickColor(),
                    activity.paintView.getAllSortColor(),
                    100);
            ExecutorService service = Executors.newFixedThreadPool(1);
            // GameEndTask runs on its own single worker thread, off the caller's thread; the
            // thread ends once the task is done.
            service.submit(new GameEndTask(activity, false, true));
            service.shutdown();
        }

        // This runs on every call at 80 % or more, including the completing call, so ads may be
        // requested repeatedly.
        if (colorPercent >= 80) {
            activity.requestAds();
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) target;

        // Below API 25, no permission is requested and the info is not attached to the extras; the
        // content URI is still passed on.
        if (Build.VERSION.SDK_INT >= 25) {
            // flag 1: the IME grants read permission on the content URI
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat","Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                // A copy is made so the caller's bundle is never modified; a null bundle becomes
                // an empty one.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                // The unwrapped platform object is stored under this key so the receiver can reach
                // it from the extras.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) inputContentInfo.unwrap());
            }
        }

        ClipData clip = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));

        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        // A null link URI is passed through as is.
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);

        // the content counts as handled when nothing is left over
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onComplete(Task _unused) {
        switch (type) {
            case 0: {
                Intent intent = (Intent)target;

                IntentTasks.onIntentHandled(intent);
                break;
            }

            default: {
                ScheduledFuture<?> future = (ScheduledFuture<?>)target;

                // false lets an already-running task finish without interruption; a future that
                // has not started will not run.
                future.cancel(false);
            }
        }
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            ReportEnqueueResult report = (ReportEnqueueResult) task.getResult();

            Logger.instance.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                Logger.instance.debug("Deleted report file: " + reportFile.getPath());
            } else {
                Logger.instance.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            return true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
    }

    @Override
    public Task then(Object o) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 configSettings = (com.google.firebase.remoteconfig.internal.b_2.a_2) target;

        return Tasks.forResult(configSettings);
    }

    @Override
   public void a(long completedDownloadSize, long contentLength, long currentDownloadSpeed) {
        com.monetization.ads.exo.offline.e_2.a((com.monetization.ads.exo.offline.e_2) target, completedDownloadSize, contentLength, currentDownloadSpeed);
    }

    @Override
    public void a(y41 downloadTask, int state) {

        com.monetization.ads.exo.offline.c_2.b((com.monetization.ads.exo.offline.c_2) target, downloadTask, state);
    }

    @Override
    public List getTabs() {
        return DivTabsBinder.c ((List) target);
    }

    @Override
    public void onImpression(View view) {

        // Type 19 and every other type each call a different static handler, with their own target
        // class.
        switch (type) {
            case 19:
                com.vungle.ads.a_2.a((com.vungle.ads.a_2) target, view);
                break;

            default:
                com.vungle.ads.c_2.c((com.vungle.ads.c_2) target, view);
                break;
        }
    }

    @Override
    public void onPostMessage(WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) target).onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
      UnityMediationAdapter.a((SignalCallbacks) target, token);
    }
}

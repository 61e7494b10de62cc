/*
 * Runs one of fifteen actions chosen by an int, each on a single object, with both fixed at
 * construction. Cases 0 to 13 each cast target to their own type, and every other kind falls to
 * the default. Most cases forward to one call. Case 1 clears what it ran, case 4 reads
 * LottieTask's private fields through lottieField and notifies listeners, and case 10 acts only
 * while a field is still null. Because of this, repeating run can behave differently from the
 * first call.
 */
package androidx.activity;

import android.content.Context;

import androidx.appcompat.widget.n1_2;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.internal.p_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.view.ScarBannerContainer;

import com.airbnb.lottie.utils.Logger;
import cleanup.Disposer;
import tasks.ContextTask;
import release.Releaser;
import perfmetrics.TraceRecord.TraceMetricBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable serving many tasks. target must have the type that the case for kind casts it to, or run
 * throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 13 pick a case. Any other value, negative ones included, reaches the default.
     */
    public final int kind;
    public final Object target;

    /**
     * Note the argument order, target first and kind second.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which task runs against the object held in target
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                // The held runnable runs at most once, because c is cleared after it. If it
                // throws, c stays set and a later run tries it again.
                ReportFullyDrawnExecutor holder = (ReportFullyDrawnExecutor) this.target;
                Runnable runnable = holder.c;
                if (runnable != null) {
                    runnable.run();
                    holder.c = null;
                    return;
                }
                return;
            case 2:
                ((n1_2) this.target).a();
                return;
            case 3:
                Context context = (Context) this.target;
                // Each run builds a new pool with no core threads, at most one thread, zero
                // keep-alive and an unbounded queue. One thread is started for the task and ends
                // soon after the queue empties.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTask(context, 0));
                return;
            case 4:
                LottieTask lottieTask = (LottieTask) this.target;
                // A null result means nothing is delivered yet, so the case does nothing.
                LottieResult lottieResult = (LottieResult) lottieField(lottieTask, "result");
                if (lottieResult != null) {
                    // A non-null value goes to the success listeners. Otherwise the result's
                    // exception goes to the failure listeners.
                    Object obj = lottieResult.getValue();
                    if (obj != null) {
                        synchronized (lottieTask) {
                            // Listeners are copied under the task's lock, so a listener that adds
                            // or removes listeners while being called does not disturb the loop.
                            Iterator it = new ArrayList((Collection) lottieField(lottieTask, "successListeners")).iterator();
                            while (it.hasNext()) {
                                ((LottieListener) it.next()).onResult(obj);
                            }
                        }
                        return;
                    }
                    Throwable th = lottieResult.getException();
                    synchronized (lottieTask) {
                        ArrayList arrayList = new ArrayList((Collection) lottieField(lottieTask, "failureListeners"));
                        // With no failure listener, the error is logged as a warning.
                        if (arrayList.isEmpty()) {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        for (LottieListener onResult : (ArrayList<LottieListener>) arrayList) {
                            onResult.onResult(th);
                        }
                        return;
                    }
                }
                return;
            case 5:
                com.applovin.exoplayer2.ui.d_2.u((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 6:
                MaxAdViewImpl.i((MaxAdViewImpl) this.target);
                return;
            case 7:
                MaxAdPlacer.b((MaxAdPlacer) this.target);
                return;
            case 8:
                com.facebook.internal.n_2.a_2 workerTask = (com.facebook.internal.n_2.a_2) this.target;
                com.facebook.internal.n_2 immediateWorker = com.facebook.internal.n_2.a;
                workerTask.a();
                return;
            case 9:
                p_2.b_2 errorListener = (p_2.b_2) this.target;
                p_2 errorDispatcher = p_2.a;
                errorListener.onError();
                return;
            case 10:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The block runs only while q is null, and it sets q, so at most one run records a
                // duration. The duration is the c of the new Timer minus the c of e(), for example
                // 1600 - 1000 = 600.
                if (appStartTrace.q == null) {
                    appStartTrace.d.getClass();
                    appStartTrace.q = new Timer();
                    TraceMetricBuilder traceMetricBuilder = appStartTrace.g;
                    traceMetricBuilder.setStartTime(appStartTrace.e().b);
                    Timer startTimer = appStartTrace.e();
                    Timer timer = appStartTrace.q;
                    startTimer.getClass();
                    traceMetricBuilder.setDuration(timer.c - startTimer.c);
                    appStartTrace.g(appStartTrace.g);
                    return;
                }
                return;
            case 11:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 12:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 13:
                Disposer.dispose((Disposer) this.target);
                return;
            // The default casts target to Releaser whatever kind is.
            default:
                Releaser.release((Releaser) this.target);
                return;
        }
    }

    /**
     * Reads a private field of LottieTask (result, successListeners, failureListeners), which the
     * library does not expose.
     */
    public static Object lottieField(LottieTask task, String name) {
        try {
            // getDeclaredField finds only fields declared in LottieTask itself, and the name must
            // match exactly.
            Field field = LottieTask.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(task);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception, with the cause kept.
            throw new IllegalStateException(e);
        }
    }
}

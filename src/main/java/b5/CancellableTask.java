package b5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A countdown on the main looper: onTick every interval until total has passed, then onFinish.
 * cancel() stops it. The static schedule() pulses a call-to-action view at a fixed period while it
 * stays attached to a window.
 */
public abstract class CancellableTask {

    public final long total;
    public final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopAt;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long left = stopAt - android.os.SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            if (!cancelled) {
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public CancellableTask(long total, long interval) {
        this.total = total;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized CancellableTask start() {
        cancelled = false;
        if (total <= 0) {
            onFinish();
            return this;
        }
        stopAt = android.os.SystemClock.elapsedRealtime() + total;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    /** Pulses the view (a short grow and shrink) every period ms until it leaves the window. */
    public static void schedule(final long period, final View view) {
        if (view == null) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!view.isAttachedToWindow()) {
                    return;
                }
                AnimatorSet pulse = new AnimatorSet();
                pulse.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 1.1F, 1.0F),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 1.1F, 1.0F));
                pulse.setDuration(600L);
                pulse.start();
                handler.postDelayed(this, period);
            }
        });
    }
}

package z4;

import android.os.Handler;
import android.os.Looper;

/**
 * Replays a painting: the filled regions appear again one by one, in the order they were filled,
 * over about three seconds; then the drawable's autoPlayListener is told.
 */
public final class AutoPlayController implements Runnable {
    public final PaintCanvas canvas;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackState state;

    public AutoPlayController(PaintCanvas canvas) {
        this.canvas = canvas;
    }

    /** fromStart clears the picture first; otherwise the regions are drawn over what shows. */
    public void start(boolean fromStart) {
        release();
        ImageDrawable drawable = canvas.paintDrawable;
        if (drawable == null) {
            return;
        }
        int[] order = drawable.fillOrder();
        state = new PlaybackState(order, Math.max(16L, 3000L / Math.max(1, order.length)));
        ColorData.playbackState = state;
        if (fromStart) {
            drawable.clearLayer();
        }
        drawable.invalidateSelf();
        handler.post(this);
    }

    @Override
    public void run() {
        PlaybackState current = state;
        ImageDrawable drawable = canvas.paintDrawable;
        if (current == null || current.cancelled || drawable == null || drawable.canvas == null) {
            return;
        }
        if (current.next < current.order.length) {
            drawable.drawFill(current.order[current.next++]);
            drawable.invalidateSelf();
            handler.postDelayed(this, current.stepMillis);
            return;
        }
        state = null;
        if (ColorData.playbackState == current) {
            ColorData.playbackState = null;
        }
        if (drawable.autoPlayListener != null) {
            drawable.autoPlayListener.onFinish();
        }
    }

    public void release() {
        handler.removeCallbacks(this);
        if (state != null) {
            state.cancelled = true;
            state = null;
        }
    }
}

/*
 * Wires one view as a pressable button: attach stores the view and tap listener and registers this
 * object as the view's touch handler, and bind simply calls attach. onTouch shrinks the touched
 * view on press, restores its scale on lift or cancel, and calls fire only when the lift lands
 * inside the view. The action and listener fields are set directly by callers, never by attach.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a view a button: it shrinks a little while pressed and, when the finger is lifted on it,
 * runs whatever was set: the action, the listener's onAction or the bound listener's
 * onTap.
 */
public final class TouchHandler implements View.OnTouchListener {

    public interface Action {
        void onAction();
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface Listener {
        void onTap();
    }

    public View view;
    public Action action;
    public ActionCallback listener;
    public Listener touchListener;

    public void attach(View view, Listener touchListener) {
        this.view = view;
        this.touchListener = touchListener;
        view.setOnTouchListener(this);
    }

    public void bind(View view, Listener touchListener) {
        attach(view, touchListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns true, so the view claims the whole gesture; returning false on
        // ACTION_DOWN would stop the later UP and CANCEL events from arriving here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95F);
                v.setScaleY(0.95F);
                return true;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1.0F);
                v.setScaleY(1.0F);
                // Event coordinates are relative to the view, with inclusive edges: on a view 200
                // wide, a lift at x=200 fires, while x=210 (finger dragged off) only restores the
                // scale.
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight()) {
                    fire();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1.0F);
                v.setScaleY(1.0F);
                return true;
            default:
                return true;
        }
    }

    /**
     * Each callback that is set runs, in the fixed order action, listener, touchListener, so one
     * tap can trigger all three.
     */
    private void fire() {
        if (action != null) {
            action.onAction();
        }
        if (listener != null) {
            listener.onAction();
        }
        if (touchListener != null) {
            touchListener.onTap();
        }
    }
}

package share;

import android.app.Activity;

/**
 * Receives the outcome of a ShareDialog and tells its callback when the share went out.
 */
public final class ShareResultListener {
    public final Activity activity;
    public final ShareHelper.Callback callback;

    public ShareResultListener(Activity activity, ShareHelper.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onResult(boolean shared) {
        if (shared && callback != null) {
            callback.onShared();
        }
    }
}

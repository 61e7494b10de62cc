package ie;

import android.widget.Toast;

import com.calvofen.jesus.GameApp;

/**
 * Short toasts shown through the application context, for callers without an activity at hand.
 */
public final class ToastUtils {

    public static void showToast(int resId) {
        Toast.makeText(GameApp.instance, resId, Toast.LENGTH_SHORT).show();
    }
}

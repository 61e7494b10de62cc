/*
 * Context, View, Activity and MediaDrm pass-throughs for a permission check, scroll indicators, a
 * permission request and a key-status listener.
 */
package webkit.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.MediaDrm;
import android.view.View;

public final class SystemCompat {
    public static int getWritePermissionStatus(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static void applyScrollIndicators(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void requestStoragePermissions(Activity activity, String[] permissions) {
        // 12345 is the request code handed back to onRequestPermissionsResult, where it identifies
        // this request.
        activity.requestPermissions(permissions, 12345);
    }

    public static void setKeyStatusListener(MediaDrm drm, MediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener) {
        drm.setOnKeyStatusChangeListener(onKeyStatusChangeListener, null);
    }
}

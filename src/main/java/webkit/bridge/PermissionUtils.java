/*
 * Context pass-throughs: one resolves a color resource, two check single permissions and return
 * PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package webkit.bridge;

import android.content.Context;

public final class PermissionUtils {
    public static int getColorCompat(int colorId, Context context) {
        return context.getColor(colorId);
    }

    public static int checkDeviceStatsPermission(Context context) {
        // Checks this app's own grant, not the caller's.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }
}

package l4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.calvofen.jesus.GameApp;

/**
 * Device and build facts that GameApp fills at start and the screens read.
 */
public final class BuildInfo {

    public static int sdkInt;
    public static int versionCode;
    public static int cornerRadius;
    public static int columnCount = 2;
    public static boolean inRussiaRegion;
    /** Set while the app itself (not a picture) is being shared. */
    public static boolean shareApp;
    /** Draws the painting view in software on old devices. */
    public static boolean useSoftwareLayer;
    /** The painting screen keeps room for a bottom banner. */
    public static boolean bannerEnabled;

    private BuildInfo() {
    }

    /** True when the device has a connected network. */
    public static boolean isOnline() {
        Context context = GameApp.instance;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** False when the user turned animations off in the system settings. */
    public static boolean isAnimationEnabled() {
        Context context = GameApp.instance;
        if (context == null) {
            return true;
        }
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F) != 0.0F;
    }

    /** The artwork preview replays the painting and saves the full picture from API 18 on. */
    public static boolean supportsVideo() {
        return android.os.Build.VERSION.SDK_INT >= 18;
    }
}

package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import analytics.Analytics;
import app.config.AdConfig;
import app.dialog.DialogCountdownTimer;
import app.dialog.ProgressDialog;
import sun.moon.coloring.book.painting.R;
import utils.BitmapUtils;
import utils.FileStore;

/**
 * Event logging for the whole app (through Analytics) and the small helpers the screens share:
 * sizes in dp, asset bitmaps, storage access, version names and the artwork clean-up.
 */
public final class EventLogger {

    /** Time of the last cover tap, for the one-second debounce in the picture lists. */
    public static long lastClickTime;

    private EventLogger() {
    }

    public static void logEvent(String name) {
        Analytics.instance.logEvent(name);
    }

    public static void logEvent(String name, String value) {
        Analytics.instance.logEvent(name, value);
    }

    public static void logEventWithValue(String name, String value) {
        logEvent(name, value);
    }

    public static void logEventWithParam(String name, String value) {
        logEvent(name, value);
    }

    public static void logSimpleEvent(String name) {
        logEvent(name);
    }

    public static void logAction(String name) {
        logEvent(name);
    }

    public static void logCode(int code) {
        logEvent("code", String.valueOf(code));
    }

    public static void logPermissionType(int type) {
        logEvent("permission_granted", String.valueOf(type));
    }

    /** A remote list of the given type was loaded into memory. */
    public static void onDataLoaded(int type) {
        logEvent("data_loaded", String.valueOf(type));
    }

    /** Labels an event parameter with its slot, e.g. (3, "40") gives "p3:40". */
    public static String formatParam(int slot, String value) {
        return "p" + slot + ":" + value;
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** The device's locale is set to Russia. */
    public static boolean isInRussiaRegion(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "RU".equalsIgnoreCase(locale.getCountry());
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** A bitmap from the app's assets, or null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pictures are saved in the app's own pictures folder, which needs no permission from API 29
     * on; before that the storage permission must be granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStorageAccess(Activity activity) {
        return hasStoragePermission(activity);
    }

    /** The store the app was installed from, passed to the ad network as its channel. */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "default" : installer;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** Deletes everything a folder holds; the folder itself stays. */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileStore.deleteDirectory(file.getPath());
        }
    }

    /** Removes a painting's saved progress and its images, so it starts empty next time. */
    public static void deleteArtwork(Activity activity, String itemId) {
        ObjectBoxUtils.deletePaintItemLike(itemId);
        FileStore.deleteDirectory(AdConfig.getWorkDir(activity, itemId));
        new File(BitmapUtils.getImagePath(itemId)).delete();
        new File(BitmapUtils.getSharePath(itemId)).delete();
    }

    /** Opens the promoted app: the tracking link loads in the hidden WebView, then its store page. */
    public static void trackAdLink(Context context, WebView webView, String link, String pkg) {
        if (webView != null) {
            webView.loadUrl(link);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            context.startActivity(intent);
        }
    }

    /** Tells the user that this picture needs a newer version of the app. */
    public static void showUpdateDialog(Activity activity, String itemId) {
        new AlertDialog.Builder(activity).setMessage(R.string.update_required)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Waits up to five seconds for the reward ad of the placement, with a countdown; the callback
     * hears onComplete once it is loaded, or onFailure.
     */
    public static void showVideoRewardDialog(Activity activity, String placement, ProgressDialog.ProgressCallback callback) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.callback = callback;
        dialog.show();
        TextView countdown = dialog.findViewById(R.id.loading_countdown);
        dialog.timer = new DialogCountdownTimer(dialog, dialog.countdown * 1000L, countdown, placement).start();
    }

    public static void showAdLoadingDialog(Activity activity, String placement, ProgressDialog.ProgressCallback callback) {
        showVideoRewardDialog(activity, placement, callback);
    }
}

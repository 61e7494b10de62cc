package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.coloring.tm.monetize.AdRunEnvironment;

import com.calvofen.jesus.Completed;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.job.PushNotifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import storage.StorageUtils;
import util.PrefsUtils;
import utils.FileStore;

/**
 * Ad units and placements, the VIP (remove ads) state, the unlocked pictures, and the files each
 * picture uses. Placements that name the same ad unit carry the same id.
 */
public final class AdConfig {

    public static final String INTERSTITIAL = "inter_main";
    public static final String REWARD = "reward_main";

    public static String splashId = "splash_main";
    public static String splashAdId = splashId;
    public static String splashIdRussia = "splash_ru";
    public static String interstitialId = INTERSTITIAL;
    public static String defaultInterstitialId = INTERSTITIAL;
    public static String interstitialPlacement = INTERSTITIAL;
    public static String playAdId = INTERSTITIAL;
    public static String playInterstitialPlacement = INTERSTITIAL;
    public static String videoInterstitialAdId = INTERSTITIAL;
    public static String PLACE_APP_SWITCH = INTERSTITIAL;
    public static String PLACE_COMPLETE_INTERSTITIAL = INTERSTITIAL;
    public static String PLACE_WATERMARK_INTERSTITIAL = INTERSTITIAL;
    public static String backupInterstitialId = "inter_backup";
    public static String russiaInterstitialId = "inter_ru";
    public static String yandexInterstitialId = russiaInterstitialId;
    public static String rewardId = REWARD;
    public static String rewardPlacement = REWARD;
    public static String videoAdId = REWARD;
    public static String rewardedAdId = REWARD;
    public static String rewardUnit = REWARD;
    public static String PLACE_REWARD = REWARD;
    public static String rewardBackupAdId = REWARD;
    public static String PLACE_REWARD_BACKUP = REWARD;
    public static String rewardPreloadPlacement = rewardBackupAdId;
    public static String russiaRewardId = "reward_ru";
    public static String bannerId = "banner_main";
    public static String bannerIdRu = "banner_ru";

    /** The loading dialog shown before the app-switch interstitial. */
    public static Dialog loadingDialog;

    private static final String KEY_REMOVE_ADS = "sp:remove:ads";

    private AdConfig() {
    }

    /** Applies the loaded remote config: the painting screen keeps room for a banner that refreshes. */
    public static void applyConfig() {
        l4.BuildInfo.bannerEnabled = RemoteConfig.getInstance().refreshInterval > 0;
    }

    // VIP: bought through the store; it removes ads and lifts the hint and bucket limits.

    public static boolean isVip(Context context) {
        return context != null && PrefsUtils.getPrefs(context).getInt(KEY_REMOVE_ADS, 0) != 0;
    }

    public static void applyVip(Context context) {
        PrefsUtils.getPrefs(context).edit().putInt(KEY_REMOVE_ADS, 1).apply();
    }

    public static void setPremium(Context context) {
        applyVip(context);
    }

    public static boolean isAdFree(Context context) {
        return isVip(context);
    }

    public static boolean isAdRemoved(Context context) {
        return isVip(context);
    }

    public static boolean isPremium(Context context) {
        return isVip(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isVip(context);
    }

    public static boolean isProUser(Context context) {
        return isVip(context);
    }

    /** Read where the other list reads isPremium: its callers negate it to lock a picture behind an ad. */
    public static boolean isNeedShowEntryAD(Context context) {
        return isVip(context);
    }

    // Pictures locked behind a reward video stay open once unlocked.

    public static void unlockItem(Context context, String itemId) {
        PrefsUtils.putBoolean(context, "unlock_" + itemId, true);
    }

    public static void markVideoUnlocked(Context context, String itemId) {
        unlockItem(context, itemId);
    }

    public static boolean isItemUnlocked(Context context, String itemId) {
        return PrefsUtils.getBoolean(context, "unlock_" + itemId, false);
    }

    public static boolean isWebCanShowOpen(Context context, String itemId) {
        return isItemUnlocked(context, itemId);
    }

    public static String getHintText(Context context) {
        return isVip(context) ? "\u221e" : String.valueOf(com.calvofen.jesus.orm.ObjectBoxUtils.getUserAssets().getHint());
    }

    public static String getBucketText(Context context) {
        return isVip(context) ? "\u221e" : String.valueOf(com.calvofen.jesus.orm.ObjectBoxUtils.getUserAssets().getBucket());
    }

    /** The app's own screens, where coming back from another app may show an interstitial. */
    public static boolean isTrackedActivity(Activity activity) {
        return activity instanceof Launcher || activity instanceof PlayArea || activity instanceof Completed;
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /** Clears the screen for an interstitial: no loading dialog, and no app-switch ad after it. */
    public static void prepareInterstitial() {
        hideLoading();
        AdRunEnvironment.setAdSwitchEnable(false);
    }

    public static void handlePushData(Context context, Map<String, String> data) {
        PushNotifier.instance.handleMessage(context, data);
    }

    // Files of a picture. The zip unpacks to <items>/<id>/; what a painting leaves behind (its
    // pictures and a copy of its paint data) stays in <files>/works/<id>/.

    public static String getColorDataPath(Context context, String itemId) {
        return FileStore.getItemsDir(context) + File.separator + itemId + File.separator + "colors.json";
    }

    public static String getPaintDataPath(Context context, String itemId) {
        return FileStore.getItemsDir(context) + File.separator + itemId + File.separator + "paint.json";
    }

    public static String getWorkDir(Context context, String itemId) {
        File dir = new File(context.getFilesDir(), "works" + File.separator + itemId);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getFinishedImagePath(Context context, String itemId) {
        return getWorkDir(context, itemId) + File.separator + "finished.jpg";
    }

    public static String getImagePath(Context context, String itemId) {
        return getFinishedImagePath(context, itemId);
    }

    /** The list cover of a painting in progress. */
    public static String getPreviewImagePath(Context context, String itemId) {
        return getWorkDir(context, itemId) + File.separator + "preview.jpg";
    }

    public static String getItemFilePath(Context context, String itemId) {
        return getPreviewImagePath(context, itemId);
    }

    public static String getPaintedImagePath(Context context, String itemId) {
        return getPreviewImagePath(context, itemId);
    }

    /** The downloaded picture, in the app's pictures folder. */
    public static String getSavePath(Context context, String itemId) {
        return utils.BitmapUtils.getImagePath(itemId);
    }

    /**
     * The paint data of a picture, for showing it after the painting screen has cleaned up its
     * unzipped copy: it is unpacked again from the bundled or downloaded zip when missing.
     */
    public static String getFilePath(Context context, String itemId) {
        String dir = getWorkDir(context, itemId) + File.separator + "data";
        File paint = new File(dir, "paint.json");
        if (!paint.exists()) {
            try (InputStream in = openItemZip(context, itemId)) {
                unzip(in, dir);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return paint.getPath();
    }

    private static InputStream openItemZip(Context context, String itemId) throws IOException {
        try {
            return context.getAssets().open("items/" + itemId + "/data.zip");
        } catch (IOException e) {
            return new FileInputStream(StorageUtils.getRootDir() + File.separator + "celebrity"
                    + File.separator + itemId + ".zip");
        }
    }

    /** Unpacks a zip stream into dir; false when it is not a readable zip. */
    public static boolean unzip(InputStream in, String dir) {
        boolean any = false;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                any = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return any;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return app.util.EventLogger.dpToPx(context, dp);
    }

    /**
     * Saves a crash or error report under the given file name in the SDK's report folder
     * "instrument" of the cache (CleanupTask empties it); nothing is saved before the SDK has its
     * context.
     */
    public static void writeFile(String name, String content) {
        Context context = sdk.AppContext.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            // an unwritable report is dropped
        }
    }
}

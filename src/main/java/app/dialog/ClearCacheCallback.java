/*
 * Confirmation handler for the clear-cache row in SettingsDialog. Both outcomes count a tap, and
 * confirming hands the app cache directory to EventLogger.clearDirectory.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import com.calvofen.jesus.Launcher;

import java.io.File;

import app.listeners.DialogListener;
import app.util.EventLogger;

public final class ClearCacheCallback implements DialogListener {
    public final SettingsDialog settings;

    public ClearCacheCallback(SettingsDialog dialog) {
        this.settings = dialog;
    }

    @Override
    public final void onConfirm() {
        Launcher.clickCount += 1L;
        Context context = this.settings.activity;
        // Any exception here, including one from clearDirectory, is logged under the tag "browser"
        // and swallowed, so the settings flow carries on.
        try {
            File cacheDir = context.getCacheDir();
            // The null and directory checks skip the call when there is no usable cache directory.
            if (cacheDir != null && cacheDir.isDirectory()) {
                EventLogger.clearDirectory(cacheDir);
            }
        } catch (Exception e) {
            Log.w("browser", "Error clearing cache");
        }
    }

    @Override
    public final void onCancel() {
        Launcher.clickCount += 1L;
    }
}

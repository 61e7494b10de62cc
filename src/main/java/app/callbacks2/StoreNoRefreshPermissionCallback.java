package app.callbacks2;

import com.calvofen.jesus.Completed;

import app.utils.EventLogger;
import app.common.Utils;
import app.permission.PermissionCallback;

import sun.moon.coloring.book.painting.R;

public final class StoreNoRefreshPermissionCallback implements PermissionCallback {
    public final Completed completed;
    public StoreNoRefreshPermissionCallback(Completed completed) {
        this.completed = completed;
    }
    @Override
    public void onPermissionResult(boolean allowed) {
        // Granted permission is checked again through hasStoragePermission. Either failure shows
        // the same denial message, and only a pass downloads with false.
        if (allowed) {
            if (!EventLogger.hasStoragePermission(completed)) {
                Utils.showMessage(R.string.str_store_per_permission_denied_tips);
                return;
            }
            completed.downloadAndSave(false);
        } else {
            Utils.showMessage(R.string.str_store_per_permission_denied_tips);
        }
    }
}

package app.callbacks2;

import com.calvofen.jesus.Completed;

import app.utils.EventLogger;
import app.common.Utils;
import app.permission.PermissionCallback;

import sun.moon.coloring.book.painting.R;

public final class StoreNoRefreshPermissionCallbackAlt implements PermissionCallback {
    public final Completed completed;
    public StoreNoRefreshPermissionCallbackAlt(Completed completed) {
        this.completed = completed;
    }
    @Override
    public void onPermissionResult(boolean allowed) {
        // Same flow as StoreNoRefreshPermissionCallback. Only a passing hasStoragePermission check
        // reaches downloadAndSave(false); both failure paths show the denial message.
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

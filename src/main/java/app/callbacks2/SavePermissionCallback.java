/*
 * Handles the storage permission result before a save. If permission was granted and
 * hasStoragePermission confirms it, it calls downloadAndSave(false); otherwise it shows the
 * permission-denied toast. SharePermissionCallback is the same except that it passes true.
 */
package app.callbacks2;

import com.calvofen.jesus.Completed;

import app.util.EventLogger;
import ie.ToastUtils;
import fe.PermissionCallback;

import sun.moon.coloring.book.painting.R;

public final class SavePermissionCallback implements PermissionCallback {
    public final Completed completed;
    public SavePermissionCallback(Completed completed) {
        this.completed = completed;
    }
    @Override
    public void onResult(boolean allowed) {
        if (allowed) {
            // A reported grant is checked again against the actual storage permission, and the
            // save is refused if that check fails.
            if (!EventLogger.hasStoragePermission(completed)) {
                ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                return;
            }
            completed.downloadAndSave(false);
        } else {
            ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
        }
    }
}

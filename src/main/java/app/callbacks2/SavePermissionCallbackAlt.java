/*
 * Handles a storage permission answer for the Completed screen, and calls downloadAndSave(false)
 * only after a second check confirms the grant.
 */
package app.callbacks2;

import com.calvofen.jesus.Completed;

import app.util.EventLogger;
import ie.ToastUtils;
import fe.PermissionCallback;

import sun.moon.coloring.book.painting.R;

public final class SavePermissionCallbackAlt implements PermissionCallback {
    public final Completed completed;
    public SavePermissionCallbackAlt(Completed completed) {
        this.completed = completed;
    }
    @Override
    public void onResult(boolean allowed) {
        // Same flow as SavePermissionCallback. Only a passing hasStoragePermission check
        // reaches downloadAndSave(false); both failure paths show the denial message.
        if (allowed) {
            // A reported grant alone does not start the download; this check against the held
            // Completed instance must also pass.
            if (!EventLogger.hasStoragePermission(completed)) {
                ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
                return;
            }
            // false is the one difference from the share callbacks, which pass true.
            completed.downloadAndSave(false);
        } else {
            ToastUtils.showToast(R.string.str_store_per_permission_denied_tips);
        }
    }
}

package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

import utils.BitmapUtils;

/**
 * Shares a painting as an image through the system share sheet. The share image is written anew
 * each time, with or without the watermark, so it follows the current watermark state. The handler
 * gets 1002 once the share sheet is opened, or -1002 with the error text.
 */
public final class ShareHelper {
    public Activity activity;
    public String paintingId;
    public Handler handler;
    public boolean addWatermark;

    /** Told when a share went out. */
    public interface Callback {
        void onShared();
    }

    public void share() {
        try {
            String path = BitmapUtils.getSharePath(paintingId);
            BitmapUtils.createPreview(activity, path, paintingId, addWatermark);
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
            report(1002, null);
        } catch (Exception e) {
            e.printStackTrace();
            report(-1002, e.getMessage());
        }
    }

    private void report(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}

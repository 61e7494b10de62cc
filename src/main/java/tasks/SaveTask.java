package tasks;

import android.app.Activity;
import android.os.Handler;

import share.ShareHelper;

/**
 * Share step of the finished-picture screen: writes the picture's share copy, with or without the
 * watermark, and sends it through the share sheet (ShareHelper).
 * The handler gets 1002 once shared, or -1002 with the error text.
 */
public final class SaveTask {
    public Activity activity;
    public Handler handler;
    public boolean showWatermark;
    public String itemId;

    public void execute() {
        ShareHelper helper = new ShareHelper();
        helper.activity = activity;
        helper.paintingId = itemId;
        helper.handler = handler;
        helper.addWatermark = showWatermark;
        helper.share();
    }
}

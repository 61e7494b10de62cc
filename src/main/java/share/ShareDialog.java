package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import l4.BuildInfo;

import sun.moon.coloring.book.painting.R;

/**
 * Opens the system share sheet with a text that recommends the app and links its store page.
 * shareApp is kept in BuildInfo.shareApp, which picks the event name of a returned share result.
 */
public final class ShareDialog {
    public final Activity activity;
    public final boolean shareApp;
    public final ShareResultListener listener;

    public ShareDialog(Activity activity, boolean shareApp, ShareResultListener listener) {
        this.activity = activity;
        this.shareApp = shareApp;
        this.listener = listener;
    }

    public void show() {
        BuildInfo.shareApp = shareApp;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        boolean shared = true;
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            shared = false;
        }
        if (listener != null) {
            listener.onResult(shared);
        }
    }
}

package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.EventLogger;
import sun.moon.coloring.book.painting.R;

/**
 * The app's click handler for the feedback row (kind 2, SettingsDialog): opens an e-mail to the
 * feedback address, with the app name and version as the subject.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FeedbackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = ((SettingsDialog) this.target).activity;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " v" + EventLogger.getVersionName(activity));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no mail app
            e.printStackTrace();
        }
    }
}

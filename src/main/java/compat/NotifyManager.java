package compat;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the app's push notification. Every post uses the same id, so a new push or a reply
 * replaces the notification that is showing.
 */
public final class NotifyManager {
    public static final int NOTIFICATION_ID = 1111;

    public final NotificationManagerCompat manager;

    public NotifyManager(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public void post(Notification notification) {
        manager.notify(NOTIFICATION_ID, notification);
    }

    /** False when the user has turned the app's notifications off. */
    public boolean isEnabled() {
        return manager.areNotificationsEnabled();
    }
}

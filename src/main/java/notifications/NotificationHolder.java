package notifications;

import androidx.core.app.NotificationCompat;

/**
 * The builder of the last push notification. The reply service rebuilds that same notification
 * with the reply history instead of posting a new one.
 */
public final class NotificationHolder {
    public static NotificationCompat.Builder builder;

    private NotificationHolder() {
    }
}

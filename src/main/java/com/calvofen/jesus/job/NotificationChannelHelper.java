/*
 * Registers the notification channel that a config describes and returns its id for a notification
 * builder. Below Android 8.0 channels do not exist, so nothing is registered and null is returned.
 */
package com.calvofen.jesus.job;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannelHelper {

  public static String createChannel(final Context context, NotificationSettings.NotificationConfig config) {
    final String channelId;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      channelId = config.channelId;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, config.channelName, config.importance);

      notificationChannel.setDescription(config.channelDescription);
      notificationChannel.enableVibration(config.vibrationEnabled);
      // Private: content is hidden on a secure lock screen.
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating a channel whose id already exists does not reset the user's settings or its
      // importance, so repeating this for each notification keeps them.
      notificationManager.createNotificationChannel(notificationChannel);
    } else {
      channelId = null;
    }
    return channelId;
  }
}

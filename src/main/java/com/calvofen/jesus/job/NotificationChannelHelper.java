package com.calvofen.jesus.job;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannelHelper {

  /**
   * On API 26+ it creates the channel from config and returns its id. Below that it returns null,
   * since channels don't exist there.
   */
  public static String createChannel(final Context context, NotificationSettings.NotificationConfig config) {
    final String channelId;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final String channelName = config.channelName;
      final String channelDescription = config.channelDescription;
      final int importance = config.importance;
      final boolean enableVibration = config.vibrationEnabled;
      channelId = config.channelId;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

      notificationChannel.setDescription(channelDescription);
      notificationChannel.enableVibration(enableVibration);
      // 0 is VISIBILITY_PRIVATE: content is hidden on a secure lock screen.
      notificationChannel.setLockscreenVisibility(0);
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(notificationChannel);
    } else {
      channelId = null;
    }
    return channelId;
  }
}

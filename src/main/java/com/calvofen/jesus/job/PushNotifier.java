/*
 * Turns a push data map into a notification with a custom layout. handleMessage picks the
 * time-of-day theme from "t" or "time" and logs the arrival. showIfAllowed then skips the push
 * when the app is in the foreground or notifications are disabled, and otherwise calls
 * showNotification. showNotification fills the layout and attaches the reply action. When a "u"
 * image URL is given, it posts from the Glide callback; otherwise postNotification posts at once.
 * The builder is cached in NotificationHolder for JobIntentService's reply reposts, and each post
 * starts ReminderScheduler.
 */
package com.calvofen.jesus.job;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import android.coloring.tm.monetize.MonetizeUtils;

import app.util.EventLogger;
import analytics.ReminderScheduler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calvofen.jesus.Launcher;

import image.ImageCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import compat.NotifyManager;
import notifications.NotificationHolder;
import notifications.TimeMessage;
import sun.moon.coloring.book.painting.R;
import util.StringUtils;

public final class PushNotifier {

  /**
   * Maps the "time" push value to a time-of-day theme (text, colour and image); it is filled once
   * in the static block.
   */
  public static final HashMap<String, TimeMessage> timeMessages = new HashMap<>();
  public static final PushNotifier instance = new PushNotifier();

  public NotifyManager notificationManager;
  /**
   * Theme of the latest push; handleMessage sets it before showNotification reads it.
   */
  public TimeMessage timeOfDay = new TimeMessage("");

  static {
    timeMessages.put("10", new TimeMessage("morning"));
    timeMessages.put("16", new TimeMessage("afternoon"));
    timeMessages.put("20", new TimeMessage("night"));
  }

  /**
   * Example: {"time":"20"} picks the night theme with empty text. {"time":"7"} matches no key and
   * gives an empty TimeMessage. With no "time" key, "16" gives the afternoon theme. A "t" key
   * takes precedence, and its value becomes both the theme text and the message.
   */
  public final void handleMessage(Context context, Map<String, String> data) {
    try {
      String text = "";
      if (data.containsKey("t")) {
        text = data.get("t");
        timeOfDay = new TimeMessage(text);
        EventLogger.logEvent("notify_arrive", text);
      } else {
        String time = "16";
        if (data.containsKey("time")) {
          time = data.get("time");
        }
        if (!timeMessages.containsKey(time)) {
          timeOfDay = new TimeMessage("");
        } else {
          timeOfDay = timeMessages.get(time);
        }
        EventLogger.logEvent("notify_arrive", timeOfDay.text);
      }
      showIfAllowed(context, text, data);
    } catch (Exception e) {
      e.printStackTrace();
      EventLogger.logEvent("unexpected", e.getMessage() + ":" + EventLogger.stackTraceOf(e));
    }
  }

  @SuppressLint("WrongConstant")
  public final void showNotification(Context context, final String text, Map<String, String> data) {
    // The push text is used as both title and text of the config.
    NotificationSettings.NotificationConfig config = NotificationSettings.createConfig(text, text);
    String channel = NotificationChannelHelper.createChannel(context, config);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
    // Cached so JobIntentService can repost this same notification with the user's reply.
    NotificationHolder.builder = builder;

    Intent notificationIntent = new Intent(context, Launcher.class);
    notificationIntent.putExtra("src", "src_notify");
    // CLEAR_TOP with SINGLE_TOP hands the tap to a running Launcher instead of stacking a new one;
    // NEW_TASK is required when starting an activity from a non-activity context.
    notificationIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    builder.setSmallIcon(R.mipmap.logo);
    // DEFAULT_ALL includes the lights, so the builder also sets FLAG_SHOW_LIGHTS.
    builder.setDefaults(Notification.DEFAULT_ALL);
    builder.setCategory("social");
    builder.setPriority(config.priority);
    builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
    // The inline reply goes to JobIntentService, which reposts this notification with the reply.
    builder.addAction(JobIntentService.createReplyAction(context, config.choices));

    // Captured before the asynchronous image load, so the callback uses the theme that was current
    // when this push arrived.
    final TimeMessage timeOfDayNow = this.timeOfDay;
    final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_notification);
    // Empty text leaves the layout's own message text; any other text is parsed as HTML.
    if (!"".equals(text)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        remoteViews.setTextViewText(R.id.notify_txt_message, Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
      } else {
        remoteViews.setTextViewText(R.id.notify_txt_message, Html.fromHtml(text));
      }
    }
    // The theme colour is parsed after a leading "#" is added. A bad colour throws out of
    // showNotification before anything is posted, and showIfAllowed catches it.
    if (timeOfDayNow != null) {
      remoteViews.setTextColor(R.id.notify_txt_message, Color.parseColor(MonetizeUtils.newBuilder("#").append(timeOfDayNow.colorHex).toString()));
      remoteViews.setImageViewResource(R.id.notify_image, timeOfDayNow.imageRes);
    }

    // With a non-empty "u" URL, posting waits for Glide to load the image; a failed load falls
    // back to postNotification, which keeps the theme image.
    if (data.containsKey("u") && !"".equals(data.get("u"))) {
      RequestManager requestManager = Glide.with(context);
      RequestBuilder<Bitmap> request = requestManager.asBitmap().load(data.get("u"));
      request.into(new ImageCallback<Bitmap>() {
        @Override public final void onResourceReady(final @NonNull Object resource) {
          Bitmap bitmap = (Bitmap) resource;
          remoteViews.setImageViewBitmap(R.id.notify_image, bitmap);
          if (data.containsKey("c") && !"".equals(data.get("c"))) {
            String color = data.get("c");
            // "c" is accepted with or without "#": "00FF00" and "#00FF00" give the same colour. A
            // value that is no colour keeps the text's colour and the notification still posts.
            try {
              int iColor = Color.parseColor(color.startsWith("#") ? color : StringUtils.concat2("#", color));
              remoteViews.setTextColor(R.id.notify_txt_message, iColor);
            } catch (IllegalArgumentException e) {
              e.printStackTrace();
            }
          }

          // On this path the tap intent's "dot" extra is the push text, while postNotification
          // stores the theme text there instead.
          notificationIntent.putExtra("dot", text);
          // Request code 1111 with FLAG_UPDATE_CURRENT keeps a single tap PendingIntent, so each
          // new push overwrites the extras of the previous one.
          PendingIntent contentIntent = PendingIntent.getActivity(context, 1111, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | JobIntentService.IMMUTABLE);
          builder.setContent(remoteViews);
          builder.setContentIntent(contentIntent);

          android.app.Notification result = builder.build();
          result.flags = Notification.FLAG_AUTO_CANCEL;
          // Relies on notificationManager having been set by showIfAllowed before showNotification
          // was called.
          notificationManager.post(result);
          // The reminder scheduler is created once, on first need, and started again after each
          // posted push.
          if (ReminderScheduler.instance == null) {
            ReminderScheduler.instance = new ReminderScheduler(context);
          }
          ReminderScheduler.instance.start();
        }

        @Override public final void onLoadFailed(@Nullable Drawable unused) {
          postNotification(context, builder, timeOfDayNow, notificationIntent, remoteViews);
        }
      });
    } else {
      postNotification(context, builder, timeOfDay, notificationIntent, remoteViews);
    }
  }

  /**
   * Checks whether the push may be shown. In the foreground it logs the current hour and shows
   * nothing; with notifications disabled it logs "notify_disable" instead.
   */
  public final void showIfAllowed(final Context context, String text, Map<String, String> data) {
    final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
    // Nothing is shown while the app's own process is in the foreground
    boolean inForeground = false;
    if (procInfos != null) {
      for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
        if (processInfo.processName.equals(context.getPackageName())) {
          if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            inForeground = true;
            break;
          }
        }
      }
    }
    if (inForeground) {
      EventLogger.logEvent("notify_app_foreground", "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    } else {
      // Sets the manager field that both posting paths use later.
      notificationManager = new NotifyManager(context);
      if (!notificationManager.isEnabled()) {
        EventLogger.logSimpleEvent("notify_disable");
      } else {
        try {
          // If showNotification throws, the "notify_show" event is not logged.
          showNotification(context, text, data);
          EventLogger.logSimpleEvent("notify_show");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Posts the notification when no downloaded image is used: the theme image set earlier stays,
   * and the tap intent carries the theme text under "dot".
   */
  public final void postNotification(Context context, NotificationCompat.Builder builder, TimeMessage timeOfDay, Intent notificationIntent, RemoteViews remoteViews) {
    notificationIntent.putExtra("dot", timeOfDay.text);
    PendingIntent contentIntent = PendingIntent.getActivity(context, 1111, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | JobIntentService.IMMUTABLE);
    builder.setContent(remoteViews);
    builder.setContentIntent(contentIntent);

    android.app.Notification result = builder.build();
    // FLAG_AUTO_CANCEL removes the notification when the user taps it.
    result.flags = Notification.FLAG_AUTO_CANCEL;
    this.notificationManager.post(result);
    if (ReminderScheduler.instance == null) {
      ReminderScheduler.instance = new ReminderScheduler(context);
    }
    ReminderScheduler.instance.start();
  }
}

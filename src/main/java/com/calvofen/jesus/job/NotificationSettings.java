package com.calvofen.jesus.job;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import sun.moon.coloring.book.painting.R;

/**
 * Settings of the push and reply notifications: the channel they post to and the texts and icon
 * of the notification.
 */
final class NotificationSettings {

    static final String CHANNEL_ID = "paint_notify";

    /** What createConfig returns; NotificationChannelHelper reads the channel fields. */
    static final class NotificationConfig {
        int iconRes;
        String title;
        String text;
        CharSequence[] choices;
        String contentTitle;
        String contentText;
        final ArrayList<String> tags = new ArrayList<>();
        String channelName;
        String channelDescription;
        int importance;
        boolean vibrationEnabled;
        String channelId;
        int priority;
    }

    private NotificationSettings() {
    }

    /**
     * title heads the expanded notification and text is its summary and content text. Both
     * notifications share one high-importance channel that vibrates.
     */
    static NotificationConfig createConfig(String title, String text) {
        NotificationConfig config = new NotificationConfig();
        config.iconRes = R.mipmap.logo;
        config.title = title;
        config.text = text;
        config.contentTitle = title;
        config.contentText = text;
        config.channelId = CHANNEL_ID;
        config.channelName = "Painting reminders";
        config.channelDescription = "New pictures and daily painting reminders";
        config.importance = NotificationManager.IMPORTANCE_HIGH;
        config.vibrationEnabled = true;
        config.priority = NotificationCompat.PRIORITY_HIGH;
        return config;
    }
}

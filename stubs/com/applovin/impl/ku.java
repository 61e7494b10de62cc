// Stand-in for Firebase Messaging's proxy-notification set-up (an R8-merged lambda, obfuscated
// ku): lets Google Play services show notifications for the app, or not, records that the set-up
// ran, and completes the task.
package com.applovin.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ku implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> taskCompletionSource;

    public ku(Context context, boolean enabled, TaskCompletionSource<Void> taskCompletionSource) {
        this.context = context;
        this.enabled = enabled;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
            }
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            taskCompletionSource.trySetResult(null);
        }
    }
}

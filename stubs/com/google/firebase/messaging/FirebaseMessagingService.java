/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging):
 * a Service that takes the intents the messaging transport would deliver and calls the app's
 * callbacks. A "com.google.firebase.MESSAGING_EVENT" intent carries the message in its extras:
 * with message_type "deleted_messages" it calls onDeletedMessages(), otherwise onMessageReceived()
 * with a RemoteMessage of those extras. A "com.google.firebase.messaging.NEW_TOKEN" intent calls
 * onNewToken() with its "token" extra. Each intent is handled at once on the thread that starts
 * the service (the main thread), then the service stops itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                if ("deleted_messages".equals(extras.getString("message_type"))) {
                    onDeletedMessages();
                } else {
                    onMessageReceived(new RemoteMessage(extras));
                }
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(extras.getString("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}

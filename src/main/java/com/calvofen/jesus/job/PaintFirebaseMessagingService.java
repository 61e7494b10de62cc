/*
 * Receives Firebase Cloud Messaging pushes and passes each message's data map to
 * AdConfig.handlePushData. An exception from that call is printed, not rethrown, and
 * deleted-message callbacks are ignored.
 */
package com.calvofen.jesus.job;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.config.AdConfig;

public class PaintFirebaseMessagingService extends FirebaseMessagingService {

    @Override public final void onMessageReceived(final @NonNull RemoteMessage message) {
        try {
            AdConfig.handlePushData(getBaseContext(), message.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public final void onDeletedMessages() {
    }
}

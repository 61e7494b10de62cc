/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a message
 * built from the extras of a MESSAGING_EVENT intent. getData() holds the sender's data keys; the
 * transport's own keys (google.*, gcm.*, from, message_type, collapse_key) are left out.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isTransportKey(key)) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    private static boolean isTransportKey(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                || key.equals("message_type") || key.equals("collapse_key");
    }
}

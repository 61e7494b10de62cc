// Stand-in for Firebase Messaging's FirebaseMessaging: d is the context it was built with.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}

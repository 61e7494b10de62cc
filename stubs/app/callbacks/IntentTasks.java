// Stand-in for Firebase Messaging's WakeLockHolder under the renamed name: a handled intent no
// longer holds its wake lock.
package app.callbacks;

import android.content.Intent;

public final class IntentTasks {
    public static final String WAKEFUL_EXTRA = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static void onIntentHandled(Intent intent) {
        intent.putExtra(WAKEFUL_EXTRA, false);
    }
}

package app;

import android.app.Activity;

/**
 * App-wide lifecycle state and the way out of the app used by the exit sheet.
 */
public final class AppLifecycle {
    public static int state;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Finishes the activity and every activity below it in its task. */
        public final void exitApp(Activity activity) {
            activity.finishAffinity();
        }
    }
}

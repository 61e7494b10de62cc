/*
 * Stand-in for the ad mediation SDK's Logger: debug lines go to logcat.
 */
package android.coloring.tm.monetize;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("Mediation", String.valueOf(message));
    }
}

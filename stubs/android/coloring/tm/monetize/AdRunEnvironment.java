/*
 * Stand-in for the ad mediation SDK's AdRunEnvironment: holds the "ad switch", the flag that arms
 * the interstitial shown when the user comes back to the app.
 */
package android.coloring.tm.monetize;

public final class AdRunEnvironment {
    private static boolean adSwitchEnable;

    public static void setAdSwitchEnable(boolean enable) {
        adSwitchEnable = enable;
    }

    public static boolean adSwitchEnable() {
        return adSwitchEnable;
    }
}

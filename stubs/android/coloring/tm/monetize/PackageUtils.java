/*
 * Stand-in for the ad mediation SDK's PackageUtils: the switches the app reads to pick its ad units
 * and ad kinds (the Russian units, native ads instead of banners, test devices that see no ads).
 */
package android.coloring.tm.monetize;

public final class PackageUtils {
    public static boolean isRussia = false;
    public static boolean isShowNativeAd = true;
    public static boolean isTestDevice = false;
}

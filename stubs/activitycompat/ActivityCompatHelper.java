// Stand-in for androidx.core's ActivityCompat internals under the renamed name; initMarker only
// makes sure the class is loaded before a recreate.
package activitycompat;

public final class ActivityCompatHelper {
    public static final int initMarker = 0;
}

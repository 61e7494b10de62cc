// Stand-in for the Facebook SDK's suggested-events ViewObserver under the renamed name: watches one
// activity, held weakly.
package viewtracking;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewObserver {
    public static final HashMap<Integer, ViewObserver> instances = new HashMap<>();

    public final WeakReference<Activity> activityRef;

    public ViewObserver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}

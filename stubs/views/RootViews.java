// Stand-in for the Facebook SDK's AppEventUtility root-view lookup under the renamed name.
package views;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class RootViews {
    public static final int initMarker = 0;

    /**
     * The root of the activity's window, or null without an activity or window.
     */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}

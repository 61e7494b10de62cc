// Stand-in for the Facebook SDK's view filter under the renamed name: views that are not visible
// get no click tracking.
package filters;

import android.view.View;

public final class ViewFilter {
    public static boolean shouldSkip(View view) {
        return view.getVisibility() != View.VISIBLE;
    }
}

// Stand-in for the Facebook SDK's suggested-events click listener under the renamed name: a view
// gets one listener that logs its clicks with the activity name and the view's text.
package viewtracking;

import android.util.Log;
import android.view.View;

import java.util.HashSet;

public final class ClickListenerRegistry {
    public static final HashSet<Integer> attachedViews = new HashSet<>();

    public static final class Registrar {
        /**
         * Attaches once per view, and leaves a view that has its own click listener alone.
         */
        public static void attach(View view, View rootView, String activityName) {
            if (view.hasOnClickListeners() || !attachedViews.add(view.hashCode())) {
                return;
            }
            view.setOnClickListener(clicked -> Log.d("SuggestedEvents",
                    activityName + ": " + ViewHierarchyHelper.getTextOfView(clicked)));
        }
    }
}

// Stand-in for the Facebook SDK's view hierarchy helper under the renamed name.
package viewtracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class ViewHierarchyHelper {
    /**
     * Every view below the given one, depth first, parents before their children.
     */
    public static ArrayList<View> getChildViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                views.addAll(getChildViews(child));
            }
        }
        return views;
    }

    /**
     * The text a TextView shows, or "" for any other view.
     */
    public static String getTextOfView(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}

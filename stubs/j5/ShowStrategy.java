/*
 * Stand-in for the toast library's show strategy: shows a text as a toast in the style, in the
 * activity in front or else with the application context.
 */
package j5;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import k5.ViewStyle;

public final class ShowStrategy {
    public Application application;
    public ActivityTracker activityTracker;
    public ViewStyle style;

    public void show(CharSequence text) {
        Context context = activityTracker != null && activityTracker.topActivity != null
                ? activityTracker.topActivity : application;
        View view = style.createView(context);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(style.getGravity(), 0, 0);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}

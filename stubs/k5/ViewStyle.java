/*
 * Stand-in for the toast library's style interface: the view a toast shows and where.
 */
package k5;

import android.content.Context;
import android.view.View;

public interface ViewStyle {
    /** A view whose android.R.id.message TextView receives the toast text. */
    View createView(Context context);

    int getGravity();
}

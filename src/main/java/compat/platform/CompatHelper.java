/*
 * Static one-line pass-throughs to Icon, View and JobInfo.Builder methods.
 */
package compat.platform;

import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.view.View;

public final class CompatHelper {

    public static int getIconType(Icon icon) {
        return icon.getType();
    }

    public static View findRequiredView(int id, View view) {
        // Unlike findViewById, requireViewById throws IllegalArgumentException when no view has
        // the id.
        return view.requireViewById(id);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}

// Stand-in for Crashlytics' CrashlyticsAnalyticsListener under the renamed name: passes analytics
// events on as breadcrumbs once the receiver is set.
package crashanalytics;

import android.os.Bundle;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;

public final class AnalyticsListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;

    public void onEvent(String name, Bundle params) {
        if (breadcrumbReceiver != null) {
            breadcrumbReceiver.onEvent(name, params);
        }
    }
}

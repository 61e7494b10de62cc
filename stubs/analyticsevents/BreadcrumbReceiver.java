// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver under the renamed name: turns each
// analytics event into a breadcrumb for the registered handler.
package analyticsevents;

import android.os.Bundle;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

public final class BreadcrumbReceiver implements BreadcrumbSource {
    public BreadcrumbHandler handler;

    @Override
    public void addListener(BreadcrumbHandler handler) {
        this.handler = handler;
    }

    public void onEvent(String name, Bundle params) {
        if (handler != null) {
            handler.handleBreadcrumb("$A$:" + name + params);
        }
    }
}

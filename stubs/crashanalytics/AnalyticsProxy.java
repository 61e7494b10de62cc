// Stand-in for Crashlytics' AnalyticsDeferredProxy under the renamed name: until analytics is
// available, breadcrumb handlers are kept in pendingHandlers and source produces nothing.
package crashanalytics;

import analyticsevents.BlockingEventLogger;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.NoOpBreadcrumbSource;

import java.util.ArrayList;

public final class AnalyticsProxy {
    public BreadcrumbSource source = new NoOpBreadcrumbSource();
    public final ArrayList<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BlockingEventLogger eventLogger;
}

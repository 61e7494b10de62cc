// Stand-in for Crashlytics' DisabledBreadcrumbSource under the renamed name: the source used until
// analytics is available; it produces no breadcrumbs.
package breadcrumbs;

public final class NoOpBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void addListener(BreadcrumbHandler handler) {
    }
}

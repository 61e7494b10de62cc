// Stand-in for Crashlytics' BreadcrumbSource under the renamed name: hands its breadcrumbs to the
// handlers registered with it.
package breadcrumbs;

public interface BreadcrumbSource {
    void addListener(BreadcrumbHandler handler);
}

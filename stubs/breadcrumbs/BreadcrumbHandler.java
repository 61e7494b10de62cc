// Stand-in for Crashlytics' BreadcrumbHandler under the renamed name: receives breadcrumbs.
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}

// Stand-in for the Facebook SDK's SourceApplicationInfo under the renamed name: the app that
// opened this one.
package session;

public final class SourceAppInfo {
    public final String callingApplicationPackage;
    public final boolean openedByApplink;

    public SourceAppInfo(String callingApplicationPackage, boolean openedByApplink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByApplink = openedByApplink;
    }
}

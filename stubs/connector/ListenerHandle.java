// Stand-in for Firebase Analytics' AnalyticsConnectorHandle under the renamed name: the
// registration of one listener for an origin.
package connector;

public final class ListenerHandle {
    public final AnalyticsBridge bridge;
    public final String origin;

    public ListenerHandle(AnalyticsBridge bridge, String origin) {
        this.bridge = bridge;
        this.origin = origin;
    }
}

// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger under the renamed name: logs
// events to analytics with the "clx" origin.
package analyticsevents;

import android.os.Bundle;

import connector.AnalyticsBridge;

public final class OriginEventLogger {
    public final AnalyticsBridge connector;

    public OriginEventLogger(AnalyticsBridge connector) {
        this.connector = connector;
    }

    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}

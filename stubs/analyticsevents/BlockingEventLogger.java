// Stand-in for Crashlytics' BlockingAnalyticsEventLogger under the renamed name: passes events on
// to the origin logger; timeUnit is the unit of its waits.
package analyticsevents;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public final class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final TimeUnit timeUnit;

    public BlockingEventLogger(OriginEventLogger logger, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeUnit = timeUnit;
    }

    public void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }
}

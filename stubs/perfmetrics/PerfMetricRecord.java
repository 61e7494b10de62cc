// Stand-in for Firebase Performance's PerfMetric message under the renamed name: the app id and the
// application info sent with every metric.
package perfmetrics;

import com.google.protobuf.GeneratedMessageLite;

public final class PerfMetricRecord extends GeneratedMessageLite<PerfMetricRecord> {
    public String appId;
    public AppInfoRecord applicationInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setAppId(PerfMetricRecord record, String appId) {
        record.appId = appId;
    }

    public static void setApplicationInfo(PerfMetricRecord record, AppInfoRecord info) {
        record.applicationInfo = info;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PerfMetricRecord> {
        public Builder() {
            super(new PerfMetricRecord());
        }
    }
}

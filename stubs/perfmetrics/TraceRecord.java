// Stand-in for Firebase Performance's TraceMetric message under the renamed name: a named span with
// its start, duration and nested spans.
package perfmetrics;

import java.util.ArrayList;
import java.util.List;

public final class TraceRecord {
    public final String name;
    public final long startTime;
    public final long duration;
    public final List<TraceRecord> subtraces;

    public TraceRecord(String name, long startTime, long duration, List<TraceRecord> subtraces) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.subtraces = subtraces;
    }

    public static TraceMetricBuilder newBuilder() {
        return new TraceMetricBuilder();
    }

    public static final class TraceMetricBuilder {
        public String name;
        public long startTime;
        public long duration;
        public final List<TraceRecord> subtraces = new ArrayList<>();

        /**
         * A null name is stored here, unlike the generated protobuf builder, which throws
         * NullPointerException for a null string.
         */
        public TraceMetricBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TraceMetricBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public TraceMetricBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public TraceMetricBuilder addSubtrace(TraceRecord subtrace) {
            subtraces.add(subtrace);
            return this;
        }

        public TraceRecord build() {
            return new TraceRecord(name, startTime, duration, new ArrayList<>(subtraces));
        }
    }
}

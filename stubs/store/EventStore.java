// Stand-in for datatransport's SQLiteEventStore under the renamed name: counts the events dropped
// per log source and reason. QueryFunction is its function over a query's cursor, MetadataEntry
// one stored event metadata pair.
package store;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

public class EventStore {
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public synchronized void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long previous = droppedCounts.get(key);
        droppedCounts.put(key, (previous == null ? 0 : previous) + count);
    }

    public interface QueryFunction {
        Object apply(Object input);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && key.equals(((MetadataEntry) o).key) && value.equals(((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }
}

// Stand-in for datatransport's LogEventDropped under the renamed name.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}

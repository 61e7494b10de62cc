// Stand-in for Firebase Performance's PendingPerfEvent under the renamed name: a metric waiting
// until the transport is set up.
package transport;

public final class PendingEvent {
    public final Object metric;

    public PendingEvent(Object metric) {
        this.metric = metric;
    }
}

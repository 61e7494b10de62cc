// Stand-in for datatransport's TransportFactory under the renamed name: sends one event for a log
// source.
package transports;

public interface EventTransportFactory {
    void send(String logSource, Object event);
}

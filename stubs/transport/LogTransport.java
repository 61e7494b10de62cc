// Stand-in for Firebase Performance's FlgTransport under the renamed name: sends metrics through
// the transport factory under one log source.
package transport;

import providers.InstanceProvider;
import transports.EventTransportFactory;

public final class LogTransport {
    public static final Object initMarker = new Object();

    public final InstanceProvider<EventTransportFactory> factoryProvider;
    public final String logSource;

    public LogTransport(InstanceProvider<EventTransportFactory> factoryProvider, String logSource) {
        this.factoryProvider = factoryProvider;
        this.logSource = logSource;
    }

    public void send(PendingEvent event) {
        factoryProvider.get().send(logSource, event.metric);
    }
}

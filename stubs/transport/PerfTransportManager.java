// Stand-in for Firebase Performance's TransportManager under the renamed name: set up once from the
// Firebase app, then sends metrics on its executor, within the rate limit.
package transport;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import appcore.AppInstance;
import appstate.AppStateTracker;
import perfconfig.PerfConfig;
import perfmetrics.PerfMetricRecord;
import providers.InstanceProvider;
import transports.EventTransportFactory;

public final class PerfTransportManager {
    public static final PerfTransportManager instance = new PerfTransportManager();

    public AppInstance firebaseApp;
    public InstanceProvider<EventTransportFactory> transportFactoryProvider;
    public Context appContext;
    public String packageName;
    public PerfConfig configResolver;
    public EventRateLimiter rateLimiter;
    public AppStateTracker appStateTracker;
    public LogTransport logTransport;
    public PerfMetricRecord.Builder applicationInfoBuilder;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Sends one event, unless the rate limit is used up.
     */
    public void dispatch(PendingEvent event) {
        if (rateLimiter.tryAcquire()) {
            logTransport.send(event);
        }
    }
}

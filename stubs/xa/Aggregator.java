// Stand-in for Firebase's platforminfo.DefaultUserAgentPublisher (renamed xa.Aggregator): joins the
// container's library listeners with the process-wide registry.
package xa;

import java.util.Set;

public final class Aggregator {
    public final Set<Listener> listeners;
    public final CachedSingleton shared;

    public Aggregator(Set<Listener> listeners, CachedSingleton shared) {
        this.listeners = listeners;
        this.shared = shared;
    }
}

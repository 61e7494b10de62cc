// Stand-in for datatransport's SynchronizationGuard under the renamed name; CriticalSection is the
// work it runs under its lock.
package guard;

public final class SyncGuard {
    public interface CriticalSection {
        Object execute();
    }
}

// Stand-in for datatransport's SynchronizationGuard producer under the renamed name.
package store;

public interface StoreQuery {
    Object query();
}

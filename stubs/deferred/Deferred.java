// Stand-in for Firebase's Deferred under the renamed name: a component that may arrive later; its
// handler is called with the provider when it does.
package deferred;

public final class Deferred {
    public interface AvailabilityHandler {
        void onDeferredAvailable(Provider provider);
    }
}

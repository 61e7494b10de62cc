// Stand-in for Firebase's Provider under the renamed name: the instance of a component.
package deferred;

public interface Provider {
    Object get();
}

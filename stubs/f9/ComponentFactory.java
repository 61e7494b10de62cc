// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (renamed f9): builds one
// component from a container.
package f9;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}

// Stand-in for Firebase's com.google.firebase.components.ComponentFactory under a second renamed
// spelling (components): builds one component from a container.
package components;

public interface ComponentFactory {
    Object create(RegistryComponent container);
}

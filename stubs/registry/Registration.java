// Stand-in for a component registration of the merged SDK code under the renamed name: the
// component instance registered for a type.
package registry;

public final class Registration {
    public final Object instance;

    public Registration(Object instance) {
        this.instance = instance;
    }
}

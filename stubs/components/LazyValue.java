// Stand-in for Firebase's com.google.firebase.components.Lazy: a value made once, on the first get().
package components;

public abstract class LazyValue<T> {
    private T value;
    private boolean made;

    protected abstract T make();

    public synchronized T get() {
        if (!made) {
            value = make();
            made = true;
        }
        return value;
    }
}

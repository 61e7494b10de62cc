// Stand-in for Firebase Performance's Optional under the renamed name.
package perfutil;

import java.util.NoSuchElementException;

public final class Maybe<T> {
    public final T value;

    public Maybe(T value) {
        this.value = value;
    }

    public static <T> Maybe<T> fromNullable(T value) {
        return new Maybe<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}

/*
 * Stand-in for the toast library's application-context holder (a Kotlin object whose context is a
 * delegated property): context$delegate keeps the context that the app sets through it.
 */
package h5;

import android.content.Context;

public final class AppContextStore {
    public static final AppContextStore INSTANCE = new AppContextStore();
    /** The delegated properties of the object, in declaration order. */
    public static final String[] $$delegatedProperties = {"context"};
    public static final ContextDelegate context$delegate = new ContextDelegate();

    private AppContextStore() {
    }

    /** Backing store of the context property. */
    public static final class ContextDelegate {
        public volatile Context value;

        public void setValue(Object thisRef, Object property, Context value) {
            this.value = value;
        }
    }
}

// Access to SavedStateHandle's package-private saved-state provider (in lifecycle 2.3.1 it is
// reached only from this package): the handle's values as a Bundle.
package androidx.lifecycle;

import android.os.Bundle;

public final class z_2 {
    public static Bundle a(SavedStateHandle handle) {
        return handle.savedStateProvider().saveState();
    }
}

/*
 * Supplies the Bundle that a saved-state registry stores when state is saved; kind picks what
 * target is and how its state becomes that Bundle.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.z_2;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class SavedStateBundleProvider implements SavedStateProvider {
    public final int kind;
    public final Object target;

    /**
     * kind and target are checked against each other only in saveState, where a mismatched pair
     * throws ClassCastException.
     */
    public SavedStateBundleProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        Object target = this.target;
        // Kind 0 saves the activity's result registry; any other kind requires target to be a
        // SavedStateHandle.
        switch (this.kind) {
            case 0:
                // A new Bundle on each call, which the registry fills and which is then returned.
                Bundle outState = new Bundle();
                ((ComponentActivity) target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            default:
                return z_2.a((SavedStateHandle) target);
        }
    }
}

package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.z_2;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class d_2 implements SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        int i = this.a;
        Object obj = this.b;
        // Kind 0 saves the activity's result registry; any other kind requires b to be a
        // SavedStateHandle.
        switch (i) {
            case 0:
                Bundle outState = new Bundle();
                ((ComponentActivity) obj).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            default:
                return z_2.a((SavedStateHandle) obj);
        }
    }
}

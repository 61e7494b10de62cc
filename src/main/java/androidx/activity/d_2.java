package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.z_2;
import androidx.savedstate.a_2.SavedStateProvider;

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
        // Kind 0 saves the activity's state; any other kind requires b to be a z_2.
        switch (i) {
            case 0:
                return ComponentActivity.e((ComponentActivity) obj);
            default:
                return z_2.a((z_2) obj);
        }
    }
}

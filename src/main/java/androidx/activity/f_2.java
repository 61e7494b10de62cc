package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

public final class f_2 implements Runnable {
    public final ComponentActivity$b d;
    public final int b;
    public final ResultContract.ResultPayload c;

    public f_2(ComponentActivity$b registry, int requestIndex, ResultContract.ResultPayload result) {
        this.d = registry;
        this.b = requestIndex;
        this.c = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry activityResultRegistry = this.d;
        int i = this.b;
        ResultContract.ResultPayload payload = this.c;
        Object obj = payload.value;
        // An index with no mapped key drops the payload.
        String str = (String) activityResultRegistry.b.get(i);
        if (str != null) {
            ActivityResultRegistry.a_2 entry = (ActivityResultRegistry.a_2) activityResultRegistry.f.get(str);
            if (entry != null) {
                ActivityResultCallback activityResultCallback = entry.a;
                if (activityResultCallback != null) {
                    // The callback runs only if the key was still in e, and removing it makes
                    // delivery happen once. A callback whose key is absent from e discards the
                    // result.
                    if (activityResultRegistry.e.remove(str)) {
                        activityResultCallback.onActivityResult(obj);
                        return;
                    }
                    return;
                }
            }
            // With no registered callback, the result is kept in g under its key, replacing any
            // earlier one.
            activityResultRegistry.h.remove(str);
            activityResultRegistry.g.put(str, obj);
        }
    }
}

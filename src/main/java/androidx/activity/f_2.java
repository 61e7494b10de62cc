package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {
    public final ActivityResultRegistry d;
    public final int b;
    public final ActivityResultContract.SynchronousResult c;

    public f_2(ActivityResultRegistry registry, int requestIndex, ActivityResultContract.SynchronousResult result) {
        this.d = registry;
        this.b = requestIndex;
        this.c = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry activityResultRegistry = this.d;
        int i = this.b;
        ActivityResultContract.SynchronousResult payload = this.c;
        Object obj = payload.getValue();
        // An index with no mapped key drops the payload. A registered callback gets the result
        // once, only while its launch is pending; with no callback the result is kept under its
        // key until one registers, replacing any earlier one.
        activityResultRegistry.dispatchResult(i, obj);
    }
}

package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class DispatchResultRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;

    public DispatchResultRunnable(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        // An index with no mapped key drops the payload. A registered callback gets the result
        // once, only while its launch is pending; with no callback the result is kept under its
        // key until one registers, replacing any earlier one.
        this.registry.dispatchResult(this.requestCode, this.result.getValue());
    }
}

package androidx.activity;

import functions.Supplier;

public final class c_2 implements Supplier {
    public final ComponentActivity b;

    public c_2(ComponentActivity activity) {
        this.b = activity;
    }

    /**
     * Reports the activity fully drawn on each invoke, so nothing is cached.
     */
    @Override
    public final Object invoke() {
        this.b.reportFullyDrawn();
        return kotlin.Unit.INSTANCE;
    }
}

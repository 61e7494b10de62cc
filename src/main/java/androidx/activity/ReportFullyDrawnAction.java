package androidx.activity;

import functions.Supplier;

public final class ReportFullyDrawnAction implements Supplier {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the activity fully drawn on each invoke, so nothing is cached.
     */
    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return kotlin.Unit.INSTANCE;
    }
}

package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction implements Function0<Object> {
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

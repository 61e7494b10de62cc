// Stand-in for androidx.activity's ReportFullyDrawnExecutor (activity 1.8; not in activity 1.2.4):
// c holds the report step until it has run once.
package androidx.activity;

public final class ReportFullyDrawnExecutor {
    public Runnable c;
}

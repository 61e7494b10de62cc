// Stand-in for androidx.activity's FullyDrawnReporter (obfuscated i_2; not in activity 1.2.4): its
// posted step c reports the activity fully drawn once, when no reporter is still drawing.
package androidx.activity;

public final class i_2 {
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public i_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void c(i_2 reporter) {
        synchronized (reporter) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}

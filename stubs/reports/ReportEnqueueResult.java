// Stand-in for Crashlytics' CrashlyticsReportWithSessionId under the renamed name: a report queued
// for sending and the file it was read from.
package reports;

import java.io.File;

public final class ReportEnqueueResult {
    public final String reportId;
    public final File reportFile;

    public ReportEnqueueResult(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }

    public String getReportId() {
        return reportId;
    }

    public File getReportFile() {
        return reportFile;
    }
}

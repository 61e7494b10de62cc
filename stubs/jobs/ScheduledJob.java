// Stand-in for a scheduled job of the merged SDK code under the renamed name: runJob runs its work
// and counts the runs.
package jobs;

public final class ScheduledJob {
    public final Runnable work;
    public int runs;

    public ScheduledJob(Runnable work) {
        this.work = work;
    }

    public static void runJob(ScheduledJob job) {
        job.runs++;
        job.work.run();
    }
}

// Stand-in for the Facebook SDK's queue of work deferred until start-up: process() runs and drops
// every queued task in order.
package startup.tasks;

import java.util.ArrayList;
import java.util.List;

public final class PendingWork {
    public static final PendingWork INSTANCE = new PendingWork();

    public final List<Runnable> tasks = new ArrayList<>();

    public void process() {
        List<Runnable> queued;
        synchronized (this) {
            queued = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : queued) {
            task.run();
        }
    }
}

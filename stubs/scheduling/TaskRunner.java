// Stand-in for a task runner of the merged SDK code under the renamed name: tasks queue up and
// run in order on its executor when it runs.
package scheduling;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskRunner implements Runnable {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}

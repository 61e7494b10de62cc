/*
 * Runnable that runs one startup action chosen by its type: 0 processes PendingWork, 1 schedules
 * an f0_2 job on the AppContext executor, 2 runs ShutdownTask, and any other value runs
 * CleanupTask. Cases 0 and 1 are guarded by SafeCall: a class marked as crashing is skipped, and a
 * thrown Throwable goes to SafeCall.handleThrowable for that class.
 */
package startup.tasks;

import cleanup.CleanupTask;

import com.applovin.impl.sdk.f0_2;

import models.ModelStore;

import safety.SafeCall;

import sdk.AppContext;

import shutdown.ShutdownTask;

import tracking.ActivityTracker;

public final class InitTask implements Runnable {

    public final int type;

    public InitTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                if (!SafeCall.isCrashing(PendingWork.class)) {
                    try {
                        PendingWork.INSTANCE.process();
                    } catch (Throwable th) {
                        SafeCall.handleThrowable(PendingWork.class, th);
                    }
                }
                break;
            case 1:
                if (!SafeCall.isCrashing(ModelStore.class)) {
                    try {
                        // Case 1 checks ModelStore first, then locks on the ActivityTracker class
                        // and checks it as well. A throw inside the lock is charged to
                        // ActivityTracker, and one outside it to ModelStore.
                        Class<ActivityTracker> trackerClass = ActivityTracker.class;
                        synchronized (trackerClass) {
                            if (!SafeCall.isCrashing(trackerClass)) {
                                try {
                                    // This only submits the job. It runs later on the executor's
                                    // thread, not inside this run.
                                    AppContext.getExecutor().execute(new f0_2(4));
                                } catch (Throwable th) {
                                    SafeCall.handleThrowable(trackerClass, th);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        SafeCall.handleThrowable(ModelStore.class, th);
                    }
                }
                break;
            case 2:
                ShutdownTask.execute();
                break;
            // Any type other than 0, 1 or 2 lands here, with no SafeCall guard.
            default:
                CleanupTask.perform();
        }
    }
}

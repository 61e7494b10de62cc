package app.callbacks2;

import com.calvofen.jesus.Completed;

public final class CompletedRetryRunnable implements Runnable {
    public final Completed completed;
    public CompletedRetryRunnable(Completed completed) {
        this.completed = completed;
    }
    @Override
    public void run() {
        try {
            // Retry errors are printed and swallowed, so they never propagate to the posting
            // thread.
            completed.retryLoadOnError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

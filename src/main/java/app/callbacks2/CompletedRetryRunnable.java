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
            // Load errors are printed and swallowed, so they never reach the main looper.
            completed.loadPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

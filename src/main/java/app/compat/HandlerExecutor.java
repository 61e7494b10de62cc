/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's queue and runs on
 * that handler's looper thread.
 */
package app.compat;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler mHandler;

    public HandlerExecutor(@NonNull Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // post returns false when the looper is quitting, which becomes a rejection here; a null
        // command throws NullPointerException before anything is posted.
        if (!this.mHandler.post(Objects.requireNonNull(command))) {
            throw new RejectedExecutionException(mHandler + " is shutting down");
        }
    }
}

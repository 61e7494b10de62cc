// Stand-in for androidx.core's ActivityRecreator token step under the renamed name: hands the
// relaunch token to the watching callbacks.
package activitycompat;

public final class TokenRunnable implements Runnable {
    public final Recreator.LifecycleCallbacks callbacks;
    public final Object token;

    public TokenRunnable(Recreator.LifecycleCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}

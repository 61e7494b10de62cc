// Stand-in for androidx.core's ActivityRecreator clean-up step under the renamed name: removes
// the watching callbacks again.
package activitycompat;

import android.app.Application;

public final class UnregisterRunnable implements Runnable {
    public final Application application;
    public final Recreator.LifecycleCallbacks callbacks;

    public UnregisterRunnable(Application application, Recreator.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}

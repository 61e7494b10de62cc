// Stand-in for the Facebook SDK's global state (FacebookSdk) under the renamed name: the
// application context and id it was initialised with, and the executor for its background work.
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppContext {
    public static Context context;
    public static String applicationId;
    public static Executor executor = Executors.newSingleThreadExecutor();

    public static void initialize(Context appContext, String appId) {
        context = appContext.getApplicationContext();
        applicationId = appId;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Executor getExecutor() {
        return executor;
    }
}

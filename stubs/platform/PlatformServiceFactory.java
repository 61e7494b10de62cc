// Stand-in for kotlinx.coroutines' AndroidDispatcherFactory under the renamed name: main-thread
// work goes to a Handler on the main looper.
package platform;

import android.os.Handler;
import android.os.Looper;

import app.compat.HandlerExecutor;

import java.util.concurrent.Executor;

import services.ServiceFactory;

public final class PlatformServiceFactory implements ServiceFactory {
    @Override
    public Executor create() {
        return new HandlerExecutor(new Handler(Looper.getMainLooper()));
    }
}

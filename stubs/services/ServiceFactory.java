// Stand-in for kotlinx.coroutines' MainDispatcherFactory under the renamed name: a service that
// creates the executor for main-thread work.
package services;

import java.util.concurrent.Executor;

public interface ServiceFactory {
    Executor create();
}

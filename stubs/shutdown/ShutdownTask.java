// Stand-in for the Facebook SDK's shutdown step under the renamed name: stops its background
// executor from taking new work.
package shutdown;

import java.util.concurrent.ExecutorService;

import sdk.AppContext;

public final class ShutdownTask {
    public static void execute() {
        if (AppContext.executor instanceof ExecutorService) {
            ((ExecutorService) AppContext.executor).shutdown();
        }
    }
}

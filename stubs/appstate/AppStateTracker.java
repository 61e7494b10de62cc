// Stand-in for Firebase Performance's AppStateMonitor under the renamed name: the weakly held
// parties told about foreground and background changes.
package appstate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class AppStateTracker {
    public static final AppStateTracker instance = new AppStateTracker();

    public final Set<WeakReference<?>> callbackRefs = new HashSet<>();

    public static AppStateTracker getInstance() {
        return instance;
    }
}

// Stand-in for Facebook's CrashShieldHandler under the renamed name: an object or class whose
// guarded call threw is remembered, and guarded calls on it are skipped from then on.
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SafeCall {
    public static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

    public static boolean isCrashing(Object target) {
        return crashing.contains(target);
    }

    public static void handleThrowable(Object target, Throwable throwable) {
        crashing.add(target);
        Log.w("SafeCall", "Disabled after a failure: " + target, throwable);
    }
}

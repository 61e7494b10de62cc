// Plain stand-in support for outside library internals that only the merged library code calls
// and whose work cannot be told from their obfuscated names (AppLovin, Unity, Vungle, Yandex,
// DivKit and a few AndroidX steps): those are not rebuilt here, so each such member only notes
// that it ran, in call order.
package sdkstub;

import java.util.ArrayList;
import java.util.List;

public final class SdkCalls {
    public static final List<String> calls = new ArrayList<>();

    public static synchronized void record(String call) {
        calls.add(call);
    }
}

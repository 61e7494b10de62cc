// Stand-in for an R8-merged class (obfuscated androidx.lifecycle.r_2); kind 2 is the Facebook
// SDK's AppEventCollection: the app events waiting to be sent.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final int kind;
    public final List<String> events = new ArrayList<>();

    public r_2(int kind, int unused) {
        this.kind = kind;
    }
}

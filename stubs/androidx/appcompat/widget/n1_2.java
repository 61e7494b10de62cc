// Stand-in for an unidentified appcompat internal (obfuscated n1_2); its step only notes that it ran.
package androidx.appcompat.widget;

import sdkstub.SdkCalls;

public class n1_2 {
    public void a() {
        SdkCalls.record("appcompat.n1_2.a");
    }
}

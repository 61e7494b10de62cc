// Stand-in for the Facebook SDK's feature check (obfuscated l_2): a_2 is told whether a feature is on.
package com.facebook.internal;

public final class l_2 {
    public interface a_2 {
        void d(boolean enabled);
    }
}

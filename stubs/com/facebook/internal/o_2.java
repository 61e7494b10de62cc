// Stand-in for the Facebook SDK's fetched app settings (obfuscated o_2): k is the suggested-events
// rules text.
package com.facebook.internal;

public final class o_2 {
    public final String k;

    public o_2(String k) {
        this.k = k;
    }
}

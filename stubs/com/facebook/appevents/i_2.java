// Stand-in for the Facebook SDK's AppEventsLogger (obfuscated i_2): its companion holds the flush
// behaviour.
package com.facebook.appevents;

public final class i_2 {
    public static final class a_2 {
        public static h_2 flushBehavior = h_2.AUTO;

        public static h_2 b() {
            return flushBehavior;
        }
    }
}

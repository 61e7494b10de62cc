// Stand-in for the Facebook SDK's FlushReason (obfuscated l_2): why queued app events are sent.
package com.facebook.appevents;

public enum l_2 {
    EXPLICIT,
    TIMER
}

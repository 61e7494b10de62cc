// Stand-in for the Facebook SDK's FlushBehavior (obfuscated h_2): whether events are sent
// automatically or only when asked.
package com.facebook.appevents;

public enum h_2 {
    AUTO,
    EXPLICIT_ONLY
}

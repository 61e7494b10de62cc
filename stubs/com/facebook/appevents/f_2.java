// Stand-in for the Facebook SDK's AppEventQueue (obfuscated f_2): c holds the events waiting to be
// sent and e the scheduled flush. There is no events server in this build, so a flush drops the
// waiting events and keeps the reason.
package com.facebook.appevents;

import androidx.lifecycle.r_2;

import java.util.concurrent.ScheduledFuture;

public final class f_2 {
    public static final String a = "com.facebook.appevents.AppEventQueue";
    public static r_2 c = new r_2(2, 0);
    public static ScheduledFuture<?> e;
    public static l_2 lastFlushReason;

    public static synchronized void d(l_2 reason) {
        lastFlushReason = reason;
        c.events.clear();
    }
}

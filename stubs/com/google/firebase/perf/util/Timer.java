// Stand-in for Firebase Performance's Timer: b is the wall-clock time and c the elapsed-realtime
// clock at creation, both in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    public final long b;
    public final long c;

    public Timer() {
        b = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        c = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }
}

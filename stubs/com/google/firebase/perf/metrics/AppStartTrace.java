// Stand-in for Firebase Performance's AppStartTrace: g builds the app-start trace, e() is the
// process start time, q and r mark the first draw and pre-draw, and g(builder) sends a trace,
// kept in sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.List;

import perfmetrics.TraceRecord;

public class AppStartTrace {
    public Timer q;
    public Timer r;
    public final Object d = new Object();
    public final TraceRecord.TraceMetricBuilder g = TraceRecord.newBuilder().setName("_experiment_app_start_ttid");
    public final Timer processStart = new Timer();
    public final List<TraceRecord> sent = new ArrayList<>();

    public Timer e() {
        return processStart;
    }

    public void g(TraceRecord.TraceMetricBuilder builder) {
        sent.add(builder.build());
    }
}

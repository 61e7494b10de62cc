// Stand-in for Firebase's com.google.firebase.concurrent.ExecutorsRegistrar: the shared background
// executor (a) and the scheduler (b), each made on first use.
package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final LazyValue<ScheduledExecutorService> a = new LazyValue<ScheduledExecutorService>() {
        @Override
        protected ScheduledExecutorService make() {
            return Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
    };

    public static final LazyValue<ScheduledExecutorService> b = new LazyValue<ScheduledExecutorService>() {
        @Override
        protected ScheduledExecutorService make() {
            return Executors.newSingleThreadScheduledExecutor();
        }
    };

    private ExecutorsRegistrar() {
    }
}

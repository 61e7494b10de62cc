// Stand-in for Firebase's com.google.firebase.perf.FirebasePerfRegistrar: its factory (a) gives the
// performance-monitoring component, which records nothing.
package com.google.firebase.perf;

import f9.ComponentContainer;

public final class FirebasePerfRegistrar {
    public static final class FirebasePerformance {
    }

    public static FirebasePerformance a(ComponentContainer container) {
        return new FirebasePerformance();
    }

    private FirebasePerfRegistrar() {
    }
}

// Stand-in for Firebase's com.google.firebase.sessions.FirebaseSessionsRegistrar: each factory (a, b,
// c, e) gives one part of the sessions component, which tracks no sessions.
package com.google.firebase.sessions;

import f9.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    public static final class SessionsPart {
    }

    public static SessionsPart a(ComponentContainer container) {
        return new SessionsPart();
    }

    public static SessionsPart b(ComponentContainer container) {
        return new SessionsPart();
    }

    public static SessionsPart c(ComponentContainer container) {
        return new SessionsPart();
    }

    public static SessionsPart e(ComponentContainer container) {
        return new SessionsPart();
    }

    private FirebaseSessionsRegistrar() {
    }
}

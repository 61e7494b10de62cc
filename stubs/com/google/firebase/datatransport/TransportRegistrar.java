// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar: its factory (a) gives
// the transport factory component; nothing is sent anywhere.
package com.google.firebase.datatransport;

import f9.ComponentContainer;

public final class TransportRegistrar {
    public static final class TransportFactory {
    }

    public static TransportFactory a(ComponentContainer container) {
        return new TransportFactory();
    }

    private TransportRegistrar() {
    }
}

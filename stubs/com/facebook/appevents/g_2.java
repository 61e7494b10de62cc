// Stand-in for the Facebook SDK's AppEventStore (obfuscated g_2): keeps the events handed to it
// for a later flush.
package com.facebook.appevents;

import androidx.lifecycle.r_2;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public static final List<String> persisted = new ArrayList<>();

    public static synchronized void a(r_2 collection) {
        persisted.addAll(collection.events);
    }
}

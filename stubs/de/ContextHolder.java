/*
 * Stand-in for the file downloader's context holder: the application context it works with.
 */
package de;

import android.content.Context;

public final class ContextHolder {
    public static Context appContext;

    private ContextHolder() {
    }
}

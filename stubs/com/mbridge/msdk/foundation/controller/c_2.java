// Stand-in for Mintegral's SDK controller (obfuscated c_2): m() is the shared controller and k()
// the application id it was set up with.
package com.mbridge.msdk.foundation.controller;

public final class c_2 {
    public static final c_2 instance = new c_2();
    public String appId;

    public static c_2 m() {
        return instance;
    }

    public String k() {
        return appId;
    }
}

// Stand-in for an R8-merged Runnable of the AppLovin package (obfuscated f0_2); the SDK is not
// rebuilt, so running it only notes its kind.
package com.applovin.impl.sdk;

import sdkstub.SdkCalls;

public final class f0_2 implements Runnable {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkCalls.record("f0_2.run " + kind);
    }
}

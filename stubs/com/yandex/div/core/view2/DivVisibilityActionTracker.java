// Stand-in for DivKit's DivVisibilityActionTracker; its obfuscated step a only notes that it ran.
package com.yandex.div.core.view2;

import sdkstub.SdkCalls;

public class DivVisibilityActionTracker {
    public static void a(DivVisibilityActionTracker tracker) {
        SdkCalls.record("DivVisibilityActionTracker.a");
    }
}

// Stand-in for Unity Ads' LoadModuleDecoratorTimeout; its obfuscated timeout step a only notes
// that it ran.
package com.unity3d.services.ads.operation.load;

import sdkstub.SdkCalls;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
        SdkCalls.record("LoadModuleDecoratorTimeout.a");
    }
}

// Stand-in for the Facebook SDK's FeatureManager: a feature is on when its gatekeeper
// "FBSDKFeature<Name>" is on for the application.
package com.facebook.internal;

import sdk.AppContext;

public final class FeatureManager {
    public enum Feature {
        ModelRequest
    }

    public static boolean isEnabled(Feature feature) {
        return n_2.b("FBSDKFeature" + feature.name(), AppContext.getApplicationId(), false);
    }
}

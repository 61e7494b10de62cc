// Stand-in for Unity Ads' UnityAdsImplementation: there is no Unity SDK here to issue a token, so
// a token request is answered with none.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}

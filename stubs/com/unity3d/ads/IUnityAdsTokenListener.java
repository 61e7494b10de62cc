// Stand-in for Unity Ads' IUnityAdsTokenListener: told the bidding token.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}

// Stand-in for the Google Mobile Ads SDK's SignalCallbacks: receives a bidding signal.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}

package com.applovin.impl.sdk.ad;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The app's failure callback for a consent information update (kind 5, Launcher): the failure is
 * only logged and the app goes on without the consent form.
 */
public final class g_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("", String.format("requestConsentInfoUpdate error : %s: %s", error.getErrorCode(), error.getMessage()));
    }
}

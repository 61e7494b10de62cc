package com.calvofen.jesus;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The app's failure callback for a consent information update (kind 5, Launcher): the failure is
 * only logged and the app goes on without the consent form.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentUpdateFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("", String.format("requestConsentInfoUpdate error : %s: %s", error.getErrorCode(), error.getMessage()));
    }
}

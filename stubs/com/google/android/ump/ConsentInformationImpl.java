/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump): the process's
 * consent information. An update needs a live activity; with no consent form configured the status
 * becomes NOT_REQUIRED.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

final class ConsentInformationImpl implements ConsentInformation {

    private int consentStatus = ConsentStatus.UNKNOWN;

    @Override
    public void requestConsentInfoUpdate(final Activity activity, final ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener successListener,
            final OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || params == null) {
                    failureListener.onConsentInfoUpdateFailure(new FormError(
                            FormError.ErrorCode.INTERNAL_ERROR, "Invalid activity or parameters"));
                    return;
                }
                synchronized (ConsentInformationImpl.this) {
                    consentStatus = ConsentStatus.NOT_REQUIRED;
                }
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    @Override
    public synchronized int getConsentStatus() {
        return consentStatus;
    }
}

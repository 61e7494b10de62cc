/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump): entry point. There
 * is no consent server here; the consent information lives in the app's process and no consent
 * form is configured, so a form is never required.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static ConsentInformationImpl consentInformation;

    private UserMessagingPlatform() {
    }

    /** Returns the one consent information of the process. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformationImpl();
        }
        return consentInformation;
    }

    /**
     * Shows the consent form when the last update found one required; otherwise reports a dismiss
     * without error at once. The listener is called on the main thread, as the real SDK does.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        final FormError error = info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                ? new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available")
                : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(error);
            }
        });
    }
}

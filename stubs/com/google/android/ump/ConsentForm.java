/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump): the consent form's
 * dismiss callback.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** error is null when the form closed without failure or was not required. */
        void onConsentFormDismissed(FormError error);
    }
}

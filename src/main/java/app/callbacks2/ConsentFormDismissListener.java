/*
 * Logs the error code and message when the consent form closes with an error; when the error is
 * null, nothing is logged.
 */
package app.callbacks2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener
        implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("", String.format(
                "requestConsentInfoUpdate loadAndShowError : %s: %s",
                    error.getErrorCode(),
                    error.getMessage()));
        }
    }
}

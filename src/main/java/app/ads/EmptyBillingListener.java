/*
 * Ignores both BillingClient connection events, so setup success, failure and disconnection cause
 * no retry and no notification from here.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class EmptyBillingListener implements BillingClientStateListener {
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }
}

package androidx.activity;

import android.window.OnBackInvokedCallback;

import checks.Preconditions;

import functions.Supplier;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Supplier callback;

    /**
     * Keeps the supplier so the platform callback can forward to it.
     */
    public BackInvokedAdapter(Supplier supplier) {
        this.callback = supplier;
    }

    @Override
    public final void onBackInvoked() {
        // A null supplier fails the check and is never invoked.
        Supplier supplier = this.callback;
        Preconditions.checkNotNullParameter(supplier, "$onBackInvoked");
        supplier.invoke();
    }
}

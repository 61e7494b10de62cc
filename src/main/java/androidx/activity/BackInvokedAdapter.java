/*
 * Adapts a Kotlin Function0 to the platform's OnBackInvokedCallback: each back event null-checks
 * the stored function, then invokes it and discards its result.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Function0<?> callback;

    public BackInvokedAdapter(Function0<?> supplier) {
        this.callback = supplier;
    }

    @Override
    public final void onBackInvoked() {
        Function0<?> supplier = this.callback;
        Preconditions.checkNotNullParameter(supplier, "$onBackInvoked");
        supplier.invoke();
    }
}

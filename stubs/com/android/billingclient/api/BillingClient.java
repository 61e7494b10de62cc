/*
 * Stand-in for Google Play Billing's BillingClient: no store is reached. It connects at once,
 * lists every product the app asks for with one plain price, and answers unpaid: a purchase flow
 * ends with USER_CANCELED and no purchase. Only a test's own call to
 * setNextPurchaseResultForTest changes the outcome of the next flow (OK buys the product,
 * ITEM_ALREADY_OWNED reports it as owned); nothing in the app calls it. Results come back on the
 * main looper, as Play Billing delivers them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class BillingClient {
    static final String PRICE = "$0.99";
    static final String CURRENCY = "USD";

    private static int nextPurchaseResult = BillingResponseCode.USER_CANCELED;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Tokens bought through this client and not yet acknowledged or consumed. */
    private final Set<String> openTokens = new HashSet<>();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next purchase flow ends with this response code, then flows end unpaid again. */
    public static void setNextPurchaseResultForTest(int responseCode) {
        nextPurchaseResult = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        main.post(() -> {
            List<ProductDetails> details = new ArrayList<>();
            if (!ready) {
                detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), details);
                return;
            }
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId, product.productType, PRICE, CURRENCY));
            }
            detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        int code = nextPurchaseResult;
        nextPurchaseResult = BillingResponseCode.USER_CANCELED;
        List<Purchase> purchases = null;
        if (code == BillingResponseCode.OK) {
            String token = UUID.randomUUID().toString();
            openTokens.add(token);
            purchases = new ArrayList<>();
            purchases.add(new Purchase(params.productDetailsParamsList.get(0).productDetails.getProductId(),
                    Purchase.PurchaseState.PURCHASED, token, false));
        }
        List<Purchase> result = purchases;
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(code, ""), result));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(close(params.purchaseToken)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(close(params.purchaseToken), params.purchaseToken));
    }

    private BillingResult close(String token) {
        return openTokens.remove(token) ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}

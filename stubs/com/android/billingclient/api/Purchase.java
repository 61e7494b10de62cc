/*
 * Stand-in for Google Play Billing's Purchase: the products bought, the state and the token.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    private final ArrayList<String> skus = new ArrayList<>();
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String sku, int purchaseState, String purchaseToken, boolean acknowledged) {
        skus.add(sku);
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    /**
     * Gives out the purchase's own list, so a caller's change shows in later calls. Play Billing
     * builds a fresh list each time.
     */
    public ArrayList<String> getSkus() {
        return skus;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}

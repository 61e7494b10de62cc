package com.calvofen.jesus.item;

import com.android.billingclient.api.Purchase;

/**
 * A purchase with the billing response code of its acknowledge or consume call.
 */
public class PurchaseItem {
    private final int state;
    private final Purchase purchase;

    public PurchaseItem(int state, Purchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }

    public int getState() {
        return state;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}

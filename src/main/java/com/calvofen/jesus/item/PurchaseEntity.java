package com.calvofen.jesus.item;

/**
 * Billing result posted on the EventBus for the store dialogs: 1 no products, 2 product details
 * (params: List of ProductDetails), 4 a purchase acknowledged or consumed (params: PurchaseItem),
 * 5 the product is already owned.
 */
public class PurchaseEntity {
    private final int code;
    private final Object params;

    public PurchaseEntity(int code) {
        this(code, null);
    }

    public PurchaseEntity(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return code;
    }

    public Object getParams() {
        return params;
    }
}

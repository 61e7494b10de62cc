package com.calvofen.jesus.item;

/**
 * A reward of user assets: which kind (type) and how many.
 */
public class AssetsItem {
    private int type;
    private int quantity;

    public void setType(int type) {
        this.type = type;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

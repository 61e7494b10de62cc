package com.calvofen.jesus.item;

/**
 * A shop row as ProductCatalog parses it with fastjson: row type, product sku, discount percent
 * and the asset it grants.
 */
public class ShopItem {
    public int type;
    public String sku;
    public int discount;
    public AssetsItem asset;
}

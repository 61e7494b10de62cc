/*
 * Process-wide holder for shop data. It keeps a fixed ShopItem list parsed from embedded JSON with
 * fastjson, the product ids to query from Play Billing, and the ProductDetails later stored in
 * productDetails. getProductDetails looks up one id among those stored details.
 */
package app.ads;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.ProductDetails;
import com.calvofen.jesus.item.ShopItem;

import java.util.ArrayList;
import java.util.List;

public final class ProductCatalog {
    public static ProductCatalog instance = null;
    /**
     * Parsed once, when the singleton is built. Entries carry sku, type, asset and an optional
     * discount. The hints_pack skus also appear in getDefaultProductIds, but the ad entry does
     * not.
     */
    public List<ShopItem> shopItems = JSON.parseArray("[{\"type\":2,\"sku\":\"ad\",\"asset\":{\"type\":1,\"quantity\":1}},{\"type\":1,\"sku\":\"hints_pack1\",\"asset\":{\"type\":1,\"quantity\":10}},{\"type\":1,\"sku\":\"hints_pack2\",\"discount\":20,\"asset\":{\"type\":1,\"quantity\":25}},{\"type\":1,\"sku\":\"hints_pack3\",\"discount\":33,\"asset\":{\"type\":1,\"quantity\":60}},{\"type\":1,\"sku\":\"hints_pack4\",\"discount\":66,\"asset\":{\"type\":1,\"quantity\":180}},{\"type\":1,\"sku\":\"hints_pack5\",\"discount\":76,\"asset\":{\"type\":1,\"quantity\":420}}]", ShopItem.class);
    /**
     * Null until assigned outside this class; while null, getProductDetails returns null for every
     * id.
     */
    public List<ProductDetails> productDetails;

    public static ProductCatalog getInstance() {
        if (instance == null) {
            instance = new ProductCatalog();
        }
        return instance;
    }

    /**
     * Builds a new list on each call, so a caller's changes do not affect later calls.
     */
    public static ArrayList getDefaultProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("vip");
        productIds.add("items_small_pack");
        productIds.add("items_large_pack");
        productIds.add("starters_pack");
        productIds.add("hints_pack1"); // 10
        productIds.add("hints_pack2"); // 25
        productIds.add("hints_pack3"); // 60
        productIds.add("hints_pack4"); // 180
        productIds.add("hints_pack5"); // 420
        return productIds;
    }

    /**
     * Linear search by exact, case-sensitive id, where the first match wins. A missing id gives
     * null, as does a null list. A null productId throws NullPointerException once the list has an
     * element.
     */
    public final ProductDetails getProductDetails(String productId) {
        if (productDetails == null)  return null;
        for (ProductDetails detail : productDetails) {
            if (productId.equals(detail.getProductId()))
                return detail;
        }
        return null;
    }
}

/*
 * Turns the result of BillingManager.queryProductDetails into one EventBus post: PurchaseEntity(1)
 * when no details came back, otherwise PurchaseEntity(2) carrying the list.
 */
package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.calvofen.jesus.item.PurchaseEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager owner;
    public ProductDetailsListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The BillingResult code is not read, so a failed query and an empty successful one post
        // the same event.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            EventBus.getDefault().post(new PurchaseEntity(1));
        } else {
            EventBus.getDefault().post(new PurchaseEntity(2, productDetailsList));
        }
    }

}

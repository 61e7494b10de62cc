package app.ads;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of acknowledging a kept purchase (vip, premium): posts PurchaseEntity(4) with the
 * response code and the purchase, which the store dialogs grant from.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;

    public AcknowledgeCallback(BillingManager owner, Purchase purchase, String sku) {
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        EventBus.getDefault().post(new PurchaseEntity(4, new PurchaseItem(billingResult.getResponseCode(), purchase)));
    }
}

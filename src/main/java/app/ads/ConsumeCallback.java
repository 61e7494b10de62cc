package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of consuming a pack purchase: posts PurchaseEntity(4) with the response code and the
 * purchase, which the store dialogs grant from.
 */
public final class ConsumeCallback implements ConsumeResponseListener {
    public final Purchase purchase;

    public ConsumeCallback(BillingManager owner, Purchase purchase, String sku) {
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        EventBus.getDefault().post(new PurchaseEntity(4, new PurchaseItem(billingResult.getResponseCode(), purchase)));
    }
}

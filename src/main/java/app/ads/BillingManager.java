/*
 * Wraps a process-wide Play Billing client. It queries in-app product details, launches purchase
 * flows and settles finished purchases. Outcomes go out on the default EventBus as PurchaseEntity
 * objects, posted by the purchase listener here and by ProductDetailsListener for queries.
 * Purchases of vip or premium are acknowledged and kept, while any other product is consumed so it
 * can be bought again. No code here creates billingClient: queryProductDetails returns while it is
 * null, and the other paths use it directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.calvofen.jesus.item.PurchaseEntity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import sun.moon.coloring.book.painting.R;

public final class BillingManager {
    public Context context;
    public static BillingManager instance = null;
    public BillingClient billingClient;
    public PurchasesUpdatedListener purchasesUpdatedListener    = new PurchasesUpdatedListener() {
        @Override
        public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int mode = billingResult.getResponseCode();
            // Code 7 returns before the list is read, so any purchases passed with it are neither
            // acknowledged nor consumed.
            if (mode == 7) {
                EventBus.getDefault().post(new PurchaseEntity(5));
                return;
            }
            if (mode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    // Only the first product id of a purchase decides how it is handled. Null
                    // purchases and purchases with no ids are skipped.
                    if (purchase == null || purchase.getSkus().isEmpty()) continue;
                    String product = purchase.getSkus().get(0);
                    // The match ignores case, so VIP counts too. A kept product is acknowledged
                    // only when it is in purchase state 1 and not yet acknowledged; in every other
                    // case it is left untouched.
                    if (product.equalsIgnoreCase("vip") || product.equalsIgnoreCase("premium")) {
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            billingClient.acknowledgePurchase(params, new AcknowledgeCallback(BillingManager.this, purchase, product));
                        }
                        continue;
                    }
                    // Every other product is consumed whatever its purchase state. ConsumeCallback
                    // receives the purchase and its product id for the follow-up.
                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    ConsumeCallback callback = new ConsumeCallback(BillingManager.this, purchase, product);
                    billingClient.consumeAsync(params, callback);
                }
            }
        }
    };

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Builds one INAPP entry per id, for ids such as those from
     * ProductCatalog.getDefaultProductIds, and sends them all in one request.
     * ProductDetailsListener posts the result. The raw list is cast, so a non-String element
     * throws ClassCastException inside the loop.
     */
    public final void queryProductDetails(ArrayList ids) {
        if (billingClient == null) {
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String sku : (ArrayList<String>) ids) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsListener(this));
    }

    /**
     * Null details do nothing. The currency symbol is looked up first. Any exception there, such
     * as details with no one-time offer, leaves an empty symbol, so only the country check can
     * block the purchase.
     */
    public final void launchPurchase(final Activity act, ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }
        // The current network's country as a lowercase ISO code, compared with br below.
        String currentCountry = ((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        String currentCurrencySymbol;
        try {
            Currency currentCurrency = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            currentCurrencySymbol = currentCurrency.getSymbol();
        } catch (Exception ex) {
            currentCurrencySymbol = "";
        }
        // Purchases from Brazil are refused with a message
        if (currentCountry.equals("br") ||
                currentCurrencySymbol.equalsIgnoreCase("R$")) {
            String warnningString = act.getResources().getString(R.string.pay_fail_br);
            Toast.makeText(act, warnningString, Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise a flow for this single product is launched. Its outcome arrives later in
            // purchasesUpdatedListener, not as a return value.
            BillingFlowParams.ProductDetailsParams productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails).build();
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = List.of(productDetailsParams);
            BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
            billingClient.launchBillingFlow(act, billingFlowParams);
        }
    }
}

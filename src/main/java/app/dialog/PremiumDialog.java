/*
 * Full-screen, non-cancelable offer for the "vip" one-time product. On creation it registers on
 * the default EventBus. It then either binds the offer from the cached ProductCatalog or asks
 * BillingManager to query product details. Billing results arrive as PurchaseEntity events in
 * onPurchaseResponse on the main thread. Binding shows the formatted price and makes the buy
 * button launch the purchase. A successful vip purchase or a restore marks the user premium and
 * dismisses the dialog, and dismiss unregisters from the bus.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;

import java.util.List;

import app.ads.BillingManager;
import app.ads.ProductCatalog;
import app.config.AdConfig;
import b5.CancellableTask;
import app.util.EventLogger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import sun.moon.coloring.book.painting.R;

public final class PremiumDialog extends BaseDialog {
    public PremiumDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // The content view is set here in the constructor, so the layout exists before onCreate
        // looks up the views.
        setContentView(R.layout.dialog_premium);
        setCancelable(false);
    }

    public ImageView closeButton;
    public TextView buyLabel;
    public LinearLayout buyButton;
    public final Activity activity;
    /**
     * bindOffer reads this product's offer details, so it is assigned from the catalog before each
     * bindOffer call.
     */
    public ProductDetails vipProduct;

    @Override
    public final void dismiss() {
        super.dismiss();
        // Pairs with the register in onCreate, so billing events stop reaching this dialog once it
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    public final void bindOffer() {
        // The label shows the price string the billing library formats for the one-time offer.
        buyLabel.setText(vipProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Launcher.clickCount++;
                BillingManager.getInstance().launchPurchase(activity, vipProduct);
            }
        });
        CancellableTask.schedule(2500, closeButton);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registered before the product query below starts, so its response can reach
        // onPurchaseResponse.
        EventBus.getDefault().register(this);
        closeButton = this.findViewById(R.id.close);
        buyLabel = findViewById(R.id.shop_vip_buy_label);
        buyButton = this.findViewById(R.id.shop_vip_buy);
        closeButton.setOnClickListener(new PremiumCloseListener(this));
        ProductCatalog catalog = ProductCatalog.getInstance();
        List<ProductDetails> productDetails = catalog.productDetails;
        // A null list and an empty list both count as not loaded.
        if (productDetails == null || productDetails.size() == 0) {
            // Product list not loaded yet; the result arrives in onPurchaseResponse
            BillingManager.getInstance().queryProductDetails(ProductCatalog.getDefaultProductIds());
        } else {
            // With a cached list, the offer is bound at once and no billing query is made.
            vipProduct = catalog.getProductDetails("vip");
            bindOffer();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity entity) {
        if (entity == null) {
            return;
        }
        entity.getCode();
        // Code 1 shows a connection-failure toast. Code 2 delivers the product list, which is
        // cached and bound. Code 4 carries a purchase result and code 5 a restore. Other codes are
        // ignored.
        switch (entity.getCode()) {
            case 1: {
                Toast.makeText(activity, R.string.gp_connection_fail, Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                buyButton.setClickable(true);
                ProductCatalog catalog = ProductCatalog.getInstance();
                // Caching the list lets later dialogs take the cached branch in onCreate without
                // querying again.
                catalog.productDetails = (List<ProductDetails>) entity.getParams();
                vipProduct = catalog.getProductDetails("vip");
                bindOffer();
                break;
            }
            case 4: {
                PurchaseItem purchaseItem = (PurchaseItem) entity.getParams();
                Purchase purchase = purchaseItem.getPurchase();
                // Only the purchase's first SKU is examined.
                String sku = purchase.getSkus().get(0);
                // The toast and dismissal need both an OK response and a PURCHASED state, so a
                // pending purchase leaves the dialog open.
                if (purchaseItem.getState() == BillingClient.BillingResponseCode.OK) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        Toast.makeText(activity, R.string.buy_success, Toast.LENGTH_LONG).show();
                        // Any purchased SKU shows the toast and closes the dialog, but only "vip"
                        // grants premium.
                        if (sku.equals("vip")) {
                            AdConfig.setPremium(getContext());
                        }
                        dismiss();
                    }
                }
                break;
            }
            case 5: {
                // The restore is logged and the dialog closed only if the user was not premium
                // yet; otherwise the event has no effect.
                if (!AdConfig.isPremium(getContext())) {
                    AdConfig.setPremium(getContext());
                    getContext();
                    EventLogger.logEvent("pay_restore");
                    dismiss();
                }
                break;
            }
        }
    }
}

/*
 * Store dialog listing VIP, a once-only starters pack and two item packs next to the current hint
 * and bucket counts. onCreate registers with EventBus and binds the views. It then either prices
 * the buttons at once from ProductCatalog or asks BillingManager for product details.
 * PurchaseEntity events arrive on the main thread at onPurchaseResponse, which loads the buttons,
 * grants items or VIP, and reports through callback. pendingProductId carries the last tapped
 * product from a button click to the restore branch, and dismiss unregisters from EventBus.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.AdConfig;
import app.ads.BillingManager;
import b5.CancellableTask;
import app.ads.ProductCatalog;
import sun.moon.coloring.book.painting.R;
import app.util.EventLogger;
import util.PrefsUtils;
import app.touch.TouchHandler;

public final class StoreDialog extends BaseDialog {
    /**
     * Shows AdConfig.getBucketText; refreshed after every pack purchase.
     */
    public TextView bucketText;
    /**
     * Shows AdConfig.getHintText; refreshed after every pack purchase.
     */
    public TextView hintText;
    public TextView buyVipButton;
    public TextView buyStartersButton;
    public TextView buySmallPackButton;
    public TextView buyLargePackButton;
    /**
     * Given index 1 after any successful purchase or VIP restore. It may stay null, and every use
     * checks for that.
     */
    public BaseDialog.IndexCallback callback;
    /**
     * Read from ProductCatalog before loadProducts runs; the VIP button passes it to
     * launchPurchase.
     */
    public ProductDetails vipProduct;
    /**
     * Product id of the last purchase button tapped, or "" when none. onPurchaseResponse resets it
     * after every non-null event.
     */
    public String pendingProductId = "";
    public final Activity activity;

    public StoreDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        this.setContentView(R.layout.dialog_store);
        // Not cancelable, so the back key and outside touches leave the store open.
        this.setCancelable(false);
    }

    /**
     * Needs the button fields bound in onCreate and product details already in ProductCatalog. It
     * sets a price on the three pack buttons and a purchase click on all four; the VIP button
     * keeps its layout text. Each click records its product id after launching, so a later restore
     * event can tell which product was chosen.
     */
    public final void loadProducts() {
        CancellableTask.schedule(2500, this.buyVipButton);
        this.buyVipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BillingManager.getInstance().launchPurchase(StoreDialog.this.activity, StoreDialog.this.vipProduct);
                StoreDialog.this.pendingProductId = "vip";
            }
        });
        // Each pack shows the formatted price of its one-time offer, and its click reuses the same
        // ProductDetails captured here.
        final ProductDetails productDetails = ProductCatalog.getInstance().getProductDetails("starters_pack");
        this.buyStartersButton.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        this.buyStartersButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BillingManager.getInstance().launchPurchase(StoreDialog.this.activity, productDetails);
                StoreDialog.this.pendingProductId = "starters_pack";
            }
        });
        final ProductDetails productDetails2 = ProductCatalog.getInstance().getProductDetails("items_small_pack");
        this.buySmallPackButton.setText(productDetails2.getOneTimePurchaseOfferDetails().getFormattedPrice());
        this.buySmallPackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BillingManager.getInstance().launchPurchase(StoreDialog.this.activity, productDetails2);
                StoreDialog.this.pendingProductId = "items_small_pack";
            }
        });
        final ProductDetails productDetails3 = ProductCatalog.getInstance().getProductDetails("items_large_pack");
        this.buyLargePackButton.setText(productDetails3.getOneTimePurchaseOfferDetails().getFormattedPrice());
        this.buyLargePackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BillingManager.getInstance().launchPurchase(StoreDialog.this.activity, productDetails3);
                StoreDialog.this.pendingProductId = "items_large_pack";
            }
        });
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // -1 is MATCH_PARENT, so the store fills the screen in both directions.
        this.getWindow().setLayout(-1, -1);
        // Registered before the product query below, so the details response can be delivered to
        // onPurchaseResponse.
        EventBus.getDefault().register(this);
        // Any exception while binding views is printed and skipped, and the product loading below
        // still runs.
        try {
            this.buyVipButton = (TextView) this.findViewById(R.id.tvBuy);
            this.buyStartersButton = (TextView) this.findViewById(R.id.tvBuyPack);
            this.buySmallPackButton = (TextView) this.findViewById(R.id.tvBuy1);
            this.buyLargePackButton = (TextView) this.findViewById(R.id.tvBuy2);
            this.bucketText = (TextView) this.findViewById(R.id.tv_bucket);
            (this.hintText = (TextView) this.findViewById(R.id.tv_Hint)).setText(AdConfig.getHintText(this.getContext()));
            this.bucketText.setText(AdConfig.getBucketText(this.getContext()));
            ((ImageView) this.findViewById(R.id.iv_close)).setOnClickListener(new DialogDismissListener(this));
            // the starters pack can only be bought once
            if (PrefsUtils.getBoolean(this.getContext(), "k:snc:pre", false)) {
                // 8 is View.GONE and 0 is View.VISIBLE. The flag read above is also set by a
                // starters purchase or restore in onPurchaseResponse.
                this.findViewById(R.id.starters_title).setVisibility(8);
                this.findViewById(R.id.starters_layout).setVisibility(8);
            } else {
                this.findViewById(R.id.starters_title).setVisibility(0);
                this.findViewById(R.id.starters_layout).setVisibility(0);
            }
            TouchHandler hintTouchHandler = new TouchHandler();
            View hintView = this.findViewById(R.id.tv_Hint);
            RewardHintCallback rewardHintCallback = new RewardHintCallback(this);
            // Each TouchHandler is set up by hand: its view and listener are assigned before it is
            // installed as that view's touch listener.
            hintTouchHandler.view = hintView;
            hintTouchHandler.listener = rewardHintCallback;
            hintView.setOnTouchListener(hintTouchHandler);
            TouchHandler bucketTouchHandler = new TouchHandler();
            View bucketView = this.findViewById(R.id.tv_bucket);
            BucketRewardCallback bucketRewardCallback = new BucketRewardCallback(this);
            bucketTouchHandler.view = bucketView;
            bucketTouchHandler.listener = bucketRewardCallback;
            bucketView.setOnTouchListener(bucketTouchHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty cached list means details were fetched earlier. Otherwise the buttons stay
        // unpriced and without clicks until the code 2 event arrives.
        if (ProductCatalog.getInstance().productDetails != null && ProductCatalog.getInstance().productDetails.size() != 0) {
            this.vipProduct = ProductCatalog.getInstance().getProductDetails("vip");
            this.loadProducts();
        } else {
            BillingManager.getInstance().queryProductDetails(ProductCatalog.getDefaultProductIds());
        }
    }

    /**
     * EventBus delivers these on the main thread, so the toasts and view updates below can run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity entity) {
        if (entity == null) {
            return;
        }
        entity.getCode();
        int code = entity.getCode();
        // Code 1 shows a long connection-failure toast. Codes other than 1, 2, 4 and 5 only reset
        // pendingProductId.
        if (code == 1) {
            Toast.makeText(this.activity, R.string.gp_connection_fail, 1).show();
        } else if (code == 2) {
            // product details arrived
            ProductCatalog.getInstance().productDetails = (List) entity.getParams();
            // The list is cached in ProductCatalog, so a store opened later can price its buttons
            // without a new query.
            this.vipProduct = ProductCatalog.getInstance().getProductDetails("vip");
            this.loadProducts();
        } else if (code == 4) {
            // purchase finished
            PurchaseItem purchaseItem = (PurchaseItem) entity.getParams();
            Purchase purchase = purchaseItem.getPurchase();
            // Only the first SKU of the purchase decides what is granted.
            String sku = purchase.getSkus().get(0);
            // A grant needs item state 0 and Play Billing purchase state 1, PURCHASED. Any other
            // state falls through and only clears pendingProductId.
            if (purchaseItem.getState() == 0 && purchase.getPurchaseState() == 1) {
                Toast.makeText(this.activity, R.string.buy_success, 1).show();
                // VIP ends the store: it applies VIP, reports index 1 and dismisses, which also
                // unregisters from EventBus.
                if (sku.equals("vip")) {
                    AdConfig.applyVip(this.getContext());
                    BaseDialog.IndexCallback indexCallback = this.callback;
                    if (indexCallback != null) {
                        indexCallback.onIndexSelected(1);
                    }
                    this.dismiss();
                } else {
                    // Amounts passed to ObjectBoxUtils are bucket 20 and hint 50 for the starters
                    // pack, 10 and 30 for the small pack, and 50 and 150 for the large pack. The
                    // starters pack also sets its once-only flag and hides its section.
                    if (sku.equals("starters_pack")) {
                        PrefsUtils.putBoolean(this.getContext(), "k:snc:pre", true);
                        this.findViewById(R.id.starters_title).setVisibility(8);
                        this.findViewById(R.id.starters_layout).setVisibility(8);
                        ObjectBoxUtils.updateBucket(20);
                        ObjectBoxUtils.updateHint(50);
                    }
                    if (sku.equals("items_small_pack")) {
                        ObjectBoxUtils.updateBucket(10);
                        ObjectBoxUtils.updateHint(30);
                    }
                    if (sku.equals("items_large_pack")) {
                        ObjectBoxUtils.updateBucket(50);
                        ObjectBoxUtils.updateHint(150);
                    }
                    // Counts are re-read after the grant, and the store stays open for more
                    // purchases.
                    this.hintText.setText(AdConfig.getHintText(this.getContext()));
                    this.bucketText.setText(AdConfig.getBucketText(this.getContext()));
                    BaseDialog.IndexCallback indexCallback = this.callback;
                    if (indexCallback != null) {
                        indexCallback.onIndexSelected(1);
                    }
                }
            }
        } else if (code == 5) {
            // purchase restored
            if (this.pendingProductId.equals("vip") && !AdConfig.isAdRemoved(this.getContext())) {
                // Reached only when the last tapped button was VIP and ads are not yet removed. It
                // applies VIP, logs pay_restore, reports index 1 and closes the store.
                AdConfig.applyVip(this.getContext());
                this.getContext();
                EventLogger.logEvent("pay_restore");
                BaseDialog.IndexCallback indexCallback = this.callback;
                if (indexCallback != null) {
                    indexCallback.onIndexSelected(1);
                }
                this.dismiss();
            }
            // A starters restore sets the flag, hides the section and passes the same 20 and 50 as
            // a purchase does.
            if (this.pendingProductId.equals("starters_pack")) {
                PrefsUtils.putBoolean(this.getContext(), "k:snc:pre", true);
                this.findViewById(R.id.starters_title).setVisibility(8);
                this.findViewById(R.id.starters_layout).setVisibility(8);
                ObjectBoxUtils.updateBucket(20);
                ObjectBoxUtils.updateHint(50);
            }
        }
        // Reset after every non-null event, so a restore only matches a button tapped before any
        // other event arrives.
        this.pendingProductId = "";
    }
}

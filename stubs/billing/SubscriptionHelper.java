// Stand-in for the Facebook SDK's in-app purchase reader under the renamed name. billingClient is
// the Play Billing client the SDK found; there is none in this build, so no purchase is found.
package billing;

import android.content.Context;

import java.util.ArrayList;

public final class SubscriptionHelper {
    public static final SubscriptionHelper INSTANCE = new SubscriptionHelper();

    public static ArrayList<String> getInAppPurchases(Context context, Object billingClient) {
        return INSTANCE.getPurchases(context, "inapp", billingClient);
    }

    public ArrayList<String> getPurchases(Context context, String skuType, Object billingClient) {
        return new ArrayList<>();
    }

    /**
     * Drops the purchases already logged, and repeats.
     */
    public ArrayList<String> filterPurchases(ArrayList<String> purchases) {
        ArrayList<String> fresh = new ArrayList<>();
        for (String purchase : purchases) {
            if (!SubscriptionCache.INSTANCE.logged.contains(purchase) && !fresh.contains(purchase)) {
                fresh.add(purchase);
            }
        }
        return fresh;
    }
}

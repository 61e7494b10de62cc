// Stand-in for the Facebook SDK's purchase logger under the renamed name: remembers each purchase
// it logged, so it is logged once.
package billing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class SubscriptionCache {
    public static final SubscriptionCache INSTANCE = new SubscriptionCache();
    public static Object billingClient;

    public final Set<String> logged = new HashSet<>();

    public static void logPurchases(SubscriptionCache cache, Context context, ArrayList<String> purchases, boolean subscription) {
        if (purchases == null) {
            return;
        }
        for (String purchase : purchases) {
            if (cache.logged.add(purchase)) {
                Log.d("SubscriptionCache", (subscription ? "subscription " : "purchase ") + purchase);
            }
        }
    }
}

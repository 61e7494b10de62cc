/*
 * Builds a billing client from the launcher's application context, attaches BillingManager's
 * purchases listener, and stores the client and the context on the shared BillingManager singleton
 * before starting the connection.
 */
package app.callbacks2;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.calvofen.jesus.Launcher;

import app.ads.BillingManager;
import app.ads.EmptyBillingListener;

public final class BillingConnectRunnable implements Runnable {
    public final Launcher launcher;
    public BillingConnectRunnable(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void run() {
        BillingManager billingManager = BillingManager.getInstance();
        Context context = launcher.getApplicationContext();
        // The client is assigned to the singleton in the same statement that builds it, so other
        // BillingManager code can reach it while the connection is still starting.
        BillingClient client = billingManager.billingClient = BillingClient.newBuilder(context)
                .setListener(billingManager.purchasesUpdatedListener)
                .enablePendingPurchases().build();
        billingManager.context = context;
        client.startConnection(new EmptyBillingListener());
    }
}

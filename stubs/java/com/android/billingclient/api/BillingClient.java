// Stand-in for Play Billing's client: answers unpaid. No purchases are owned and every purchase flow
// ends canceled; only a test's own addPurchaseForTest call makes the next query report a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final List<g> testPurchases = new ArrayList<>();

    /** Test-only: the next queryPurchases() reports a purchase of sku. */
    public static synchronized void addPurchaseForTest(String sku) {
        testPurchases.add(new g(sku));
    }

    public List<g> queryPurchases() {
        synchronized (BillingClient.class) {
            List<g> owned = new ArrayList<>(testPurchases);
            // Purchases are cleared once read; real queries keep reporting owned purchases.
            testPurchases.clear();
            return owned;
        }
    }

    /** Returns whether the purchase went through; here it never does. */
    public boolean launchBillingFlow(String sku, String type) {
        return false;
    }

    /** Nothing to close: the stand-in holds no connection. */
    public void endConnection() {}
}

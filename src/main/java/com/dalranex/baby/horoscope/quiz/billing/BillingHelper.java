package com.dalranex.baby.horoscope.quiz.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

/**
 * Queries the owned purchases on construction and reports purchase results to the listener, always
 * posted to the main thread (callers assign fields the listener reads after the constructor).
 */
public class BillingHelper {

    private final BillingClient client = new BillingClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchaseListener listener;

    /**
     * Builds the client and posts the first query of owned purchases, so the listener hears about
     * existing purchases before any flow is launched.
     */
    public BillingHelper(PurchaseListener listener, Activity activity) {
        this.listener = listener;
        handler.post(() -> listener.onPurchasesUpdated(client.queryPurchases()));
    }

    public void launchPurchaseFlow(String sku, String type) {
        // A false result reports a cancel. A true result re-reads every owned purchase, not only
        // the new one.
        if (client.launchBillingFlow(sku, type)) {
            handler.post(() -> listener.onPurchasesUpdated(client.queryPurchases()));
        } else {
            handler.post(listener::onPurchasesCanceled);
        }
    }

    /**
     * Delegates, so a subclass that overrides launchPurchaseFlow also changes this path.
     */
    public void initiatePurchaseFlow(String sku, String type) {
        launchPurchaseFlow(sku, type);
    }

    public void release() {
        client.endConnection();
    }

    public void destroy() {
        release();
    }
}

// Stand-in for Play Billing's Purchase under its shrunk name; a() is the product id.
package com.android.billingclient.api;

public class g {

    private final String sku;

    g(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}

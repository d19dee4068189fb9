/*
 * Receives the purchases found by a query, or word that a purchase flow did not complete.
 */
package com.dalranex.baby.horoscope.quiz.billing;

import com.android.billingclient.api.g;

import java.util.List;

public interface PurchaseListener {

    void onPurchasesUpdated(List<g> purchases);

    void onPurchasesCanceled();
}

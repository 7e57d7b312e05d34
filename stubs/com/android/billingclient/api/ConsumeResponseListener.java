/*
 * Stand-in for Google Play Billing (billing 3.0.x), ConsumeResponseListener.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

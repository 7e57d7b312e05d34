/*
 * Stand-in for Google Play Billing (billing 3.0.x), SkuDetails: a product's store listing, read
 * from its JSON as the real class does ("productId", "price", "freeTrialPeriod").
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkuDetails && originalJson.equals(((SkuDetails) o).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}

// Stand-in for Play Billing 3.x's SkuDetails (com.android.billingclient:billing): a product the
// store offers, as its JSON. The stand-in store offers none, so the app never receives one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }
}

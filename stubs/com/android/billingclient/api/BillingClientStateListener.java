// Stand-in for Play Billing 3.x's BillingClientStateListener (com.android.billingclient:billing).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

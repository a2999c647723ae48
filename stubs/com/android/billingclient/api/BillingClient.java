// Stand-in for Play Billing 3.x's BillingClient (com.android.billingclient:billing): a store with
// nothing on sale. It connects at once (setup reports OK on the main looper), answers OK with no
// products to querySkuDetailsAsync, ITEM_UNAVAILABLE to launchBillingFlow, OK with no purchases
// to queryPurchases, and ITEM_NOT_OWNED to acknowledgePurchase. Nothing can be bought through it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class BillingClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Unlike the real client, this stub has no endConnection or isReady, never drops the
     * connection and so never calls onBillingServiceDisconnected.
     */
    public void startConnection(final BillingClientStateListener listener) {
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.OK)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result = connected
                ? new BillingResult(BillingResponseCode.OK)
                : disconnected();
        handler.post(() -> listener.onSkuDetailsResponse(result,
                result.getResponseCode() == BillingResponseCode.OK ? new ArrayList<>() : null));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = connected
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
                : disconnected();
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    /**
     * Only some of Play Billing's response codes are defined here, each with its real value.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            // The context and listener are not passed on, so onPurchasesUpdated is never called,
            // unlike the real client after a purchase flow.
            return new BillingClient();
        }
    }
}

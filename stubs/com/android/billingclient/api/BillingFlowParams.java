// Stand-in for Play Billing 3.x's BillingFlowParams (com.android.billingclient:billing): the
// product a purchase flow is for.
package com.android.billingclient.api;

public final class BillingFlowParams {

    /**
     * This stub offers no getters such as getSku, and no setters besides setSkuDetails.
     */
    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return new BillingFlowParams(skuDetails);
        }
    }
}

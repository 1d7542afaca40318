// Stand-in for the Play Billing library (not served here): what a purchase flow buys.
package com.android.billingclient.api;

public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}

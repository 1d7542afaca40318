// Stand-in for the Play Billing library (not served here). No billing service is rebuilt: every
// purchase flow answers unpaid, unless a test's own call to answerNextPurchaseFlowPaid says
// otherwise for the next flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {

    /** The service's answer codes. */
    public @interface BillingResponse {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static String paidToken;
    private final PurchasesUpdatedListener listener;
    private String ownedToken;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Only for a test: the next purchase flow answers paid, with a purchase of this token. */
    public static void answerNextPurchaseFlowPaid(String purchaseToken) {
        paidToken = purchaseToken;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paidToken == null) {
            listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
            return BillingResponse.BILLING_UNAVAILABLE;
        }
        ownedToken = paidToken;
        paidToken = null;
        listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(ownedToken)));
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        boolean owned = purchaseToken.equals(ownedToken);
        if (owned) ownedToken = null;
        consumeListener.onConsumeResponse(owned ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED, purchaseToken);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

// Stand-in for the Play Billing library (not served here): the answer to a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}

/*
 * Wraps the Play billing client for one activity. The constructor builds the client with this
 * object as its purchase listener and starts connecting at once. Setup, consume and purchase
 * answers are each forwarded to the BillingUpdatesListener. The listener learns of a connection
 * only through onBillingClientSetupFinished, which fires only on an OK setup response.
 */
package VeldaVan.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects a BillingClient, launches the purchase flow of a module and hands each answer of the
 * billing service on to the listener.
 */
public class BillingManager implements PurchasesUpdatedListener
{
    public interface BillingUpdatesListener
    {
        void onBillingClientSetupFinished();

        /**
         * The token comes back with the service's response code, so the caller can match the
         * answer to the purchase it consumed.
         */
        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(int resultCode, List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;

    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener)
    {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(int responseCode)
            {
                // Any response code other than OK produces no callback at all.
                if (responseCode == BillingResponse.OK)
                    mBillingUpdatesListener.onBillingClientSetupFinished();
            }

            // Within this class startConnection runs only in the constructor, so after a
            // disconnect nothing here connects the client again.
            @Override
            public void onBillingServiceDisconnected()
            {
            }
        });
    }

    public void initiatePurchaseFlowPlains(String sku)
    {
        // INAPP marks the module as a one-time product rather than a subscription.
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setSku(sku).setType(BillingClient.SkuType.INAPP).build();
        mBillingClient.launchBillingFlow(mActivity, purchaseParams);
    }

    public void consumeAsync(String purchaseToken)
    {
        mBillingClient.consumeAsync(purchaseToken, new ConsumeResponseListener()
        {
            @Override
            public void onConsumeResponse(int responseCode, String token)
            {
                mBillingUpdatesListener.onConsumeFinished(token, responseCode);
            }
        });
    }

    /**
     * The client calls this for successful purchases and for failed or cancelled flows alike, and
     * the result code and list are passed on unchanged.
     */
    @Override
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases)
    {
        mBillingUpdatesListener.onPurchasesUpdated(resultCode, purchases);
    }
}

/*
 * Runs a one-shot purchase of in-app products through the Play Billing client.
 * initializeInAppPurchase builds the client and connects. A successful connection queries details
 * for the SKU list given at construction, and a successful query at once opens the purchase screen
 * for the first returned product. Completed purchases arrive through purchasesUpdatedListener, and
 * each one in the PURCHASED state is passed to the callback registered with
 * setPurchasesUpdatedListener. That callback has to be set before the user finishes buying, or the
 * purchase is dropped without notice.
 */
package com.belledor.unitconverter.inapppurchase;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belledor.unitconverter.interfaces.IOnInAppPurchaseCallback;
import com.belledor.unitconverter.util.Log;

import java.util.List;

public class InAppPurchaseManager {
    private static final String TAG = InAppPurchaseManager.class.getSimpleName();

    private List<String> mSkuList; // product IDs to query
    private BillingClient mBillingClient;
    private IOnInAppPurchaseCallback mCallback;

    /**
     * The list is stored as given and read only when the details query is built. An empty result
     * leaves launchBillingFlow nothing to open.
     */
    public InAppPurchaseManager(List<String> skus) {
        this.mSkuList = skus;
    }

    /**
     * Each call builds a new client and connection. The field initializer has already created
     * purchasesUpdatedListener by this point, so the builder never receives null. Pending
     * purchases are enabled, which the billing library requires before build.
     */
    public void initializeInAppPurchase(Activity activity) {
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
                // Only an OK setup continues to the query, and any other code is logged with no
                // retry.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(activity);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected");
            }
        });
    }

    private void querySkuDetails(Activity activity) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(mSkuList)
                .build();
        // The lambda runs asynchronously once the query completes and keeps the activity it later
        // passes to the billing flow.
        mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult == null) {
                Log.e(TAG, "onSkuDetailsResponse: null BillingResult");
                return;
            }
            Log.d(TAG, String.valueOf(skuDetailsList));
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            switch (responseCode) {
                case BillingClient.BillingResponseCode.OK:
                    Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    if (skuDetailsList == null) {
                        Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                    } else {
                        // An OK response with a list launches the purchase screen before logging
                        // the count. An empty list reaches launchBillingFlow and gets -1 there.
                        launchBillingFlow(activity, skuDetailsList);
                        Log.i(TAG, "onSkuDetailsResponse: count " + skuDetailsList.size());
                    }
                    break;
                // Connection, availability, developer and generic errors are logged only, so no
                // purchase screen appears.
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                case BillingClient.BillingResponseCode.ERROR:
                    Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    break;
                // These response codes are not expected.
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                default:
                    Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
            }
        });
    }

    /**
     * Only the first returned product is offered: for details of products A and B, both SKUs are
     * logged but the flow opens for A. Returns the launch response code, or -1 for a null or empty
     * list.
     */
    private int launchBillingFlow(Activity activity, List<SkuDetails> skuDetails) {
        if (skuDetails != null && skuDetails.size() > 0) {
            for (SkuDetails s : skuDetails)
                Log.d(TAG, s.getSku());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails.get(0))
                    .build();
            BillingResult billingResult = mBillingClient.launchBillingFlow(activity, flowParams);
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
            return responseCode;
        }
        return -1;
    }

    private void handlePurchase(Purchase purchase) {
        Log.d(TAG, "SKU = " + purchase.getSkus() + " purchase state = " + purchase.getPurchaseState());
        // Pending or unspecified purchases return early and never reach the callback.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;
        // With no callback registered, a completed purchase is logged and otherwise ignored.
        if (mCallback != null)
            mCallback.onSuccess(purchase);
    }

    public void setPurchasesUpdatedListener(IOnInAppPurchaseCallback listener) {
        this.mCallback = listener;
    }

    /**
     * Receives purchase results from the billing client. Cancellations, errors and a null list
     * skip the loop, and each purchase in an OK result is handled in order.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        Log.d(TAG, "onPurchasesUpdated");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    };
}

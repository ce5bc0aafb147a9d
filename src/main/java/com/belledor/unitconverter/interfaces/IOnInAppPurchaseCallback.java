/*
 * Callback handed a billing library Purchase when the purchase succeeds.
 */
package com.belledor.unitconverter.interfaces;

import com.android.billingclient.api.Purchase;

public interface IOnInAppPurchaseCallback {
    void onSuccess(Purchase purchase);
}

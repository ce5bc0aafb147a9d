/*
 * AdBase implementation whose constructor and init only write debug logs. Requesting and
 * destroying do nothing, and showInterstitial always reports false.
 */
package com.belledor.unitconverter.ads.adpublisher;

import android.app.Activity;
import android.content.Context;

import com.belledor.unitconverter.ads.AdBase;
import com.belledor.unitconverter.util.Log;

public class IronSourceAd extends AdBase {
    private final static String TAG = IronSourceAd.class.getSimpleName();

    private final static String APP_KEY = "";

    public IronSourceAd() {
        Log.d(TAG, "Construction IronSourceAd");
    }

    @Override
    protected void init(Activity activity, Context context) {
        Log.d(TAG, "Initialized IronSourceAd");
    }

    @Override
    protected void requestInterstitial(Context context) {

    }

    /**
     * Returns false on every call, because no interstitial is ever requested here.
     */
    @Override
    protected boolean showInterstitial() {
        return false;
    }

    @Override
    protected void destroy() {

    }
}

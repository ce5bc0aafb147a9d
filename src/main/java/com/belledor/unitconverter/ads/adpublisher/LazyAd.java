/*
 * AdBase implementation whose every hook is empty: nothing is initialized, requested or destroyed,
 * and showInterstitial always returns false.
 */
package com.belledor.unitconverter.ads.adpublisher;

import android.app.Activity;
import android.content.Context;

import com.belledor.unitconverter.ads.AdBase;

public class LazyAd extends AdBase {


    public LazyAd() {

    }

    @Override
    protected void init(Activity activity, Context context) {

    }

    @Override
    protected void requestInterstitial(Context context) {

    }

    @Override
    protected boolean showInterstitial() {
        return false;
    }

    @Override
    protected void destroy() {

    }
}

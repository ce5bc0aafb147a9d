/*
 * Base class for ad providers. It stores the close and ready listeners that subclasses read back,
 * and declares the calls that AdManager makes: init, requestInterstitial, showInterstitial and
 * destroy. Each listener lives in one field that every setter call replaces, and it stays null
 * until it is first set.
 */
package com.belledor.unitconverter.ads;

import android.app.Activity;
import android.content.Context;

import com.belledor.unitconverter.ads.adinterface.IAdCloseListener;
import com.belledor.unitconverter.ads.adinterface.IAdListener;

public abstract class AdBase {

    /**
     * A constant flag that is visible to subclasses.
     */
    protected static final boolean mIsTest = true;

    private IAdCloseListener iAdCloseListener;
    private IAdListener iAdListener;

    protected void setAdCloseListener(IAdCloseListener iAdCloseListener) {
        this.iAdCloseListener = iAdCloseListener;
    }

    protected void setAdListener(IAdListener iAdListener) {
        this.iAdListener = iAdListener;
    }

    protected IAdCloseListener getAdCloseListener() {
        return this.iAdCloseListener;
    }

    protected IAdListener getAdListener() {
        return this.iAdListener;
    }

    protected abstract void init(Activity activity, Context context);

    protected abstract void requestInterstitial(Context context);

    /**
     * Returns whether an interstitial was shown.
     */
    protected abstract boolean showInterstitial();

    protected abstract void destroy();

}

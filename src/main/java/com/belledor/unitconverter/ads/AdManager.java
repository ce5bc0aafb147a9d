/*
 * A single shared entry point for ads that passes every call to one AdBase chosen by AdFactory for
 * its IRON_SOURCE key. The instance is created lazily on the first getInstance call, and the
 * provider is built when the instance is. Listeners are handed to the provider and stored there.
 */
package com.belledor.unitconverter.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.belledor.unitconverter.ads.adfactory.AdFactory;
import com.belledor.unitconverter.ads.adinterface.IAdCloseListener;
import com.belledor.unitconverter.ads.adinterface.IAdListener;

public class AdManager {

    private static AdManager mInstance = null;
    /**
     * Built together with the singleton, so every caller shares this one provider.
     */
    private AdBase mAd = new AdFactory().getAd(AdFactory.IRON_SOURCE);

    public static AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    private AdManager() { }

    public void initAds(Activity activity, Context context) {
        mAd.init(activity, context);
    }

    public void createInterstitialAd(Context context, IAdCloseListener iAdCloseListener) {
        // The close listener is stored before the request starts, so the provider already has it
        // during requestInterstitial.
        mAd.setAdCloseListener(iAdCloseListener);
        mAd.requestInterstitial(context);
    }

    public boolean showInterstitialAd() {
        return mAd.showInterstitial();
    }

    public boolean showVideoAd(Activity activity) {
        return false;
    }

    public void requestVideoAd(Activity activity) {
    }

    public void showBanner(Context context, ViewGroup bannerContainer) {
    }

    public void clean() {
        mAd.destroy();
    }

    /**
     * Only stores the listener on the provider.
     */
    public void setAdInitialized(IAdListener iAdListener) {
        mAd.setAdListener(iAdListener);
    }


}

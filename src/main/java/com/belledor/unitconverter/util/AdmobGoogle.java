package com.belledor.unitconverter.util;

import android.content.Context;

public class AdmobGoogle {

    private AdmobGoogle() {

    }

    static AdmobGoogle _instance;

    /**
     * Creates the one shared instance on the first call and returns it on every later call.
     */
    public static AdmobGoogle getInstance() {

        if (_instance == null) {
            _instance = new AdmobGoogle();
        }
        return _instance;
    }

    Context context;

    public void createInterstitialAd(Context context) {
        this.context = context;
        // toggle is static and is never set back to true here, so the request runs only on the
        // first call in the process.
        if (toggle) {
            toggle = false;
            //Load ad before showing it - get new ad first
            requestNewInterstitial();
        }

        // The counter is compared before it is incremented. With maxReach 3, calls one to three
        // see 0, 1 and 2, so the ad first shows on the fourth call. Nothing here resets the
        // counter, so every later call shows it too.
        if (adShowCounter++ >= maxReach) {
            showInterstitial();
        }

    }

    /**
     * Methods for controlling an interstitial(full screen) ad
     *
     */

    //create counter for ad so it does not get shown all the time
    public static int adShowCounter = 0;
    //ad show reach
    public static int maxReach = 3;
    //use this to create and load new ad
    public static boolean toggle = true;


    private void requestNewInterstitial() {
    }

    private void showInterstitial() {
    }

    public void showBannerAd(){
    }

}

package com.belledor.unitconverter.util;

/**
 * Methods for controlling a banner ad
 *
 */

public class AdmobBanner {

    /**
     * Has no body, so calling it shows nothing. This class keeps no banner state.
     */
    public void showBannerAd(){
    }

    public AdmobBanner() {
    }

}

/*
 * Maps an ad-type key to a new ad object: LAZY_AD gives a LazyAd and IRON_SOURCE gives an
 * IronSourceAd. Each call builds a fresh instance.
 */
package com.belledor.unitconverter.ads.adfactory;

import com.belledor.unitconverter.ads.AdBase;
import com.belledor.unitconverter.ads.adpublisher.IronSourceAd;
import com.belledor.unitconverter.ads.adpublisher.LazyAd;

public class AdFactory {
    public static final String LAZY_AD = "lazy_ad";
    public static final String IRON_SOURCE = "iron_source";

    public AdFactory() {
    }

    public AdBase getAd(String adType) {
        switch (adType) {
            case LAZY_AD:
                return new LazyAd();
            case IRON_SOURCE:
                return new IronSourceAd();
            // Unknown keys yield null, so callers must check the result. A null key throws
            // NullPointerException from the string switch.
            default:
                return null;
        }
    }
}

/*
 * Shared app constants: a studio label, the in-app product ID used for purchases, and integer
 * codes for menu actions.
 */
package com.belledor.unitconverter.constants;

public class AppConstants {
    public static final String LAZY_PANDA_STUDIO = "Lazy Panda Studio";
    public static final String BUY_ME_A_BEER_PRODUCT_ID = "buy_me_a_beer";
    /**
     * Action codes run from 0 to 3, one per action, and any new code needs a value not already
     * taken.
     */
    public static final int RATE_US = 0;
    public static final int SHARE = 1;
    public static final int MORE_APPS = 2;
    public static final int PRIVACY_POLICY = 3;
}

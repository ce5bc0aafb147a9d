package com.belledor.unitconverter.typedef;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wraps one menu id. NavigationAbstract stores it and reads it back with getId.
 */
public class Menu {
    // we defined all the menu options as IDs
    @IntDef( {BUY_ME_BEER,
            HIRE_DEVELOPER,
            RATE_US,
            SHARE_APP,
            MORE_APPS,
            WRITE_US,
            PRIVACY_POLICY,

            MY_APPS_AD_WORD_STORM,
            MY_APPS_AD_AIR_HOCKEY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ID {}

    // int menu values
    /**
     * NOTE: Do not change these int values when modifying or adding new menu id
     * Start it from 0 and then increment it simple plus(+) one(1)
     */
    public static final int BUY_ME_BEER = 0;
    public static final int HIRE_DEVELOPER = 1;
    public static final int RATE_US = 2;
    public static final int SHARE_APP = 3;
    public static final int MORE_APPS = 4;
    public static final int WRITE_US = 5;
    public static final int PRIVACY_POLICY = 6;

    public static final int MY_APPS_AD_WORD_STORM = 7;
    public static final int MY_APPS_AD_AIR_HOCKEY = 8;

    // store menu id here
    private int id;
    public Menu(int menuId) {
        id = menuId;
    }

    /**
     * @return the menu id
     **/
    public int getId() {
        return id;
    }
}

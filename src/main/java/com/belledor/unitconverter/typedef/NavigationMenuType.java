package com.belledor.unitconverter.typedef;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavigationMenuType {
    // we defined all the menu ui types as IDs
    @IntDef( {NONE, MENU, MY_APP_AD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    // List of all the menu ui types
    public static final int NONE = -1;
    /**
     * These values double as RecyclerView view types in NavigationAdapter.
     */
    public static final int MENU = 0;
    public static final int MY_APP_AD = 2;


    // store menu ui type here
    private int type = NONE;
    /**
     * The constructor always replaces the NONE default, and any int is accepted here.
     */
    public NavigationMenuType( int uiType) {
        this.type = uiType;
    }

    /**
     * @return the menu ui type
     **/
    public int getType() {
        return type;
    }
}

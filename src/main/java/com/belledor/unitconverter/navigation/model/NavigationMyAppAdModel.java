/*
 * Menu item for MY_APP_AD rows that adds a package id to NavigationAbstract; the constructor does
 * not set it, so it stays null until setPackageId is called.
 */
package com.belledor.unitconverter.navigation.model;

import com.belledor.unitconverter.typedef.Menu;
import com.belledor.unitconverter.typedef.NavigationMenuType;

public class NavigationMyAppAdModel extends NavigationAbstract {
    private String packageId;

    public NavigationMyAppAdModel(@NavigationMenuType.Type int menuType, @Menu.ID int menuId, String title, int iconResId) {
        super(menuType, menuId, title, iconResId);
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}

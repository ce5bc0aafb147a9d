/*
 * Adds nothing to NavigationAbstract; NavigationAdapter binds a MENU row only when its item is of
 * this class.
 */
package com.belledor.unitconverter.navigation.model;

import com.belledor.unitconverter.typedef.Menu;
import com.belledor.unitconverter.typedef.NavigationMenuType;

public class NavigationMenuModel extends NavigationAbstract {

    public NavigationMenuModel(@NavigationMenuType.Type int menuType, @Menu.ID int menuId, String title, int iconResId) {
        super(menuType, menuId, title, iconResId);
    }
}

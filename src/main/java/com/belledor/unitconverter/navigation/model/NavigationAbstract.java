/*
 * Base navigation menu item holding a title, an icon resource id, and a menu id and menu type each
 * wrapped in a Menu or NavigationMenuType object; the getters unwrap those back to plain ints.
 */
package com.belledor.unitconverter.navigation.model;

import com.belledor.unitconverter.typedef.Menu;
import com.belledor.unitconverter.typedef.NavigationMenuType;

public abstract class NavigationAbstract {
    private Menu menuId;
    private String title;
    private int iconResId;
    private NavigationMenuType menuType;

    public NavigationAbstract(@NavigationMenuType.Type int type, @Menu.ID int id, String title, int iconId) {
        menuId = new Menu(id);
        this.title = title;
        iconResId = iconId;
        menuType = new NavigationMenuType(type);
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getMenuType() {
        return menuType.getType();
    }

    public int getMenuId() {
        return menuId.getId();
    }
}

/*
 * Builds the fixed navigation menu list once, in the constructor, from five parallel arrays read
 * at the same index: menu type, menu id, title string resource, icon drawable and package id. Each
 * index becomes a NavigationMenuModel for MENU or a NavigationMyAppAdModel for MY_APP_AD, the
 * latter also given its package id, and titles are resolved to strings through the context's
 * resources. getNavigationMenuList returns the built list in array order.
 */
package com.belledor.unitconverter.navigation;

import android.content.Context;
import android.content.res.Resources;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.navigation.model.NavigationAbstract;
import com.belledor.unitconverter.navigation.model.NavigationMenuModel;
import com.belledor.unitconverter.navigation.model.NavigationMyAppAdModel;
import com.belledor.unitconverter.typedef.Menu;
import com.belledor.unitconverter.typedef.NavigationMenuType;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuBuilder {
    private List<NavigationAbstract> mNavigationMenuList;


    public NavigationMenuBuilder(Context context) {
        mNavigationMenuList = new ArrayList<>();

        // Entry i of every array below describes the same item, so all five must keep the same
        // length and order; the loop runs over this array's length, so a shorter companion array
        // would throw ArrayIndexOutOfBoundsException.
        int[] navigationMenuType = new int[]{NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MENU,
                NavigationMenuType.MY_APP_AD,
                NavigationMenuType.MY_APP_AD, };

        int[] menuId = new int[]{Menu.BUY_ME_BEER,
                Menu.HIRE_DEVELOPER,
                Menu.RATE_US,
                Menu.SHARE_APP,
                Menu.MORE_APPS,
                Menu.WRITE_US,
                Menu.PRIVACY_POLICY,
                Menu.MY_APPS_AD_WORD_STORM,// my app menu id
                Menu.MY_APPS_AD_AIR_HOCKEY,// my app menu id
        };
        int[] title = new int[]{R.string.buy_me_a_beer,
                R.string.hire_developer,
                R.string.rate_us,
                R.string.share_app,
                R.string.more_apps,
                R.string.write_us,
                R.string.privacy_policy,
                R.string.word_storm,// my app title
                R.string.air_hockey,// my app title
        };
        int[] iconResId = new int[]{R.drawable.ic_baseline_local_bar_black_24,
                R.drawable.ic_baseline_wb_incandescent_black_24,
                R.drawable.ic_favorite_black_24dp,
                R.drawable.ic_share_black_24dp,
                R.drawable.ic_shop_black_24dp,
                R.drawable.ic_rate_review_black_24dp,
                R.drawable.ic_spa_black_24dp,
                R.drawable.word_storm_128x128,// my app icon
                R.drawable.air_hockey_128x128,// my app icon
        };

        // package id only used if this is my app ad type
        String[] packageId = new String[]{"",
                "",
                "",
                "",
                "",
                "",
                "",
                "com.belledor.wordstorm",
                "com.belledor.lazyairhockey_2",
        };

        // get resources from context
        Resources res = context.getResources();

        // Example: index 7 is MY_APP_AD, so it yields an ad model with id MY_APPS_AD_WORD_STORM,
        // the word_storm title and its package id, while indices 0 to 6 yield plain menu models.
        for (int i = 0; i < navigationMenuType.length; i++) {
            switch (navigationMenuType[i]) {
                case NavigationMenuType.MENU: {
                    // add new menu
                    NavigationMenuModel menuItem = new NavigationMenuModel(navigationMenuType[i],
                            menuId[i],
                            res.getString(title[i]), iconResId[i]);

                    // add new menu item to list
                    mNavigationMenuList.add(menuItem);
                    break;
                }
                case NavigationMenuType.MY_APP_AD: {
                    // add menu item
                    NavigationMyAppAdModel menuItem = new NavigationMyAppAdModel(navigationMenuType[i],
                            menuId[i],
                            res.getString(title[i]), iconResId[i]);
                    // Only ad entries get a package id; the empty strings at the plain menu
                    // indices are never read.
                    menuItem.setPackageId(packageId[i]);

                    // add new item to list
                    mNavigationMenuList.add(menuItem);
                    break;
                }
                // Any other type, such as NONE, is skipped and adds no item.
                default:
                    break;
            }
        }
    }

    public List<NavigationAbstract> getNavigationMenuList() {
        // Returns the internal list, not a copy, so callers' changes show up in it.
        return mNavigationMenuList;
    }
}

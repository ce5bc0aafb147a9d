/*
 * Hosts every screen in one fragment container under a custom toolbar and a navigation drawer.
 * Fragments arrive through loadFragment, and both transaction types put them on the back stack.
 * The back-stack count decides both the toolbar icon and what back does: above one entry it pops a
 * screen, and at one entry it works the drawer or leaves. The drawer list comes from
 * NavigationMenuBuilder, and its clicks return to onMenuItemClicked, which closes the drawer and
 * passes the action to SocialHelper or the in-app purchase flow. The drawer lookup, the menu list
 * and the version label are set up in runnables posted to mHandler, so they run only after
 * onCreate returns.
 */
package com.belledor.unitconverter.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.constants.AppConstants;
import com.belledor.unitconverter.enumration.FragTransactionType;
import com.belledor.unitconverter.inapppurchase.InAppPurchaseManager;
import com.belledor.unitconverter.interfaces.IOnMenuItemClickListener;
import com.belledor.unitconverter.navigation.NavigationAdapter;
import com.belledor.unitconverter.navigation.NavigationMenuBuilder;
import com.belledor.unitconverter.navigation.model.NavigationAbstract;
import com.belledor.unitconverter.navigation.model.NavigationMenuModel;
import com.belledor.unitconverter.navigation.model.NavigationMyAppAdModel;
import com.belledor.unitconverter.typedef.Menu;
import com.belledor.unitconverter.typedef.NavigationMenuType;
import com.belledor.unitconverter.util.SocialHelper;

import java.util.Collections;

public class BaseActivity extends AppCompatActivity implements IOnMenuItemClickListener {

    private DrawerLayout mDrawerLayout;
    /**
     * Created in the constructor with the no-argument Handler, so it is bound to the looper of the
     * thread that builds the activity, which is the main thread. Runnables posted to it run after
     * the current onCreate pass has finished.
     */
    private Handler mHandler;

    public BaseActivity() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        initializeToolbar();
        initUI();
        initNavigationMenu();
        setAppVersion();
    }

    private void initUI() {
        // mDrawerLayout stays null until this runnable runs. The toolbar click, back and
        // menu-click handlers all dereference it, so they depend on this post having run first.
        mHandler.post(() -> mDrawerLayout = findViewById(R.id.drawer_layout));
    }

    /**
     * This method initializes the activity toolbar and its navigation menu icon
     * at startup.
     */

    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbarClickListener(toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The default up arrow and title are hidden because the layout's iv_navigation_menu
            // and tv_title take those roles.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setToolbarStackChangeListener(toolbar);
    }

    /**
     * This method trigger every time when the activity backStack changes.
     *
     * @param toolbar The toolbar reference to get reference of R.id
     *                .iv_navigation_menu image view
     */
    private void setToolbarStackChangeListener(Toolbar toolbar) {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // More than one entry means a screen sits above the root, so the icon becomes a
                // back arrow. Example: the root plus one conversion screen gives a count of 2 and
                // shows the arrow; after a pop the count is 1 and the menu icon comes back.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    ((ImageView) toolbar.findViewById(R.id.iv_navigation_menu))
                            .setImageResource(R.drawable.ic_arrow_back_white_24dp);
                } else {
                    ((ImageView) toolbar.findViewById(R.id.iv_navigation_menu))
                            .setImageResource(R.drawable.ic_menu_white_24dp);
                }
            }
        });
    }

    /**
     * This method attach a click listener with toolbar navigation menu
     * item. If the activity backStack holds more than one entry it pops the top fragment,
     * else
     * open the navigation menu drawer.
     *
     * @param toolbar The toolbar holding the navigation menu item
     */

    private void setToolbarClickListener(Toolbar toolbar) {
        toolbar.findViewById(R.id.iv_navigation_menu)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same threshold as the back-stack listener, so a tap does what
                        // the current icon shows.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            popTopFragment();
                        } else {
                            mDrawerLayout.openDrawer(Gravity.START);
                        }
                    }
                });
    }

    /**
     * Fragments reach this through BaseFragment.setToolbarTitle. The title view lives in the
     * activity layout, not in any fragment.
     */
    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Add or replace {@link Fragment} Transaction.
     *
     * @param transactionType {@link FragTransactionType}
     * @param fragment        {@link Fragment}
     */

    public void loadFragment(Fragment fragment, FragTransactionType transactionType) {
        // A transaction type with no case here falls through, and nothing is loaded.
        switch (transactionType) {
            case ADD_TO_BACKSTACK_AND_ADD:
                // A fragment that has not been added yet returns null from getTag(), so such a
                // transaction uses a null tag and a null back-stack name.
                addToBackStackAndAdd(fragment, fragment.getTag());
                break;
            case ADD_TO_BACKSTACK_AND_REPLACE:
                addToBackStackAndReplace(fragment, fragment.getTag());
                break;
        }
    }

    /**
     * Replaces the fragment in activity fragment container {@link
     * R.id#fl_host_fragment}
     * and add it to {@link FragmentManager} BackStack.
     *
     * @param fragment {@link Fragment}
     * @param tag      {@link String}
     */
    private void addToBackStackAndReplace(Fragment fragment, String tag) {
        // replace first removes whatever is in the container. The back-stack entry records the
        // removal, so popping it brings the previous fragment back. commit() is asynchronous, so
        // the back-stack count changes only when the transaction executes.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_host_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * add leaves the current fragment in the container, so the new one is layered on top and both
     * views exist at once.
     */
    private void addToBackStackAndAdd(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_host_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void popTopFragment() {
        // The count check skips the pop when the stack is empty. popBackStackImmediate runs
        // synchronously, so the count is already lower when this returns.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onBackPressed() {
        // The order matters. With more than one entry, back pops a screen even while the drawer is
        // open. The drawer is closed only at the root, and only a root back with the drawer closed
        // leaves.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popTopFragment();
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // finish() closes the activity whatever the default handling did with the remaining
            // root entry.
            finish();
        }
    }

    @Override
    public void onMenuItemClicked(View view, int position, NavigationAbstract navigationAbstract) {
        // A new helper is made for each click, with this activity as its context.
        SocialHelper socialHelper = new SocialHelper(this);
        // The drawer closes before any action is dispatched.
        mDrawerLayout.closeDrawer(GravityCompat.START);

        switch (navigationAbstract.getMenuType()) {
            case NavigationMenuType.MENU: {
                // The cast relies on MENU items being NavigationMenuModel. Menu types other than
                // MENU and MY_APP_AD are ignored.
                handleNavigationMenuType((NavigationMenuModel) navigationAbstract, socialHelper);
                break;
            }
            case NavigationMenuType.MY_APP_AD: {
                handleNavigationMenuMyAppAdType((NavigationMyAppAdModel) navigationAbstract, socialHelper);
                break;
            }
        }
    }

    private void handleNavigationMenuMyAppAdType(NavigationMyAppAdModel navigationAbstract, SocialHelper socialHelper) {
        int menuId = navigationAbstract.getMenuId();
        // Both app ids open the item's own package id in the Play Store. Other ids do nothing.
        switch (menuId) {
            case Menu.MY_APPS_AD_WORD_STORM:
                socialHelper.openAppInPlayStore(navigationAbstract.getPackageId());
                break;

            case Menu.MY_APPS_AD_AIR_HOCKEY:
                socialHelper.openAppInPlayStore(navigationAbstract.getPackageId());
                break;
        }
    }

    /**
     * This method handle the click event click of Navigation menu component.
     *
     * @param navigationMenuModel the clicked menu item
     * @param socialHelper        helper performing the menu action
     */

    private void handleNavigationMenuType(NavigationMenuModel navigationMenuModel, SocialHelper socialHelper) {
        switch (navigationMenuModel.getMenuId()) {

            case Menu.BUY_ME_BEER:
                inAppPurchase();
                break;

            case Menu.HIRE_DEVELOPER:
                socialHelper.openLinkedProfile();
                break;

            case Menu.RATE_US:
                socialHelper.rateUs();
                break;

            case Menu.SHARE_APP:
                socialHelper.shareApp("", "", "");
                break;

            case Menu.MORE_APPS:
                socialHelper.moreApps();
                break;

            case Menu.WRITE_US:
                socialHelper.writeUs("Love Calculator", "Please write your msg");
                break;

            case Menu.PRIVACY_POLICY:
                socialHelper.privacyPolicy();
                break;

            // A menu id with no case here only shows a short toast.
            default:
                Toast.makeText(getBaseContext(), "Not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each tap builds a new manager for the single product id. The thank-you listener is set
     * before initializeInAppPurchase is called, and its toast uses this activity as context.
     */
    private void inAppPurchase() {
        InAppPurchaseManager purchaseManager = new InAppPurchaseManager(
                Collections.singletonList(AppConstants.BUY_ME_A_BEER_PRODUCT_ID));
        purchaseManager.setPurchasesUpdatedListener(purchase -> Toast.makeText(this,
                R.string.thank_you_for_the_beer, Toast.LENGTH_LONG).show());
        purchaseManager.initializeInAppPurchase(this);
    }

    private void setAppVersion() {
        // Posted like the other setup steps. The label shows "version " followed by the package's
        // versionName. If the lookup of the app's own package fails, the stack trace is printed
        // and the label keeps its text from the layout.
        mHandler.post(() -> {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                ((TextView) findViewById(R.id.tv_app_version)).setText(String.format("version %s", version));
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        });
    }

    /**
     * This method init the Navigation menu list of the drawer.
     */

    private void initNavigationMenu() {
        mHandler.post(() -> {
            // The list, its adapter and the click routing are built together. This activity is the
            // adapter's click listener, so taps in the drawer land in onMenuItemClicked.
            RecyclerView navigationRecyclerView = findViewById(R.id.nav_recycler_view);
            navigationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            NavigationMenuBuilder menuBuilder = new NavigationMenuBuilder(getBaseContext());
            NavigationAdapter adapter = new NavigationAdapter(getBaseContext(),
                    navigationRecyclerView, menuBuilder.getNavigationMenuList());
            adapter.setOnRecyclerViewClickListener(BaseActivity.this);
            navigationRecyclerView.setAdapter(adapter);
            ((ImageView) findViewById(R.id.iv_belledor_image))
                    .setImageResource(R.drawable.lazy_panda_studio_500x281);
        });
    }
}

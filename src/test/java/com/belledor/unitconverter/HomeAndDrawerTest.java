/*
 * Robolectric tests for the home screen, the navigation drawer and its actions. They check the
 * category list and the toolbar text, open the drawer from the menu icon, tap each drawer row and
 * inspect the intent it started. They also check how back behaves and which fonts the custom text
 * views load. Each tapDrawerRow call starts a fresh activity, so each intent it reads back comes
 * from that single tap.
 */
package com.belledor.unitconverter;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.ui.HomeLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belledor.unitconverter.AppDriver.click;
import static com.belledor.unitconverter.AppDriver.frames;
import static com.belledor.unitconverter.AppDriver.row;
import static com.belledor.unitconverter.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeAndDrawerTest {

    /**
     * It takes any root view rather than the activity, so it can read from list rows as well as
     * from the decor view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTitleAndTheCategories() {
        HomeLandingActivity activity = start();
        assertEquals("Unit Conversion", text(activity.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // There are 21 categories. Checking positions 0, 7 and 20 pins the first row, a middle row
        // and the last row.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("Length", text(row(list, 0), R.id.tv_unit_name));
        assertEquals("Bits and Bytes", text(row(list, 7), R.id.tv_unit_name));
        assertEquals("Torque", text(row(list, 20), R.id.tv_unit_name));

        // The toolbar shows tv_title alone: no other visible text, and no action bar title.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Only visible TextViews other than tv_title are checked, and each of them must be empty.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && child.getId() != R.id.tv_title && child.isShown()) {
                assertEquals("", ((TextView) child).getText().toString());
            }
        }
        // Masking with the title bit gives zero only when the support action bar draws no title of
        // its own.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Test
    public void menuIconOpensTheDrawerWithItsRowsAndVersion() {
        HomeLandingActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        click(activity.findViewById(R.id.iv_navigation_menu));
        // click() runs a second of frames, which lets the slide animation finish before the drawer
        // is checked.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView menu = activity.findViewById(R.id.nav_recycler_view);
        // There are nine rows. The row at position 8 binds tv_app_name instead of tv_title, so the
        // drawer uses more than one row layout.
        assertEquals(9, menu.getAdapter().getItemCount());
        assertEquals("Buy me a beer", text(row(menu, 0), R.id.tv_title));
        assertEquals("Privacy policy", text(row(menu, 6), R.id.tv_title));
        assertEquals("Air Hockey", text(row(menu, 8), R.id.tv_app_name));
        assertEquals("version 1.0.12", text(activity.getWindow().getDecorView(), R.id.tv_app_version));
        assertEquals(R.drawable.lazy_panda_studio_500x281, shadowOf(((ImageView) activity
                .findViewById(R.id.iv_belledor_image)).getDrawable()).getCreatedFromResId());
    }

    /** Taps drawer row i of an open drawer; returns the intent it started. */
    private static Intent tapDrawerRow(int position) {
        HomeLandingActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation leaves the drawer open at once, ready for its row to be laid
        // out and tapped.
        drawer.openDrawer(GravityCompat.START, false);
        click(row(activity.findViewById(R.id.nav_recycler_view), position));
        // A row tap must close the drawer as well as start its action.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // getNextStartedActivity removes and returns the oldest intent Robolectric recorded for
        // this activity, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachDrawerRowStartsItsIntent() {
        String store = "https://play.google.com/store/apps/details?id=";
        // Row 0 starts billing rather than an activity and is tested in PurchaseAndPartsTest. Rows
        // 1 to 8 are checked here in order.
        assertTrue(tapDrawerRow(1).getDataString().startsWith("https://www.linkedin.com/"));
        assertEquals(store + "com.belledor.unitconverter", tapDrawerRow(2).getDataString());

        Intent share = tapDrawerRow(3);
        // Sharing is wrapped in a chooser, so the ACTION_SEND intent sits nested under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "com.belledor.unitconverter"));

        // The spaces in the name arrive as %20 because of Uri.encode.
        assertEquals("https://play.google.com/store/apps/developer?id=Lazy%20Panda%20Studio",
                tapDrawerRow(4).getDataString());

        Intent mail = tapDrawerRow(5);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The recipient is checked only by its scheme, while the body is checked as an exact
        // string.
        assertEquals("Please write your msg", mail.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = tapDrawerRow(6);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://"));

        // Rows 7 and 8 open other apps' store pages by their package ids.
        assertEquals(store + "com.belledor.wordstorm", tapDrawerRow(7).getDataString());
        assertEquals(store + "com.belledor.lazyairhockey_2", tapDrawerRow(8).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerElseFinishes() {
        HomeLandingActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the drawer, and the frames let the closing animation
        // finish.
        activity.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed and no category open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customTextViewSetsTheFontItsAttributeNames() {
        HomeLandingActivity activity = start();
        Typeface semiBold = ((TextView) activity.findViewById(R.id.tv_title)).getTypeface();
        Typeface light = ((TextView) activity.findViewById(R.id.tv_app_version)).getTypeface();
        // Robolectric's typeface shadow records the asset path each typeface came from, so the
        // test can check the font file named by the attribute.
        assertEquals("font/OpenSansSemiBold.ttf", shadowOf(semiBold).getFontDescription().getFamilyName());
        assertEquals("font/OpenSans-Light.ttf", shadowOf(light).getFontDescription().getFamilyName());
    }
}

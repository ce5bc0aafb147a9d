/*
 * Robolectric tests for starting billing from the drawer, and for parts checked outside the main
 * screen flows: the list-view and drawer adapters, the ad factory and the string helpers in Util.
 * The adapters are built, bound and clicked by hand here, apart from the screens that normally own
 * them.
 */
package com.belledor.unitconverter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.adapter.DrawerAdapter;
import com.belledor.unitconverter.adapter.ListViewAdapter;
import com.belledor.unitconverter.ads.adfactory.AdFactory;
import com.belledor.unitconverter.ads.adpublisher.IronSourceAd;
import com.belledor.unitconverter.ads.adpublisher.LazyAd;
import com.belledor.unitconverter.model.DrawerModel;
import com.belledor.unitconverter.ui.HomeLandingActivity;
import com.belledor.unitconverter.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.belledor.unitconverter.AppDriver.click;
import static com.belledor.unitconverter.AppDriver.row;
import static com.belledor.unitconverter.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAndPartsTest {

    @Test
    public void buyMeABeerStartsTheBillingConnection() {
        HomeLandingActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        click(row(activity.findViewById(R.id.nav_recycler_view), 0));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // ShadowLog captures what the app logs, so the test checks that billing setup reported
        // back, with result 3, under the InAppPurchaseManager tag.
        assertTrue(ShadowLog.getLogsForTag("InAppPurchaseManager").stream()
                .anyMatch(log -> log.msg.startsWith("onBillingSetupFinished: 3")));
    }

    @Test
    public void listViewAdapterGivesARowPerCategory() {
        HomeLandingActivity activity = start();
        ListViewAdapter adapter = new ListViewAdapter(activity);
        assertEquals(21, adapter.getCount());
        // Passing a null convertView forces a freshly inflated row. Position 12 must be the Force
        // Length category.
        View row = adapter.getView(12, null, new ListView(activity));
        assertEquals("Force Length", ((TextView) row.findViewById(R.id.tv_unit_name)).getText().toString());
        assertEquals(R.drawable.force, shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerAdapterBindsItsModelsAndPassesClicksOn() {
        HomeLandingActivity activity = start();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ((FrameLayout) activity.findViewById(R.id.fl_host_fragment)).addView(list);
        DrawerAdapter adapter = new DrawerAdapter(list, Arrays.asList(
                new DrawerModel("Rate us", R.drawable.ic_favorite_black_24dp),
                new DrawerModel("Share app", R.drawable.ic_share_black_24dp)));
        List<Integer> clicked = new ArrayList<>();
        // The listener records positions, so tapping the second row must report exactly 1.
        adapter.setOnDrawerRecyclerViewClickListener((view, position) -> clicked.add(position));
        list.setAdapter(adapter);

        View second = row(list, 1);
        assertEquals("Share app", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.ic_share_black_24dp,
                shadowOf(((ImageView) second.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        click(second);
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void adFactoryReturnsThePlaceholderOfEachKey() {
        AdFactory factory = new AdFactory();
        // Each known key yields an ad of its matching class, and any other key yields null.
        assertTrue(factory.getAd(AdFactory.LAZY_AD) instanceof LazyAd);
        assertTrue(factory.getAd(AdFactory.IRON_SOURCE) instanceof IronSourceAd);
        assertNull(factory.getAd("unknown"));
    }

    @Test
    public void utilStringRules() {
        // limitString keeps the first n characters and appends "..." only when the input is
        // longer, so a string of exactly n characters passes unchanged.
        assertEquals("abc...", Util.limitString("abcdef", 3));
        assertEquals("abc", Util.limitString("abc", 3));
        // Tags, including their attributes, are removed, while entities such as &amp; are left
        // undecoded.
        assertEquals("bold &amp; text", Util.stripHtmlTags("<b>bold</b> &amp; <i class=\"x\">text</i>"));
        // Tabs and \n are removed, while \r and the spaces are kept: "a\t b\n c\r" becomes "a b
        // c\r".
        assertEquals("a b c\r", Util.stripTabsAndNewLines("a\t b\n c\r"));
    }
}

/*
 * Robolectric tests that open conversion categories from the home list and check unit labels,
 * converted values, the unit-picker dialog, back navigation and behaviour across recreation. They
 * drive the real HomeLandingActivity through AppDriver, which taps views and runs a second of
 * frames so animations and fragment transactions settle before each assertion. A result is read
 * from etTo right after text is typed into etFrom, so the tests rely on the screen recomputing as
 * the text changes. Each test starts its own activity, so no state carries between them.
 */
package com.belledor.unitconverter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.ui.HomeLandingActivity;
import com.belledor.unitconverter.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.belledor.unitconverter.AppDriver.click;
import static com.belledor.unitconverter.AppDriver.frames;
import static com.belledor.unitconverter.AppDriver.idle;
import static com.belledor.unitconverter.AppDriver.openCategory;
import static com.belledor.unitconverter.AppDriver.row;
import static com.belledor.unitconverter.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /**
     * Searches the activity's whole view tree, so it also finds views that live inside the hosted
     * fragment.
     */
    private static String text(HomeLandingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the value into the "from" field and returns what the "to" field shows. */
    private static double convert(HomeLandingActivity activity, String value) {
        ((EditText) activity.findViewById(R.id.etFrom)).setText(value);
        // Double.parseDouble accepts the exponent form the screen may show, but it throws on
        // anything that is not a Java double literal.
        return Double.parseDouble(text(activity, R.id.etTo));
    }

    /** Taps the unit box, then the dialog's row at the position, which shows the unit's full name. */
    private static void pickUnit(HomeLandingActivity activity, int boxId, int position, String fullName) {
        click(activity.findViewById(boxId));
        // The conversion screen is whichever fragment currently sits in fl_host_fragment. The unit
        // picker is one of its child fragments, under the tag "dialog".
        Fragment conversion = activity.getSupportFragmentManager().findFragmentById(R.id.fl_host_fragment);
        DialogFragment dialog = (DialogFragment) conversion.getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView units = dialog.requireView().findViewById(R.id.recycler_view);
        // row() lays the dialog's list out 20000 pixels tall, so the row at any position is bound
        // and can be found.
        View unit = row(units, position);
        assertEquals(fullName, ((TextView) unit.findViewById(R.id.tv_unit_full_name)).getText().toString());
        click(unit);
        // Tapping a unit must dismiss the picker, so the tag no longer resolves.
        assertNull(conversion.getChildFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void lengthOpensFromKilometerToMeterAndConverts() {
        HomeLandingActivity activity = start();
        openCategory(activity, "Length");
        assertEquals("Length", text(activity, R.id.tvConversionName));
        assertEquals("Length", text(activity, R.id.tv_title));
        assertEquals("km", text(activity, R.id.tv_unit_from));
        assertEquals("m", text(activity, R.id.tv_unit_to));
        // 1 km is 1000 m.
        assertEquals(1000.0, convert(activity, "1"), 1e-9);
        // A result in exponent form, longer than the 15 characters that the input takes.
        assertEquals(1.23456789012345E17, convert(activity, "123456789012345"), 1e3);
    }

    @Test
    public void temperatureUsesTheOffsets() {
        HomeLandingActivity activity = start();
        openCategory(activity, "Temperature");
        // The expected value needs an offset as well as a factor: 100 × 9/5 + 32 = 212, the
        // Celsius-to-Fahrenheit rule.
        assertEquals("°F", text(activity, R.id.tv_unit_to));
        assertEquals(212.0, convert(activity, "100"), 1e-6);
    }

    @Test
    public void unitDialogChangesTheFromAndTheToUnit() {
        HomeLandingActivity activity = start();
        openCategory(activity, "Length");
        ((EditText) activity.findViewById(R.id.etFrom)).setText("3");

        // Position 6 is Foot. With "3" still typed and m as the target, the result is 3 × 0.3048 =
        // 0.9144.
        pickUnit(activity, R.id.ll_choose_unit_from, 6, "Foot");
        assertEquals("ft", text(activity, R.id.tv_unit_from));
        assertEquals(0.9144, Double.parseDouble(text(activity, R.id.etTo)), 1e-9);

        // Position 5 is Yard, and 3 ft make exactly 1 yd.
        pickUnit(activity, R.id.ll_choose_unit_to, 5, "Yard");
        assertEquals("yd", text(activity, R.id.tv_unit_to));
        assertEquals(1.0, Double.parseDouble(text(activity, R.id.etTo)), 1e-9);
    }

    @Test
    public void invalidEntryShowsTheToastAndZero() {
        HomeLandingActivity activity = start();
        openCategory(activity, "Speed");
        // A lone minus sign and a lone dot both fail to parse. Each must show the toast and write
        // 0 as the result.
        for (String entry : new String[]{"-", "."}) {
            // The toast record is cleared so the second pass checks its own toast, not the one
            // left by the first.
            ShadowToast.reset();
            assertEquals(0.0, convert(activity, entry), 0);
            assertEquals("Invalid entry", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void arrowAndBackKeyReturnToTheList() {
        HomeLandingActivity activity = start();
        ImageView icon = activity.findViewById(R.id.iv_navigation_menu);
        // Category names in Constant use underscores, and the toolbar shows them with spaces.
        openCategory(activity, "Bits_and_Bytes");
        assertEquals("Bits and Bytes", text(activity, R.id.tv_title));
        // While a category is open, the navigation icon is the back arrow instead of the menu
        // icon.
        assertEquals(R.drawable.ic_arrow_back_white_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(icon);
        assertEquals("Unit Conversion", text(activity, R.id.tv_title));
        assertEquals(R.drawable.ic_menu_white_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // One back-stack entry remains after returning, while an open category makes two, as the
        // recreation test shows.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        openCategory(activity, "Torque");
        // System back from a category returns to the list just as the arrow does, and it must not
        // finish the activity.
        activity.onBackPressed();
        frames(icon);
        assertEquals("Unit Conversion", text(activity, R.id.tv_title));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheScreensAndDropsTheOpenUnitDialog() {
        // The controller is kept so this same activity can be recreated, as happens on a
        // configuration change.
        ActivityController<HomeLandingActivity> controller = Robolectric.buildActivity(HomeLandingActivity.class).setup();
        HomeLandingActivity activity = controller.get();
        openCategory(activity, "Length");
        click(activity.findViewById(R.id.ll_choose_unit_from));

        // recreate() rebuilds the activity, so only the returned instance is used from here on.
        activity = controller.recreate().get();
        idle();
        // Two entries mean the open category survived recreation.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        Fragment conversion = activity.getSupportFragmentManager().findFragmentById(R.id.fl_host_fragment);
        // The unit dialog that was open before recreation is not restored.
        assertNull(conversion.getChildFragmentManager().findFragmentByTag("dialog"));
        assertEquals("Length", text(activity, R.id.tv_title));
        pickUnit(activity, R.id.ll_choose_unit_to, 7, "Inch");
        // Kilometer is still the "from" unit after recreation, so 1 km = 1000 / 0.0254 =
        // 39370.0787… in.
        assertEquals(39370.07874015748, convert(activity, "1"), 1e-9);
        activity.onBackPressed();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void everyCategoryOpensAndConverts() {
        HomeLandingActivity activity = start();
        // The loop runs over the same names the home list is built from, so every category is
        // covered.
        for (String name : Constant.Instance().getConversionNameArray()) {
            openCategory(activity, name);
            Fragment conversion = activity.getSupportFragmentManager().findFragmentById(R.id.fl_host_fragment);
            click(conversion.requireView().findViewById(R.id.ll_choose_unit_from));
            DialogFragment dialog = (DialogFragment) conversion.getChildFragmentManager().findFragmentByTag("dialog");
            int units = ((RecyclerView) dialog.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
            // Each category must offer at least three units.
            assertTrue(name, units >= 3);
            // The dialog is dismissed directly, without tapping a row, so both units stay at their
            // defaults for the conversion.
            dialog.dismiss();
            double result = convert(activity, "1");
            // Each category's default unit pair must turn 1 into a finite, non-zero number.
            assertTrue(name, !Double.isNaN(result) && !Double.isInfinite(result) && result != 0);
            activity.onBackPressed();
            // The frames let the back transition finish before the next category's row is tapped.
            frames(activity.findViewById(R.id.fl_host_fragment));
        }
    }
}

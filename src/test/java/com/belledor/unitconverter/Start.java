package com.belledor.unitconverter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.ui.HomeLandingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: launches HomeLandingActivity under Robolectric, the app's host here, and
 * prints what the home screen shows. Run with `mvn test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        HomeLandingActivity activity = Robolectric.buildActivity(HomeLandingActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_unit_name)).getText());
        }
    }
}

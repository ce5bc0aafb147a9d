package com.belledor.unitconverter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.ui.HomeLandingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        HomeLandingActivity activity = AppDriver.start();
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) AppDriver.row(list, i).findViewById(R.id.tv_unit_name)).getText());
        }
    }
}

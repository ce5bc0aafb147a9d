package com.belledor.unitconverter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.ui.HomeLandingActivity;
import com.belledor.unitconverter.util.Constant;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: start, tap rows and views, let the main looper run.
 */
final class AppDriver {

    private AppDriver() {
    }

    static HomeLandingActivity start() {
        HomeLandingActivity activity = Robolectric.buildActivity(HomeLandingActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A tap, then the frames that play its animations (the drawer slides in computeScroll). */
    static void click(View view) {
        View root = view.getRootView();
        view.performClick();
        frames(root);
    }

    /** Draws the window of the view for a second of frames. */
    static void frames(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        idle();
    }

    /** Lays the list out tall enough to hold every row, and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the home row of the category, as named in Constant. */
    static void openCategory(HomeLandingActivity activity, String name) {
        int position = Arrays.asList(Constant.Instance().getConversionNameArray()).indexOf(name);
        click(row(activity.findViewById(R.id.recycler_view), position));
    }
}

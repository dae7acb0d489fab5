package com.renterio.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.res.ResourceIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the home screen tests share: the drawer's slide, the labels of a menu grid and tapping an
 * entry by its label.
 */
final class HomeScreen {

    private HomeScreen() {
    }

    /**
     * Each item's view is built afresh from the adapter. Its text comes from menuName, or from
     * tabTitle when the view has no menuName. A grid with no adapter gives an empty list.
     */
    static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            TextView label = item.findViewById(ResourceIds.menuName);
            labels.add((label != null ? label : (TextView) item.findViewById(ResourceIds.tabTitle)).getText().toString());
        }
        return labels;
    }

    /**
     * Lets the drawer's slide run to its end, frame by frame, as the screen would draw it.
     */
    static void settle(DrawerLayout drawer) {
        // 50 frames of 20 ms make one second of slide time.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * The position is passed as the item id as well.
     */
    static void tap(GridView grid, String label) {
        int position = labels(grid).indexOf(label);
        // The failure lists every label, so a renamed entry is easy to see.
        if (position < 0) {
            throw new AssertionError(label + " is not in " + labels(grid));
        }
        grid.performItemClick(null, position, position);
    }
}

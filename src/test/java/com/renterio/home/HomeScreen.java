package com.renterio.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.res.ResourceIds;

import com.renterio.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * What the home screen tests share: the start, the drawer's slide, the labels of a menu grid and
 * tapping an entry by its label.
 */
final class HomeScreen {

    private HomeScreen() {
    }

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
     * The server stand-in back to its seed, and notifications allowed, as the user would on the
     * first start, so that no permission request stands in the started screens.
     */
    static void start() throws Exception {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Lets the drawer's slide run to its end, frame by frame, as the screen would draw it.
     */
    static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    static void tap(GridView grid, String label) {
        int position = labels(grid).indexOf(label);
        if (position < 0) {
            throw new AssertionError(label + " is not in " + labels(grid));
        }
        grid.performItemClick(null, position, position);
    }
}

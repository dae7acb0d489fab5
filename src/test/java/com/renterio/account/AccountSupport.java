package com.renterio.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.GridView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the account tests share: the seeded master distributor, the dialogs on screen, opening a
 * drawer entry the way a tap does, and pulling a list to refresh it.
 */
final class AccountSupport {

    /**
     * The seeded master distributor: no OTP, may create dealers and retailers, and has the DMR
     * wallet, mATM, voice notification and log flags set.
     */
    static final String MASTER = "9000000001";
    static final String MASTER_PASSWORD = "master@123";

    private AccountSupport() {
    }

    /**
     * Whether a dialog with this message is on the screen.
     */
    static boolean showing(String message) {
        // Shown dialogs include ones already dismissed, hence the isShowing check. String.valueOf
        // turns a missing message into "null", which never equals a real message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the drawer menu entry with this id and returns the screen it starts.
     */
    static <T extends Activity> T openFromDrawer(MainGateActivity home, int id) throws Exception {
        GridView grid = home.gridView;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Relies on buildMenuItems listing entries in the same order as the grid adapter's
            // positions.
            if (home.buildMenuItems().get(i).getId() == id) {
                // The position is passed as both position and id, as a tap on that cell would.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return TestSupport.open(TestSupport.waitForStarted(home));
            }
        }
        throw new AssertionError("No drawer entry " + id);
    }

    /**
     * What pulling the list down does once the spinner has settled: the layout calls the
     * listener the screen set. The test host draws no frames, so the settling animation that calls
     * it never ends, and the layout keeps its listener private.
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The field name is private to the library. If it is renamed, this throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}

package com.renterio.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.GridView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;
import com.renterio.model.TabBean;

import helper.AlertDialogHelper;

import java.util.ConcurrentModificationException;

import network.ApiServiceProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the add-money tests share: the home screen's add-money picker, the orders the server
 * records, and the result dialogs the screens raise.
 */
final class AddMoney {

    private AddMoney() {
    }

    /**
     * From the app's start: logs in, taps home's add money item (which loads the gateway settings
     * and opens the picker), taps it again once they have come, picks the gateway with this tab
     * id and returns the screen it opens.
     */
    static <T extends Activity> T openGateway(int tabId) throws Exception {
        MainGateActivity home = login();
        GridView topMenu = home.findViewById(ResourceIds.top_menu_grid);
        topMenu.performItemClick(null, 0, 0);
        AlertDialogHelper session = new AlertDialogHelper(home);
        TestSupport.waitFor(() -> session.isGatewayEnabled("cashfreepg"));
        ShadowDialog.getLatestDialog().cancel();
        topMenu.performItemClick(null, 0, 0);
        GridView picker = ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialog_grid);
        for (int i = 0; i < picker.getCount(); i++) {
            if (((TabBean) picker.getAdapter().getItem(i)).getId() == tabId) {
                picker.performItemClick(null, i, i);
                return TestSupport.open(TestSupport.waitForStarted(home));
            }
        }
        throw new AssertionError("The picker offers no tab " + tabId);
    }

    static MainGateActivity login() throws Exception {
        return TestSupport.loginToHome("9876543210", "retail@123");
    }

    static JSONArray orders() throws Exception {
        return TestSupport.server.data.getJSONArray("orders");
    }

    /**
     * Waits, without running the app's main thread, until the server has recorded an order, and
     * returns the last one; the app hears of it only when the test next runs the main thread.
     */
    static JSONObject awaitOrder() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (orders().length() == 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No order was recorded");
            }
            Thread.sleep(20);
        }
        return orders().getJSONObject(orders().length() - 1);
    }

    /**
     * What the gateway tells the server once the user has paid the order.
     */
    static void pay(JSONObject order) throws Exception {
        synchronized (TestSupport.server) {
            order.put("paid", true);
        }
    }

    static String balance(String wallet) throws Exception {
        return TestSupport.server.user("9876543210").getString(wallet);
    }

    /**
     * Waits until the dialog with this title is up (screens may raise it from their reply's
     * thread), however many others the screen has shown since.
     */
    static AlertDialog awaitDialog(String title) throws Exception {
        AlertDialog[] found = new AlertDialog[1];
        TestSupport.waitFor(() -> {
            try {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof AlertDialog && dialog.isShowing()
                            && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                        found[0] = (AlertDialog) dialog;
                        return true;
                    }
                }
            } catch (ConcurrentModificationException added) {
                // The reply's thread raised a dialog while the list was being read: look again.
            }
            return false;
        });
        return found[0];
    }

    /**
     * Taps the result dialog's OK and waits until it has closed on the thread that raised it, so
     * that no screen work is left running when the test ends.
     */
    static void close(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
    }

    /**
     * Waits until the screens' status requests have all ended, which they do only once their
     * reply's thread has returned to the pool.
     */
    static void awaitCallsEnded() throws Exception {
        TestSupport.waitFor(() -> ApiServiceProvider.getInstance().client.dispatcher().runningCallsCount() == 0);
    }

    static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }
}

/*
 * Requests refunds from the main wallet's recharge report and checks the server's stored
 * transactions. openRechargeReport logs in, opens the reports menu from the drawer, taps its
 * second entry and waits until the report holds two rows. requestRefund taps a row, confirms the
 * dialog and drains the main looper so the request goes out. transaction looks up the server's
 * record by id so its isrefundrequest flag can be read.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.AllReportsActivity;
import com.renterio.activity.RechReportsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A refund request on a recharge of the main wallet's recharge report (reports menu, entry 1).
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static RechReportsActivity openRechargeReport() throws Exception {
        AllReportsActivity reports = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 2);
        GridView grid = reports.findViewById(ResourceIds.gridReports);
        // The view passed is a fresh adapter view for that position, and the grid's click listener
        // receives both position 1 and id 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        RechReportsActivity screen = TestSupport.open(TestSupport.waitForStarted(reports));
        // The rows come from a server reply, so the wait ensures both seeded recharges are listed
        // before any row is tapped.
        TestSupport.waitFor(() -> screen.rows.size() == 2);
        return screen;
    }

    /**
     * Taps the listed recharge and confirms the refund.
     */
    private static void requestRefund(RechReportsActivity screen, int position) {
        ListView list = screen.findViewById(ResourceIds.reportList);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm click; callers still wait for
        // the server's reply message themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear scan of the server's "transactions" array; it returns null when no entry has that
     * tranid, so a wrong id surfaces as a NullPointerException at getString.
     */
    private static JSONObject transaction(String id) throws Exception {
        JSONArray transactions = TestSupport.server.data.getJSONArray("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            if (transactions.getJSONObject(i).getString("tranid").equals(id)) {
                return transactions.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void aRefundIsRecordedOnceAndOnlyOnASuccessfulOrPendingRecharge() throws Exception {
        RechReportsActivity screen = openRechargeReport();
        // Row 0 is transaction T9002, whose status the server does not accept for a refund, so its
        // flag stays "false".
        requestRefund(screen, 0);
        TestSupport.waitFor(() -> AccountSupport.showing("Only successful or pending recharges can be refunded."));
        assertEquals("false", transaction("T9002").getString("isrefundrequest"));

        // Row 1 is T9001, a successful recharge, shown as operator and number, amount and status,
        // then its time.
        assertEquals("Airtel  9123400011\n₹ 199   SUCCESS\n2024-01-05 10:20:00", screen.rows.get(1));
        requestRefund(screen, 1);
        TestSupport.waitFor(() -> AccountSupport.showing("Refund requested for transaction T9001."));
        assertEquals("true", transaction("T9001").getString("isrefundrequest"));

        // Asking again for the same row is refused as a duplicate, since T9001 is already flagged.
        requestRefund(screen, 1);
        TestSupport.waitFor(() -> AccountSupport.showing("A refund has already been requested for this transaction."));
    }
}

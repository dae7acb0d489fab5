/*
 * Logs in as the seeded master distributor, opens drawer entry 105 and checks the retailer list.
 * The first page has five rows, one "load more" adds a sixth, and the next gives a "No more users"
 * toast. It also checks crediting or debiting a retailer through the dialog that a row tap opens.
 * Row texts come from the screen's rows list, and balances are checked on the server afterwards.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.UsersListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's retailers list: a page at a time with "load more", and crediting or debiting a
 * listed retailer's wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class DownlineUsersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static UsersListActivity openRetailers() throws Exception {
        UsersListActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 105);
        // Five rows is the first page for the seeded data, and later assertions index into these
        // rows.
        TestSupport.waitFor(() -> screen.rows.size() == 5);
        return screen;
    }

    /**
     * Depth-first search for the first EditText under a view, used because the dialog's amount
     * field is reached without an id. Returns null when there is none.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findInput(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the listed user, types the amount and presses credit or debit.
     */
    private static void creditOrDebit(UsersListActivity screen, int position, String amount, int button) {
        ListView list = screen.findViewById(ResourceIds.usersList);
        // A new row view is passed so the list's item click listener runs as it would on a tap.
        // The listener must show an androidx AlertDialog, which the cast below requires.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findInput(dialog.getWindow().getDecorView()).setText(amount);
        // Callers pass BUTTON_POSITIVE to credit and BUTTON_NEGATIVE to debit. Idling afterwards
        // runs the work the click posted.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRetailersLoadAPageAtATimeAndACreditMovesBalanceToOne() throws Exception {
        UsersListActivity screen = openRetailers();
        assertTrue(screen.rows.get(0), screen.rows.get(0).startsWith("Sunil Das (Das Mobiles)\n9000000011\nMain Wallet : 150.00"));
        screen.findViewById(ResourceIds.loadMoreButton).performClick();
        TestSupport.waitFor(() -> screen.rows.size() == 6);
        assertTrue(screen.rows.get(5).startsWith("Neha Gupta"));
        screen.findViewById(ResourceIds.loadMoreButton).performClick();
        // A second "load more" finds no further page, which the screen reports with a toast
        // instead of new rows.
        TestSupport.waitFor(() -> "No more users".equals(ShadowToast.getTextOfLatestToast()));

        creditOrDebit(screen, 0, "100", AlertDialog.BUTTON_POSITIVE);
        // Crediting 100 moves the first retailer from 150.00 to 250.00 and the master from
        // 10000.00 to 9900.00.
        TestSupport.waitFor(() -> AccountSupport.showing("Credited ₹ 100.00 to Sunil Das. Their balance: ₹ 250.00"));
        // After a credit the list returns to a first page of five rows with the new balance, so
        // the wait checks both.
        TestSupport.waitFor(() -> screen.rows.size() == 5 && screen.rows.get(0).contains("Main Wallet : 250.00"));
        assertEquals("9900.00", TestSupport.server.user(AccountSupport.MASTER).getString("balance"));
    }

    @Test
    public void aDebitBeyondTheRetailersBalanceIsRefused() throws Exception {
        UsersListActivity screen = openRetailers();
        // Row 1 holds 75.50, so a debit of 100 is refused and neither balance changes.
        creditOrDebit(screen, 1, "100", AlertDialog.BUTTON_NEGATIVE);
        TestSupport.waitFor(() -> AccountSupport.showing("Insufficient balance in Priya Nair's wallet."));
        assertEquals("75.50", TestSupport.server.user("9000000012").getString("balance"));
        assertEquals("10000.00", TestSupport.server.user(AccountSupport.MASTER).getString("balance"));
    }
}

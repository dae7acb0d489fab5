/*
 * Opens drawer entry 6 as the seeded retailer and checks the bank account list. It covers the two
 * seeded rows, a row added on the server that appears after a pull to refresh, and an empty list
 * that shows the empty image and a "No Record Found!" dialog.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.BankAccountDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The company's bank accounts from the drawer: the list, pull to refresh, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void theDrawerListsTheCompanyBankAccountsAndPullRefreshes() throws Exception {
        BankAccountDetailsActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome("9876543210", "retail@123"), 6);
        RecyclerView list = screen.findViewById(ResourceIds.bankList);
        // Two child views means both seeded accounts are bound, which the text check below relies
        // on.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        String text = TestSupport.screenText(list);
        assertTrue(text, text.contains("HDFC Bank") && text.contains("001234567890") && text.contains("SBIN0000813"));

        // Appending to the server's live data changes what the next list request returns without
        // touching the app.
        TestSupport.server.data.getJSONArray("banks").put(new JSONObject().put("bankname", "ICICI Bank")
                .put("accountname", "Renterio Payments").put("accountno", "000405112233").put("ifsc", "ICIC0000004").put("branch", "Indiranagar"));
        AccountSupport.pullToRefresh(screen.swipeRefresh);
        // Checks the adapter count instead of the child count because the third row may lie
        // outside the visible area. Scrolling to it and idling the looper lays it out so its text
        // can be read.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.screenText(list).contains("ICICI Bank"));
    }

    @Test
    public void noBankAccountsShowTheEmptyImageAndSaySo() throws Exception {
        // Replacing the array before login makes the very first list request come back empty.
        TestSupport.server.data.put("banks", new JSONArray());
        BankAccountDetailsActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome("9876543210", "retail@123"), 6);
        TestSupport.waitFor(() -> screen.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals("No Record Found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

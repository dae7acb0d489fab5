/*
 * Checks which report entries the drawer's reports menu offers for two profiles and what each
 * entry launches. tapAll clicks every grid entry in order and, after each click, takes the next
 * started intent. It records one line per entry holding the entry's label, the target activity
 * class and the typeKey extra. The master profile gets eight entries. After the retail user's DMR
 * flag is cleared on the server, that user's next login yields four main wallet entries.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.AllReportsActivity;
import com.renterio.activity.FundRecActivity;
import com.renterio.activity.FundTransferActivity;
import com.renterio.activity.RechReportsActivity;
import com.renterio.activity.ReportBalActivity;
import com.renterio.micro.AepsMatmReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reports menu from the drawer: one entry per report the profile's wallets and services
 * allow, each opening its report screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Taps every entry of the grid; the label, screen and typeKey extra of each.
     */
    private static String tapAll(AllReportsActivity screen) {
        GridView grid = screen.findViewById(ResourceIds.gridReports);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each click is followed at once by reading the next started activity, so intents pair
            // with entries by order; a click that started nothing would leave intent null and fail
            // at getComponent.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // The label is read from a freshly rendered item view and trimmed; a missing typeKey
            // extra appends the text "null", which is how the balance report line is expected.
            opened.append(TestSupport.screenText(grid.getAdapter().getView(i, null, grid)).trim()).append(" -> ")
                    .append(intent.getComponent().getClassName()).append(' ')
                    .append(intent.getStringExtra(ApiConstants.typeKey)).append('\n');
        }
        return opened.toString();
    }

    @Test
    public void theGridFollowsTheProfileAndEachEntryOpensItsReport() throws Exception {
        AllReportsActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 2);
        // One activity serves both wallets, told apart by typeKey "main" or "dmr"; the mATM report
        // instead carries its transactions URL in typeKey.
        assertEquals("Balance Report -> " + ReportBalActivity.class.getName() + " null\n"
                + "Main Wallet Recharge Report -> " + RechReportsActivity.class.getName() + " main\n"
                + "DMR Wallet Recharge Report -> " + RechReportsActivity.class.getName() + " dmr\n"
                + "Main Wallet Fund Transfer -> " + FundTransferActivity.class.getName() + " main\n"
                + "DMR Wallet Fund Transfer -> " + FundTransferActivity.class.getName() + " dmr\n"
                + "Main Wallet Fund Received -> " + FundRecActivity.class.getName() + " main\n"
                + "DMR Wallet Fund Received -> " + FundRecActivity.class.getName() + " dmr\n"
                + "mATM Report -> " + AepsMatmReportActivity.class.getName() + " " + ApiConstants.matmTxnsUrl + "\n", tapAll(screen));

        // Without the DMR wallet and services, only the main wallet's reports show.
        TestSupport.server.user("9876543210").put("enableinstantpaydmr", false);
        // The server's user record was changed before this login, so the reports menu it opens
        // reflects the cleared DMR flag.
        screen = AccountSupport.openFromDrawer(TestSupport.loginToHome("9876543210", "retail@123"), 2);
        // Only the balance report and the three main wallet entries remain, in the same order as
        // before; the DMR and mATM entries are gone.
        assertEquals("Balance Report -> " + ReportBalActivity.class.getName() + " null\n"
                + "Main Wallet Recharge Report -> " + RechReportsActivity.class.getName() + " main\n"
                + "Main Wallet Fund Transfer -> " + FundTransferActivity.class.getName() + " main\n"
                + "Main Wallet Fund Received -> " + FundRecActivity.class.getName() + " main\n", tapAll(screen));
    }
}

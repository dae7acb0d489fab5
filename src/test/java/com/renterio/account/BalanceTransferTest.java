/*
 * Logs in as the seeded master distributor, opens drawer entry 101 and checks wallet-to-wallet
 * transfer. It covers a successful transfer, input rejected by the screen or by the server, and a
 * request that cannot connect. Each check waits for the dialog the screen shows and then reads
 * balances from the server's data, so the server, not the screen, decides the amounts.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renterio.TestSupport;
import com.renterio.activity.BalanceTransferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.ApiConstants;

import app.res.ResourceIds;

/**
 * Wallet to wallet transfer from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTransferTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Fills both inputs and taps transfer; the reply arrives asynchronously, so callers wait for
     * its dialog.
     */
    private static void transfer(BalanceTransferActivity screen, String mobile, String amount) {
        screen.mobileInput.setText(mobile);
        screen.amountInput.setText(amount);
        screen.findViewById(ResourceIds.transferButton).performClick();
    }

    @Test
    public void aTransferMovesTheAmountToTheOtherWallet() throws Exception {
        BalanceTransferActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 101);
        transfer(screen, "9876543210", "500");
        // The seeded balances are 10000.00 for the master and 1500.00 for the recipient, so moving
        // 500 leaves 9500.00 and 2000.00. The mobile input is cleared after a success.
        TestSupport.waitFor(() -> AccountSupport.showing("₹ 500.00 transferred to Ravi Kumar. Your balance: ₹ 9500.00"));
        assertEquals("", screen.mobileInput.getText().toString());
        assertEquals("2000.00", TestSupport.server.user("9876543210").getString("balance"));
    }

    @Test
    public void aShortMobileAnUnknownOneOrTooLargeAnAmountMovesNothing() throws Exception {
        BalanceTransferActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 101);
        // Five digits fail the screen's own check, which sets an error on the input without
        // waiting for any server reply.
        transfer(screen, "98765", "500");
        assertEquals("Please enter a valid 10 digit mobile number", String.valueOf(screen.mobileInput.getError()));
        transfer(screen, "9999999999", "500");
        TestSupport.waitFor(() -> AccountSupport.showing("This mobile number is not registered."));
        // 20000 exceeds the master's 10000.00, so the server refuses it and both balances stay as
        // seeded.
        transfer(screen, "9876543210", "20000");
        TestSupport.waitFor(() -> AccountSupport.showing("Insufficient balance in Arjun Mehta's wallet."));
        assertEquals("10000.00", TestSupport.server.user(AccountSupport.MASTER).getString("balance"));
        assertEquals("1500.00", TestSupport.server.user("9876543210").getString("balance"));
    }

    @Test
    public void anUnreachableServerShowsTheErrorInsteadOfWaiting() throws Exception {
        BalanceTransferActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 101);
        // Saved so the finally block can restore this shared static URL, which would otherwise
        // point later tests at a closed port.
        String transferUrl = ApiConstants.walletTransferUrl;
        // Same path on a port where nothing listens, so Volley cannot connect. The screen then
        // shows the error text, which starts with the Volley exception class name.
        ApiConstants.walletTransferUrl = TestSupport.unreachable(transferUrl);
        try {
            transfer(screen, "9876543210", "500");
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("com.android.volley.NoConnectionError"));
        } finally {
            ApiConstants.walletTransferUrl = transferUrl;
        }
    }
}

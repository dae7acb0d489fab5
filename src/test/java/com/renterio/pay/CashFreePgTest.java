/*
 * Tests adding money through the Cashfree screen, which AddMoney opens from home's add-money
 * picker using tab id 12. It checks the amount rules that create no order, an unpaid and a paid
 * checkout, and an unreachable status address. CFPaymentGatewayService.orderStatus is a static
 * that decides how checkout ends; tearDown puts it back to FAILED, so a test that wants SUCCESS
 * must set it itself. The checkout tests wait for the result dialog and the screen's balance
 * refresh before closing the dialog.
 */
package com.renterio.pay;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.config.ApiConstants;
import app.login.StatementApi;
import app.res.ResourceIds;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.state.TxnState;
import com.renterio.TestSupport;
import com.renterio.usingupi.activity.CashFreePgActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding money through Cashfree, from home's add-money picker: the amount rules, the order, the
 * checkout and the server's answer to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CashFreePgTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Without this reset, a SUCCESS set by one test would let the next test's checkout pass.
        CFPaymentGatewayService.orderStatus = TxnState.FAILED;
    }

    @Test
    public void unpaidCheckoutEndsInTheFailureDialogAndKeepsTheBalance() throws Exception {
        CashFreePgActivity screen = AddMoney.openGateway(12);
        // The screen runs in intent payment mode and shows the wallet choice, with DMR Wallet as
        // one of its buttons.
        assertEquals("intent", screen.paymentMode);
        TextView message = screen.findViewById(ResourceIds.messageView);
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.walletLayout).getVisibility());
        assertEquals("DMR Wallet", ((Button) screen.findViewById(ResourceIds.dmr_button)).getText().toString());

        // With no amount, the screen answers with a message naming the default of 100. An amount
        // of 50 gets the same message, and the 20000 quick button gets the max-10000 message. None
        // of these create an order, as the final assertion checks.
        screen.findViewById(ResourceIds.addButton).performClick();
        assertEquals("Paying Default Amount ₹ 100", message.getText().toString());
        ((EditText) screen.findViewById(ResourceIds.amountField)).setText("50");
        screen.findViewById(ResourceIds.addButton).performClick();
        assertEquals("Paying Default Amount ₹ 100", message.getText().toString());
        screen.findViewById(ResourceIds.btn_20000).performClick();
        screen.findViewById(ResourceIds.addButton).performClick();
        assertEquals("Paying Max Amount ₹ 10000", message.getText().toString());
        assertEquals(0, AddMoney.orders().length());

        // 500 lies within 100 to 10000, so this creates the first order, ORD000001. Checkout ends
        // unpaid because orderStatus is FAILED here.
        screen.findViewById(ResourceIds.btn_500).performClick();
        screen.findViewById(ResourceIds.addButton).performClick();
        AlertDialog result = AddMoney.awaitDialog("FAILED");
        assertEquals("Payment not received for order ORD000001.", AddMoney.message(result));
        JSONObject order = AddMoney.orders().getJSONObject(0);
        // The order is recorded as 500.00 for the main wallet with status FAILED, and the balance
        // stays at 1500.00.
        assertEquals("500.00 main FAILED", order.getString("amount") + " " + order.getString("type") + " " + order.getString("status"));
        assertEquals("1500.00", AddMoney.balance("balance"));
        // The test waits for the refresh and for every call to end before closing the dialog, so
        // no reply thread is still working when the test finishes.
        awaitBalanceRefresh(screen);
        AddMoney.awaitCallsEnded();
        AddMoney.close(result);
    }

    @Test
    public void anUnreachableStatusAddressShowsTheErrorAndFreesTheThread() throws Exception {
        CashFreePgActivity screen = AddMoney.openGateway(12);
        String statusUrl = ApiConstants.upiCallbackUrl;
        // The status address is a static read when the callback goes out, so it is swapped here
        // and restored in finally.
        ApiConstants.upiCallbackUrl = TestSupport.unreachable(statusUrl);
        try {
            screen.findViewById(ResourceIds.btn_500).performClick();
            screen.findViewById(ResourceIds.addButton).performClick();
            // The connection failure reaches the user as a toast that starts with
            // java.net.ConnectException. awaitCallsEnded then shows the request's thread was
            // released.
            TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
            AddMoney.awaitCallsEnded();
        } finally {
            ApiConstants.upiCallbackUrl = statusUrl;
        }
    }

    @Test
    public void paidCheckoutCreditsTheWallet() throws Exception {
        CFPaymentGatewayService.orderStatus = TxnState.SUCCESS;
        CashFreePgActivity screen = AddMoney.openGateway(12);
        screen.findViewById(ResourceIds.btn_2000).performClick();
        screen.findViewById(ResourceIds.addButton).performClick();
        // Once the server has recorded the order, the test marks it paid, so the callback finds it
        // paid and credits 2000.00: 1500.00 + 2000.00 = 3500.00.
        AddMoney.pay(AddMoney.awaitOrder());

        AlertDialog result = AddMoney.awaitDialog("SUCCESS");
        assertEquals("₹2000.00 added to your Main Wallet.", AddMoney.message(result));
        assertEquals("3500.00", AddMoney.balance("balance"));
        assertEquals("SUCCESS", AddMoney.orders().getJSONObject(0).getString("status"));
        awaitBalanceRefresh(screen);
        AddMoney.close(result);
    }

    /**
     * The screen's last step after the result: its balance request is sent and answered.
     */
    private static void awaitBalanceRefresh(CashFreePgActivity screen) throws Exception {
        // Done once StatementApi's current instance calls back to this screen and the progress
        // dialog is hidden, meaning the balance request was sent and answered.
        TestSupport.waitFor(() -> StatementApi.instance != null && StatementApi.instance.callback == screen
                && !screen.progressDialog.dialog.isShowing());
    }
}

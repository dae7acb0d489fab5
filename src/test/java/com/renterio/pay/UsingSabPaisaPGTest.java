/*
 * Tests adding balance through the SabPaisa screen, which AddMoney opens from home's picker using
 * tab id 21. payThroughGateway creates the order, opens the SabPaisa gateway screen from the
 * intent the screen started, and waits for it to finish with a cancelled result. Each test then
 * feeds that result back with receiveResult. Whether the order was marked paid on the server
 * decides between the SUCCESS and FAILED dialogs, and an unreachable callback address gives the
 * "failed......" toast.
 */
package com.renterio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.renterio.TestSupport;
import com.renterio.usingupi.R;
import com.renterio.usingupi.activity.UsingSabPaisaPGActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding balance through SabPaisa, from home's add-money picker: the order, the SabPaisa gateway
 * screen (whose hosts can't be reached here, so it hands back a cancelled payment) and the
 * server's answer to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class UsingSabPaisaPGTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Proceeds with a quick amount and returns the gateway screen's intent, once the gateway screen
     * has run and handed back its result.
     */
    private static Intent payThroughGateway(UsingSabPaisaPGActivity screen) throws Exception {
        // The 2000 quick amount goes out as order ORD000001. Its config, read from the intent
        // extra, must carry the id, the amount 2000.00 and the prod environment.
        screen.findViewById(R.id.btnAmount2000).performClick();
        screen.findViewById(R.id.btnProceed).performClick();
        Intent intent = TestSupport.waitForStarted(screen);
        SabPaisaPaymentGateway config = intent.getParcelableExtra(PaymentGatewayActivity.EXTRA_PAYMENT_CONFIG);
        assertEquals("ORD000001 2000.00 prod", config.getClientTxnId() + " " + config.getAmount() + " " + config.getEnv());
        PaymentGatewayActivity gateway = TestSupport.open(intent);
        // The gateway screen gives up once it fails to verify the transaction: it shows that
        // toast, returns RESULT_CANCELED and finishes.
        TestSupport.waitFor(gateway::isFinishing);
        assertEquals("Failed to verify transaction", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        return intent;
    }

    @Test
    public void cancelledGatewayEndsInTheFailureDialogAndClosesTheScreen() throws Exception {
        UsingSabPaisaPGActivity screen = AddMoney.openGateway(21);
        // With no amount, the screen shows its enter-amount error and creates no order.
        screen.findViewById(R.id.btnProceed).performClick();
        assertEquals(screen.getString(R.string.enter_amount_error), ((TextView) screen.findViewById(R.id.tvAmountError)).getText().toString());
        assertEquals(0, AddMoney.orders().length());

        Intent gateway = payThroughGateway(screen);
        shadowOf(screen).receiveResult(gateway, Activity.RESULT_CANCELED, null);
        AlertDialog result = AddMoney.awaitDialog("FAILED");
        assertEquals("Payment not received for order ORD000001.", AddMoney.message(result));
        assertEquals("1500.00", AddMoney.balance("balance"));
        // Closing the FAILED dialog also finishes the screen.
        AddMoney.close(result);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paidOrderCreditsTheWallet() throws Exception {
        UsingSabPaisaPGActivity screen = AddMoney.openGateway(21);
        Intent gateway = payThroughGateway(screen);
        // The gateway still hands back RESULT_CANCELED, but the order is now paid on the server.
        // The dialog is therefore SUCCESS, showing that the outcome follows the server's order
        // status rather than the result code: 1500.00 + 2000.00 = 3500.00.
        AddMoney.pay(AddMoney.orders().getJSONObject(0));
        shadowOf(screen).receiveResult(gateway, Activity.RESULT_CANCELED, null);

        AlertDialog result = AddMoney.awaitDialog("SUCCESS");
        assertEquals("₹2000.00 added to your Main Wallet.", AddMoney.message(result));
        assertEquals("3500.00", AddMoney.balance("balance"));
        AddMoney.close(result);
    }

    @Test
    public void anUnreachableStatusAddressShowsTheToastAndFreesTheThread() throws Exception {
        UsingSabPaisaPGActivity screen = AddMoney.openGateway(21);
        Intent gateway = payThroughGateway(screen);
        // The callback address is changed after the gateway has returned, so only the status
        // request fails.
        screen.callbackUrl = TestSupport.unreachable(screen.callbackUrl);
        shadowOf(screen).receiveResult(gateway, Activity.RESULT_CANCELED, null);

        TestSupport.waitFor(() -> "failed......".equals(ShadowToast.getTextOfLatestToast()));
        AddMoney.awaitCallsEnded();
    }

    @Test
    public void amountOutsideTheLimitsIsRefusedByTheServer() throws Exception {
        UsingSabPaisaPGActivity screen = AddMoney.openGateway(21);
        ((EditText) screen.findViewById(R.id.etAmount)).setText("50");
        screen.findViewById(R.id.btnProceed).performClick();

        AlertDialog refusal = AddMoney.awaitDialog("FAILED");
        assertEquals("Enter an amount from ₹100 to ₹10000.", AddMoney.message(refusal));
        assertEquals(0, AddMoney.orders().length());
    }
}

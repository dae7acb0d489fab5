/*
 * Tests adding money through the PhonePe screen, which AddMoney opens from home's picker using tab
 * id 11. It covers the amount rules, the order the server records, the encoded request in the
 * PhonePe pay intent, and the result handling. The tests feed the screen its activity result by
 * hand with receiveResult. The screen then checks the order's status with the server and shows a
 * SUCCESS or FAILED dialog, or a toast when that check can't be made. Marking the order paid on
 * the server before the result is delivered is what turns the outcome into SUCCESS.
 */
package com.renterio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.res.ResourceIds;
import app.res.StringRes;

import com.phonepe.intent.sdk.api.PhonePe;
import com.renterio.TestSupport;
import com.renterio.usingupi.activity.PhonePePgActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding money through the PhonePe SDK, from home's add-money picker: the amount rules, the
 * order, the signed request handed to PhonePe, and the server's answer at the status address.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePePgTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void unpaidPaymentEndsInTheFailureDialogAndKeepsTheBalance() throws Exception {
        PhonePePgActivity screen = AddMoney.openGateway(11);
        TextView error = screen.findViewById(ResourceIds.amountError);
        // With no amount, the screen names the default of 100. 12000 is over the limit and gets
        // the max-10000 message, and no order is created.
        screen.findViewById(ResourceIds.submitButton).performClick();
        assertEquals("Paying Default Amount ₹ 100", error.getText().toString());
        ((EditText) screen.findViewById(ResourceIds.amountInput)).setText("12000");
        screen.findViewById(ResourceIds.submitButton).performClick();
        assertEquals("Paying Max Amount ₹ 10000", error.getText().toString());
        assertEquals(0, AddMoney.orders().length());

        screen.findViewById(ResourceIds.amount1000).performClick();
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent pay = TestSupport.waitForStarted(screen);
        assertEquals(PhonePe.ACTION_PAY, pay.getAction());
        // The data extra is Base64-encoded JSON whose amount is in hundredths of a rupee: 1000 ×
        // 100 = 100000.
        assertTrue(new String(Base64.decode(pay.getStringExtra("data"), Base64.DEFAULT)).contains("\"amount\":100000"));
        // A cancelled result shows "Please wait..." while the screen asks the server about the
        // order, and the unpaid order then ends in the FAILED dialog.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());

        AlertDialog result = AddMoney.awaitDialog("FAILED");
        assertEquals("Payment not received for order ORD000001.", AddMoney.message(result));
        JSONObject order = AddMoney.orders().getJSONObject(0);
        // The order is recorded as 1000.00 for the main wallet with status FAILED, and the balance
        // stays at 1500.00.
        assertEquals("1000.00 main FAILED", order.getString("amount") + " " + order.getString("type") + " " + order.getString("status"));
        assertEquals("1500.00", AddMoney.balance("balance"));
        AddMoney.awaitCallsEnded();
        AddMoney.close(result);
    }

    @Test
    public void paidPaymentCreditsTheChosenDmrWallet() throws Exception {
        PhonePePgActivity screen = AddMoney.openGateway(11);
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.optionsLayout).getVisibility());
        // Picks the DMR wallet before the amount, so the order is credited there instead of the
        // main balance.
        screen.findViewById(ResourceIds.dmrTab).performClick();
        screen.findViewById(ResourceIds.amount500).performClick();
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent pay = TestSupport.waitForStarted(screen);
        AddMoney.pay(AddMoney.orders().getJSONObject(0));
        // The screen may be recreated while the user is in the payment app.
        Bundle saved = new Bundle();
        // Saves the screen's state and rebuilds it from the same intent and that bundle. The new
        // screen receives the result, so the wallet choice and the order must survive in the saved
        // state for the DMR credit below to happen.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        screen = Robolectric.buildActivity(PhonePePgActivity.class, screen.getIntent()).setup(saved).get();
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);

        AlertDialog result = AddMoney.awaitDialog("SUCCESS");
        assertEquals("₹500.00 added to your DMR Wallet.", AddMoney.message(result));
        // A 500.00 credit brings the DMR balance to 1000.00, which means it started at 500.00,
        // while the main balance stays at 1500.00.
        assertEquals("1000.00", AddMoney.balance("dmrbalance"));
        assertEquals("1500.00", AddMoney.balance("balance"));
        AddMoney.close(result);
    }

    @Test
    public void anUnreachableStatusAddressShowsTheToastAndFreesTheThread() throws Exception {
        PhonePePgActivity screen = AddMoney.openGateway(11);
        screen.findViewById(ResourceIds.amount500).performClick();
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent pay = TestSupport.waitForStarted(screen);
        // redirectUrl is changed after the pay intent has gone out but before the result arrives,
        // so only the status check fails. That failure shows the "failed......" toast.
        screen.redirectUrl = TestSupport.unreachable(screen.redirectUrl);
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);

        TestSupport.waitFor(() -> "failed......".equals(ShadowToast.getTextOfLatestToast()));
        AddMoney.awaitCallsEnded();
    }

    @Test
    public void orderRefusedForAnExpiredSessionShowsRequestFailed() throws Exception {
        PhonePePgActivity screen = AddMoney.openGateway(11);
        // Clearing the server's tokens invalidates the session, so the order request is refused.
        // The screen shows its request-failed string, and no order is recorded.
        TestSupport.server.tokens.clear();
        screen.findViewById(ResourceIds.amount500).performClick();
        screen.findViewById(ResourceIds.submitButton).performClick();
        String requestFailed = screen.getString(StringRes.requestFailed);
        TestSupport.waitFor(() -> requestFailed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AddMoney.orders().length());
    }
}

package com.renterio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.res.ResourceIds;
import app.res.StringRes;

import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;
import com.renterio.usingupi.activity.UsingMobRobIntentUPIActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding money through any UPI app. Nothing in the app opens this screen: after the login, the
 * test starts it by an intent, which its manifest entry resolves.
 */
@RunWith(RobolectricTestRunner.class)
public class UsingMobRobIntentUPITest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Logs in first so a session exists, and asserts that the package manager resolves the
     * explicit intent before opening the screen.
     */
    private static UsingMobRobIntentUPIActivity open() throws Exception {
        MainGateActivity home = AddMoney.login();
        Intent intent = new Intent(home, UsingMobRobIntentUPIActivity.class);
        assertNotNull(home.getPackageManager().resolveActivity(intent, 0));
        return TestSupport.open(intent);
    }

    @Test
    public void unpaidUpiPaymentEndsInTheFailureDialogAndKeepsTheBalance() throws Exception {
        UsingMobRobIntentUPIActivity screen = open();
        // With no amount the screen shows its enter-amount string, and no order is created.
        screen.findViewById(ResourceIds.submitButton).performClick();
        assertEquals(screen.getString(StringRes.enterAmount), ((TextView) screen.findViewById(ResourceIds.amountError)).getText().toString());
        assertEquals(0, AddMoney.orders().length());

        ((EditText) screen.findViewById(ResourceIds.amountInput)).setText("750");
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent chooser = TestSupport.waitForStarted(screen);
        // The started intent is a chooser; the actual UPI intent sits in its EXTRA_INTENT. Its
        // data carries the amount 750.00 and the order id ORD000001 as the transaction reference.
        Intent pay = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=renterio@upi&pn=Renterio&am=750.00&tr=ORD000001&cu=INR", pay.getDataString());
        // A cancelled result against an unpaid order leads to the FAILED dialog, and the balance
        // stays at 1500.00.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        AlertDialog result = AddMoney.awaitDialog("FAILED");
        assertEquals("Payment not received for order ORD000001.", AddMoney.message(result));
        assertEquals("1500.00", AddMoney.balance("balance"));
        AddMoney.awaitCallsEnded();
        AddMoney.close(result);
    }

    @Test
    public void anUnreachableStatusAddressShowsTheToastAndFreesTheThread() throws Exception {
        UsingMobRobIntentUPIActivity screen = open();
        ((EditText) screen.findViewById(ResourceIds.amountInput)).setText("750");
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent chooser = TestSupport.waitForStarted(screen);
        // callbackUrl is changed only after the chooser has started, so just the status request
        // fails and the screen shows its request-failed toast.
        screen.callbackUrl = TestSupport.unreachable(screen.callbackUrl);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);

        TestSupport.waitFor(() -> screen.getString(StringRes.requestFailed).equals(ShadowToast.getTextOfLatestToast()));
        AddMoney.awaitCallsEnded();
    }

    @Test
    public void paidUpiPaymentCreditsTheChosenDmrWallet() throws Exception {
        UsingMobRobIntentUPIActivity screen = open();
        screen.findViewById(ResourceIds.dmrTab).performClick();
        ((EditText) screen.findViewById(ResourceIds.amountInput)).setText("300");
        screen.findViewById(ResourceIds.submitButton).performClick();
        Intent chooser = TestSupport.waitForStarted(screen);
        // The order is marked paid before the result is delivered, so the status check finds it
        // paid. Adding 300.00 brings the DMR balance to 800.00, which means it started at 500.00.
        AddMoney.pay(AddMoney.orders().getJSONObject(0));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);

        AlertDialog result = AddMoney.awaitDialog("SUCCESS");
        assertEquals("₹300.00 added to your DMR Wallet.", AddMoney.message(result));
        assertEquals("800.00", AddMoney.balance("dmrbalance"));
        AddMoney.close(result);
    }
}

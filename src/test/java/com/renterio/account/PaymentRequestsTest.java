/*
 * Drives the payment request screen through its form tab against the test server, then reads its
 * list tab. The test logs in as the master user and opens the screen from the drawer. The send
 * helper fills the three form fields and taps submit. After each send, the test waits for the
 * screen's message or reads the field error, then checks the server's stored "paymentrequests"
 * array.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.PaymentReqActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Payment requests from the drawer: the form tab sends a request to the server, the list tab
 * shows it waiting for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestsTest {

    @Before
    public void setUp() throws Exception {
        // Restarted before every test so the stored requests begin from the same seed data; the
        // counts below assume one request is already stored.
        TestSupport.startServer();
    }

    /**
     * Fills amount and reference as given plus a fixed remark, then submits without waiting, so
     * callers wait for the reply message or read the field error themselves.
     */
    private static void send(PaymentReqActivity screen, String amount, String reference) {
        ((EditText) screen.findViewById(ResourceIds.requestAmountInput)).setText(amount);
        ((EditText) screen.findViewById(ResourceIds.requestReferenceInput)).setText(reference);
        ((EditText) screen.findViewById(ResourceIds.requestRemarkInput)).setText("NEFT from the shop account");
        screen.findViewById(ResourceIds.requestSubmitButton).performClick();
    }

    @Test
    public void aRequestSentFromTheFormTabIsListedInTheOtherTab() throws Exception {
        PaymentReqActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 5);
        assertEquals("Payment Request", screen.tabLayout.getTabAt(0).getText().toString());
        assertEquals("All Payment Request", screen.tabLayout.getTabAt(1).getText().toString());

        // A missing amount stays on the form; a used reference is refused.
        send(screen, "", "UTR20240106002");
        assertEquals("Please enter the amount", String.valueOf(((EditText) screen.findViewById(ResourceIds.requestAmountInput)).getError()));
        // This reference matches a request already stored, so the server refuses it and the array
        // length stays at 1.
        send(screen, "1000", "UTR20240102001");
        TestSupport.waitFor(() -> AccountSupport.showing("This payment reference has already been used."));
        assertEquals(1, TestSupport.server.data.getJSONArray("paymentrequests").length());

        // A fresh reference with amount 2500 is accepted: the message formats it as 2500.00, the
        // amount field is cleared, and the new request is appended at index 1 with status PENDING.
        send(screen, "2500", "UTR20240106001");
        TestSupport.waitFor(() -> AccountSupport.showing("Payment request of ₹ 2500.00 sent for approval."));
        assertEquals("", ((EditText) screen.findViewById(ResourceIds.requestAmountInput)).getText().toString());
        JSONArray requests = TestSupport.server.data.getJSONArray("paymentrequests");
        assertEquals("PENDING", requests.getJSONObject(1).getString("status"));

        screen.tabLayout.getTabAt(1).select();
        ListView list = screen.findViewById(ResourceIds.paymentRequestList);
        // The list fills from a server reply, hence the wait; its 2 rows are the seeded request
        // plus the one just sent, with the newest at position 0.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        String newest = list.getAdapter().getItem(0).toString();
        assertTrue(newest, newest.contains("2500.00   PENDING") && newest.contains("UTR20240106001"));
    }
}

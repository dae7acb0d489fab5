/*
 * Drives the DTH recharge screen through Robolectric the way a user reaches it, then checks views,
 * dialogs and the test server's stored balance. The helpers are layered: openDth opens the screen
 * from the picker, withId adds a typed id and waits for the lookup, and chooseField1 picks from
 * the field-one dialog. The view helpers text, type, choose, dialog and message are shared with
 * MobileRechTest. Amounts are traced from the 1500.00 balance the screen first shows.
 */
package com.renterio.recharge;

import static com.renterio.recharge.MobileRechTest.choose;
import static com.renterio.recharge.MobileRechTest.dialog;
import static com.renterio.recharge.MobileRechTest.message;
import static com.renterio.recharge.MobileRechTest.text;
import static com.renterio.recharge.MobileRechTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;
import app.res.ResourceIds;
import app.res.StringRes;

import com.renterio.TestSupport;
import com.renterio.activity.DthRechActivity;
import com.renterio.activity.OperatorsSelectActivity;
import com.renterio.plan.activity.PlanActivity;
import com.renterio.secure.TransactionPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * DTH recharge: each job from the app's start (login, the home screen's DTH tab 102, the operator
 * list), against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DthRechTest {

    /**
     * Runs before each test. Tests that change server data, such as the PIN test, do it after this
     * call.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * The DTH screen of the operator chosen from the home screen's DTH tab.
     */
    static DthRechActivity openDth() throws Exception {
        // T is inferred from the variable, so a tab that starts another activity fails with a
        // ClassCastException here.
        OperatorsSelectActivity picker = MobileRechTest.openTab(102);
        ListView operators = picker.findViewById(ResourceIds.operatorsList);
        // Exactly one operator must be listed, so choose cannot land on a different row that also
        // contains the name.
        assertEquals(1, operators.getAdapter().getCount());
        choose(operators, "Tata Play");
        // The tap starts the DTH screen by intent. The screen is built from that intent only after
        // its opCodeKey extra is checked to be TTP.
        Intent started = TestSupport.waitForStarted(picker);
        assertEquals("TTP", started.getStringExtra(ApiConstants.opCodeKey));
        return TestSupport.open(started);
    }

    /**
     * The screen with the DTH id typed and its operator lookup answered.
     */
    static DthRechActivity withId(String id) throws Exception {
        DthRechActivity screen = openDth();
        type(screen, ResourceIds.accountInput, id);
        // Waits on the screen's fetchAllowed flag rather than on a view, so later clicks and
        // assertions don't race the lookup's reply.
        TestSupport.waitFor(() -> screen.fetchAllowed);
        return screen;
    }

    /**
     * The click must open the select dialog synchronously, because getLatestDialog is read at once
     * without any wait. The row is then matched by text.
     */
    static void chooseField1(DthRechActivity screen, String name) {
        screen.findViewById(ResourceIds.field1Select).performClick();
        choose((ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.selectList), name);
    }

    @Test
    public void opensWithTheChosenOperatorsForm() throws Exception {
        DthRechActivity screen = openDth();
        assertEquals("Tata Play", text(screen, ResourceIds.operatorName));
        // 1500.00 is the retailer's starting balance. The hint "Subscriber ID" comes from the
        // operator and reappears in the validation message "invalid Subscriber ID".
        assertEquals(ApiConstants.rupeePrefix + "1500.00", text(screen, ResourceIds.balanceText));
        assertEquals("Subscriber ID", ((EditText) screen.findViewById(ResourceIds.accountInput)).getHint().toString());
        assertTrue(screen.findViewById(ResourceIds.field1DropdownLayout).isShown());
        assertTrue(screen.findViewById(ResourceIds.dthPlans).isShown() && screen.findViewById(ResourceIds.dthInfo).isShown());
    }

    @Test
    public void dthIdDetectsTheOperatorAndShowsTheState() throws Exception {
        // For id 1234567890 the lookup answers Karnataka. The state view must be both shown and
        // filled.
        DthRechActivity screen = withId("1234567890");
        assertTrue(screen.findViewById(ResourceIds.operatorState).isShown());
        assertEquals("Karnataka", text(screen, ResourceIds.operatorState));
    }

    @Test
    public void registeredMobileFindsTheCustomerId() throws Exception {
        DthRechActivity screen = openDth();
        // Switches the form to lookup by registered mobile. 9000000001 has no customer on the
        // server, so an alert opens and no id is filled.
        screen.findViewById(ResourceIds.mobileToggle).performClick();
        type(screen, ResourceIds.mobileInput, "9000000001");
        assertTrue(message(dialog(screen.getString(StringRes.alertTitle))).contains("No customer id"));
        // A registered number fills the customer's name and writes the found id 1234567890 into
        // the account field. That write starts the same operator lookup as typing the id, hence
        // the final wait for Karnataka.
        type(screen, ResourceIds.mobileInput, "9123400003");
        TestSupport.waitFor(() -> screen.findViewById(ResourceIds.customerName).isShown());
        assertEquals("Name : Suresh Rao", text(screen, ResourceIds.customerName));
        assertEquals("1234567890", text(screen, ResourceIds.accountInput));
        TestSupport.waitFor(() -> text(screen, ResourceIds.operatorState).equals("Karnataka"));
    }

    @Test
    public void customerInfoAndRefresh() throws Exception {
        DthRechActivity screen = withId("1234567890");
        screen.findViewById(ResourceIds.dthInfo).performClick();
        TestSupport.waitFor(() -> screen.findViewById(ResourceIds.customerInfoLayout).isShown());
        assertEquals("Name : Suresh Rao [9123400003]", text(screen, ResourceIds.infoName));
        assertEquals("=> Balance (\u20b9) : 85.50", text(screen, ResourceIds.infoBalance));
        assertEquals("=> NextRechargeDate : 2024-02-10", text(screen, ResourceIds.infoNextRechargeDate));

        // Refresh needs only the id already set. The success message begins with that id.
        screen.findViewById(ResourceIds.dthRefresh).performClick();
        assertTrue(message(dialog(screen.getString(StringRes.successTitle))).startsWith("Refresh sent to 1234567890"));
    }

    @Test
    public void lastTenPlansAndTheDropdownField() throws Exception {
        DthRechActivity screen = withId("1234567890");
        RecyclerView history = screen.findViewById(ResourceIds.historyList);
        // Rows exist only once the adapter is set and laid out, so the test waits for both. This
        // id starts with one history row.
        TestSupport.waitFor(() -> history.getAdapter() != null && history.getChildCount() == 1);
        TextView status = history.getChildAt(0).findViewById(ResourceIds.itemStatus);
        assertEquals("SUCCESS", status.getText().toString());
        assertEquals(Color.parseColor(ApiConstants.colorGreen), status.getCurrentTextColor());

        screen.findViewById(ResourceIds.dthPlans).performClick();
        PlanActivity plans = TestSupport.open(TestSupport.waitForStarted(screen));
        ListView list = plans.findViewById(ResourceIds.planList);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The plan row is matched by the text 1150 among the two plans. Choosing it writes the
        // amount back into the DTH screen, not into PlanActivity.
        choose(list, "1150");
        assertEquals("1150", text(screen, ResourceIds.amountInput));

        chooseField1(screen, "Kannada");
        // The dropdown shows the language name while field1Value holds its code: Kannada gives
        // KAN.
        assertEquals("Kannada", text(screen, ResourceIds.field1DropdownInput));
        assertEquals("KAN", screen.field1Value);
    }

    @Test
    public void rechargeIsValidatedConfirmedAndDebited() throws Exception {
        DthRechActivity screen = openDth();
        // 12345 is too short for a subscriber id. The click marks the account field with "invalid"
        // plus the hint, and no confirmation opens.
        type(screen, ResourceIds.accountInput, "12345");
        chooseField1(screen, "Hindi");
        type(screen, ResourceIds.amountInput, "399");
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        assertEquals("invalid Subscriber ID", text(screen, ResourceIds.accountError));

        type(screen, ResourceIds.accountInput, "1234567890");
        // Retyping starts a new lookup, so the test waits for fetchAllowed before clicking.
        TestSupport.waitFor(() -> screen.fetchAllowed);
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        // The confirmation title is the operator, id and rupee amount on three lines. Its positive
        // button sends the recharge.
        dialog("Tata Play\n1234567890\n" + ApiConstants.rupeePrefix + "399").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(message(dialog("SUCCESS")).contains("1234567890"));
        // 1500.00 - 399 = 1101.00 once the screen reloads its balance. The history then grows from
        // one row to two.
        TestSupport.waitFor(() -> text(screen, ResourceIds.balanceText).equals(ApiConstants.rupeePrefix + "1101.00"));
        RecyclerView history = screen.findViewById(ResourceIds.historyList);
        TestSupport.waitFor(() -> history.getChildCount() == 2);
    }

    @Test
    public void pinPathSendsTheDthRechargeWithThePin() throws Exception {
        // Both the PIN demand on the second provider type and createpin on the user are set before
        // the screen opens.
        TestSupport.server.data.getJSONArray("providertypes").getJSONObject(1).put("pinrequired", "true");
        TestSupport.server.user("9876543210").put("createpin", true);
        DthRechActivity screen = withId("1234567890");
        chooseField1(screen, "Hindi");
        type(screen, ResourceIds.amountInput, "399");
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        dialog("Tata Play\n1234567890\n" + ApiConstants.rupeePrefix + "399").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With a PIN required, confirming opens TransactionPinActivity instead of sending
        // directly. Its text names the DTH number.
        TransactionPinActivity pin = TestSupport.open(TestSupport.waitForStarted(screen));
        assertTrue(text(pin, ResourceIds.pinText).contains("DTH Number : 1234567890"));
        type(pin, ResourceIds.pinInput, "2468");
        pin.findViewById(ResourceIds.pinSubmit).performClick();
        dialog("SUCCESS").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(pin::isFinishing);
        // The PIN screen finishes after SUCCESS is accepted. The server balance then shows 399
        // taken from 1500.00.
        assertEquals("1101.00", TestSupport.server.user("9876543210").getString("balance"));
    }
}

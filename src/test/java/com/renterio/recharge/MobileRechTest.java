/*
 * Drives the mobile recharge screen through Robolectric from login onward. It also holds the
 * static view helpers that DthRechTest imports. openTab logs in, waits until the home screen's
 * cached operators, reports and balance are filled, taps the grid item with the given tab id and
 * opens the activity that tap starts. detected and recharge build on openTab for the mobile
 * screen. Tests assert on views, on dialog titles and messages, and on the test server's stored
 * balance, which starts at 1500.00. A nested ContentProvider answers the contacts query, so a
 * picked contact can be replayed.
 */
package com.renterio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.MobileRechActivity;
import com.renterio.activity.OperatorsSelectActivity;
import com.renterio.model.MenuTabBean;
import com.renterio.plan.activity.PlanActivity;
import com.renterio.secure.TransactionPinActivity;

import helper.AlertDialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mobile recharge: each job from the app's start (login, the home screen's recharge tab 101),
 * against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileRechTest {

    /**
     * Runs before every test. Tests that change server data, such as the PIN flag, do it after
     * this call.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Logs in, waits for the catalogue the home screen loads and taps the recharge grid's tab.
     */
    static <T extends Activity> T openTab(int tabId) throws Exception {
        // Every test logs in as this retailer. Its server record, user("9876543210"), holds the
        // balance that recharges debit.
        MainGateActivity home = TestSupport.loginToHome("9876543210", "retail@123");
        AlertDialogHelper session = new AlertDialogHelper(home);
        // Each cached string must be longer than two characters. An empty value, or an empty JSON
        // text such as [] or {}, therefore still counts as not loaded.
        TestSupport.waitFor(() -> session.getString("operators", "").length() > 2
                && session.getCachedReports().length() > 2 && session.getCachedBalance().length() > 2);
        GridView grid = home.findViewById(ResourceIds.recharge_grid);
        // The loop does not stop at the first match: every item with that id is clicked, each with
        // a row view built fresh by getView. If none matches, nothing is clicked and
        // waitForStarted has no started intent to wait for.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MenuTabBean) grid.getAdapter().getItem(i)).getId() == tabId) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // T is inferred from the caller's variable, so a tab that starts a different activity
        // fails with a ClassCastException at the caller's assignment.
        return TestSupport.open(TestSupport.waitForStarted(home));
    }

    /**
     * The view must be a TextView, EditText included. The result is its current text.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's TextWatchers as typing would, which is what starts detection and
     * lookups. It skips focus and key events.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits for the dialog of that title and returns it.
     */
    static AlertDialog dialog(String title) throws Exception {
        // Only the latest alert dialog is compared, so the wait never matches if another dialog
        // opened after the wanted one. String.valueOf turns a null title into "null" instead of
        // throwing.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        // A missing message becomes the string "null", so callers' contains and startsWith checks
        // fail rather than throw.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Taps the list row whose text contains the given text.
     */
    static void choose(ListView list, String text) {
        // Rows are matched on the adapter item's toString, and the first row containing the text
        // wins. choose(list, "479") would also hit an earlier row reading 1479.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(text)) {
                // Passing the position as both position and id fires the list's
                // OnItemClickListener as a tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /**
     * The mobile screen with the number typed and its operator detected.
     */
    static MobileRechActivity detected(String number) throws Exception {
        // Typing the number starts detection. The wait on the recharge button being shown stands
        // for detection having finished.
        MobileRechActivity screen = openTab(101);
        type(screen, ResourceIds.mobileNumber, number);
        TestSupport.waitFor(() -> screen.findViewById(ResourceIds.rechargeButton).isShown());
        return screen;
    }

    /**
     * Fills the amount, clicks recharge and accepts the confirmation. The caller then waits for
     * the result dialog.
     */
    static void recharge(MobileRechActivity screen, String amount) throws Exception {
        type(screen, ResourceIds.amount, amount);
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        // The expected title is providerName, the number as shown and the rupee-prefixed amount,
        // one per line. For 9123400001 and 199 that is providerName + "\n9123400001\n" +
        // rupeePrefix + "199".
        dialog(screen.providerName + "\n" + text(screen, ResourceIds.mobileNumber) + "\n" + ApiConstants.rupeePrefix + amount)
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void detectionFillsOperatorAndNameAndTheLastTen() throws Exception {
        // 9123400001 is detected as Airtel with a customer name. Its last-ten list holds two rows,
        // the FAILED one first.
        MobileRechActivity screen = detected("9123400001");
        assertEquals("Airtel", text(screen, ResourceIds.operatorName));
        assertEquals("Anil Sharma", text(screen, ResourceIds.customerName));
        RecyclerView recent = screen.findViewById(ResourceIds.recentList);
        TestSupport.waitFor(() -> recent.getAdapter() != null && recent.getChildCount() == 2);
        TextView failed = recent.getChildAt(0).findViewById(ResourceIds.itemStatus);
        TextView success = recent.getChildAt(1).findViewById(ResourceIds.itemStatus);
        assertEquals("FAILED", failed.getText().toString());
        // Each status is colored from ApiConstants: colorFailed for FAILED, colorSuccess for the
        // other row.
        assertEquals(Color.parseColor(ApiConstants.colorFailed), failed.getCurrentTextColor());
        assertEquals(Color.parseColor(ApiConstants.colorSuccess), success.getCurrentTextColor());
    }

    @Test
    public void opensWithTheBalanceAndAChosenOperatorShowsItsForm() throws Exception {
        MobileRechActivity screen = openTab(101);
        // With no number typed, the screen already shows the 1500.00 balance and the news text.
        assertEquals(ApiConstants.rupeePrefix + "1500.00", text(screen, ResourceIds.balance));
        assertEquals("Recharge commissions are paid daily.", text(screen, ResourceIds.newsText));
        screen.findViewById(ResourceIds.operatorSelect).performClick();
        OperatorsSelectActivity picker = TestSupport.open(TestSupport.waitForStarted(screen));
        ListView operators = picker.findViewById(ResourceIds.operatorsList);
        // The picker from this screen lists two operators, unlike the single one in the DTH tab.
        assertEquals(2, operators.getAdapter().getCount());
        choose(operators, "Jio");
        assertEquals("Jio", text(screen, ResourceIds.operatorName));
        assertTrue(screen.findViewById(ResourceIds.fieldOneDropdownLayout).isShown());
        screen.findViewById(ResourceIds.fieldOneDropdownButton).performClick();
        choose((ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialogList), "Delhi NCR");
        assertEquals("Delhi NCR", text(screen, ResourceIds.fieldOneDropdown));
        // The dropdown shows the circle name while fieldOneValue keeps its code: Delhi NCR gives
        // DL.
        assertEquals("DL", screen.fieldOneValue);
    }

    @Test
    public void rechargeSucceedsAndTheBalanceDrops() throws Exception {
        MobileRechActivity screen = detected("9123400001");
        recharge(screen, "199");
        assertTrue(message(dialog("SUCCESS")).contains("successful"));
        // 1500.00 - 199 = 1301.00, both on screen and in the server's record.
        TestSupport.waitFor(() -> text(screen, ResourceIds.balance).equals(ApiConstants.rupeePrefix + "1301.00"));
        assertEquals("1301.00", TestSupport.server.user("9876543210").getString("balance"));
        RecyclerView recent = screen.findViewById(ResourceIds.recentList);
        TestSupport.waitFor(() -> recent.getChildCount() == 3);
        // The new recharge is the top row, child 0, and its amount is shown as 199.0, not as
        // typed.
        assertEquals("199.0", ((TextView) recent.getChildAt(0).findViewById(ResourceIds.itemAmount)).getText().toString());
    }

    @Test
    public void rechargeAboveTheBalanceShowsTheFailure() throws Exception {
        MobileRechActivity screen = detected("9123400001");
        // 2000 is more than the 1500.00 balance, so the result is FAILED and the server balance
        // stays 1500.00.
        recharge(screen, "2000");
        assertTrue(message(dialog("FAILED")).contains("Insufficient balance"));
        assertEquals("1500.00", TestSupport.server.user("9876543210").getString("balance"));
    }

    @Test
    public void validationStopsAShortNumberAnAmountOutOfLimitsAndAMissingMandatoryField() throws Exception {
        // 7000012345 is detected as Jio, whose circle field must be filled before a recharge.
        MobileRechActivity screen = detected("7000012345");
        assertEquals("Jio", text(screen, ResourceIds.operatorName));
        type(screen, ResourceIds.mobileNumber, "70000");
        type(screen, ResourceIds.amount, "100");
        // The five-digit number is caught first, and the error view under the number field is made
        // visible.
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        assertEquals("invalid Mobile Number", text(screen, ResourceIds.mobileNumberError));
        assertTrue(screen.findViewById(ResourceIds.mobileNumberError).isShown());

        type(screen, ResourceIds.mobileNumber, "7000012345");
        // Retyping starts detection again, so the test waits for canFetchOperator before clicking.
        TestSupport.waitFor(() -> screen.canFetchOperator);
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        // The number is now valid but no circle is chosen, so the alert's message names the
        // missing field, Circle.
        assertEquals("Circle", message(dialog(screen.getString(app.res.StringRes.alertTitle))));

        screen.findViewById(ResourceIds.fieldOneDropdownButton).performClick();
        choose((ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialogList), "Karnataka");
        type(screen, ResourceIds.amount, "5");
        // With Karnataka chosen, 5 is refused as an amount while 100 later passes.
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        assertEquals("invalid Amount", text(screen, ResourceIds.amountError));

        // An amount that is no number at all is refused too: no confirmation opens.
        type(screen, ResourceIds.amount, ".");
        screen.findViewById(ResourceIds.rechargeButton).performClick();
        // The latest dialog is still the earlier Circle alert. A new confirmation would have a
        // title starting with providerName, so this check shows none opened.
        assertFalse(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).startsWith(screen.providerName));

        // With number, circle and amount all valid, the 100 recharge succeeds and its message
        // names the number.
        recharge(screen, "100");
        assertTrue(message(dialog("SUCCESS")).contains("7000012345"));
    }

    @Test
    public void chosenPlanAndROfferFillTheAmount() throws Exception {
        MobileRechActivity screen = detected("9123400001");
        screen.findViewById(ResourceIds.planButton).performClick();
        PlanActivity plans = TestSupport.open(TestSupport.waitForStarted(screen));
        ListView list = plans.findViewById(ResourceIds.planList);
        // Plans load after the screen opens, so the test waits for the adapter before counting the
        // two rows.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        choose(list, "479");
        // The chosen plan's amount is written back into the recharge screen's amount field.
        assertEquals("479", text(screen, ResourceIds.amount));

        screen.findViewById(ResourceIds.rofferButton).performClick();
        PlanActivity offers = TestSupport.open(TestSupport.waitForStarted(screen));
        ListView offerList = offers.findViewById(ResourceIds.planList);
        TestSupport.waitFor(() -> offerList.getAdapter() != null);
        choose(offerList, "Special offer");
        // The R-offer's 155 replaces the 479 the plan had filled in.
        assertEquals("155", text(screen, ResourceIds.amount));
    }

    /**
     * The host's contacts app: one phone row for any picked contact.
     */
    public static class Contacts extends ContentProvider {
        /**
         * Static so the provider instance that Robolectric creates sees each value the test sets
         * before replaying a result.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"data1"});
            cursor.addRow(new Object[] {number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactIsTrimmedOfTheCountryCode() throws Exception {
        // Registers the provider under the com.android.contacts authority, so the screen's query
        // of the picked URI reaches Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MobileRechActivity screen = openTab(101);
        screen.findViewById(ResourceIds.contactButton).performClick();
        // Captures the pick intent the contact button started, so results can be delivered back
        // against it.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/data/1"));
        Contacts.number = "+91 91234-00001";
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        // "+91 91234-00001" is stored as 9123400001: the country code, space and dash are removed,
        // leaving ten digits. Detection then names Airtel.
        assertEquals("9123400001", text(screen, ResourceIds.mobileNumber));
        TestSupport.waitFor(() -> text(screen, ResourceIds.operatorName).equals("Airtel"));

        Contacts.number = "12345";
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        // 12345 is rejected. A toast joins the invalidNumber string with the raw value.
        assertEquals(screen.getString(app.res.StringRes.invalidNumber) + "12345", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinPathSendsTheRechargeWithThePin() throws Exception {
        // Both the PIN demand on the first provider type and createpin on the user are set before
        // the screen opens.
        TestSupport.server.data.getJSONArray("providertypes").getJSONObject(0).put("pinrequired", "true");
        TestSupport.server.user("9876543210").put("createpin", true);
        MobileRechActivity screen = detected("9123400001");
        recharge(screen, "199");
        TransactionPinActivity pin = TestSupport.open(TestSupport.waitForStarted(screen));
        assertTrue(text(pin, ResourceIds.pinText).contains("Mobile Number : 9123400001"));
        type(pin, ResourceIds.pinInput, "24");
        pin.findViewById(ResourceIds.pinSubmit).performClick();
        // A two-digit PIN is refused with an error on the field itself, and the PIN screen stays
        // open.
        assertFalse(((EditText) pin.findViewById(ResourceIds.pinInput)).getError() == null);
        type(pin, ResourceIds.pinInput, "2468");
        pin.findViewById(ResourceIds.pinSubmit).performClick();
        dialog("SUCCESS").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(pin::isFinishing);
        // 2468 is accepted. After SUCCESS the PIN screen finishes, and the recharge screen shows
        // 1500.00 - 199 = 1301.00.
        TestSupport.waitFor(() -> text(screen, ResourceIds.balance).equals(ApiConstants.rupeePrefix + "1301.00"));
    }
}

/*
 * Drives the bill payment screen end to end against the test server, which answers bill enquiries
 * and payments. Each test logs in, taps a home tile, picks a biller and works the resulting form.
 * setUp wraps the server's "view_bill" and "recharge" handlers so the fields of each request land
 * in the fetched and paid maps before the original handler replies. fetch, pay and waitForDialog
 * wait for a new message dialog over a given activity, and latest and shown find that dialog among
 * all shown ones. picked and PickedDocuments serve the files a system picker would return, and
 * balances are read back from the server's user record.
 */
package com.renterio.bbps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.BbpsBillsActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.secure.TransactionPinActivity;

import helper.AlertDialogHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bill payment, from the app's start: the home screen's electricity tile and the biller list, or
 * the game tab, open the bill screen for a biller; its form follows the biller's config; bills are
 * fetched and paid against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    /**
     * The form fields of the last bill enquiry and payment the server received.
     */
    private final Map<String, String> fetched = new HashMap<>();
    /**
     * putAll merges each request into its map, so keys from an earlier request in the same test
     * remain unless overwritten; JUnit builds a new test instance, and so new maps, for every
     * test.
     */
    private final Map<String, String> paid = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        ApiServer server = TestSupport.startServer();
        // The original handlers are read before add registers the wrappers, so each wrapper can
        // delegate to the real reply rather than to itself.
        ApiServer.Endpoint viewBill = server.endpoints.get("view_bill");
        ApiServer.Endpoint recharge = server.endpoints.get("recharge");
        server.add("view_bill", params -> {
            // Recording happens before the handler runs, so the fields are kept even for a request
            // the server refuses.
            fetched.putAll(params);
            return viewBill.handle(params);
        });
        server.add("recharge", params -> {
            paid.putAll(params);
            return recharge.handle(params);
        });
    }

    @Test
    public void electricityTileOpensTheBillerFormBuiltFromItsConfig() throws Exception {
        // BESCOM's form has a dropdown first field, a plain text second field and no third field,
        // and it is paid after a fetch, so only the fetch button shows.
        BbpsBillsActivity bills = openElectricityBiller(0);

        String screen = TestSupport.screenText(bills.getWindow().getDecorView());
        assertTrue(screen, screen.startsWith("Electricity\n"));
        assertEquals("BESCOM", text(bills, ResourceIds.header));
        assertEquals("Account ID", ((EditText) bills.findViewById(ResourceIds.amountEdit1)).getHint().toString());
        assertTrue(bills.findViewById(ResourceIds.field1_dropdown_container).isShown());
        assertEquals("Sub Division", ((EditText) bills.findViewById(ResourceIds.field1_dropdown_input)).getHint().toString());
        assertEquals("Meter Number", ((EditText) bills.findViewById(ResourceIds.field2_text_input)).getHint().toString());
        assertFalse(bills.findViewById(ResourceIds.field3_text_container).isShown());
        assertTrue(bills.findViewById(ResourceIds.fetchbill).isShown());
        assertFalse(bills.findViewById(ResourceIds.paybutton).isShown());
    }

    @Test
    public void changingTheBillerBuildsTheNewBillersForm() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(0);
        // Tapping the biller selector starts the picker with fieldKey1 set to "1", and the test
        // opens the picker from that intent as a launch would.
        bills.findViewById(ResourceIds.operator_select_ll).performClick();
        Intent intent = shadowOf(bills).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra(ApiConstants.fieldKey1));
        Activity picker = TestSupport.open(intent);
        pick(picker.findViewById(ResourceIds.operatorsList), 1);
        // Idling runs what the pick posted; afterwards the picker is finishing and the bill screen
        // shows MSEDCL's form.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        assertEquals("MSEDCL", text(bills, ResourceIds.header));
        assertEquals("Consumer Number", ((EditText) bills.findViewById(ResourceIds.amountEdit1)).getHint().toString());
        // For MSEDCL the first extra field is free text, the second multiline and the third a file
        // attachment, and payment goes straight through the pay button with no fetch step.
        assertFalse(bills.findViewById(ResourceIds.field1_dropdown_container).isShown());
        assertEquals("Billing Unit", ((EditText) bills.findViewById(ResourceIds.field1_text_input)).getHint().toString());
        assertEquals("Address", ((EditText) bills.findViewById(ResourceIds.field2_multiline_input)).getHint().toString());
        assertFalse(bills.findViewById(ResourceIds.field2_text_container).isShown());
        assertTrue(bills.findViewById(ResourceIds.field3_file_container).isShown());
        assertTrue(bills.findViewById(ResourceIds.paybutton).isShown());
        assertFalse(bills.findViewById(ResourceIds.fetchbill).isShown());
    }

    @Test
    public void dropdownChoiceFoundBySearchLandsInItsFieldAndIsSent() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(0);
        bills.findViewById(ResourceIds.ic_field1_dropdown).performClick();
        Dialog picker = latest(bills);
        ListView list = picker.findViewById(ResourceIds.listdata);
        // The dropdown dialog lists the biller's three options, and typing in its search box
        // filters the adapter down to the single match.
        assertEquals(3, list.getAdapter().getCount());
        ((EditText) picker.findViewById(ResourceIds.search)).setText("SOUTH");
        assertEquals(1, list.getAdapter().getCount());
        pick(list, 0);

        assertEquals("South Division", text(bills, ResourceIds.field1_dropdown_input));
        type(bills, ResourceIds.amountEdit1, "12345678");
        fetch(bills);
        // The field shows the option's label, but the request carries its code, here BS02.
        assertEquals("BS02", fetched.get(ApiConstants.fieldKey1));
    }

    @Test
    public void mandatoryFieldLeftEmptyIsRefusedWithItsLabel() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(0);
        type(bills, ResourceIds.amountEdit1, "12345678");
        // Sub Division was never chosen, so the mandatory check stops the fetch: an alert names
        // the field, and the empty fetched map shows the server never saw a request.
        bills.findViewById(ResourceIds.fetchbill).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("invalid Sub Division", message((AlertDialog) latest(bills)));
        assertTrue(fetched.isEmpty());
    }

    @Test
    public void numberLengthAmountLimitsAndMultilineFieldAreChecked() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(1);
        // The ten-digit number shows the inline error and the twelve-digit one clears it; the
        // check runs on the text change, during the idle inside type.
        type(bills, ResourceIds.amountEdit1, "1002003004");
        TextView numberError = bills.findViewById(ResourceIds.errorTextView1);
        assertTrue(numberError.isShown());
        assertEquals("invalid Consumer Number", numberError.getText().toString());
        type(bills, ResourceIds.amountEdit1, "100200300400");
        assertFalse(numberError.isShown());

        type(bills, ResourceIds.field1_text_input, "4512");
        // An amount of 50 marks the amount label invalid, yet the pay button text still follows
        // the typed amount.
        type(bills, ResourceIds.amountEdit2, "50");
        assertEquals("invalid Amount", text(bills, ResourceIds.amountLabel2));
        assertTrue(text(bills, ResourceIds.paybutton).endsWith("₹ 50"));
        bills.findViewById(ResourceIds.paybutton).performClick();
        // The multiline address is still empty, so tapping pay shows the mandatory-field alert for
        // it.
        assertEquals("invalid Address", message((AlertDialog) latest(bills)));

        type(bills, ResourceIds.field2_multiline_input, "12 MG Road\nPune");
        type(bills, ResourceIds.amountEdit2, "25000");
        Dialog before = latest(bills);
        // With 25000 entered, the amount label stays shown and no new dialog appears, so the click
        // stops before any confirmation.
        bills.findViewById(ResourceIds.paybutton).performClick();
        assertTrue(bills.findViewById(ResourceIds.amountLabel2).isShown());
        assertTrue(latest(bills) == before);
    }

    @Test
    public void attachingAnImageAndAPdfToAFileField() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(1);
        // Registers the documents provider so the screen's display-name query for a picked URI
        // gets an answer.
        Robolectric.setupContentProvider(PickedDocuments.class, PickedDocuments.AUTHORITY);
        bills.findViewById(ResourceIds.photo_btn_field3).performClick();
        // The image button asks the system for any image via ACTION_GET_CONTENT; the test acts as
        // the picker by feeding a result back.
        Intent image = shadowOf(bills).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, image.getAction());
        assertEquals("image/*", image.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to PNG gives real image bytes, so the screen has a decodable
        // image and the file icon gets a drawable.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(bills).receiveResult(image, Activity.RESULT_OK, new Intent().setData(picked(bills, "bill-copy.png", png.toByteArray())));
        assertEquals("bill-copy.png", text(bills, ResourceIds.field3__file_label));
        assertNotNull(((ImageView) bills.findViewById(ResourceIds.field3_file_icon)).getDrawable());

        bills.findViewById(ResourceIds.ic_field3).performClick();
        Intent pdf = shadowOf(bills).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The PDF chosen next replaces the image in the same field, and both its label and a toast
        // show the new name.
        shadowOf(bills).receiveResult(pdf, Activity.RESULT_OK, new Intent().setData(picked(bills, "bill-copy.pdf", "%PDF-1.4 bill".getBytes())));
        assertEquals("bill-copy.pdf", text(bills, ResourceIds.field3__file_label));
        assertEquals("bill-copy.pdf", ShadowToast.getTextOfLatestToast());

        type(bills, ResourceIds.amountEdit1, "100200300400");
        type(bills, ResourceIds.field1_text_input, "4512");
        type(bills, ResourceIds.field2_multiline_input, "12 MG Road");
        type(bills, ResourceIds.amountEdit2, "780");
        pay(bills, ResourceIds.paybutton);
        // The value sent for field three is checked after the PDF replaced the image.
        assertEquals("JVBERi0xLjQgYmlsbA==", paid.get(ApiConstants.fieldKey3));
    }

    @Test
    public void fetchShowsTheDueBillAndItsAmountOptions() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(0);
        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "11112222");
        // A consumer with no bill brings an alert carrying the server's message and leaves the
        // bill details hidden.
        assertEquals("No bill found for consumer number 11112222.", message(fetch(bills)));
        assertFalse(bills.findViewById(ResourceIds.billdetails).isShown());

        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "12345678");
        fetch(bills);

        assertTrue(bills.findViewById(ResourceIds.billdetails).isShown());
        // The view with id amount holds the customer name from the reply, not an amount.
        assertEquals("Anil Rao", text(bills, ResourceIds.amount));
        assertEquals("Bill Number : BES-2401-0001", text(bills, ResourceIds.billno));
        assertEquals("₹ 450.00", text(bills, ResourceIds.billamount));
        assertEquals("Bill Due Date : 2024-01-20", text(bills, ResourceIds.billDueDate));
        assertEquals("Sanctioned Load : 2 kW\n", text(bills, ResourceIds.infoText));
        // The amount field is prefilled with the full due of 450.00; ticking the minimum-due box
        // replaces it with 200.00.
        assertEquals("450.00", text(bills, ResourceIds.amountEdit2));
        CheckBox minimum = bills.findViewById(ResourceIds.checkbox1);
        assertEquals("Minimum due 200.00", minimum.getText().toString());
        minimum.setChecked(true);
        assertEquals("200.00", text(bills, ResourceIds.amountEdit2));
        // Besides the form fields, the enquiry sent the consumer number and the biller's code,
        // BESCOM.
        assertEquals("12345678", fetched.get(ApiConstants.mnKey));
        assertEquals("BESCOM", fetched.get(ApiConstants.opKey));
    }

    @Test
    public void payingTheBillDebitsTheWalletAndTheNextFetchShowsNothingDue() throws Exception {
        BbpsBillsActivity bills = openElectricityBiller(0);
        // A bill above the balance is refused and stays due.
        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "87654321");
        fetch(bills);
        // Consumer 87654321 owes 2150.00, above the 1500 balance, so the payment fails and the
        // balance is unchanged; fetching again shows the same amount still due.
        assertEquals("FAILED", shadowOf(pay(bills, ResourceIds.paybutton3)).getTitle().toString());
        assertEquals(1500, balance(), 0.001);
        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "87654321");
        fetch(bills);
        assertEquals("₹ 2150.00", text(bills, ResourceIds.billamount));

        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "12345678");
        fetch(bills);
        AlertDialog result = pay(bills, ResourceIds.paybutton3);

        assertEquals("SUCCESS", shadowOf(result).getTitle().toString());
        // Paying 450.00 from 1500 leaves 1050. The server received the amount as "450.00", and the
        // screen then cleared the number and hid the bill details.
        assertEquals(1050, balance(), 0.001);
        assertEquals("450.00", paid.get(ApiConstants.amountKey));
        assertEquals("", text(bills, ResourceIds.amountEdit1));
        assertFalse(bills.findViewById(ResourceIds.billdetails).isShown());

        chooseSubDivision(bills);
        type(bills, ResourceIds.amountEdit1, "12345678");
        // After the payment, the same consumer's fetch reports nothing due.
        assertTrue(message(fetch(bills)).startsWith("No amount is due for consumer number 12345678"));
    }

    @Test
    public void gameTabPaysThroughThePinScreenAndTheFormIsRefreshed() throws Exception {
        MainGateActivity home = TestSupport.loginToHome("9876543210", "retail@123");
        // clickTile matches 107 against the grid's item ids, not its positions.
        clickTile(home, ResourceIds.recharge_grid, 107);
        BbpsBillsActivity bills = TestSupport.open(TestSupport.waitForStarted(home));
        assertEquals("Google Play", text(bills, ResourceIds.header));
        type(bills, ResourceIds.amountEdit1, "9123400009");
        type(bills, ResourceIds.amountEdit2, "100");
        bills.findViewById(ResourceIds.paybutton).performClick();
        ((AlertDialog) latest(bills)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(bills).getNextStartedActivity();
        assertEquals(TransactionPinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", text(bills, ResourceIds.amountEdit1));
        TransactionPinActivity pin = TestSupport.open(intent);
        assertTrue(text(pin, ResourceIds.pinText).contains("Number : 9123400009"));
        type(pin, ResourceIds.pinInput, "2468");
        pin.findViewById(ResourceIds.pinSubmit).performClick();
        // The result dialog appears over the PIN screen; with before set to null, any message
        // dialog there counts as new.
        AlertDialog result = waitForDialog(pin, null);
        assertEquals("SUCCESS", shadowOf(result).getTitle().toString());
        // The 100 paid leaves 1400 of the 1500 balance, and the payment went out with opKey "999".
        assertEquals(1400, balance(), 0.001);
        assertEquals("999", paid.get(ApiConstants.opKey));
        // The bill screen was rebuilt when the PIN screen opened; blank its header to see the
        // PIN screen's refresh rebuild it again.
        ((TextView) bills.findViewById(ResourceIds.header)).setText("");
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google Play", text(bills, ResourceIds.header));
    }

    /**
     * From the app's start: log in, tap the home screen's electricity tile and pick the biller at
     * this position of the list (0: BESCOM, 1: MSEDCL).
     */
    private BbpsBillsActivity openElectricityBiller(int position) throws Exception {
        MainGateActivity home = TestSupport.loginToHome("9876543210", "retail@123");
        // Tile 204 on the operator grid opens the biller list; picking from that list then starts
        // the bill screen.
        clickTile(home, ResourceIds.operator_grid, 204);
        Activity picker = TestSupport.open(TestSupport.waitForStarted(home));
        pick(picker.findViewById(ResourceIds.operatorsList), position);
        BbpsBillsActivity bills = TestSupport.open(TestSupport.waitForStarted(picker));
        // Idling after opening lets the screen finish building the biller's form before tests read
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return bills;
    }

    /**
     * Taps a tile of a home screen grid once the home screen has kept the operators and provider
     * types replies the bill screen reads.
     */
    private static void clickTile(MainGateActivity home, int gridId, int tabId) throws Exception {
        AdapterView<?> grid = home.findViewById(gridId);
        // The helper reads what the app stored for the home screen. The wait requires the grid's
        // adapter plus both stored replies longer than two characters, because the bill screen
        // reads them when it opens.
        AlertDialogHelper session = new AlertDialogHelper(home);
        TestSupport.waitFor(() -> grid.getAdapter() != null && session.getString("operators", "").length() > 2
                && session.getCachedBalance().length() > 2);
        // The tile is found by item id, so its grid position may vary; if no item has that id, the
        // helper fails with an AssertionError.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == tabId) {
                pick(grid, i);
                return;
            }
        }
        throw new AssertionError("No tile " + tabId);
    }

    /**
     * The seed user's wallet balance on the server.
     */
    private static double balance() throws Exception {
        // Parses the seed user's "balance" string from the server on each call, so it reflects the
        // latest payment.
        return Double.parseDouble(TestSupport.server.user("9876543210").getString("balance"));
    }

    private static void pick(AdapterView<?> list, int position) {
        // Passes the adapter's item id, not the position, as the click id, so listeners that read
        // the id get the real one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    private static void chooseSubDivision(BbpsBillsActivity bills) {
        bills.findViewById(ResourceIds.ic_field1_dropdown).performClick();
        // Picks the dropdown dialog's first option, which is enough to pass the mandatory check
        // before a fetch.
        pick(latest(bills).findViewById(ResourceIds.listdata), 0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after each setText runs any checks or updates the screen posts in response to the
        // text change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        assertNotNull(dialog);
        // The assertNotNull gives a clear failure when fetch returned no dialog; String.valueOf
        // turns a null message into "null" rather than throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Taps Fetch Bill and waits for the reply: the bill shown, or the dialog it brought.
     */
    private static AlertDialog fetch(BbpsBillsActivity bills) throws Exception {
        Dialog before = latest(bills);
        bills.findViewById(ResourceIds.fetchbill).performClick();
        // Either outcome ends the wait: bill details shown on success, or a new message dialog on
        // a refusal. When the details appear, shown returns null, so callers reading a message
        // expect a refusal.
        TestSupport.waitFor(() -> bills.findViewById(ResourceIds.billdetails).isShown() || shown(bills, before) != null);
        return shown(bills, before);
    }

    /**
     * Taps a pay button, confirms and waits for the result dialog.
     */
    private static AlertDialog pay(BbpsBillsActivity bills, int button) throws Exception {
        bills.findViewById(button).performClick();
        // The cast assumes the pay button opened a confirmation alert dialog over the bill screen.
        AlertDialog confirm = (AlertDialog) latest(bills);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm dialog becomes the baseline, so only a dialog shown after it, the result,
        // ends the wait.
        return waitForDialog(bills, confirm);
    }

    private static AlertDialog waitForDialog(Activity activity, Dialog before) throws Exception {
        TestSupport.waitFor(() -> shown(activity, before) != null);
        return shown(activity, before);
    }

    /**
     * The activity's latest dialog, if it came after this one, is showing and has a message (a
     * progress dialog has none).
     */
    private static AlertDialog shown(Activity activity, Dialog before) {
        Dialog latest = latest(activity);
        // The latest dialog is compared by identity with before, and requiring a non-empty message
        // rules out dialogs that have none.
        return latest != before && latest instanceof AlertDialog && latest.isShowing()
                && shadowOf((AlertDialog) latest).getMessage().length() > 0 ? (AlertDialog) latest : null;
    }

    /**
     * The latest dialog shown over this activity (the home screen behind it shows its own).
     */
    private static Dialog latest(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The scan runs newest first, so the most recent dialog belonging to the activity wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // A dialog's context may be a wrapper around the activity, so base contexts are
            // unwrapped until the activity or a non-wrapper is reached; dialogs of other
            // activities, such as the home screen, never match.
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                return dialogs.get(i);
            }
        }
        // Null when no shown dialog belongs to the activity; used as a baseline, it makes any
        // later dialog count as new.
        return null;
    }

    /**
     * A document the system picker hands back: a content URI that the documents provider names
     * and whose bytes the content resolver reads.
     */
    private static Uri picked(Activity activity, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://" + PickedDocuments.AUTHORITY + "/" + name);
        // The supplier builds a new stream over the same bytes on each open, so the screen may
        // read the file more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /**
     * The documents provider behind the picked URIs: it answers their display names.
     */
    public static class PickedDocuments extends ContentProvider {

        /**
         * The authority under which the test both registers the provider and builds the picked
         * URIs.
         */
        static final String AUTHORITY = "com.renterio.bbps.documents";

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its projection or selection, answers one row holding only
            // DISPLAY_NAME, taken from the URI's last path segment.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Returns null for every URI; this provider only answers name queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

/*
 * Tests of the create-user screen against the test server that TestSupport starts, whose stored
 * data the tests read directly. fillForm logs in as the master account, opens the screen, picks a
 * role and package and fills every field. One test then submits a valid form and checks the reset,
 * the stored user and a login as that user. The other changes one input at a time and checks that
 * each check fires in turn and that the server's user count stays the same.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.CreateAccountActivity;
import com.renterio.activity.MainGateActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating a downline user from the drawer: the role and package pickers, the form's checks, the
 * server's answer, and the new user logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one talks to a server started for it.
        TestSupport.startServer();
    }

    /**
     * Picks the retailer role, which has no package of its own in the profile, so the packages
     * are loaded; then the Gold package and the form's fields.
     */
    private static CreateAccountActivity fillForm(String mobile, String aadhaar) throws Exception {
        CreateAccountActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 100);
        // Position 2 of the role list is the retailer role; position 0 carries no role, as the
        // other test shows.
        assertEquals("Retailer", screen.roleSpinner.getAdapter().getItem(2));
        screen.roleSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing this role shows the dealer fields.
        assertEquals(View.VISIBLE, screen.dealerLayout.getVisibility());
        // The package list is filled from a server reply, so the test waits until its adapter
        // exists and holds three entries before it selects one.
        TestSupport.waitFor(() -> screen.packageSpinner.getAdapter() != null && screen.packageSpinner.getAdapter().getCount() == 3);
        screen.packageSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.nameInput.setText("Vikram");
        screen.lastNameInput.setText("Singh");
        screen.mobileInput.setText(mobile);
        screen.emailInput.setText("vikram@example.com");
        screen.pincodeInput.setText("560001");
        screen.addressInput.setText("12 Brigade Road, Bengaluru");
        screen.shopNameInput.setText("Singh Mobiles");
        screen.panInput.setText("ABCDE1234F");
        screen.idNumberInput.setText(aadhaar);
        return screen;
    }

    @Test
    public void aCreatedRetailerIsConfirmedTheFormResetsAndTheRetailerCanLogIn() throws Exception {
        CreateAccountActivity screen = fillForm("9000000099", "234567890123");
        screen.findViewById(ResourceIds.submitButton).performClick();
        // The confirmation names the mobile number that the new password was sent to.
        TestSupport.waitFor(() -> AccountSupport.showing("User created. The password has been sent to 9000000099."));
        assertEquals("", screen.mobileInput.getText().toString());
        assertEquals("", screen.lastNameInput.getText().toString());
        assertEquals(0, screen.roleSpinner.getSelectedItemPosition());
        assertEquals(View.GONE, screen.dealerLayout.getVisibility());

        JSONObject created = TestSupport.server.user("9000000099");
        // The server stores the retailer choice as the role "Vendor", with package P1 and the
        // master as parent; joining the three values lets one assertion check them all.
        assertEquals("Vendor P1 " + AccountSupport.MASTER, created.getString("role") + " " + created.getString("package") + " " + created.getString("parent"));
        // The password is taken from the server's record, since the app only reports that it was
        // sent.
        MainGateActivity home = TestSupport.loginToHome("9000000099", created.getString("password"));
        assertEquals("Vikram Singh", ((TextView) home.findViewById(ResourceIds.name_text)).getText().toString());
    }

    @Test
    public void noRoleABadAadhaarOrARegisteredMobileCreateNoOne() throws Exception {
        // A five-digit Aadhaar number and a mobile number already on the server, so each check can
        // be reached in turn.
        CreateAccountActivity screen = fillForm("9876543210", "12345");
        // The user count taken before any submit, compared again at the end to show that nobody
        // was added.
        int users = TestSupport.server.data.getJSONArray("users").length();
        screen.roleSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ResourceIds.submitButton).performClick();
        // Without a role, the message appears at once, with no server call.
        assertTrue(AccountSupport.showing("Please select a user type"));

        screen.roleSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the role again loads the packages again, so the test waits again before it
        // selects one.
        TestSupport.waitFor(() -> screen.packageSpinner.getAdapter().getCount() == 3);
        screen.packageSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ResourceIds.submitButton).performClick();
        assertEquals(View.VISIBLE, screen.idNumberErrorView.getVisibility());
        assertEquals("Please enter a valid 12 digit Aadhaar number", screen.idNumberErrorView.getText().toString());

        screen.idNumberInput.setText("234567890123");
        // Fixing the Aadhaar number and emptying the first name shows that the name check comes
        // next.
        screen.nameInput.setText("");
        screen.findViewById(ResourceIds.submitButton).performClick();
        assertEquals("Please enter the first name", screen.nameErrorView.getText().toString());
        screen.nameInput.setText("Vikram");
        screen.findViewById(ResourceIds.submitButton).performClick();
        // Only with every field valid does the request go out, and the server refuses the
        // registered mobile number.
        TestSupport.waitFor(() -> AccountSupport.showing("This mobile number is already registered."));
        assertEquals(users, TestSupport.server.data.getJSONArray("users").length());
    }
}

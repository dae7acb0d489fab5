/*
 * Each test starts a fresh server and a login screen whose settings reply has come, then taps one
 * control and checks what changes or opens. openFrom clicks a login-screen button and launches the
 * intent that click recorded. The last test logs in, finds the about item in home's menu and
 * follows it instead.
 */
package com.renterio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.AboutCompanyActivity;
import com.renterio.activity.AppPolicyActivity;
import com.renterio.activity.ContactDetailsActivity;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.RegisterPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen's password toggle and the screens its buttons open: the policy pages, contact
 * details, register, and the about page the home screen's menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    LoginPageActivity login;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the screen opens, because the login screen fetches its
        // settings as it is created.
        TestSupport.startServer();
        login = LoginScreen.open();
    }

    <T extends android.app.Activity> T openFrom(int button) throws Exception {
        login.findViewById(button).performClick();
        // The click only records the started intent; TestSupport.open is what creates the screen
        // it names.
        return TestSupport.open(TestSupport.nextStarted(login));
    }

    @Test
    public void toggleShowsAndHidesThePassword() {
        EditText password = login.findViewById(ResourceIds.passwordInput);
        TextView toggle = login.findViewById(ResourceIds.passwordToggleText);
        password.setText("retail@123");

        login.findViewById(ResourceIds.passwordToggleButton).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(Color.BLACK, toggle.getCurrentTextColor());

        login.findViewById(ResourceIds.passwordToggleButton).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // Hiding the password again leaves the cursor at the end of the text: "retail@123" is 10
        // characters long, so the selection ends at 10.
        assertEquals(10, password.getSelectionEnd());
    }

    @Test
    public void termsOpensThePolicyPage() throws Exception {
        AppPolicyActivity page = openFrom(ResourceIds.termsButton);

        assertEquals("Terms & Conditions", ((Toolbar) page.findViewById(ResourceIds.toolbar)).getTitle().toString());
        WebView web = page.findViewById(ResourceIds.webView);
        assertEquals(ApiConstants.baseUrl + "/terms-conditions", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactShowsTheDetailsTheSettingsCallBrings() throws Exception {
        // The phone is changed before the click because the contact screen asks for the settings
        // when it opens, so seeing this number proves the phone comes from that reply.
        TestSupport.server.data.getJSONObject("settings").put("contactphone", "+91 80 4000 9999");
        ContactDetailsActivity contact = openFrom(ResourceIds.contactButton);

        TextView phone = contact.findViewById(ResourceIds.phoneText);
        // The reply arrives after the screen has opened, so the text is polled until it matches
        // rather than read once.
        TestSupport.waitFor(() -> "+91 80 4000 9999".contentEquals(phone.getText()));
        assertEquals("PAN: AAACR1234K", ((TextView) contact.findViewById(ResourceIds.panText)).getText().toString());
    }

    @Test
    public void registerOpensTheRegisterScreen() throws Exception {
        RegisterPageActivity register = openFrom(ResourceIds.registerButton);

        assertTrue(TestSupport.screenText(register.getWindow().getDecorView()).contains("Register"));
    }

    @Test
    public void homeMenuAboutOpensTheAboutPage() throws Exception {
        LoginScreen.logIn(login, "9876543210", "retail@123");
        MainGateActivity home = TestSupport.open(TestSupport.waitForStarted(login));
        int position = 0;
        // The loop stops at the first menu item with id 11; if none has it, get runs past the end
        // and throws, failing the test. The grid position is taken to follow this list's order.
        while (home.buildMenuItems().get(position).getId() != 11) {
            position++;
        }
        home.gridView.performItemClick(null, position, 0);
        AboutCompanyActivity about = TestSupport.open(TestSupport.nextStarted(home));

        assertEquals(ApiConstants.versionPrefix + " 1.5", ((TextView) about.findViewById(ResourceIds.textVersion)).getText().toString());
        WebView web = about.findViewById(ResourceIds.webView);
        assertEquals(ApiConstants.baseUrl + "/about-us", shadowOf(web).getLastLoadedUrl());
    }
}

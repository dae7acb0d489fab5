/*
 * Drives the login screen under Robolectric and checks both what the screen shows and what the
 * server recorded. setUp starts the server before every test. Each test opens the screen through
 * LoginScreen, enters credentials, and asserts on the started intent, the dialog text, the stored
 * session or the requests the server received. The server's endpoints and ApiConstants' addresses
 * are shared statics, so a test that swaps one keeps the old value and restores it in a finally
 * block. The last test calls the request handlers directly to check that each reply goes back to
 * its own listener.
 */
package com.renterio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import app.config.ApiConstants;
import app.login.ConfigApi;
import app.login.LoginResponseHandler;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;

import helper.AlertDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Logging in from the login screen (a right password, a wrong password, the screen's own checks,
 * a server error) and forgot password, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so values the assertions rely on, such as the 1500.00 balance
        // and the login's user data, come from what startServer loads.
        TestSupport.startServer();
    }

    @Test
    public void rightPasswordOpensHomeWithTheProfileStored() throws Exception {
        LoginPageActivity login = LoginScreen.open();
        LoginScreen.logIn(login, "9876543210", "retail@123");
        // waitForStarted hands back the intent the login screen fired; its component must be the
        // home screen, which shows the login succeeded.
        Intent started = TestSupport.waitForStarted(login);
        assertEquals(MainGateActivity.class.getName(), started.getComponent().getClassName());
        // The session read through AlertDialogHelper holds the stored profile, and its token must
        // map back to this mobile number in the server's token table, so the server issued the
        // token for this user.
        AlertDialogHelper session = new AlertDialogHelper(login);
        assertEquals("Ravi Kumar", session.getUserName());
        assertEquals("1500.00", session.getBalance());
        assertEquals("9876543210", TestSupport.server.tokens.get(session.getApiToken()));

        // replies collects the server's answers to verify_token while the block runs. The block
        // opens home from the started intent and waits for at least one answer, so home.get(0)
        // exists afterwards.
        List<String> home = LoginScreen.replies("verify_token", replies -> {
            TestSupport.open(started);
            TestSupport.waitFor(() -> !replies.isEmpty());
        });
        // The home screen's own request carried the stored token, and the server took it.
        assertEquals("SUCCESS", new JSONObject(home.get(0)).getString("statuscode"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginPageActivity login = LoginScreen.open();
        // One character off the right password, so the server refuses it and its message must
        // appear in the dialog unchanged, with the FAILED prefix.
        LoginScreen.logIn(login, "9876543210", "retail@124");

        assertEquals("FAILED: Invalid mobile number or password.", LoginScreen.dialog());
        // No screen was started and the stored token stays empty, so a refused login leaves no
        // session behind.
        assertNull(TestSupport.nextStarted(login));
        assertEquals("", new AlertDialogHelper(login).getApiToken());
    }

    @Test
    public void emptyOrShortFieldsShowTheScreensErrorAndSendNothing() throws Exception {
        LoginPageActivity login = LoginScreen.open();
        TextView mobileError = login.findViewById(ResourceIds.mobileError);
        TextView passwordError = login.findViewById(ResourceIds.passwordError);

        // Every attempt inside the block that reaches the login endpoint is recorded, so the size
        // of sent afterwards counts how many got past the screen's own checks.
        List<String> sent = LoginScreen.replies("login", replies -> {
            LoginScreen.logIn(login, "", "retail@123");
            assertEquals(View.VISIBLE, mobileError.getVisibility());
            assertEquals("Please enter a valid mobile number", mobileError.getText().toString());

            // Nine digits is still refused, with the mobile error showing.
            LoginScreen.logIn(login, "987654321", "retail@123");
            assertEquals(View.VISIBLE, mobileError.getVisibility());

            // A password of only spaces counts as empty. The mobile error goes back to GONE
            // because the number is now valid.
            LoginScreen.logIn(login, "9876543210", "  ");
            assertEquals(View.GONE, mobileError.getVisibility());
            assertEquals(View.VISIBLE, passwordError.getVisibility());
            assertEquals("Please enter your password", passwordError.getText().toString());

            // Once both are right the request goes out: only this one reaches the server.
            LoginScreen.logIn(login, "9876543210", "retail@123");
            // Waiting for home keeps the block open until the reply has arrived, so the request is
            // counted before sent is read.
            TestSupport.waitForStarted(login);
        });
        // Three refused attempts plus one sent one leave exactly one recorded request.
        assertEquals(1, sent.size());
    }

    @Test
    public void serverErrorShowsTheErrorDialog() throws Exception {
        LoginPageActivity login = LoginScreen.open();
        // Keeps the real endpoint so the finally block can put it back for the second half of this
        // test.
        ApiServer.Endpoint endpoint = TestSupport.server.endpoints.get("login");
        // An endpoint that throws makes the request fail on the server side, and the screen must
        // then show ApiConstants.serverErrorMessage after "Error: ".
        TestSupport.server.add("login", params -> {
            throw new IllegalStateException("database down");
        });
        try {
            LoginScreen.logIn(login, "9876543210", "retail@123");
            assertEquals("Error: " + ApiConstants.serverErrorMessage, LoginScreen.dialog());
        } finally {
            TestSupport.server.add("login", endpoint);
        }

        // No server at all: the failure reaches the screen too, instead of leaving it waiting.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // loginUrl is a static the screen reads when it sends, so it is pointed at an unreachable
        // address for one attempt and restored in finally.
        String loginUrl = ApiConstants.loginUrl;
        ApiConstants.loginUrl = TestSupport.unreachable(loginUrl);
        try {
            LoginScreen.logIn(login, "9876543210", "retail@123");
            // Only the prefix is checked, because Volley's NoConnectionError text continues with
            // its cause.
            assertTrue(LoginScreen.dialog().startsWith("Error: com.android.volley.NoConnectionError"));
        } finally {
            ApiConstants.loginUrl = loginUrl;
        }
    }

    @Test
    public void eachReplyReachesTheListenerOfItsOwnRequest() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.uidKey, "9876543210");
        params.put(ApiConstants.pwdKey, "wrong");
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        LoginResponseHandler handler = LoginResponseHandler.getInstance(RuntimeEnvironment.getApplication());
        // Two requests go out back to back through the same handler instance, the first to an
        // unreachable address. A handler that kept only its latest listener would put both codes
        // into second.
        handler.sendRequest((code, message) -> first.add(code), "0", TestSupport.unreachable(ApiConstants.loginUrl), params);
        handler.sendRequest((code, message) -> second.add(code), "0", ApiConstants.loginUrl, params);
        // Replies may come back in either order, so the wait is on the total. "[ERROR] [FAILED]"
        // then proves one code landed in each list: ERROR from the failed connection and FAILED
        // from the wrong password.
        TestSupport.waitFor(() -> first.size() + second.size() == 2);
        assertEquals("[ERROR] [FAILED]", first + " " + second);

        // The same for the handlers built on network.ApiHandler, such as the settings request
        // that the login and home screens both send.
        first.clear();
        second.clear();
        ConfigApi settings = ConfigApi.getInstance(RuntimeEnvironment.getApplication());
        // Same check for the settings request: the unreachable one yields ERROR and the reachable
        // one SET.
        settings.sendRequest((code, message) -> first.add(code), TestSupport.unreachable(ApiConstants.settingsUrl), new HashMap<>());
        settings.sendRequest((code, message) -> second.add(code), ApiConstants.settingsUrl, new HashMap<>());
        TestSupport.waitFor(() -> first.size() + second.size() == 2);
        assertEquals("[ERROR] [SET]", first + " " + second);
    }

    @Test
    public void forgotPasswordShowsTheServersText() throws Exception {
        LoginPageActivity login = LoginScreen.open();
        EditText mobile = login.findViewById(ResourceIds.mobileInput);

        mobile.setText("9876543210");
        // Forgot password reads only the mobile field. A registered number gets the server's
        // success text and an unregistered one gets its FAILED text, each shown in the dialog.
        login.findViewById(ResourceIds.forgotPasswordButton).performClick();
        assertEquals("Success: Your password has been sent to your registered mobile number.", LoginScreen.dialog());

        mobile.setText("9000000000");
        login.findViewById(ResourceIds.forgotPasswordButton).performClick();
        assertEquals("FAILED: This mobile number is not registered.", LoginScreen.dialog());
    }
}

/*
 * Each test logs in as a user whose login leads to the OTP screen, so setUp ends with that screen
 * open and the server holding the code it sent to MOBILE. The tests then enter a code, wait out
 * the resend countdown, press back, or deliver the code by SMS broadcast. They check the screen
 * started next, the dialog shown, the saved session token and the server's own records of codes
 * and tokens.
 */
package com.renterio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.res.ResourceIds;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.OtpPageActivity;

import helper.AlertDialogHelper;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The OTP screen a user who needs an OTP reaches from the login screen: the code the server sent,
 * a wrong code, resending after the countdown, back, and the code read from the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /**
     * The server keeps the codes it sends under this number, and the tests read them from there.
     */
    static final String MOBILE = "9123456789";

    OtpPageActivity otp;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        LoginPageActivity login = LoginScreen.open();
        LoginScreen.logIn(login, MOBILE, "dealer@123");
        // waitForStarted returns the intent the login screen started; opening it as
        // OtpPageActivity assumes the login chose the OTP screen.
        otp = TestSupport.open(TestSupport.waitForStarted(login));
    }

    /**
     * Types the code and taps verify as a user would; the outcome comes later, so callers wait for
     * a started screen or a dialog.
     */
    void verify(String code) {
        otp.otpInput.setText(code);
        otp.findViewById(ResourceIds.verify_otp).performClick();
    }

    @Test
    public void theCodeTheServerSentLogsInToHome() throws Exception {
        // The login handed the password on, and keeps no token until the OTP is verified.
        assertEquals("dealer@123", otp.mobileNumber);
        assertEquals("", new AlertDialogHelper(otp).getApiToken());
        // The message names the number only by its end: MOBILE ends in 89.
        assertTrue(((TextView) otp.findViewById(ResourceIds.otp_message)).getText().toString().endsWith("89"));
        verify(TestSupport.server.otps.get(MOBILE));

        Intent started = TestSupport.waitForStarted(otp);
        assertEquals(MainGateActivity.class.getName(), started.getComponent().getClassName());
        String token = new AlertDialogHelper(otp).getApiToken();
        // The server maps each token it issued to the mobile it was issued for, so this ties the
        // saved token to this user.
        assertEquals(MOBILE, TestSupport.server.tokens.get(token));

        // verify_token is wrapped only while the home screen opens, so its first reply shows
        // whether home accepted the new token.
        List<String> home = LoginScreen.replies("verify_token", replies -> {
            TestSupport.open(started);
            TestSupport.waitFor(() -> !replies.isEmpty());
        });
        assertEquals("SUCCESS", new JSONObject(home.get(0)).getString("statuscode"));
    }

    @Test
    public void wrongCodeShowsTheFailureDialog() throws Exception {
        String code = TestSupport.server.otps.get(MOBILE);
        // Picks a code sure to differ from the real one: 000000, or 111111 when the sent code is
        // 000000.
        verify(code.equals("000000") ? "111111" : "000000");

        assertEquals("FAILED: Invalid OTP. Please try again.", LoginScreen.dialog());
        assertNull(TestSupport.nextStarted(otp));
        assertEquals("", new AlertDialogHelper(otp).getApiToken());
    }

    @Test
    public void resendAfterTheCountdownAsksForANewCode() throws Exception {
        View resend = otp.findViewById(ResourceIds.resend_otp);
        assertEquals(View.GONE, resend.getVisibility());
        // Runs the main looper's clock 61 seconds ahead so the countdown's posted work completes
        // and the resend button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());

        String first = TestSupport.server.otps.get(MOBILE);
        resend.performClick();
        assertEquals("LOGINOTP: An OTP has been sent to your mobile number.", LoginScreen.dialog());
        // Resending makes the server store a new code for the number in place of the first, and
        // the button hides again for a new countdown.
        assertNotEquals(first, TestSupport.server.otps.get(MOBILE));
        assertEquals(View.GONE, resend.getVisibility());
    }

    @Test
    public void backReturnsToTheLoginScreen() throws Exception {
        otp.getOnBackPressedDispatcher().onBackPressed();

        assertEquals(LoginPageActivity.class.getName(), TestSupport.nextStarted(otp).getComponent().getClassName());
        assertTrue(otp.isFinishing());
    }

    @Test
    public void theCodeInTheSmsIsVerifiedWithoutATap() throws Exception {
        // The broadcast is built the way SMS Retriever delivers one: a success status and the
        // message text with the current code in it.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your login OTP is " + TestSupport.server.otps.get(MOBILE) + " abc123XYZ");
        // Play services, holding the permission the receiver asks of its sender, sends it.
        shadowOf(otp.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        otp.sendBroadcast(sms);

        // No tap on verify comes before this; the receiver's handling of the message alone leads
        // to home.
        Intent started = TestSupport.waitForStarted(otp);
        assertEquals(MainGateActivity.class.getName(), started.getComponent().getClassName());
    }
}

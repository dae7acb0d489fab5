/*
 * Drives the iPay KYC flow through the app's own screens against the test server. A retailer whose
 * KYC is pending taps the money transfer tile, fills the details screen and reaches the OTP
 * screen, where the tests verify, resend, fail or lose the session. Each test starts from
 * DmrSteps.start, so the server is back at its seed and the app's DMR caches are empty. The
 * helpers must run in order: details() sets the home field that a later step reuses, and otpScreen
 * needs the details screen that details() returns. The expected OTP is always read back from the
 * server's otps map, keyed by the retailer's mobile.
 */
package com.renterio.dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.ipaydmr.activity.MoneyIPayActivity;
import com.renterio.ipaykyc.KYCIPayActivity;
import com.renterio.ipaykyc.KycOtpIPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A retailer whose iPay KYC is mandatory and not done gets the KYC screens from the money transfer
 * tile: details, then the OTP sent to the retailer's mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class KycTest {

    /**
     * The retailer's login mobile, which is also the key under which the server's otps map holds
     * this retailer's OTP.
     */
    static final String MOBILE = "9811122233";

    /**
     * Set by details() and kept so a test can tap the money transfer tile again on the same home
     * screen once KYC is done.
     */
    public MainGateActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, and on first use it also registers the request counter that
        // DmrSteps.answered waits on.
        DmrSteps.start();
    }

    /**
     * From the home screen's money transfer tile to the KYC details screen.
     */
    KYCIPayActivity details() throws Exception {
        home = TestSupport.loginToHome(MOBILE, "kyc@123");
        Intent intent = DmrSteps.openIpay(home);
        // The tile routes by KYC state: for this retailer it has to open the KYC details screen,
        // not the sender lookup.
        assertEquals(KYCIPayActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.open(intent);
    }

    /**
     * The OTP screen the details screen opens once the details are given.
     */
    KycOtpIPayActivity otpScreen(KYCIPayActivity details) throws Exception {
        // Valid values for every field, so the submit passes the screen's checks. The refusal test
        // relies on the same submit failing when only the Aadhaar value is bad.
        DmrSteps.type(details, ResourceIds.kycAadhaarInput, "123412341234");
        DmrSteps.type(details, ResourceIds.kycPanInput, "ABCDE1234F");
        DmrSteps.type(details, ResourceIds.kycEmailInput, "suresh@example.com");
        DmrSteps.type(details, ResourceIds.kycAccountInput, "50100200300");
        DmrSteps.type(details, ResourceIds.kycIfscInput, "HDFC0000123");
        details.findViewById(ResourceIds.kycSubmitButton).performClick();
        // The submit starts the OTP screen; waitForStarted returns that screen's intent, and open
        // launches it.
        return TestSupport.open(TestSupport.waitForStarted(details));
    }

    /**
     * Types the OTP and taps verify without waiting, so callers wait on the alert or on the next
     * started screen.
     */
    void verify(KycOtpIPayActivity screen, String otp) {
        DmrSteps.type(screen, ResourceIds.otpInputField, otp);
        screen.findViewById(ResourceIds.verifyButton).performClick();
    }

    @Test
    public void kycIsApprovedWithTheOtpAndTheTileThenOpensMoneyTransfer() throws Exception {
        KycOtpIPayActivity screen = otpScreen(details());
        verify(screen, TestSupport.server.otps.get(MOBILE));
        DmrSteps.confirm(DmrSteps.alert("Your KYC is complete."));
        // Confirming the success alert closes the OTP screen.
        assertTrue(screen.isFinishing());
        // Waits until every request the app has sent is answered, so the second tap is judged only
        // after all those answers have been handled.
        DmrSteps.answered();
        // With KYC approved, the same tile now leads to the sender lookup instead of the details
        // screen.
        assertEquals(MoneyIPayActivity.class.getName(), DmrSteps.openIpay(home).getComponent().getClassName());
    }

    @Test
    public void resendSendsANewOtpThatVerifies() throws Exception {
        KycOtpIPayActivity screen = otpScreen(details());
        String first = TestSupport.server.otps.get(MOBILE);
        // On this screen submitButton is the resend control; the server then holds a new OTP for
        // this mobile.
        screen.findViewById(ResourceIds.submitButton).performClick();
        DmrSteps.confirm(DmrSteps.alert("An OTP has been sent to your registered mobile number."));
        String second = TestSupport.server.otps.get(MOBILE);
        // The resent OTP has to differ from the first one, and only the new one is used to verify.
        assertNotEquals(first, second);
        verify(screen, second);
        DmrSteps.confirm(DmrSteps.alert("Your KYC is complete."));
    }

    @Test
    public void badDetailsEmptyOrWrongOtpAreRefused() throws Exception {
        KYCIPayActivity details = details();
        // A four-digit Aadhaar value fails the check, so an alert is shown and no screen is
        // started.
        DmrSteps.type(details, ResourceIds.kycAadhaarInput, "1234");
        details.findViewById(ResourceIds.kycSubmitButton).performClick();
        DmrSteps.alert("Please check the Aadhaar number, PAN, email, account number and IFSC.");
        assertNull(TestSupport.nextStarted(details));

        // otpScreen retypes every field with valid values, so the same details screen now passes.
        KycOtpIPayActivity screen = otpScreen(details);
        // A lone space is treated as empty and shown as an inline error.
        verify(screen, " ");
        TextView error = screen.findViewById(ResourceIds.errorTextView);
        assertTrue(error.isShown());
        assertEquals("Please enter the OTP", error.getText().toString());
        String otp = TestSupport.server.otps.get(MOBILE);
        // Picks whichever of two codes differs from the server's OTP, so the check fails whatever
        // code was sent.
        verify(screen, otp.equals("111111") ? "222222" : "111111");
        DmrSteps.confirm(DmrSteps.alert("Invalid OTP. Please try again."));
        // A wrong OTP ends this screen once the alert is confirmed, whereas the new-sender form
        // stays open.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void endedLoginGoesBackToTheLoginScreen() throws Exception {
        KycOtpIPayActivity screen = otpScreen(details());
        // Clearing the server's tokens makes the app's stored session invalid, so the next request
        // is refused.
        TestSupport.server.tokens.clear();
        verify(screen, TestSupport.server.otps.get(MOBILE));
        // The refused request sends the app back to login, closes this screen and shows a toast.
        assertEquals(LoginPageActivity.class.getName(), TestSupport.waitForStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("LOGIN FAILED", ShadowToast.getTextOfLatestToast());
    }
}

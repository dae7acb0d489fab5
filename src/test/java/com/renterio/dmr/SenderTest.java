/*
 * Covers the sender side of iPay money transfer, starting from the home screen tile. A lookup of
 * an unknown mobile opens the new-sender form. The form sends an OTP, the OTP registers the
 * sender, and the app moves on to the tab screen. After that, a new lookup of the same mobile goes
 * straight to the tab screen. Each test uses its own mobile and starts from DmrSteps.start, so the
 * server holds no OTP or sender for it until the test makes one. The form checks the mobile, the
 * name and the pincode on the screen before any OTP is sent. The OTP it is given is then checked
 * against the one the server stored.
 */
package com.renterio.dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.ipaydmr.activity.IPayCreateSenderActivity;
import com.renterio.ipaydmr.activity.IPayTabsActivity;
import com.renterio.ipaydmr.activity.MoneyIPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sender lookup and a new sender's registration, from the home screen's money transfer tile.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderTest {

    @Before
    public void setUp() throws Exception {
        DmrSteps.start();
    }

    @Test
    public void newSenderRegistersWithTheOtpAndIsFoundNextTime() throws Exception {
        // This mobile is not among the seeded senders, so the lookup opens the registration form.
        MoneyIPayActivity lookup = DmrSteps.lookup("9000000002");
        IPayCreateSenderActivity form = TestSupport.open(TestSupport.waitForStarted(lookup));
        String shown = DmrSteps.screen(form);
        // The form shows the mobile it was opened with, followed by exactly three empty fields and
        // Submit; no date-of-birth field is asked for.
        assertTrue(shown, shown.contains("9000000002\n[First name]\n[Last name]\n[Pincode]\nSubmit"));
        assertFalse(shown, shown.contains("Date of birth"));
        DmrSteps.type(form, ResourceIds.input_field1, "Kiran");
        DmrSteps.type(form, ResourceIds.input_field2, "Rao");
        DmrSteps.type(form, ResourceIds.input_field3, "560001");
        form.findViewById(ResourceIds.btn_submit).performClick();
        // Submitting sends the OTP, and once this alert is confirmed the OTP input and the verify
        // button are showing.
        DmrSteps.confirm(DmrSteps.alert("An OTP has been sent to 9000000002."));
        assertTrue(form.findViewById(ResourceIds.layout_otp).isShown());
        assertTrue(form.findViewById(ResourceIds.btn_verify).isShown());

        // The OTP the server stored for this mobile is the right one.
        DmrSteps.type(form, ResourceIds.input_otp, TestSupport.server.otps.get("9000000002"));
        form.findViewById(ResourceIds.btn_verify).performClick();
        DmrSteps.confirm(DmrSteps.alert("Sender registered successfully."));
        Intent next = TestSupport.waitForStarted(form);
        assertEquals(IPayTabsActivity.class.getName(), next.getComponent().getClassName());
        // Registration hands over to the tab screen and closes the form.
        assertTrue(form.isFinishing());
        IPayTabsActivity tabs = TestSupport.open(next);
        DmrSteps.answered();
        // A sender who has just registered opens on tab 2, the add-account tab.
        assertEquals(2, ((ViewPager) tabs.findViewById(ResourceIds.viewpager)).getCurrentItem());

        // The lookup screen from the start is still open, and searching again now finds the sender
        // and starts the tab screen directly.
        DmrSteps.search(lookup, "9000000002");
        assertEquals(IPayTabsActivity.class.getName(), TestSupport.waitForStarted(lookup).getComponent().getClassName());
    }

    @Test
    public void formRefusesABadMobileShortFieldsAndEmptyOrWrongOtp() throws Exception {
        // senderForm fills a valid name and pincode, so each check below fails only on the field
        // it changes.
        IPayCreateSenderActivity form = DmrSteps.senderForm("9000000003");
        TextView mobileError = form.findViewById(ResourceIds.error_mobile);
        // An empty mobile and a six-digit one get different messages in the same error view.
        DmrSteps.type(form, ResourceIds.input_mobile, "");
        form.findViewById(ResourceIds.btn_submit).performClick();
        assertEquals("Please enter the mobile number", mobileError.getText().toString());
        DmrSteps.type(form, ResourceIds.input_mobile, "900000");
        form.findViewById(ResourceIds.btn_submit).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", mobileError.getText().toString());
        DmrSteps.type(form, ResourceIds.input_mobile, "9000000003");
        // Typing a valid mobile hides the error without another submit.
        assertFalse(mobileError.isShown());

        // A one-letter first name gets the same message as an empty one.
        DmrSteps.type(form, ResourceIds.input_field1, "K");
        form.findViewById(ResourceIds.btn_submit).performClick();
        TextView nameError = form.findViewById(ResourceIds.error_field1);
        assertTrue(nameError.isShown());
        assertEquals("Please enter the First name", nameError.getText().toString());
        DmrSteps.type(form, ResourceIds.input_field1, "Kiran");
        // A seven-digit pincode is refused.
        DmrSteps.type(form, ResourceIds.input_field3, "5600012");
        form.findViewById(ResourceIds.btn_submit).performClick();
        assertEquals("Please enter the Pincode", ((TextView) form.findViewById(ResourceIds.error_field3)).getText().toString());
        // None of the refused submits got as far as sending an OTP, because the server holds none
        // for this mobile.
        assertNull(TestSupport.server.otps.get("9000000003"));

        DmrSteps.type(form, ResourceIds.input_field3, "560001");
        form.findViewById(ResourceIds.btn_submit).performClick();
        DmrSteps.confirm(DmrSteps.alert("An OTP has been sent to 9000000003."));
        // Tapping verify with the OTP field empty gives an inline error rather than an alert.
        form.findViewById(ResourceIds.btn_verify).performClick();
        assertEquals("Please enter the OTP", ((TextView) form.findViewById(ResourceIds.error_otp)).getText().toString());

        String otp = TestSupport.server.otps.get("9000000003");
        // Picks whichever of two codes differs from the stored OTP, so this attempt always fails.
        DmrSteps.type(form, ResourceIds.input_otp, otp.equals("111111") ? "222222" : "111111");
        form.findViewById(ResourceIds.btn_verify).performClick();
        DmrSteps.confirm(DmrSteps.alert("Invalid OTP. Please try again."));
        // Unlike the KYC OTP screen, a wrong OTP keeps the form open and starts no screen, so the
        // user can try again.
        assertFalse(form.isFinishing());
        assertNull(TestSupport.nextStarted(form));
    }

    @Test
    public void lookupRefusesAnInvalidMobile() throws Exception {
        // Five digits fail the lookup's mobile check: the alert is awaited and no screen is
        // started.
        MoneyIPayActivity lookup = DmrSteps.lookup("12345");
        DmrSteps.alert("Please enter a valid 10 digit mobile number.");
        assertNull(TestSupport.nextStarted(lookup));
    }
}

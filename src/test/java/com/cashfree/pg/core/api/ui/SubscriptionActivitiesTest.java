/*
 * Drives the three subscription screens under Robolectric and checks that each one finishes itself
 * and reports exactly one outcome to the checkout callback. The constructor seeds the shared
 * persistence singleton with an order id, session, sandbox environment and default theme. It also
 * registers a callback that appends "verify <orderId>" or "failure <message>" to the results list,
 * so each test compares that list with a single expected entry. JUnit builds a new instance for
 * each test, so results starts empty every time, and the singleton and callback are overwritten on
 * every construction.
 */
package com.cashfree.pg.core.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivitiesTest {
    /**
     * Filled only by the callback registered in the constructor, with one entry for each reported
     * outcome in call order.
     */
    private final List<String> results = new ArrayList<>();

    public SubscriptionActivitiesTest() {
        CFPersistence persistence = CFPersistence.getInstance();
        persistence.orderId = "sub_1";
        persistence.paymentSessionID = "session_1";
        persistence.environment = CFSession.Environment.SANDBOX;
        persistence.theme = new CFTheme.CFThemeBuilder().build();
        // Starts false so the UPI test can see the activity set it and the failure path clear it
        // again.
        persistence.paymentInitiated = false;
        CFPaymentGatewayService.getInstance().setCheckoutCallback(new CFCheckoutResponseCallback() {
            public void onPaymentVerify(String orderId) {
                results.add("verify " + orderId);
            }

            public void onPaymentFailure(CFErrorResponse error, String orderId) {
                results.add("failure " + error.getMessage());
            }
        });
    }

    /**
     * Polls for up to 100 rounds. Each round sleeps 20 ms of real time and then advances the
     * paused main looper by 100 ms, so delayed posts and replies from other threads get a chance
     * to run. After about 2 s of real time the assertion fails if the activity is still not
     * finishing.
     */
    private void waitUntilFinishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectVerificationModalFinishesWithAVerifyCallback() throws Exception {
        // The "mode" extra selects the verification flow, which shows the bottom sheet checked
        // below.
        Intent intent = new Intent().putExtra("mode", "PAYMENT_VERIFICATION");
        ActivityController<CFSubsCoreModalActivity> controller = Robolectric.buildActivity(CFSubsCoreModalActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PVSubscriptionBottomSheetDialog);

        // This second intent carries verify_collect and reaches the running activity through
        // onNewIntent. It moves the activity from waiting to reporting verification for the seeded
        // order id "sub_1".
        controller.newIntent(new Intent().putExtra("verify_collect", true));
        waitUntilFinishing(controller.get());
        assertEquals(Collections.singletonList("verify sub_1"), results);
    }

    @Test
    public void upiIntentActivityLaunchesTheAppAndFinishesWithTheFailure() throws Exception {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://mandate?pa=renterio@okbank"));
        CFSubsCoreUpiPaymentActivity activity = Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class,
                new Intent().putExtra("upi_intent", upiIntent)).setup().get();
        // The UPI intent must reach startActivityForResult with the same data URI, and starting it
        // marks the payment as initiated.
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(upiIntent.getData(), launched.intent.getData());
        assertTrue(CFPersistence.getInstance().isPaymentInitiated());

        // Returns RESULT_OK with no data, yet the expected outcome is still a failure, and the
        // initiated flag is cleared afterwards.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, null);
        waitUntilFinishing(activity);
        assertEquals(Collections.singletonList("failure Subscription Payment failed"), results);
        assertTrue(!CFPersistence.getInstance().isPaymentInitiated());
    }

    @Test
    public void leavingTheWebAuthenticationReportsACancellation() throws Exception {
        CashfreeSubscriptionVerificationActivity activity = Robolectric.buildActivity(CashfreeSubscriptionVerificationActivity.class).setup().get();
        // Going through the dispatcher makes the activity's back callback show its exit
        // confirmation. Clicking the positive button confirms leaving, which is reported as a
        // cancellation failure.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exitDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntilFinishing(activity);
        assertEquals(Collections.singletonList("failure payment has been cancelled"), results);
    }
}

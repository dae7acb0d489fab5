/*
 * Launches a UPI app for a subscription payment and checks the subscription status once that app
 * returns. onCreate takes the Intent stored in the "upi_intent" extra and launches it through
 * upiIntentLauncher, but only when CFPersistence shows no payment already initiated. Whatever
 * result code comes back, the launcher calls verifySubscriptionTransaction. That method builds a
 * CFSession from persisted values and polls SubsPaymentVerificationDAO, mapping complete or
 * pending to a verify callback and fail to a failure callback. Both outcomes clear the
 * payment-initiated flag and finish the activity.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;
import com.cashfree.pg.network.NetworkStatus;

import t4.LoggerService;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CFSubsCoreUpiPaymentActivity extends AppCompatActivity {

    private static final String TAG = "CFSubsCoreUpiPaymentActivity";
    private final CFPersistence cfPersistence = CFPersistence.getInstance();
    // Once the UPI app returns, the subscription status is verified
    private final ActivityResultLauncher upiIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> verifySubscriptionTransaction());

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_cf_core_upi_payment);
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_ACTIVITY_STARTED);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("upi_intent")) {
                // If the flag is already true, this onCreate launches nothing and simply waits for
                // a launcher result.
                if (cfPersistence != null && !cfPersistence.isPaymentInitiated()) {
                    Intent upiIntent = intent.getParcelableExtra("upi_intent");
                    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_UPI_APPLICATION);
                    try {
                        upiIntentLauncher.launch(upiIntent);
                        // The flag is set only after launch succeeds; if no app can handle the
                        // intent, it stays false and a failure callback is sent.
                        cfPersistence.setPaymentInitiated(true);
                    } catch (Exception e) {
                        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_ACTIVITY_NOT_FOUND);
                        // The failure path clears the flag and finishes, so a later attempt can
                        // launch again.
                        onFailure(CFUtil.getFailedResponse("No UPI application found to complete the payment"));
                    }
                }
            }
        }
    }

    /**
     * Reads the subscription id from the persisted order id, the same value the session is built
     * with.
     */
    private void verifySubscriptionTransaction() {
        String subscriptionId = CFPersistence.getInstance().getOrderId();
        CFSession cfSession;
        try {
            cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFPersistence.getInstance().getEnvironment())
                    .setPaymentSessionID(CFPersistence.getInstance().getPaymentSessionID())
                    .setOrderId(subscriptionId)
                    .build();
            // Each verification creates its own single-thread executor for the polling work.
            SubsPaymentVerificationDAO subsPaymentVerificationDAO = new SubsPaymentVerificationDAO(
                    Executors.newSingleThreadExecutor(),
                    () -> NetworkStatus.isConnected(getApplicationContext())
            );
            subsPaymentVerificationDAO.getSubsReconData(cfSession, new SubsPaymentVerificationDAO.PollingListener() {
                @Override
                public void onComplete() {
                    // Only a completed poll records TxnState.SUCCESS; a pending result sends the
                    // same verify callback without setting a status.
                    CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                    onVerify(subscriptionId);
                }

                @Override
                public void onFail() {
                    onFailure(CFUtil.getFailedResponse("Subscription Payment failed"));
                }

                @Override
                public void onPending() {
                    // A pending status is not treated as a failure; the merchant receives a verify
                    // callback and must confirm the final state.
                    onVerify(subscriptionId);
                }
            });
        } catch (Exception e) {
            LoggerService.getInstance().logError(TAG, e.getMessage());
            // A failure to build the session or start polling falls back to a verify callback
            // rather than a failure.
            onVerify(subscriptionId);
        }
    }

    private void onVerify(String subscriptionId) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_PAYMENT_SENT);

        CFSubscriptionResponse subscriptionResponse = new CFSubscriptionResponse(subscriptionId);
        CFSubscriptionCallbackUtil.sendOnVerify(subscriptionResponse);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    private void onFailure(JSONObject errorJson) {
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(errorJson);
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(errorResponse));

        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }
}

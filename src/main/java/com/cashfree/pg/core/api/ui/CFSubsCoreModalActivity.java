/*
 * Hosts the payment-verification bottom sheet for a subscription UPI collect payment as a modal
 * activity. onCreate builds a CFSession from values stored in CFPersistence (order id,
 * environment, payment session id), reads the "mode" extra, and opens
 * PVSubscriptionBottomSheetDialog only for PAYMENT_VERIFICATION. The dialog reports its outcome
 * through the PaymentVerificationListener callbacks. Intents delivered later through onNewIntent
 * can start recon or report an API error. The verify, failure and cancel paths each send one
 * subscription callback, clear the payment-initiated flag in CFPersistence and finish.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.utils.Constants.ModalMode;

import t4.LoggerService;
import v4.PhoneValidator;

import org.json.JSONObject;

import static com.cashfree.pg.core.hidden.utils.Constants.ModalMode.PAYMENT_VERIFICATION;
import static com.cashfree.pg.core.hidden.utils.Constants.ModalMode.UNKNOWN;

public class CFSubsCoreModalActivity extends AppCompatActivity implements PVSubscriptionBottomSheetDialog.PaymentVerificationListener {
    private static final String TAG = "CFSubsCoreModalActivity";
    /**
     * Stays null when the launch intent has no extras, and becomes UNKNOWN when the "mode" extra
     * cannot be parsed.
     */
    private ModalMode mode;
    private final LoggerService cfLoggerService = LoggerService.getInstance();
    private final CFPersistence cfPersistence = CFPersistence.getInstance();
    private CFSession cfSession;
    /**
     * Null until openPaymentVerificationModal runs, and set back to null after an API error
     * dismisses it; onResume, onNewIntent and hidePVModal all branch on this.
     */
    private PVSubscriptionBottomSheetDialog pvBottomSheetDialog;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_cf_core_modal);

        initSession();
        // initSession may already have sent a callback and called finish, leaving cfSession null;
        // returning here keeps the mode logic from running without a session.
        if (cfSession == null) {
            return;
        }
        initModeData();
        // finish() does not stop onCreate, so checkAndOpenMode still runs, but it does nothing for
        // a null or UNKNOWN mode.
        checkInvalidateMode();
        checkAndOpenMode(mode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAndUpdateCollectReconFlow(intent);
    }

    @Override
    public void onResume() {
        // A dialog that was created but is no longer showing leaves nothing to host, so the
        // activity finishes; while the dialog is still null (not yet opened) the activity stays.
        if(pvBottomSheetDialog != null && !pvBottomSheetDialog.isShowing()) {
            finish();
        }
        super.onResume();
    }

    /**
     * A "verify_collect" extra of true starts recon on the existing dialog and takes precedence.
     * Otherwise an "api_error_data" JSON string dismisses a showing dialog and is reported as a
     * failure. A malformed JSON string throws inside the try and is only logged.
     */
    private void checkAndUpdateCollectReconFlow(Intent intent) {
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            try {
                boolean isVerifyCollect = bundle.getBoolean("verify_collect", false);
                if (isVerifyCollect
                    && pvBottomSheetDialog != null) {
                    pvBottomSheetDialog.startVerifyRecon();
                    return;
                }

                String apiError = bundle.getString("api_error_data");
                if (apiError != null
                    && pvBottomSheetDialog != null
                    && pvBottomSheetDialog.isShowing()) {
                    pvBottomSheetDialog.dismiss();
                    // Clearing the field before onFailure keeps onResume and hidePVModal from
                    // acting on the dismissed dialog.
                    pvBottomSheetDialog = null;
                    onFailure(new JSONObject(apiError));
                }
            } catch (Exception e) {
                cfLoggerService.log(TAG, e.getMessage());
            }
        }
    }

    private void initModeData() {
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        if (bundle != null) {
            try {
                // Enum.valueOf throws for a missing (null) name as well as for a name with no
                // matching constant, and both cases fall back to UNKNOWN.
                mode = ModalMode.valueOf(bundle.getString("mode"));
            } catch (Exception e) {
                mode = UNKNOWN;
                cfLoggerService.log(TAG, e.getMessage());
            }
        }
    }

    private void checkInvalidateMode() {
        if (mode == null || mode == UNKNOWN) {
            finish();
        }
    }

    private void checkAndOpenMode(ModalMode mode) {
        if (mode == PAYMENT_VERIFICATION) {
            openPaymentVerificationModal();
        }
    }

    private void initSession() {
        // The stored order id carries the subscription id in this flow.
        String basePayment = CFPersistence.getInstance().getOrderId();

        if (PhoneValidator.isBlank(basePayment)) {
            onFailure(CFUtil.getFailedResponse("SubscriptionId is not Present."));
            finish();
            return;
        }
        try {
            cfSession = new CFSession.CFSessionBuilder()
                .setEnvironment(CFPersistence.getInstance().getEnvironment())
                .setPaymentSessionID(CFPersistence.getInstance().getPaymentSessionID())
                .setOrderId(basePayment)
                .build();
        } catch (CFInvalidArgumentException e) {
            LoggerService.getInstance().logError(TAG, "CfSession Builder error: " + e.getMessage());
            // If the builder rejects the stored values, the flow ends with a verify callback
            // rather than a failure, and cfSession stays null so onCreate returns early.
            onVerifyPayment(basePayment);
        }

    }

    private void onVerifyPayment(String basePayment) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_COLLECT_PAYMENT_VERIFY_SENT);
        CFSubscriptionCallbackUtil.sendOnVerify(new CFSubscriptionResponse(basePayment));
        cfPersistence.setPaymentInitiated(false);
        finish();
    }

    private void openPaymentVerificationModal() {
        // Dismisses any dialog that is still showing so that only one sheet is on screen.
        hidePVModal();
        pvBottomSheetDialog = new PVSubscriptionBottomSheetDialog(
                this,
                new PaymentInitiationData(PaymentMode.UPI_COLLECT),
                cfSession,
                CFPersistence.getInstance().getTheme(),
                this
        );
        pvBottomSheetDialog.show();
    }

    @Override
    public void onPVVerified(String subscriptionId) {
        onVerifyPayment(subscriptionId);
    }

    @Override
    public void onPVFailed() {
        // The dialog supplies no id on failure, so the stored order id is sent, and the merchant
        // gets a verify callback rather than a failure.
        onVerifyPayment(CFPersistence.getInstance().getOrderId());
    }

    @Override
    public void onPVCancelled() {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_USER_CANCELLED_TRANSACTION);
        cfPersistence.setPaymentInitiated(false);
        // A user cancel is reported through the failure callback, carrying the cancelled-response
        // error.
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(CFUtil.getCancelledResponse());
        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        finish();
    }

    @Override
    public void onDestroy() {
        hidePVModal();
        super.onDestroy();
    }

    private void hidePVModal() {
        if (pvBottomSheetDialog != null && pvBottomSheetDialog.isShowing()) {
            pvBottomSheetDialog.dismiss();
        }
    }

    private void onFailure(JSONObject data) {
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(data);
        CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);
        cfPersistence.setPaymentInitiated(false);
        finish();
    }
}

/*
 * Sends a wallet-to-wallet transfer. onClick checks the mobile number and amount, shows a progress
 * dialog and posts token, mobile, amount and a format field through WalletTransferHandler, with
 * this screen as the ResponseListener. onResponse dismisses that dialog and shows a success,
 * failed or alert message chosen by the reply code. The progress dialog field is the state the two
 * calls share.
 */
package com.renterio.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.login.WalletTransferHandler;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Moves an amount from the user's wallet to the wallet of the user with the given mobile number.
 */
public class BalanceTransferActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = BalanceTransferActivity.class.getSimpleName();

    /**
     * context is the activity itself, used for dialogs; helper is built on the application context
     * and supplies the API token and the message dialogs.
     */
    public Context context;
    public AlertDialogHelper helper;
    /**
     * Set only when a request is sent, so onResponse checks it for null before dismissing.
     */
    public DialogBuilder progressDialog;
    public EditText mobileInput;
    public EditText amountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityBalanceTransfer);
        // A second, activity-bound AlertDialogHelper only sets up the window; the helper field
        // below is the one used afterwards.
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        helper = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.balanceTransferTitle));
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mobileInput = findViewById(ResourceIds.transferMobileInput);
        amountInput = findViewById(ResourceIds.transferAmountInput);
        findViewById(ResourceIds.transferButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String mobile = mobileInput.getText().toString().trim();
            String amount = amountInput.getText().toString().trim();
            // Only the trimmed length is checked: "98765" fails, while any text of ten or more
            // characters passes on to the amount check.
            if (mobile.length() < 10) {
                mobileInput.setError(getString(StringRes.mobileInvalid));
            } else if (amount.isEmpty()) {
                amountInput.setError(getString(StringRes.amountRequired));
            } else if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                params.put(ApiConstants.mobileKey, mobile);
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // The reply arrives in onResponse of this activity, passed here as the listener.
                WalletTransferHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.walletTransferUrl, params);
            } else {
                helper.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * "W2W" is a done transfer: the form is cleared for the next one.
     */
    @Override
    public void onResponse(String code, String message) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A null code throws on equals; the catch below logs it after the dialog has already
            // been dismissed.
            if (code.equals("W2W")) {
                helper.showMessage(context, DialogType.SUCCESS, getString(StringRes.successTitle), message);
                // Both fields are cleared on success, so a second tap does not resend the same
                // transfer.
                mobileInput.setText("");
                amountInput.setText("");
            } else if (code.equals("FAILED")) {
                helper.showMessage(context, DialogType.FAILED, getString(StringRes.alertTitle), message);
            } else {
                // Any other code becomes the alert's title, with the server message as its body.
                helper.showMessage(context, DialogType.ALERT, code, message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

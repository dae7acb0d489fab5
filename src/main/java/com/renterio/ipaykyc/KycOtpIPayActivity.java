/*
 * An Android screen that finishes a KYC check by one-time code, using identity and bank details
 * passed in as intent extras. Submit sends those details with the session token and location to
 * the initiate endpoint. Verify first checks that a code was typed, then sends it with the stored
 * reference id and hash to the validate endpoint. Both requests answer through onResponse, which
 * dismisses the progress dialog, re-checks the login token through fetchStatus and shows the
 * result. The reference id and hash are shared state: they start from the extras and an UPDATE
 * reply may replace them before the next verify.
 */
package com.renterio.ipaykyc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.login.LoginResponseHandler;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import com.renterio.activity.LoginPageActivity;

import base.AppInit;
import base.BaseActivity;

import helper.AlertDialogHelper;

import kycrequests.KycInitiateHandler;
import kycrequests.KycValidateHandler;

import listener.EventListener;
import listener.ResponseListener;

import reporting.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KycOtpIPayActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    /**
     * Holds this activity itself, which is why the casts to Activity in onResponse and in the
     * dialog callbacks succeed.
     */
    public Context context;
    /**
     * Set to this activity and passed to every request handler, so all replies, including
     * fetchStatus replies, arrive in onResponse.
     */
    public ResponseListener responseListener;
    /**
     * Keeps only the last progress dialog shown by submitKyc or verifyOtp; a second request
     * started before a reply overwrites the reference, and only that newer dialog gets dismissed.
     */
    public DialogBuilder progressDialog;
    public static final String TAG = KycOtpIPayActivity.class.getSimpleName();
    public AlertDialogHelper utility;
    public EventListener apiType;

    public EditText otpInput;
    public TextView errorText;
    /**
     * Empty defaults let the length checks in onClick pass through harmlessly when the intent
     * carries no extras at all.
     */
    public String aadhaarNumber = "", panNumber = "", email = "", accountNumber = "", ifscCode = "";
    /**
     * Sent with every verify request; UPDATE replies may overwrite them through optString.
     */
    public String otpReferenceId = "", hash = "";

    static {
        // Runs once when the class is loaded, before any instance of this screen is created.
        AppInit.configure(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; focusInput switches it to always visible when verify finds
        // the code field empty.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activityKycOtpIPay);

        AlertDialogHelper appHelper = new AlertDialogHelper(this);
        appHelper.applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = KycOtpIPayActivity.this;
        responseListener = this;
        apiType = ApiConstants.secondaryStore;
        // Built on the application context, while every dialog call passes the activity context
        // held in context.
        utility = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.kycOtpTitle));
        toolbar.setNavigationIcon(DrawableRes.backIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without sending anything.
                finish();
            }
        });

        // A non-String value under any key fails its cast and lands in the catch; fields read
        // before that key keep their new values, later ones keep their defaults.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                aadhaarNumber = (String) extras.get("aadhaar");
                panNumber = (String) extras.get("pancard");
                email = (String) extras.get("email");
                accountNumber = (String) extras.get("acno");
                ifscCode = (String) extras.get("ifsc");
                otpReferenceId = (String) extras.get("otpReferenceID");
                hash = (String) extras.get("hash");
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logException(e);
        }

        otpInput = (EditText) findViewById(ResourceIds.otpInputField);
        errorText = (TextView) findViewById(ResourceIds.errorTextView);

        View submitButton = findViewById(ResourceIds.submitButton);
        submitButton.setOnClickListener(this);

        View verifyButton = findViewById(ResourceIds.verifyButton);
        verifyButton.setOnClickListener(this);
    }

    /**
     * Sends the five KYC details only when a connection is reported; otherwise it shows a
     * no-internet alert and starts no progress dialog. The progress dialog is stored before the
     * request so onResponse can dismiss it.
     */
    public final void submitKyc(String aadhaarNo, String panNo, String emailId, String bankAccount, String ifsc) {
        try {
            if (AlertDialogHelper.connectionChecker.isConnected(getApplicationContext())) {
                progressDialog = utility.showProgress(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();

                params.put(ApiConstants.apiTokenKey, utility.getSessionToken());
                params.put(ApiConstants.emailKey, emailId);
                params.put(ApiConstants.aadhaarNumberKey, aadhaarNo);
                params.put(ApiConstants.panKey, panNo);
                params.put(ApiConstants.bankAccountNoKey, bankAccount);
                params.put(ApiConstants.bankIfscKey, ifsc);

                // Location is sent alongside the details, and the format entry asks for a JSON
                // reply, which onResponse parses.
                params.put(ApiConstants.latLongKey, utility.getLatLong());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                KycInitiateHandler updatePinRequest = KycInitiateHandler.getInstance(getApplicationContext());
                updatePinRequest.sendRequest(responseListener, ApiConstants.kycInitiateUrl, params);
            } else {
                utility.showDialog(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
            if (ApiConstants.debugEnabled) {
                Log.e(TAG, e.toString());
            } else {
                return;
            }
        }
    }

    /**
     * Returns true only when the trimmed text has at least one character and hides any earlier
     * error. For example, "   " trims to length 0, so the error shows, focus moves to the field
     * and false is returned. An exception also returns false, so verify is skipped.
     */
    public final boolean validateOtpInput() {
        try {
            if (otpInput.getText().toString().trim().length() < 1) {
                errorText.setText(getString(StringRes.otpRequired));
                errorText.setVisibility(View.VISIBLE);
                focusInput(otpInput);
                return false;
            }
            errorText.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Sends the trimmed code together with the current reference id and hash, using the same
     * connection check and progress dialog as submitKyc.
     */
    private void verifyOtp() {
        try {
            if (AlertDialogHelper.connectionChecker.isConnected(getApplicationContext())) {
                progressDialog = utility.showProgress(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();

                params.put(ApiConstants.apiTokenKey, utility.getSessionToken());
                params.put(ApiConstants.otpReferenceIdKey, otpReferenceId);
                params.put(ApiConstants.hashKey, hash);
                params.put(ApiConstants.otpKey, otpInput.getText().toString().trim());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                KycValidateHandler updatePinRequest = KycValidateHandler.getInstance(getApplicationContext());
                updatePinRequest.sendRequest(responseListener, ApiConstants.kycValidateUrl, params);
            } else {
                utility.showDialog(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
            if (ApiConstants.debugEnabled) {
                Log.e(TAG, e.toString());
            } else {
                return;
            }
        }
    }

    @Override
    public void onResponse(String type, String data) {
        String transactionStatus = "";
        String message = "";

        try {
            // Dismissing first means every reply clears the spinner, whatever branch follows.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // The "status" value becomes the message and "statuscode" the title; keys that are
            // absent leave both empty. A "TXN" code picks the success dialog and any other code
            // the alert.
            if (type.equals("UPDATE")) {
                fetchStatus();

                JSONObject jsonObject = new JSONObject(data);

                if (jsonObject.has("status")) {
                    message = jsonObject.getString("status");
                }

                if (jsonObject.has("statuscode")) {
                    transactionStatus = jsonObject.getString("statuscode");
                }
                // optString keeps the current values when a key is absent, so a reply without them
                // leaves the pair from the extras ready for the next verify.
                otpReferenceId = jsonObject.optString("otpReferenceID", otpReferenceId);
                hash = jsonObject.optString("hash", hash);

                if (transactionStatus.equals("TXN")) {
                    utility.showDialog(context, DialogType.SUCCESS, transactionStatus, message);
                } else {
                    utility.showDialog(context, DialogType.ALERT, transactionStatus, message);
                }

                otpInput.setText("");

            } else if (type.equals("KYC_VALID")) {
                // Parses "status" and "statuscode" the same way as UPDATE, but the dialog cannot
                // be cancelled and confirming it closes this screen whether the code is "TXN" or
                // not.
                fetchStatus();

                JSONObject jsonObject = new JSONObject(data);

                if (jsonObject.has("status")) {
                    message = jsonObject.getString("status");
                }

                if (jsonObject.has("statuscode")) {
                    transactionStatus = jsonObject.getString("statuscode");
                }

                if (transactionStatus.equals("TXN")) {
                    DialogBuilder.create(this)
                            .setType(DialogType.SUCCESS)
                            .setTitle(transactionStatus)
                            .setMessage(message)
                            .setCancelable(false)
                            .setCallback(new DialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    super.onConfirm(dialog);
                                    ((Activity) context).finish();
                                }
                            });
                } else {
                    DialogBuilder.create(this)
                            .setType(DialogType.ALERT)
                            .setTitle(transactionStatus)
                            .setMessage(message)
                            .setCancelable(false)
                            .setCallback(new DialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    super.onConfirm(dialog);
                                    ((Activity) context).finish();
                                }
                            });
                }

                otpInput.setText("");

            } else if (type.equals("SUCCESS")) {

            } else if (type.equalsIgnoreCase("FAILED") && data.equalsIgnoreCase("LOGIN FAILED")) {
                // Needs both a FAILED type and the exact text LOGIN FAILED, ignoring case; other
                // FAILED replies fall to the last else and show an alert. The saved token is
                // replaced, the login page opens, this screen closes with the given transition and
                // the raw reply is shown as a toast.
                utility.saveToken(ApiConstants.emptyString);
                startActivity(new Intent(context, LoginPageActivity.class));
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
                Toast.makeText(context, "" + data, Toast.LENGTH_LONG).show();
            } else if (type.equals("ERROR")) {
                // The reply text itself becomes the alert message.
                utility.showDialog(context, DialogType.ALERT, getString(StringRes.errorTitle), data);
            } else {
                utility.showDialog(context, DialogType.ALERT, getString(StringRes.errorTitle), data);
            }

            // Runs after every branch, including fetchStatus replies, so any reply that arrives
            // clears whatever code the user is typing.
            otpInput.setText("");

        } catch (Exception e) {
            // A reply that is not valid JSON ends here: the spinner is already gone but no dialog
            // is shown.
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends a token check with an empty parameter map, and its reply comes back through onResponse
     * like any other. Both JSON branches call it, so each KYC reply triggers one more request.
     */
    private void fetchStatus() {
        try {
            if (AlertDialogHelper.connectionChecker.isConnected(context)) {
                Map<String, String> params = new HashMap<>();
                LoginResponseHandler loginRequest = LoginResponseHandler.getInstance(getApplicationContext());
                loginRequest.sendRequest(responseListener, "1", ApiConstants.verifyTokenUrl, params);
            } else {
                utility.showDialog(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Routes clicks by view id. The handler is registered only on the submit and verify buttons,
     * and any other id is ignored.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.submitButton) {
                // All five details must be non-empty, or the tap does nothing and shows no
                // message; a detail left null by its extra throws here and is caught below.
                if (aadhaarNumber.length() > 0 && panNumber.length() > 0 && email.length() > 0 && accountNumber.length() > 0 && ifscCode.length() > 0) {
                    submitKyc(aadhaarNumber, panNumber, email, accountNumber, ifscCode);
                }

            } else if (view.getId() == ResourceIds.verifyButton) {
                // The network call happens only after the input check passes, so an empty code
                // never reaches the server.
                if (validateOtpInput()) {
                    verifyOtp();
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Only when focus is granted does it switch the keyboard mode to always visible, which stays
     * in force for the window from then on.
     */
    private void focusInput(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}

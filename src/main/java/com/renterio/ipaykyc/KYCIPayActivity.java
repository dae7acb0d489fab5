/*
 * Collects five KYC details and, when online, posts them with the session token and location to
 * the KYC initiate address, keeping a progress dialog open until onResponse. The reply is parsed
 * as JSON only when its type is UPDATE. A TXN status code forwards the five trimmed inputs, plus
 * the server's OTP reference and hash, to the OTP screen and closes this one. Other status codes
 * and reply types are shown in alerts.
 */
package com.renterio.ipaykyc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import base.BaseActivity;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import java.util.HashMap;
import java.util.Map;

import kycrequests.KycInitiateHandler;

import listener.ResponseListener;

import org.json.JSONObject;

import reporting.ErrorReporter;

/**
 * Takes the aadhaar, PAN, email, bank account and IFSC, starts the KYC with them and, when the
 * server has sent the OTP, opens KycOtpIPayActivity with the details, the OTP reference and hash.
 */
public class KYCIPayActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    public static final String TAG = KYCIPayActivity.class.getSimpleName();
    public AlertDialogHelper session;
    /**
     * Set when the request is sent and dismissed first in onResponse, before any branch, so every
     * reply branch closes it.
     */
    public DialogBuilder progressDialog;
    /**
     * Each input is read twice: once for the request and again when the OTP screen's extras are
     * built. Edits made while the request is pending therefore change what is forwarded.
     */
    public EditText aadhaarInput, panInput, emailInput, accountInput, ifscInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityKycIPay);
        session = new AlertDialogHelper(getApplicationContext());
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.kycTitle));
        toolbar.setNavigationIcon(DrawableRes.backIcon);
        toolbar.setNavigationOnClickListener(v -> finish());
        aadhaarInput = findViewById(ResourceIds.kycAadhaarInput);
        panInput = findViewById(ResourceIds.kycPanInput);
        emailInput = findViewById(ResourceIds.kycEmailInput);
        accountInput = findViewById(ResourceIds.kycAccountInput);
        ifscInput = findViewById(ResourceIds.kycIfscInput);
        findViewById(ResourceIds.kycSubmitButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // When offline, no progress dialog is shown and only the no-internet alert appears.
            if (AlertDialogHelper.connectionChecker.isConnected(this)) {
                progressDialog = session.showProgress(this, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getSessionToken());
                params.put(ApiConstants.emailKey, emailInput.getText().toString().trim());
                params.put(ApiConstants.aadhaarNumberKey, aadhaarInput.getText().toString().trim());
                params.put(ApiConstants.panKey, panInput.getText().toString().trim());
                params.put(ApiConstants.bankAccountNoKey, accountInput.getText().toString().trim());
                params.put(ApiConstants.bankIfscKey, ifscInput.getText().toString().trim());
                // The location comes from the session, not from the form.
                params.put(ApiConstants.latLongKey, session.getLatLong());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // The handler gets the application context, while this activity is the listener
                // that receives the reply.
                KycInitiateHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.kycInitiateUrl, params);
            } else {
                session.showDialog(this, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logException(e);
        }
    }

    @Override
    public void onResponse(String type, String data) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A reply whose type is not UPDATE carries its text in data, and that text becomes the
            // alert message.
            if (type.equals("UPDATE")) {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("statuscode").equals("TXN")) {
                    Intent intent = new Intent(this, KycOtpIPayActivity.class);
                    intent.putExtra("aadhaar", aadhaarInput.getText().toString().trim());
                    intent.putExtra("pancard", panInput.getText().toString().trim());
                    intent.putExtra("email", emailInput.getText().toString().trim());
                    intent.putExtra("acno", accountInput.getText().toString().trim());
                    intent.putExtra("ifsc", ifscInput.getText().toString().trim());
                    // getString, unlike optString, throws if the reply lacks otpReferenceID or
                    // hash; the catch below then logs the error and the OTP screen is not opened.
                    intent.putExtra("otpReferenceID", jsonObject.getString("otpReferenceID"));
                    intent.putExtra("hash", jsonObject.getString("hash"));
                    startActivity(intent);
                    overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    // finish runs after startActivity, so pressing back on the OTP screen skips
                    // this form.
                    finish();
                } else {
                    // The status code becomes the alert title and the status text becomes its
                    // message; missing keys give empty strings.
                    session.showDialog(this, DialogType.ALERT, jsonObject.optString("statuscode"), jsonObject.optString("status"));
                }
            } else {
                session.showDialog(this, DialogType.ALERT, getString(StringRes.errorTitle), data);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logException(e);
        }
    }
}

/*
 * Runs an amount-entry screen that pays through a UPI link opened in an app the user picks, then
 * reports the result the backend gives. The user picks the main or dmr tab, enters an amount and
 * submits. startPayment posts the token, mode and amount, and the reply arrives in onResponse. An
 * ORDERID reply provides the order id, a callback URL and a nested upi_intent JSON holding
 * bhim_link, which is opened through a chooser with startActivityForResult. When the chosen app
 * returns, onActivityResult posts the order id to the callback URL in the background and shows a
 * success or alert dialog based on the statuscode.
 */
package com.renterio.usingupi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dialog.DialogBuilder;
import dialog.DialogType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiConstants;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import helper.AlertDialogHelper;

import api.ApiClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import listener.ResponseListener;

import network.ApiServiceProvider;

public class UsingMobRobIntentUPIActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {


    public EditText amountInput;
    public Context context;
    public Button mainTabButton, dmrTabButton;
    public TextView amountError;
    public DialogBuilder loadingDialog;
    public AlertDialogHelper appUtils;
    public ResponseListener listener;
    /**
     * All four start as the string "0". onResponse overwrites them, and onActivityResult later
     * reads orderId and callbackUrl through the static accessors.
     */
    public String orderId = "0", deepLink = "0", bhimLink = "0", callbackUrl ="0";
    public LinearLayout optionsLayout;
    public static final String TAG = UsingMobRobIntentUPIActivity.class.getSimpleName();

    /**
     * Holds main or dmr. The tabs set it, and it is sent as the type parameter on submit.
     */
    public String paymentMode ="main";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The background thread in onActivityResult reads the field through this accessor when it
     * runs.
     */
    public static String getOrderId(UsingMobRobIntentUPIActivity activity) {
        return activity.orderId;
    }

    public static AlertDialogHelper getAppHelper(UsingMobRobIntentUPIActivity activity) {
        return activity.appUtils;
    }

    public static String getCallbackUrl(UsingMobRobIntentUPIActivity activity) {
        return activity.callbackUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden. focusAndShowKeyboard switches the mode to visible only when
        // validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.upiLayout);
        AlertDialogHelper utils = new AlertDialogHelper(this);
        utils.applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = this;
        listener = this;
        appUtils = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(appUtils.getUpiToolbarTitle());
        toolbar.setNavigationIcon(DrawableRes.backIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        amountInput = (EditText) findViewById(ResourceIds.amountInput);
        amountError = (TextView) findViewById(ResourceIds.amountError);
        optionsLayout = (LinearLayout) findViewById(ResourceIds.optionsLayout);

        mainTabButton = (Button) findViewById(ResourceIds.mainTab);
        dmrTabButton = (Button) findViewById(ResourceIds.dmrTab);
        mainTabButton.setText(appUtils.getMainTabTitle());
        dmrTabButton.setText(appUtils.getDmrTabTitle());
        mainTabButton.setTextColor(Color.WHITE);
        mainTabButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.activeBackground));
        dmrTabButton.setTextColor(Color.BLACK);
        dmrTabButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.inactiveBackground));

        if(appUtils.isOptionsVisible()){
            optionsLayout.setVisibility(View.VISIBLE);
        }else{
            optionsLayout.setVisibility(View.GONE);
        }

        // Only three controls are wired here: the two tabs and submit.
        findViewById(ResourceIds.mainTab).setOnClickListener(this);
        findViewById(ResourceIds.dmrTab).setOnClickListener(this);
        findViewById(ResourceIds.submitButton).setOnClickListener(this);

    }

    //Payment Call Back
    @Override
    public void onResponse(final String code, String message) {
        try {
            // The progress dialog is dismissed before the code is checked, so every kind of reply
            // closes it.
            if (loadingDialog != null)
                loadingDialog.dismiss();

            if(code.equals("ORDERID")){
                if(message.equals("null") || message.equals("") || message.equals("[]")){
                    Toast.makeText(context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
                }else {
                    JSONObject jsonObject = new JSONObject(message);
                    orderId = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    // deepLink falls back to a fixed UPI URI when the key is missing. The launch
                    // below uses bhim_link instead.
                    deepLink = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "upi://pay";
                    callbackUrl = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
                    // upi_intent is itself a JSON string, so it is parsed a second time below.
                    String intent = jsonObject.has("upi_intent") ? jsonObject.getString("upi_intent") : "";

                    // If upi_intent is missing or empty, nothing is launched and no toast appears.
                    // The amount field is still cleared further down.
                    if(jsonObject.has("upi_intent") && !intent.isEmpty()){
                        JSONObject upiIntent = new JSONObject(intent);
                        bhimLink = upiIntent.has("bhim_link") ? upiIntent.getString("bhim_link") : "";
                        if(!bhimLink.isEmpty()){
                            Intent launchIntent = new Intent();
                            launchIntent.setAction(Intent.ACTION_VIEW);
                            launchIntent.setData(Uri.parse(bhimLink));
                            // The chooser lets the user pick any installed app that handles the
                            // link's scheme.
                            Intent chooser = Intent.createChooser(launchIntent, "Pay with...");
                            // The request code is 4400. onActivityResult does not compare it, so
                            // any result delivered to this activity starts the callback post.
                            startActivityForResult(chooser, 4400, null);
                        }else{
                            Toast.makeText(context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }else if(code.equals("SUCCESS")){

            }else {
                // Any code other than ORDERID or SUCCESS is shown as an alert built from the code
                // and message.
                appUtils.showAlert(context, DialogType.ALERT, code, message);
            }
            // The field is cleared only after a reply is handled, which differs from the first
            // screen, where submit clears it at once.
            amountInput.setText("");
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // super runs first so that the framework can still deliver the result to its other
            // handlers.
            super.onActivityResult(requestCode, resultCode, data);
            if (ApiConstants.debugEnabled) {
                Log.e("Payment", requestCode + " resultCode = " + resultCode);
            }


            // The thread builds the callback body and enqueues the call, then ends. For order
            // ABC123 the body is {"orderId":"ABC123"}.
            new Thread(new Runnable() {
                public void run() {

                    JSONObject params = new JSONObject();
                    try {
                        params.put("orderId", getOrderId(UsingMobRobIntentUPIActivity.this));
                    } catch (JSONException err) {
                        // If put fails, the body is sent without orderId.
                        Log.e("Exception"," == "+err);
                    }

                    if (ApiConstants.debugEnabled) {
                        Log.e("map : ", params.toString());
                    }

                    // The callback URL is read when the call is made. If the key was missing from
                    // the order reply, it is an empty string.
                    ApiServiceProvider.getInstance().callApi(getCallbackUrl(UsingMobRobIntentUPIActivity.this),params.toString()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {

                            // OkHttp calls back on a worker thread with no Looper, so the
                            // toast is shown on the main thread and this one returns to the
                            // pool.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, getString(StringRes.requestFailed), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            String status = "";
                            // The body is read once and kept, because an OkHttp body cannot be
                            // read twice.
                            final String responseBody = response.body().string();
                            if (ApiConstants.debugEnabled) {
                                Log.e("success........", "success" + responseBody);
                            }

                            // The bodies null, empty and [] raise no dialog.
                            if (!responseBody.equals("null") && !responseBody.equals("") && !responseBody.equals("[]")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody);

                                    String statuscode ="";
                                    if(jsonObject.has("statuscode")){
                                        statuscode = jsonObject.getString("statuscode");
                                    }
                                    if(jsonObject.has("status")){
                                        status = jsonObject.getString("status");
                                    }

                                    final String finalStatusCode = statuscode;
                                    final String finalStatus = status;
                                    // The dialog is raised on the main thread, and this worker
                                    // thread returns to the pool.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // SUCCESS and PENDING get the success dialog, and
                                            // every other value, including an empty one, gets the
                                            // alert dialog.
                                            if (finalStatusCode.equals("SUCCESS") || finalStatusCode.equals("PENDING")) {
                                                getAppHelper(UsingMobRobIntentUPIActivity.this).showAlert(context, DialogType.SUCCESS, finalStatusCode, finalStatus);
                                            } else {
                                                getAppHelper(UsingMobRobIntentUPIActivity.this).showAlert(context, DialogType.ALERT, finalStatusCode, finalStatus);
                                            }
                                        }
                                    });
                                } catch (JSONException err) {
                                    // Malformed JSON is only logged, and the user sees no dialog.
                                    Log.e("Exception"," == "+err);
                                }
                            }
                        }
                    });

                }
            }).start();
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(err);
            Log.e("Exception", " == " + err);
        }
    }


    //Amount Validation
    private boolean validateAmount() {
        try {
            // Only emptiness after trimming is checked, with no numeric or range check. Input of
            // only spaces shows the enterAmount message and focuses the field.
            if (amountInput.getText().toString().trim().isEmpty()) {
                amountError.setText(getString(StringRes.enterAmount));
                amountError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput);
                return false;
            } else {
                // The error is hidden again on a pass, so an earlier message does not linger.
                amountError.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception err) {
            Log.e("Exception", " == " + err);
            FirebaseCrashlytics.getInstance().recordException(err);
            // An exception here returns true, so the submit goes ahead as if the input were valid.
            return true;
        }
    }

    /**
     * The keyboard mode changes only if the view accepted focus. Otherwise the mode stays hidden.
     */
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each tab sets paymentMode and swaps the colours so exactly one tab looks active.
            if (view.getId() == ResourceIds.mainTab) {
                try {
                    paymentMode = "main";
                    mainTabButton.setTextColor(Color.WHITE);
                    findViewById(ResourceIds.mainTab).setBackground(ContextCompat.getDrawable(context, DrawableRes.activeBackground));
                    dmrTabButton.setTextColor(Color.BLACK);
                    findViewById(ResourceIds.dmrTab).setBackground(ContextCompat.getDrawable(context, DrawableRes.inactiveBackground));

                } catch (Exception err) {
                    Log.e("Exception", " == " + err);
                    FirebaseCrashlytics.getInstance().recordException(err);
                }
            } else if (view.getId() == ResourceIds.dmrTab) {
                try {
                    paymentMode = "dmr";
                    mainTabButton.setTextColor(Color.BLACK);
                    findViewById(ResourceIds.mainTab).setBackground(ContextCompat.getDrawable(context, DrawableRes.inactiveBackground));
                    dmrTabButton.setTextColor(Color.WHITE);
                    findViewById(ResourceIds.dmrTab).setBackground(ContextCompat.getDrawable(context, DrawableRes.activeBackground));
                } catch (Exception err) {
                    Log.e("Exception", " == " + err);
                    FirebaseCrashlytics.getInstance().recordException(err);
                }
            } else if (view.getId() == ResourceIds.submitButton) {
                // The field is not cleared here. It is cleared when the backend replies in
                // onResponse.
                if (validateAmount()) {
                    String amountValue = amountInput.getText().toString().trim();
                    startPayment(paymentMode,amountValue);
                }
            }
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(err);
            Log.e("Exception", " == " + err);
        }
    }

    /**
     * The request carries the same four parameters as the PhonePe screen but goes to
     * upiNativeMg2Url. With no connection, an alert replaces the request.
     */
    private void startPayment(String type,String amount) {
        try{
            if (AlertDialogHelper.connectivity.isConnected(context)) {
                // The dialog is stored so that onResponse can dismiss it when the reply arrives.
                loadingDialog = appUtils.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, appUtils.getApiToken());
                params.put(ApiConstants.typeKey, type);
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // The reply is delivered to onResponse through `listener`, which is this
                // activity.
                ApiClient.getInstance(context).post(listener, ApiConstants.upiNativeMg2Url, params);
            } else {
                appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.noInternetTitle), getString(StringRes.noInternetMessage));
            }
        }catch (Exception err){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(err);
            Log.e("Exception", " == " + err);
        }
    }

}

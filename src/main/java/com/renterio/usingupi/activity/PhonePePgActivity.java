/*
 * Runs an amount-entry screen that starts a payment through the PhonePe SDK and then shows the
 * outcome in a dialog. The user types an amount or taps a preset, picks the main or dmr tab, and
 * submits. startPayment posts the token, mode and amount to the backend. The reply comes back
 * through onResponse; an ORDERID reply fills the order fields, builds a B2BPGRequest and launches
 * the payment app through resultLauncher. When that app returns, handleResult calls redirectUrl in
 * the background and shows a success or alert dialog based on its statuscode. handleResult depends
 * on onResponse having set redirectUrl first.
 */
package com.renterio.usingupi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dialog.DialogBuilder;
import dialog.DialogType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.phonepe.intent.sdk.api.B2BPGRequest;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import app.config.ApiConstants;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import helper.AlertDialogHelper;

import api.ApiClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import listener.ResponseListener;

import network.ApiServiceProvider;

/**
 * The activity is its own click listener and its own ResponseListener, so button taps and backend
 * replies both arrive at methods of this one instance.
 */
public class PhonePePgActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {


    public EditText amountInput;
    public Context context;
    public Button mainTabButton, dmrTabButton;
    public TextView amountError;
    public DialogBuilder loadingDialog;
    public AlertDialogHelper appUtils;
    public ResponseListener listener;
    /**
     * Replaced by the reply's orderid in onResponse, or by an empty string when that key is
     * missing.
     */
    public String orderId = "0";
    public LinearLayout optionsLayout;
    public static final String TAG = PhonePePgActivity.class.getSimpleName();
    /**
     * Every field here is filled from the ORDERID response in onResponse. Until then each one
     * is an empty string. redirectUrl is kept across a recreation of the screen, which may
     * happen while the user is in the payment app.
     */
    public String redirectUrl = "",apiEndpoint = "",checksum = "",base64Body = "",
            appId = "",merchantId = "",environment = "";
    /**
     * Holds either main or dmr. The two tabs set it, and startPayment sends it as the type
     * parameter. It starts as main to match the tab that onCreate highlights.
     */
    public String paymentMode ="main";

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables from resources on every screen of this class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires. Registering later, for example inside onResponse, would throw.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(@NonNull ActivityResult result) {

                    // The result code and data are not read here, so any return from the payment
                    // app, completed or cancelled, leads to the same status check.
                    handleResult(result);
                }

                private void handleResult(ActivityResult result) {
                    // The wait toast covers the gap until the status dialog appears. If the status
                    // body is empty or malformed, this toast is the only feedback the user gets.
                    final Toast toast = Toast.makeText(PhonePePgActivity.this, ApiConstants.pleaseWaitMessage, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // The thread only builds and enqueues the call. enqueue runs the request on
                    // OkHttp's own pool, so this thread ends right after it.
                    new Thread(new Runnable() {
                        public void run() {
                            // redirectUrl is read through the static accessor when the call is
                            // made. After a recreation it holds the value restored in onCreate, so
                            // the status call survives a rotation or process restart.
                            ApiServiceProvider.getInstance().callApi(getRedirectUrl(PhonePePgActivity.this),"").enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, final IOException e) {

                                    // OkHttp calls back on a worker thread with no Looper, so the
                                    // toast is shown on the main thread and this one returns to the
                                    // pool.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(PhonePePgActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, final Response response) throws IOException {
                                    String status = "";
                                    // An OkHttp body can be consumed only once, so the string is
                                    // kept for both logging and parsing.
                                    final String responseBody = response.body().string();
                                    if (ApiConstants.debugEnabled) {
                                        Log.e("success........", "success" + responseBody );
                                    }

                                    // The bodies null, empty and [] count as no result, and no
                                    // dialog is raised for them.
                                    if (!responseBody.equals("null") && !responseBody.equals("") && !responseBody.equals("[]")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(responseBody);

                                            // Both values default to an empty string. A reply with
                                            // no statuscode therefore takes the alert branch
                                            // below.
                                            String statuscode ="";
                                            if(jsonObject.has("statuscode")){
                                                statuscode = jsonObject.getString("statuscode");
                                            }
                                            if(jsonObject.has("status")){
                                                status = jsonObject.getString("status");
                                            }

                                            // These are copied into final locals because the
                                            // Runnable below can only capture effectively final
                                            // variables.
                                            final String finalStatusCode = statuscode;
                                            final String finalStatus = status;
                                            // The dialog is raised on the main thread, and this worker
                                            // thread returns to the pool.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // SUCCESS and PENDING both get the success dialog.
                                                    // Any other value, such as FAILED or an empty
                                                    // string, gets the alert dialog. The code and status
                                                    // text are passed through unchanged in both cases.
                                                    if (finalStatusCode.equals("SUCCESS") || finalStatusCode.equals("PENDING")) {
                                                        getAppHelper(PhonePePgActivity.this).showAlert(context, DialogType.SUCCESS, finalStatusCode, finalStatus);
                                                    } else {
                                                        getAppHelper(PhonePePgActivity.this).showAlert(context, DialogType.ALERT, finalStatusCode, finalStatus);
                                                    }
                                                }
                                            });
                                        } catch (JSONException e) {
                                            // Malformed JSON only prints a stack trace, so no
                                            // dialog follows the wait toast.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        }
                    }).start();
                }
            });

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only redirectUrl is saved, under the same key onCreate reads. The other order fields go
        // back to their defaults after a recreation.
        outState.putString("redirectUrl", redirectUrl);
    }

    /**
     * The anonymous callbacks use this accessor to read the field's current value at the moment
     * they run.
     */
    public static String getRedirectUrl(PhonePePgActivity activity) {
        return activity.redirectUrl;
    }

    public static AlertDialogHelper getAppHelper(PhonePePgActivity activity) {
        return activity.appUtils;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is restored before anything else, and it becomes an empty string if the key is
        // absent.
        if (savedInstanceState != null)
            redirectUrl = savedInstanceState.getString("redirectUrl", "");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.phonePeLayout);
        // This helper is built on the activity context and used only to style the window. appUtils
        // is built on the application context, so its showAlert calls are given the activity as
        // `context` explicitly.
        AlertDialogHelper utils = new AlertDialogHelper(this);
        utils.applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = this;
        // startPayment hands `listener` to ApiClient, so setting it to this activity routes the
        // backend reply to onResponse.
        listener = this;
        appUtils = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(appUtils.getToolbarTitle());
        toolbar.setNavigationIcon(DrawableRes.backIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        amountInput = findViewById(ResourceIds.amountInput);
        amountError = findViewById(ResourceIds.amountError);
        optionsLayout = findViewById(ResourceIds.optionsLayout);

        mainTabButton = findViewById(ResourceIds.mainTab);
        dmrTabButton = findViewById(ResourceIds.dmrTab);
        mainTabButton.setText(appUtils.getMainTabTitle());
        dmrTabButton.setText(appUtils.getDmrTabTitle());
        // The starting colours mark main as active, which matches the initial value of
        // paymentMode.
        mainTabButton.setTextColor(Color.WHITE);
        mainTabButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.activeBackground));
        dmrTabButton.setTextColor(Color.BLACK);
        dmrTabButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.inactiveBackground));

        // The layout is shown or hidden based only on the helper's flag, which is read once at
        // creation.
        if(appUtils.isOptionsVisible()){
            optionsLayout.setVisibility(View.VISIBLE);
        }else{
            optionsLayout.setVisibility(View.GONE);
        }

        // All nine controls, meaning the two tabs, six preset amounts and submit, share onClick,
        // which dispatches on the view id.
        findViewById(ResourceIds.mainTab).setOnClickListener(this);
        findViewById(ResourceIds.dmrTab).setOnClickListener(this);
        findViewById(ResourceIds.amount500).setOnClickListener(this);
        findViewById(ResourceIds.amount1000).setOnClickListener(this);
        findViewById(ResourceIds.amount2000).setOnClickListener(this);
        findViewById(ResourceIds.amount5000).setOnClickListener(this);
        findViewById(ResourceIds.amount10000).setOnClickListener(this);
        findViewById(ResourceIds.amount20000).setOnClickListener(this);
        findViewById(ResourceIds.submitButton).setOnClickListener(this);

    }

    //Payment Call Back
    @Override
    public void onResponse(final String code, String message) {
        try {
            // The progress dialog from startPayment is dismissed before any branch runs, so it
            // closes even when the reply is an error.
            cancelProgress();

            // ORDERID carries the order JSON in message. SUCCESS does nothing. Any other code is
            // shown as an alert built from the code and message.
            if(code.equals("ORDERID")){
                if(message.equals("null") || message.isEmpty() || message.equals("[]")){
                    Toast.makeText(context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
                }else {
                    JSONObject jsonObject = new JSONObject(message);
                    orderId = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    // redirectUrl and apiEndpoint fall back to a fixed URL when their keys are
                    // missing, and every other field falls back to an empty string. An apiEndpoint
                    // key that is present but empty still yields an empty string.
                    redirectUrl = jsonObject.has("redirectUrl") ? jsonObject.getString("redirectUrl") : "https://www.phonepe.com/";
                    apiEndpoint = jsonObject.has("apiendpoint") ? jsonObject.getString("apiendpoint") : "https://www.phonepe.com/";
                    checksum = jsonObject.has("checksum") ? jsonObject.getString("checksum") : "";
                    base64Body = jsonObject.has("base64body") ? jsonObject.getString("base64body") : "";
                    appId = jsonObject.has("appid") ? jsonObject.getString("appid") : "";
                    merchantId = jsonObject.has("mid") ? jsonObject.getString("mid") : "";
                    environment = jsonObject.has("environment") ? jsonObject.getString("environment") : "";

                    // The request needs all three values. If checksum or base64body is missing,
                    // the user sees the requestFailed toast and the payment app never opens.
                    if(!apiEndpoint.isEmpty() && !checksum.isEmpty() && !base64Body.isEmpty()){

                        // The environment is compared without regard to case. Any other value,
                        // including an empty string, skips PhonePe.init and goes straight to
                        // building the request.
                        if (environment.equalsIgnoreCase("RELEASE")) {
                            PhonePe.init(context, PhonePeEnvironment.RELEASE, merchantId, appId);
                        } else if (environment.equalsIgnoreCase("SANDBOX")) {
                            PhonePe.init(context, PhonePeEnvironment.SANDBOX, merchantId, appId);
                        }

                        // The body, checksum and endpoint are copied exactly as the backend sent
                        // them. Nothing is computed on the device.
                        B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder()
                                .setData(base64Body)
                                .setChecksum(checksum)
                                .setUrl(apiEndpoint)
                                .build();

                        Intent intent = PhonePe.getImplicitIntent(PhonePePgActivity.this, b2BPGRequest,"");
                        // Launching through resultLauncher sends the payment app's return to
                        // handleResult.
                        resultLauncher.launch(intent);
                    }else {
                        Toast.makeText(context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
                    }

                }
            }else if(code.equals("SUCCESS")){

            }else {
                appUtils.showAlert(context, DialogType.ALERT, code, message);
            }
            // The amount field is cleared after every handled reply. An exception thrown earlier
            // in the try, such as a JSONException from a malformed order body, skips this line.
            amountInput.setText("");
        }catch (Exception e){
            // Any exception, including a null code, is logged to Crashlytics under TAG and then
            // swallowed, so the screen stays open with no message.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    //Progress Bar
    private void cancelProgress() {
        // The null check is needed because loadingDialog is only assigned when startPayment finds
        // a connection.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    //Amount Validation
    private boolean validateAmount() {
        try {

            // Validation has three rules: empty input, input below the default and input above the
            // maximum all fail. With a default of 100 and a maximum of 50000, the input 50 shows
            // the default message, 60000 shows the maximum message, and both 100 and 50000 pass
            // because the comparisons are strict.
            if (amountInput.getText().toString().trim().isEmpty()) {
                amountError.setVisibility(View.VISIBLE);
                amountError.setText("Paying Default Amount \u20B9 " + appUtils.getDefaultAmount());
                return false;
            } else if (Double.parseDouble(amountInput.getText().toString().trim()) < Double.parseDouble(appUtils.getDefaultAmount())) {
                amountError.setVisibility(View.VISIBLE);
                amountError.setText("Paying Default Amount \u20B9 " + appUtils.getDefaultAmount());
                return false;
            } else if (Double.parseDouble(amountInput.getText().toString().trim()) > Double.parseDouble(appUtils.getMaxAmount())) {
                amountError.setVisibility(View.VISIBLE);
                amountError.setText("Paying Max Amount \u20B9 " + appUtils.getMaxAmount());
                return false;
            } else {
                return true;
            }
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(err);
            Log.e("Exception", " == " + err);
            return false;
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onClick(View view) {
        try {
            // Each tab sets paymentMode and swaps the text colours and backgrounds, so exactly one
            // tab looks active at a time.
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
                try {
                    // When validation fails, the text stays and the message shows. When it passes,
                    // the field is cleared right after the request is sent, before the reply
                    // arrives.
                    if (validateAmount()) {
                        String amountValue = amountInput.getText().toString().trim();
                        startPayment(paymentMode,amountValue);
                        amountInput.setText("");
                    }
                } catch (Exception err) {
                    Log.e("Exception", " == " + err);
                }
            }else if (view.getId() == ResourceIds.amount500) {
                // A preset only fills the field and puts the cursor after the text. It does not
                // submit.
                amountInput.setText("500");
                amountInput.setSelection(amountInput.length());
            }else if (view.getId() == ResourceIds.amount1000) {
                amountInput.setText("1000");
                amountInput.setSelection(amountInput.length());
            }else if (view.getId() == ResourceIds.amount2000) {
                amountInput.setText("2000");
                amountInput.setSelection(amountInput.length());
            }else if (view.getId() == ResourceIds.amount5000) {
                amountInput.setText("5000");
                amountInput.setSelection(amountInput.length());
            }else if (view.getId() == ResourceIds.amount10000) {
                amountInput.setText("10000");
                amountInput.setSelection(amountInput.length());
            }else if (view.getId() == ResourceIds.amount20000) {
                amountInput.setText("20000");
                amountInput.setSelection(amountInput.length());
            }
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(err);
            err.printStackTrace();
        }
    }

    /**
     * The request goes out only when there is a connection. Otherwise the user sees a no-internet
     * alert and no progress dialog opens.
     */
    public final void startPayment(String type,String amount) {
        try{
            if (AlertDialogHelper.connectivity.isConnected(context)) {
                // The dialog is kept in loadingDialog so that cancelProgress can dismiss it when
                // onResponse runs.
                loadingDialog = appUtils.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, appUtils.getApiToken());
                params.put(ApiConstants.typeKey, type);
                params.put(ApiConstants.amountKey, amount);
                // Asks the backend for a JSON reply, which onResponse parses for the order
                // fields.
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // `listener` is this activity, so the reply arrives in onResponse.
                ApiClient.getInstance(context).post(listener, ApiConstants.phonePeSdkUrl, params);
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

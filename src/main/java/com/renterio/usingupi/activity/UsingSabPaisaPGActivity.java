/*
 * Lets the user pick a wallet mode and an amount, asks the server to create an order, hands the
 * returned SDK data to the payment gateway activity, and then posts the order id to a callback URL
 * to learn the final status. Amounts come from typed input, the quick-amount buttons, or a grid of
 * configured payment modes. The server reply arrives through the ResponseListener method
 * onResponse, and the gateway result arrives in onActivityResult. The orderId field set in the
 * first callback links these two steps. The dialog field holds whichever progress or result dialog
 * is showing, so later steps and onDestroy can dismiss it.
 */
package com.renterio.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import api.ApiClient;

import callback.DialogCallback;

import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.renterio.usingupi.R;

import app.config.ApiConstants;

import network.ApiServiceProvider;
import data.PaymentModeStore;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.OnModeSelectedListener;
import listener.ResponseListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentMode;
import payment.PaymentModeAdapter;

import reporting.ErrorReporter;

/**
 * The activity is its own click listener for every button, and its own ResponseListener, so
 * ApiClient replies come back to onResponse.
 */
public class UsingSabPaisaPGActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    static {
        // Lets AppCompat load vector drawables from resources on older platform versions; it runs
        // once, when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = UsingSabPaisaPGActivity.class.getSimpleName();
    public Context context;
    public ResponseListener resultCallback;
    public AlertDialogHelper appConfig;
    /**
     * Wallet type sent with the order request. It starts as "main" to match the button that
     * onCreate draws as selected, and onClick switches it between "main" and "dmr".
     */
    public String mode = "main";
    /**
     * Shared handle to the progress dialog from startPayment, and later to the status dialog from
     * onActivityResult; onResponse and onDestroy dismiss whatever it holds.
     */
    public DialogBuilder dialog;
    public EditText amountInput;
    public TextView errorText;
    /**
     * Holds "0" until onResponse stores the server's orderid, or an empty string when the reply
     * has none; onActivityResult posts this value.
     */
    public String orderId = "0";
    public String fallbackValue = "0";
    public LinearLayout quickAmountLayout;
    /**
     * Status endpoint that onActivityResult posts to, after passing it through appConfig.buildUrl.
     */
    public String callbackUrl = ApiConstants.baseUrl + "/integrations/UPINative/callback_v3.ashx";
    public Button mainModeButton;
    public Button dmrModeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry; focusAndShowKeyboard switches this to visible
        // when validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while
        // payment details are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_using_sabpaisa_pg);

        // This helper is built on the activity context because it styles this window; the
        // appConfig helper below uses the application context for settings and dialogs.
        AlertDialogHelper appUIHelper = new AlertDialogHelper(this);
        appUIHelper.setupWindow(getWindow(), getWindow().getDecorView());
        context = this;
        // ApiClient.post gets this reference, so order replies are delivered to onResponse.
        resultCallback = this;

        appConfig = new AlertDialogHelper(getApplicationContext());

        //Toolbar
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(appConfig.getTitleText());
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initialize UI elements
        amountInput = findViewById(R.id.etAmount);
        errorText = findViewById(R.id.tvAmountError);
        quickAmountLayout = findViewById(R.id.layoutQuickAmounts);
        mainModeButton = findViewById(R.id.btnMain);
        dmrModeButton = findViewById(R.id.btnDmr);

        // Button labels come from configuration and are not fixed strings.
        mainModeButton.setText(appConfig.getMainWalletName());
        dmrModeButton.setText(appConfig.getDmrWalletName());

        mainModeButton.setTextColor(Color.WHITE);
        mainModeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_selected));

        dmrModeButton.setTextColor(Color.BLACK);
        dmrModeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_unselected));

        // The quick-amount row is shown or hidden only here, from configuration; its buttons still
        // get click listeners either way.
        if (appConfig.isQuickAmountEnabled()) {
            quickAmountLayout.setVisibility(View.VISIBLE);
        } else {
            quickAmountLayout.setVisibility(View.GONE);
        }
        // Setup listeners
        findViewById(R.id.btnMain).setOnClickListener(this);
        findViewById(R.id.btnDmr).setOnClickListener(this);
        findViewById(R.id.btnProceed).setOnClickListener(this);
        findViewById(R.id.btnAmount500).setOnClickListener(this);
        findViewById(R.id.btnAmount1000).setOnClickListener(this);
        findViewById(R.id.btnAmount2000).setOnClickListener(this);
        findViewById(R.id.btnAmount5000).setOnClickListener(this);
        findViewById(R.id.btnAmount10000).setOnClickListener(this);
        findViewById(R.id.btnAmount20000).setOnClickListener(this);
        // Called last because it may lock amountInput, which must already be looked up.
        loadPaymentModes();
    }

    /**
     * Builds the payment-mode list from the comma-separated config string and, when the feature is
     * enabled, shows it in a grid that fills the amount field. For example, "500,1000" gives two
     * PaymentMode entries with amounts "500" and "1000". Any exception is logged and reported,
     * leaving the screen without the grid setup.
     */
    public final void loadPaymentModes() {
        try {
            List<PaymentMode> paymentModesList = new ArrayList<>();

            // When the config string is empty the static store is not replaced, so the grid shows
            // whatever list PaymentModeStore already held.
            if(!appConfig.getPaymentModes().isEmpty()){
                String[] dataArray = appConfig.getPaymentModes().split(",");
                for (String anObject : dataArray) {
                    PaymentMode paymentModes = new PaymentMode();
                    paymentModes.setAmount(anObject);
                    paymentModesList.add(paymentModes);
                }
                // The list goes into a static field shared beyond this activity instance; the
                // adapter below reads it from there.
                PaymentModeStore.paymentModes = paymentModesList;
            }
            GridView paymentModeGrid = findViewById(R.id.gridPaymentModes);

            // With payment modes enabled, the amount field cannot be typed into or focused. The
            // only ways to change it are a grid selection, the quick buttons, or the reset in
            // onResponse.
            if (appConfig.isPaymentModeEnabled()) {
                amountInput.setFocusable(false);
                amountInput.setEnabled(false);
                amountInput.setCursorVisible(false);
                amountInput.setKeyListener(null);
                findViewById(R.id.layoutPaymentModes).setVisibility(View.VISIBLE);

                // An empty store leaves the grid without an adapter, so no mode can be chosen.
                if (!PaymentModeStore.paymentModes.isEmpty()) {
                    PaymentModeAdapter adapter = new PaymentModeAdapter(context, PaymentModeStore.paymentModes, new OnModeSelectedListener() {
                        @Override
                        public void onSelected(String amount, String cardName, String id) {
                            // A selected mode with an empty amount leaves the current amount
                            // unchanged.
                            if (!amount.isEmpty()) {
                                amountInput.setText(amount);
                            }
                        }
                    });
                    paymentModeGrid.setAdapter(adapter);

                    paymentModeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long idView) {
                        }
                    });
                }
            } else {
                findViewById(R.id.layoutPaymentModes).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * The type is the selected wallet mode, "main" or "dmr"; the reply arrives in onResponse.
     */
    private void startPayment(String type, String amount) {
        // Without a connection no request is made and only an alert is shown. Any thrown exception
        // is reported and logged, and no dialog is opened.
        try {
            if (AlertDialogHelper.network.isConnected(context)) {
                // The progress dialog is stored in the field so that onResponse can dismiss it
                // when the reply arrives.
                dialog = appConfig.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.apiTokenKey, appConfig.getApiToken());
                params.put(ApiConstants.typeKey, type);
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                final ApiClient requestApi = ApiClient.getInstance(context);
                // The request is asynchronous, so this method returns at once; the reply or error
                // comes back through resultCallback.onResponse.
                requestApi.post(resultCallback, ApiConstants.sabpaisaOrderUrl, params);
            } else {
                appConfig.showAlert(context, DialogType.ALERT, getResources().getString(R.string.no_internet_title), getString(R.string.no_internet_message));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Switches the window to always show the keyboard, but only if the view accepted focus; a
     * locked amount field will not take focus, so the keyboard stays hidden.
     */
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks only that the trimmed amount is non-empty, so an input of "   " fails and shows the
     * error. It does not check the number's format or range. When the check passes, any earlier
     * error text is hidden.
     */
    private boolean validateAmount() {
        try {
            String amount = amountInput.getText().toString().trim();

            if (amount.isEmpty()) {
                errorText.setText(getString(R.string.enter_amount_error));
                errorText.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput);
                return false;
            }
            errorText.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().recordException(e);
        }
        // Reached only when an exception was caught above; the method then reports success.
        return true;
    }

    @Override
    public void onResponse(String requestType, String response) {
        try {
            // Dismisses the progress dialog first, so it closes whatever the outcome.
            if (dialog != null)
                dialog.dismiss();

            if (requestType.equals("ORDERID")) {
                // The literal texts "null" and "[]", as well as an empty string, count as no data
                // and show a toast instead of being parsed.
                if (response.equals("null") || response.equals("") || response.equals("[]")) {
                    Toast.makeText(context, getResources().getString(R.string.empty_response_message), Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when statuscode or status is missing. Control then jumps to
                    // the catch block, so the amount field is not cleared.
                    String statusCode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");

                    if (jsonObject.has("orderid")) {
                        orderId = jsonObject.getString("orderid");
                    } else {
                        orderId = "";
                    }

                    // Only the exact text "SUCCESS" starts the gateway. A SUCCESS reply without
                    // sdkdata does nothing here except clear the amount.
                    if (statusCode.equals("SUCCESS")) {
                        if (jsonObject.has("sdkdata")) {
                            // sdkdata is read as a string and parsed again, so the server sends it
                            // as JSON text nested inside the outer object.
                            JSONObject sdkDataObject = new JSONObject(jsonObject.getString("sdkdata"));
                            SabPaisaPaymentGateway sabPaisaPaymentGateway = new SabPaisaPaymentGateway();
                            sabPaisaPaymentGateway.setPayerName(sdkDataObject.getString("payerName"));
                            sabPaisaPaymentGateway.setPayerEmail(sdkDataObject.getString("payerEmail"));
                            sabPaisaPaymentGateway.setPayerMobile(sdkDataObject.getString("payerMobile"));
                            sabPaisaPaymentGateway.setClientTxnId(sdkDataObject.getString("clientTxnId"));
                            sabPaisaPaymentGateway.setAmount(sdkDataObject.getString("amount"));
                            sabPaisaPaymentGateway.setClientCode(sdkDataObject.getString("clientCode"));
                            sabPaisaPaymentGateway.setTransUserName(sdkDataObject.getString("transUserName"));
                            sabPaisaPaymentGateway.setTransUserPassword(sdkDataObject.getString("transUserPassword"));
                            // The environment is fixed to "prod" rather than read from the reply.
                            sabPaisaPaymentGateway.setEnv("prod");
                            sabPaisaPaymentGateway.setAuthKey(sdkDataObject.getString("authKey"));
                            sabPaisaPaymentGateway.setAuthIV(sdkDataObject.getString("authIV"));

                            Intent paymentGatewayIntent = new Intent(UsingSabPaisaPGActivity.this, PaymentGatewayActivity.class);
                            paymentGatewayIntent.putExtra("sabPaisaPaymentGateway", sabPaisaPaymentGateway);
                            // The gateway result comes back through onActivityResult. That method
                            // does not check this request code and runs for any result returned to
                            // the activity.
                            startActivityForResult(paymentGatewayIntent, 4400);
                        }
                    } else {
                        appConfig.showAlert(context, DialogType.ALERT, statusCode, status);
                    }
                }
            } else if (!requestType.equals("SUCCESS")) {
                appConfig.showAlert(context, DialogType.ALERT, requestType, response);
            }
            // The amount is cleared on every path that gets here without an exception, including
            // error alerts.
            amountInput.setText("");
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        try {
            super.onActivityResult(requestCode, resultCode, result);
            if (AlertDialogHelper.network.isConnected(context)) {

                Toast.makeText(context, ApiConstants.pleaseWaitMessage, Toast.LENGTH_LONG).show();

                if (!isFinishing()) {
                    // The JSON body is built on a new thread. The network call itself is then
                    // queued asynchronously by OkHttp, so its callbacks run on OkHttp's threads,
                    // not this one.
                    new Thread(new Runnable() {
                        public void run() {

                            JSONObject jsonObjectSave = new JSONObject();
                            try {
                                // The body is a single field, for example {"orderId":"0"} if no
                                // order reply set it.
                                jsonObjectSave.put("orderId", orderId);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }

                            if (ApiConstants.debugEnabled)
                                Log.e("map : ", appConfig.buildUrl(callbackUrl) + jsonObjectSave.toString());
                            ApiServiceProvider.getInstance().createPostCall(appConfig.buildUrl(callbackUrl), jsonObjectSave.toString()).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // A toast from this background thread is shown on the main thread,
                                    // and this one returns to the pool.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "failed......", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, final Response response) throws IOException {
                                    if (Looper.myLooper() == null)
                                        Looper.prepare();
                                    // The whole body is read as a string here, on the callback
                                    // thread, before any checks.
                                    final String result = response.body().string();
                                    if (ApiConstants.debugEnabled)
                                        Log.e("success........", "success" + result);
                                    // As in onResponse, the texts "null", "[]" and "" are treated
                                    // as no result, and in that case no dialog is shown.
                                    if (!result.equals("null") && !result.equals("[]")
                                            && !result.equals("")) {
                                        String statusCode = "";
                                        String status = "";
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            // A missing key leaves its value as an empty string.
                                            // An empty status code then falls into the failure
                                            // dialog below.
                                            if (jsonObject.has("statuscode"))
                                                statusCode = jsonObject.getString("statuscode");

                                            if (jsonObject.has("status"))
                                                status = jsonObject.getString("status");

                                            // Skips showing a dialog if the activity began
                                            // finishing while the request was in flight; in that
                                            // case it only logs in debug builds.
                                            if (!isFinishing()) {
                                                // These effectively-final copies are needed because
                                                // the anonymous Runnable cannot capture the
                                                // reassigned local variables.
                                                String finalStatusCode = statusCode;
                                                String finalStatus = status;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // SUCCESS and PENDING both get the success-style
                                                        // dialog. Every other status code, including an
                                                        // empty one, gets the failure style.
                                                        if (finalStatusCode.equals("SUCCESS")
                                                                || finalStatusCode.equals("PENDING")) {
                                                            // The new dialog replaces the field, so onDestroy
                                                            // dismisses this one rather than the earlier
                                                            // progress dialog.
                                                            dialog = DialogBuilder.with(context);
                                                            dialog.setType(DialogType.SUCCESS)
                                                                    .setTitle(finalStatusCode)
                                                                    .setMessage(finalStatus)
                                                                    .setCancelable(false)
                                                                    .show(new DialogCallback() {
                                                                        @Override
                                                                        public void onDismiss(Dialog dialog) {
                                                                            super.onDismiss(dialog);
                                                                            // The dialog cannot be cancelled, so dismissing it
                                                                            // through its own controls is the only path that
                                                                            // closes the activity after a result.
                                                                            UsingSabPaisaPGActivity.this.finish();
                                                                        }
                                                                    });
                                                        } else {
                                                            dialog = DialogBuilder.with(context);
                                                            dialog.setType(DialogType.FAILED)
                                                                    .setTitle(finalStatusCode)
                                                                    .setMessage(finalStatus)
                                                                    .setCancelable(false)
                                                                    .show(new DialogCallback() {
                                                                        @Override
                                                                        public void onDismiss(Dialog dialog) {
                                                                            super.onDismiss(dialog);
                                                                            UsingSabPaisaPGActivity.this.finish();
                                                                        }
                                                                    });
                                                        }
                                                    }
                                                });
                                            } else {
                                                if (ApiConstants.debugEnabled)
                                                    Log.e(TAG, "CLOSE");
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not valid JSON ends here, and no
                                            // dialog is shown.
                                            e.fillInStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(final View v) {
        try {
            if (v.getId() == R.id.btnMain) {

                try {
                    // Styles are applied through findViewById here, but the views are the same
                    // buttons held in the fields.
                    mode = "main";
                    mainModeButton.setTextColor(Color.WHITE);
                    findViewById(R.id.btnMain).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_selected));
                    dmrModeButton.setTextColor(Color.BLACK);
                    findViewById(R.id.btnDmr).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_unselected));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.btnDmr) {
                try {
                    mode = "dmr";
                    mainModeButton.setTextColor(Color.BLACK);
                    findViewById(R.id.btnMain).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_unselected));
                    dmrModeButton.setTextColor(Color.WHITE);
                    findViewById(R.id.btnDmr).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_selected));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.btnAmount500) {
                amountInput.setText("500");
                // Moves the cursor to the end of the new text; for "500" that is position 3.
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnAmount1000) {
                amountInput.setText("1000");
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnAmount2000) {
                amountInput.setText("2000");
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnAmount5000) {
                amountInput.setText("5000");
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnAmount10000) {
                amountInput.setText("10000");
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnAmount20000) {
                amountInput.setText("20000");
                amountInput.setSelection(amountInput.length());
            } else if (v.getId() == R.id.btnProceed) {
                // The trimmed text is sent, so " 500 " is sent as "500", together with the
                // currently selected mode.
                if (validateAmount())
                    startPayment(mode, amountInput.getText().toString().trim());
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses whatever dialog the field holds, so it is not left attached to the destroyed
        // activity's window.
        if (dialog != null)
            dialog.dismiss();
    }
}

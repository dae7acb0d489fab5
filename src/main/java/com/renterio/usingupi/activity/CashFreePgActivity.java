/*
 * Lets a user choose a top-up amount and a wallet, asks the app's server to create a payment
 * order, then opens either the Cashfree drop-in checkout or a UPI-intent checkout for that order.
 * The amount field, the preset buttons and the wallet tabs feed the amount and serviceType into
 * submitPayment. The server's reply comes back through onResponse, which on success starts the
 * checkout that paymentMode selects. The gateway reports the outcome through onPaymentVerify or
 * onPaymentFailure, and both lead to verifyOrderStatus. That method posts the order id to the
 * server, shows the verdict and then calls requestOrderToken, whose reply also arrives in
 * onResponse. All three requests share progressDialog, which holds only the most recently shown
 * progress dialog.
 */
package com.renterio.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialog.DialogBuilder;
import dialog.DialogType;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;

import app.login.CashfreeOrderApi;
import app.login.StatementApi;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import app.config.ApiConstants;

import callback.DialogCallback;

import androidx.core.content.ContextCompat;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import network.ApiServiceProvider;

import reporting.ErrorReporter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one instance handles clicks, receives replies from both server APIs as their
 * ResponseListener, and takes the checkout callbacks registered with the gateway service in
 * onCreate, so every flow reads and writes the same fields below.
 */
public class CashFreePgActivity extends base.BaseActivity implements View.OnClickListener, ResponseListener, CFCheckoutResponseCallback {
    /**
     * Passed to ErrorReporter.log before each recorded exception so that reports name this screen.
     */
    public static final String TAG = CashFreePgActivity.class.getSimpleName();
    public EditText amountField;
    public TextView messageView;
    public Button mainTabButton, dmrTabButton;
    /**
     * Sent as the type parameter in submitPayment. The tabs switch it between "main" and "dmr",
     * and it starts as "main" to match the tab highlighted in onCreate.
     */
    public String serviceType = "main";
    /**
     * Order id and token from the last successful order-creation reply. They are handed to
     * startPgCheckout or startUpiIntentPayment as the order id and the payment session id.
     */
    public String orderId = "0";
    /**
     * Raw environment string from the server. Only the exact value "sandbox" maps environment to
     * SANDBOX; any other value maps it to PRODUCTION.
     */
    public String environmentName = "sandbox";
    public String cfOrderId = "";
    public String orderToken = "";
    /**
     * Picks the checkout in onResponse: "pg" opens the drop-in checkout, "intent" opens the
     * UPI-intent checkout, and any other value opens neither. onCreate overwrites it from the
     * launch extras.
     */
    public String paymentMode = "pg";
    /**
     * Used by both checkout builders. It is reset from environmentName on each successful order
     * reply, so a checkout always uses the environment of its own order.
     */
    public CFSession.Environment environment = CFSession.Environment.SANDBOX;
    public LinearLayout walletLayout;
    public Context appContext;
    /**
     * Each request that starts overwrites this with its new dialog, and onResponse or hideProgress
     * dismisses whichever dialog it holds at that moment.
     */
    public DialogBuilder progressDialog;
    /**
     * Set to this activity in onCreate and passed to CashfreeOrderApi and StatementApi, so both of
     * their replies arrive in onResponse.
     */
    public ResponseListener responseListener;
    /**
     * Built from the application context. It supplies the toolbar title, the wallet names, the min
     * and max amounts and the API token, and it shows every alert and progress dialog here.
     */
    public AlertDialogHelper config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the amount field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activity_cash_free_pg);
        new AlertDialogHelper(CashFreePgActivity.this).setupWindow(getWindow(), getWindow().getDecorView());
        appContext = CashFreePgActivity.this;
        responseListener = CashFreePgActivity.this;
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());
        appContext = this;
        config = new AlertDialogHelper(getApplicationContext());
        try {
            Bundle bundle = getIntent().getExtras();
            // Without extras, paymentMode keeps its default "pg". With extras, it takes whatever
            // value is stored under typeKey.
            if (bundle != null) {
                paymentMode = (String) bundle.get(ApiConstants.typeKey);
            }
            // Registers this activity for the gateway's verify and failure callbacks, and it must
            // be in place before onResponse calls doPayment. Because it sits inside the try, a
            // failure here is only reported and the layout setup below still runs.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (Exception e) {e.printStackTrace();ErrorReporter.getInstance().recordException(e);}
        Toolbar toolbar1 = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar1.setTitle(config.getToolbarTitle());
        toolbar1.setNavigationIcon(DrawableRes.ic_back);
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        amountField = (EditText) findViewById(ResourceIds.amountField);
        messageView = (TextView) findViewById(ResourceIds.messageView);
        // The watcher checks the amount again on every edit, so messageView shows the state of the
        // current amount before the add button is pressed.
        amountField.addTextChangedListener(new AmountWatcher(amountField));
        walletLayout = (LinearLayout) findViewById(ResourceIds.walletLayout);
        mainTabButton = (Button) findViewById(ResourceIds.main_button);
        dmrTabButton = (Button) findViewById(ResourceIds.dmr_button);
        mainTabButton.setText(config.getMainWalletName());
        dmrTabButton.setText(config.getDmrWalletName());
        // The first colors mark the main wallet tab as selected, which matches serviceType's
        // default of "main".
        mainTabButton.setTextColor(Color.WHITE);
        mainTabButton.setBackground(ContextCompat.getDrawable(this.appContext, DrawableRes.tab_selected_bg));
        dmrTabButton.setTextColor(Color.BLACK);
        dmrTabButton.setBackground(ContextCompat.getDrawable(this.appContext, DrawableRes.tab_unselected_bg));
        // When wallet selection is off, the tabs are hidden and cannot be clicked, so serviceType
        // stays "main" for every request.
        if (config.isWalletSelectionEnabled()) {
            walletLayout.setVisibility(View.VISIBLE);
        } else {
            walletLayout.setVisibility(View.GONE);
        }
        // Every button here routes to onClick, which dispatches on the view id.
        findViewById(ResourceIds.main_button).setOnClickListener(this);
        findViewById(ResourceIds.dmr_button).setOnClickListener(this);
        findViewById(ResourceIds.btn_500).setOnClickListener(this);
        findViewById(ResourceIds.btn_1000).setOnClickListener(this);
        findViewById(ResourceIds.btn_2000).setOnClickListener(this);
        findViewById(ResourceIds.btn_5000).setOnClickListener(this);
        findViewById(ResourceIds.btn_10000).setOnClickListener(this);
        findViewById(ResourceIds.btn_20000).setOnClickListener(this);
        findViewById(ResourceIds.addButton).setOnClickListener(this);
    }

    /**
     * Checks the amount field as the user types. It acts only when the watched view has the amount
     * field's id, and it reads amountField directly rather than the stored view.
     */
    public class AmountWatcher implements TextWatcher {
        public View view;

        public AmountWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (view.getId() == ResourceIds.amountField) {
                try {
                    // A lone "0" is wiped. setText("") runs this method again with empty text,
                    // which goes to checkAmount and shows the default-amount message. Other text
                    // is not cleared and is compared as a number, so "05" is checked as 5.0 and
                    // "00" as 0.0.
                    if (amountField.getText().toString().trim().equals("0")) {
                        amountField.setText("");
                    } else {
                        checkAmount();
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().log(TAG);
                    ErrorReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        try {
            // Switching tabs changes only serviceType and the highlight. The typed amount and its
            // message stay as they were.
            if (view.getId() == ResourceIds.main_button) {
                try {
                    serviceType = "main";
                    mainTabButton.setTextColor(Color.WHITE);
                    findViewById(ResourceIds.main_button).setBackground(ContextCompat.getDrawable(CashFreePgActivity.this, DrawableRes.tab_selected_bg));
                    dmrTabButton.setTextColor(Color.BLACK);
                    findViewById(ResourceIds.dmr_button).setBackground(ContextCompat.getDrawable(CashFreePgActivity.this, DrawableRes.tab_unselected_bg));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.dmr_button) {
                try {
                    serviceType = "dmr";
                    mainTabButton.setTextColor(Color.BLACK);
                    findViewById(ResourceIds.main_button).setBackground(ContextCompat.getDrawable(CashFreePgActivity.this, DrawableRes.tab_unselected_bg));
                    dmrTabButton.setTextColor(Color.WHITE);
                    findViewById(ResourceIds.dmr_button).setBackground(ContextCompat.getDrawable(CashFreePgActivity.this, DrawableRes.tab_selected_bg));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.addButton) {
                try {
                    // checkAmount gates the submission, so an empty, non-numeric or out-of-range
                    // amount only shows a message and nothing is sent. The text is sent trimmed,
                    // so " 500 " goes as "500".
                    if (checkAmount()) {
                        submitPayment(amountField.getText().toString().trim());
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.btn_500) {
                amountField.setText("500");
                amountField.setSelection(amountField.length());
            } else if (view.getId() == ResourceIds.btn_1000) {
                amountField.setText("1000");
                amountField.setSelection(amountField.length());
            } else if (view.getId() == ResourceIds.btn_2000) {
                amountField.setText("2000");
                amountField.setSelection(amountField.length());
            } else if (view.getId() == ResourceIds.btn_5000) {
                amountField.setText("5000");
                amountField.setSelection(amountField.length());
            } else if (view.getId() == ResourceIds.btn_10000) {
                amountField.setText("10000");
                amountField.setSelection(amountField.length());
            } else if (view.getId() == ResourceIds.btn_20000) {
                amountField.setText("20000");
                amountField.setSelection(amountField.length());
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onResponse(String success, String msg) {
        try {
            // Dismisses whichever progress dialog is current before any reply is handled,
            // including a reply that later fails to parse.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (success.equals("CASHFREE")) {
                // The field is cleared before the reply is inspected, so the amount is lost even
                // when the order fails. Through the watcher, clearing it also brings back the
                // default-amount message.
                amountField.setText("");
                // These placeholder bodies are shown as they are in a long toast, so an empty body
                // gives an empty toast.
                if (msg.equals("null") || msg.equals("") || msg.equals("[]")) {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                } else {
                    // getString throws if statuscode, status or any later key is missing. The
                    // outer catch only reports it, so the screen stays open with no dialog and no
                    // checkout.
                    JSONObject jsonObject = new JSONObject(msg);
                    String statusCode = jsonObject.getString("statuscode");
                    String message = jsonObject.getString("status");
                    // Any code other than SUCCESS, such as FAILED, is shown as an alert titled
                    // with the code and worded with the status field.
                    if (!statusCode.equals("SUCCESS")) {
                        config.showAlert(appContext, DialogType.ALERT, statusCode, message);
                    } else {
                        cfOrderId = jsonObject.getString("cf_order_id");
                        environmentName = jsonObject.getString("environment");
                        // For example, "sandbox" selects SANDBOX, while "production", "Sandbox" or
                        // "" all select PRODUCTION.
                        if (environmentName.equals("sandbox")) {
                            environment = CFSession.Environment.SANDBOX;
                        } else {
                            environment = CFSession.Environment.PRODUCTION;
                        }
                        orderId = jsonObject.getString("orderid");
                        // The reply's order_token is what the checkout receives as its payment
                        // session id.
                        orderToken = jsonObject.getString("order_token");
                        // A checkout starts only when both values are non-empty. A reply with an
                        // empty order id or token does nothing more, and no message is shown.
                        if (!orderId.equals("") && !orderToken.equals("")) {
                            if (paymentMode.equals("pg")) {
                                startPgCheckout(orderId, orderToken);
                            } else if (paymentMode.equals("intent")) {
                                startUpiIntentPayment(orderId, orderToken);
                            }
                        }
                    }
                }
            } else {
                if (success.equals("SUCCESS")) {
                } else {
                    // Any other tag opens a non-cancelable dialog titled with that tag. Confirming
                    // the dialog closes the activity.
                    DialogBuilder.create(appContext).setType(DialogType.ALERT).setTitle(success).setMessage(msg).setCancelable(false).show(
                            new DialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    super.onConfirm(dialog);
                                    finish();
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a session from the current environment, order id and session id, together with an
     * intent theme and a preference order of UPI apps, then hands the payment to the gateway
     * service. The result comes back later through onPaymentVerify or onPaymentFailure, not as a
     * return value.
     */
    public void startUpiIntentPayment(String orderId, String paymentSessionId) {
        try {
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(environment)
                    .setPaymentSessionID(paymentSessionId)
                    .setOrderId(orderId)
                    .build();
            CFIntentTheme theme = new CFIntentTheme.CFIntentThemeBuilder()
                    .setBackgroundColor("#1f3990")
                    .setPrimaryTextColor("#000000")
                    .build();
            // Sets the order in which these UPI apps are offered by the intent checkout.
            List<CFUPIIntentCheckout.CFUPIApps> order = Arrays.asList(CFUPIIntentCheckout.CFUPIApps.BHIM,
                    CFUPIIntentCheckout.CFUPIApps.PHONEPE, CFUPIIntentCheckout.CFUPIApps.YES_BANK, CFUPIIntentCheckout.CFUPIApps.IDFC_BANK, CFUPIIntentCheckout.CFUPIApps.AMAZON_PAY,
                    CFUPIIntentCheckout.CFUPIApps.GOOGLE_PAY, CFUPIIntentCheckout.CFUPIApps.ICICI_IMOBILE, CFUPIIntentCheckout.CFUPIApps.AXIS_PAY, CFUPIIntentCheckout.CFUPIApps.CRED);
            CFUPIIntentCheckout cfUPIIntentCheckout = new CFUPIIntentCheckout.CFUPIIntentBuilder().setOrder(order).build();
            CFUPIIntentCheckoutPayment cfUpiIntentCheckoutPayment = new CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder()
                    .setSession(cfSession)
                    .setCfUPIIntentCheckout(cfUPIIntentCheckout)
                    .setCfIntentTheme(theme)
                    .build();
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(CashFreePgActivity.this, cfUpiIntentCheckoutPayment);
        } catch (Exception e) {
            // If a builder or the launch throws, its message is shown in a short toast and the
            // exception is reported. Nothing here starts a verification.
            Toast.makeText(CashFreePgActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Uses the same session setup as the UPI path, but launches the gateway's drop-in checkout
     * with a themed native interface, so the payment method is chosen on the gateway's screen.
     */
    public void startPgCheckout(String orderId, String paymentSessionId) {
        try {
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(environment)
                    .setPaymentSessionID(paymentSessionId)
                    .setOrderId(orderId)
                    .build();
            CFTheme theme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor("#147aa2")
                    .setNavigationBarTextColor("#000000")
                    .setButtonBackgroundColor("#147aa2")
                    .setButtonTextColor("#000000")
                    .setPrimaryTextColor("#000000")
                    .setSecondaryTextColor("#000000")
                    .build();
            CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(cfSession)
                    .setCFNativeCheckoutUITheme(theme)
                    .build();
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(CashFreePgActivity.this, cfDropCheckoutPayment);
        } catch (Exception e) {
            Toast.makeText(CashFreePgActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a numeric amount between the configured min and max, both bounds
     * included, and hides the message in that case. Otherwise it shows the reason and returns
     * false. With min 100 and max 25000, "" or "50" show the default-amount text, "30000" shows
     * the max-amount text, and "100" or "25000" pass.
     */
    private boolean checkAmount() {
        try {
            if (amountField.getText().toString().trim().isEmpty()) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("Paying Default Amount ₹ " + config.getMinAmount());
                return false;
            } else {
                // Text that does not parse, such as ".", throws NumberFormatException. The catch
                // reports it and returns false, leaving messageView as it was. Unparseable config
                // limits take the same path.
                double enterAmount = Double.parseDouble(amountField.getText().toString().trim());
                double minAmount = Double.parseDouble(config.getMinAmount());
                if (enterAmount < minAmount) {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText("Paying Default Amount ₹ " + config.getMinAmount());
                    return false;
                } else if (enterAmount > Double.parseDouble(config.getMaxAmount())) {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText("Paying Max Amount ₹ " + config.getMaxAmount());
                    return false;
                } else {
                    messageView.setVisibility(View.GONE);
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return false;
        }
    }

    /**
     * Starts order creation on the server. With a network connection, it shows a progress dialog
     * and sends the token, amount, wallet type and format to the order URL, and the reply reaches
     * onResponse through responseListener. Without a connection, it shows the network-error alert
     * and sends nothing.
     */
    public final void submitPayment(String amount) {
        try {
            if (AlertDialogHelper.Companion.isNetworkAvailable(appContext)) {
                progressDialog = this.config.showDialog(appContext, DialogType.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<String, String>();
                map.put(ApiConstants.apiTokenKey, this.config.getToken());
                map.put(ApiConstants.amountKey, amount);
                // serviceType is read when the request is built, so the tab selected at the moment
                // the add button is pressed decides the wallet.
                map.put(ApiConstants.typeKey, serviceType);
                map.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                CashfreeOrderApi.getInstance(getApplicationContext()).request(responseListener, ApiConstants.cashfreeOrderUrl, map);
            } else {
                this.config.showAlert(appContext, DialogType.ALERT, getString(StringRes.network_error_title), getString(StringRes.network_error_message));
            }
        } catch (Exception e) {
            // Exceptions here are reported without any message to the user.
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onPaymentVerify(String orderId) {
        if (ApiConstants.debugEnabled) Log.e("onPaymentVerify", "verifyPayment triggered");
        verifyOrderStatus(orderId);
    }

    /**
     * Asks the server for the final state of orderId and shows it. With no network, it only shows
     * the network-error alert. Whenever the reply parses as JSON, the verdict dialog is followed
     * by a balance request.
     */
    public void verifyOrderStatus(final String orderId) {
        try {
            if (AlertDialogHelper.Companion.isNetworkAvailable(appContext)) {
                // hideProgress dismisses this dialog from whichever OkHttp callback runs first.
                progressDialog = config.showDialog(appContext, DialogType.PROGRESS, 0, false);
                // The request is started from a new plain thread, but the response still arrives
                // on OkHttp's own callback thread, which is why the callbacks hand their toasts
                // and dialogs to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The body is a one-field JSON object, for example {"orderId":"ORD123"}.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("orderId", orderId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (ApiConstants.debugEnabled) Log.e("map : ", json.toString());
                        ApiServiceProvider.getInstance().post(ApiConstants.upiCallbackUrl, json.toString()).enqueue(new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // This callback runs on an OkHttp worker thread, so the dialogs
                                // below are raised on the main thread and this one returns to the
                                // pool.
                                hideProgress();
                                // string() reads the whole body into memory, and a body can be
                                // read only once.
                                String msg = response.body().string();
                                if (ApiConstants.debugEnabled) Log.e("success........", "success" + msg);
                                // The literal text "null" is skipped entirely, as are "" and "[]"
                                // below; in those cases no dialog is shown and no balance
                                // refresh happens.
                                if (!msg.equals("null")) {
                                    // Keys missing from the reply leave these empty, so a reply of
                                    // {} becomes an alert with an empty title and empty text.
                                    String statusCode = "";
                                    String message = "";
                                    if (msg.equals("") || msg.equals("[]")) {
                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject(msg);
                                            if (jsonObject.has("statuscode")) {
                                                statusCode = jsonObject.getString("statuscode");
                                            }
                                            if (jsonObject.has("status")) {
                                                message = jsonObject.getString("status");
                                            }
                                            final String finalStatusCode = statusCode;
                                            final String finalMessage = message;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // PENDING gets the success dialog just as SUCCESS
                                                    // does. FAILED, an unknown code or an empty code
                                                    // gets an alert.
                                                    if (finalStatusCode.equals("SUCCESS") || finalStatusCode.equals("PENDING")) {
                                                        config.showAlert(appContext, DialogType.SUCCESS, finalStatusCode, finalMessage);
                                                    } else {
                                                        config.showAlert(appContext, DialogType.ALERT, finalStatusCode, finalMessage);
                                                    }
                                                    // The balance request runs on the main thread after
                                                    // the dialog is shown, and it again replaces
                                                    // progressDialog with its own dialog.
                                                    requestOrderToken();
                                                }
                                            });
                                        } catch (JSONException e) {
                                            // A body that is not JSON is only printed. No dialog
                                            // is shown, no balance request is made, and the
                                            // progress dialog is already gone.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException t) {
                                // The Toast is shown on the main thread, and this network thread
                                // returns to the pool.
                                hideProgress();
                                if (ApiConstants.debugEnabled) Log.e("IOException : ", t.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The toast shows the exception's toString, which gives
                                        // its class name and message.
                                        Toast.makeText(CashFreePgActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }).start();
            } else {
                // No request is sent and no thread starts. The user gets only the network-error
                // alert.
                config.showAlert(
                        appContext,
                        DialogType.ALERT,
                        getString(StringRes.network_error_title),
                        getString(StringRes.network_error_message)
                );
            }
        } catch (Exception e) {
            // Reached if a step on the calling thread throws, such as showing the dialog or
            // starting the thread. The message is shown in a short toast and the exception is
            // reported.
            Toast.makeText(CashFreePgActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        if (ApiConstants.debugEnabled) Log.e("onPaymentFailure " + orderId, cfErrorResponse.getMessage());
        verifyOrderStatus(orderId);
    }

    /**
     * Requests the balance statement with the API token and format through StatementApi. The reply
     * goes to onResponse, where its tag decides whether it is ignored or shown in a dialog that
     * closes the screen.
     */
    private void requestOrderToken() {
        try {
            if (AlertDialogHelper.Companion.isNetworkAvailable(appContext)) {
                progressDialog = this.config.showDialog(appContext, DialogType.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<String, String>();
                map.put(ApiConstants.apiTokenKey, this.config.getToken());
                map.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                StatementApi.getInstance(appContext).request(responseListener, ApiConstants.balanceUrl, map);
            } else {
                this.config.showAlert(appContext, DialogType.ALERT, getString(StringRes.network_error_title), getString(StringRes.network_error_message));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The null check covers callbacks that arrive before any progress dialog has been stored.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}

/*
 * Runs a checkout inside a WebView and hands the outcome back to the calling activity. It reads
 * the payment configuration from the launching intent, encrypts the payer and order fields with
 * the configured key and IV, and auto-submits them as a POST form to the gateway URL chosen by the
 * env value. In the "prod" environment a background request first sends app and transaction
 * details to a check endpoint. A status_code of 400 shows a blocked screen and, after a delay,
 * returns a built FAILED response; any other code goes on to the payment page. Navigations that
 * begin with the callback URL are intercepted, and their encResponse or encData parameter is
 * decrypted and parsed into a PaymentResponse returned through setResult. A main-looper handler
 * holds the page-load timeout and the delayed blocked result, and most failure paths end with
 * RESULT_CANCELED and finish.
 */
package com.example.sabpaisapaymentgateway;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentGatewayActivity extends AppCompatActivity {
    private static final String TAG = "PaymentGatewayActivity";
    /**
     * Read from the launching intent in both branches of onCreate. Most methods below dereference
     * it without a null check, so they must only run after onCreate has confirmed it is present.
     */
    private SabPaisaPaymentGateway paymentConfig;
    /**
     * Bound to the main looper, so the timeout and the delayed blocked result both run on the UI
     * thread and may touch views and call finish directly.
     */
    private Handler handler;
    /**
     * Stays null until loadPaymentPage assigns it. onPause, onPageFinished and main-frame load
     * errors remove it from the handler.
     */
    private Runnable timeoutRunnable;
    /**
     * 15 000 ms: after this long with the runnable still queued, the activity cancels and closes.
     */
    private static final int TIMEOUT_DELAY_MS = 15000;
    private static final String STAGE_URL = "https://stage-securepay.sabpaisa.in/SabPaisa/sabPaisaInit?v=1";
    private static final String PROD_URL = "https://securepay.sabpaisa.in/SabPaisa/sabPaisaInit?v=1";
    /**
     * Used both as the callbackUrl sent to the gateway and as the prefix matched in
     * shouldOverrideUrlLoading, so the two uses agree whenever the config leaves the callback
     * blank.
     */
    private static final String DEFAULT_CALLBACK_URL = "http://localhost:8080/response.html";
    private ProgressBar loader;
    private TextView errorMessageTextView;
    private ImageView errorIcon;
    private ImageView image;
    private String packageName;
    private static final String PROD_FRAUD_CHECK_URL = "https://mobile-prodpoc.sabpaisa.in/admin/addRecord";
    /**
     * 7 000 ms: how long the blocked message stays on screen before the FAILED result is returned
     * and the activity finishes.
     */
    private static final long BLOCKED_SCREEN_DELAY_MS = 7000;
    private WebView webView;

    /**
     * Intent extra key under which the caller must put the parcelable payment configuration before
     * starting this activity.
     */
    public static final String EXTRA_PAYMENT_CONFIG = "sabPaisaPaymentGateway";
    /**
     * Result extra key under which a parsed PaymentResponse is returned with RESULT_OK.
     */
    public static final String EXTRA_PAYMENT_RESPONSE = "paymentResponse";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);

        webView = findViewById(R.id.webView);
        // Created before any branch so that every path, including the restore path, has a handler
        // for the posted runnables.
        handler = new Handler(Looper.getMainLooper());
        loader = findViewById(R.id.loader);
        errorMessageTextView = findViewById(R.id.errorMessage);
        errorIcon = findViewById(R.id.errorIcon);
        packageName = getPackageName();
        Log.d(TAG, "Client application package name: " + packageName);

        // After recreation, the WebView state is restored and onCreate returns early.
        // paymentConfig is read again from the intent and the WebViewClient is installed on this path.
        if (savedInstanceState != null) {
            // On this path the config is not null-checked and the prod check is not repeated.
            // setupWebView is still needed because the WebViewClient is not part of the saved
            // state, and without it callback URLs would not be intercepted.
            paymentConfig = getIntent().getParcelableExtra(EXTRA_PAYMENT_CONFIG);
            setupWebView();
            webView.restoreState(savedInstanceState);
            Log.d(TAG, "Restored WebView state from savedInstanceState");
            return;
        }

        paymentConfig = getIntent().getParcelableExtra(EXTRA_PAYMENT_CONFIG);

        // A missing extra ends the activity at once with RESULT_CANCELED, before any view or
        // network work starts.
        if (paymentConfig == null) {
            Log.e(TAG, "Payment configuration missing");
            Toast.makeText(this, "Payment configuration is missing", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // getEnv is dereferenced here, so the config must carry an env value. Only "prod", in any
        // letter case, triggers the background check.
        if (paymentConfig.getEnv().equalsIgnoreCase("prod")) {
            checkTransactionStatus();
        } else {
            Log.d(TAG, "Skipping transaction status check for stage environment");
            // Non-prod shows the payment container at once, the same UI state the prod check
            // reaches when the transaction is allowed.
            findViewById(R.id.errorContainer).setVisibility(View.GONE);
            findViewById(R.id.paymentContainer).setVisibility(View.VISIBLE);
            setupWebView();
            loadPaymentPage();
        }
    }

    /**
     * Does the POST on a new thread because Android forbids network I/O on the main thread. Every
     * view change and finish call is posted back with runOnUiThread.
     */
    private void checkTransactionStatus() {
        new Thread(() -> {
            try {
                URL url = new URL(PROD_FRAUD_CHECK_URL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; utf-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);

                String installer = FraudDataCollector.getInstallerPackageName(this, packageName);
                String assets = FraudDataCollector.getUniqueAssets(this);
                // Its return value is not used; the payload sends a fixed opPackageName value
                // instead.
                FraudDataCollector.getOpPackageName(this);
                String resourcePath = FraudDataCollector.getPackageResourcePath(this);

                JSONObject payload = new JSONObject();
                payload.put("packageName", packageName);
                payload.put("uniqueAssets", assets);
                payload.put("opPackageName", "ANDROID");
                payload.put("clientCode", paymentConfig.getClientCode());
                payload.put("amount", paymentConfig.getAmount());
                payload.put("packageResourcePath", resourcePath);
                // Reports the gateway URL for the current env, which on this path is always the
                // prod URL.
                payload.put("baseUrl", getSabPaisaUrl());
                payload.put("version", "1.0.0");
                payload.put("transactionId", paymentConfig.getClientTxnId());
                payload.put("fromPlayStore", installer);
                payload.put("message", "");
                payload.put("status_code", "");

                Log.d(TAG, "Fraud detection request payload prepared");

                // Writing the body after setDoOutput(true) is what sends the request;
                // getResponseCode below then waits for the reply.
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = payload.toString().getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int responseCode = conn.getResponseCode();
                StringBuilder response = new StringBuilder();
                // Reads the error stream for codes outside 200–299, so a 400 reply's JSON body can
                // still be parsed for its status_code.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(responseCode >= 200 && responseCode < 300 ? conn.getInputStream() : conn.getErrorStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, which is harmless for
                        // JSON but changes the whitespace inside multi-line string values.
                        response.append(line.trim());
                    }
                }

                // A body that is not a JSON object throws, which lands in the catch below and
                // cancels the activity.
                JSONObject jsonResponse = new JSONObject(response.toString());
                // A missing status_code reads as -1 and so takes the allowed branch. Example:
                // {"status_code":400,"message":"x"} blocks, while {"status_code":200} or {}
                // proceeds.
                final int statusCode = jsonResponse.optInt("status_code", -1);
                final String message = jsonResponse.optString("message", "Unknown error");

                runOnUiThread(() -> {
                    // Only exactly 400 blocks. Other error codes, such as 500 with a JSON body,
                    // still load the payment page.
                    if (statusCode == 400) {
                        Log.e(TAG, "Transaction blocked: " + message);
                        findViewById(R.id.errorContainer).setVisibility(View.VISIBLE);
                        findViewById(R.id.paymentContainer).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.errorMessage)).setText("Transaction Blocked. Please connect the Sabpaisa Admin");
                        // Builds a response locally, with payer fields copied from the config and
                        // gateway-side fields left null, so the caller gets the same result shape
                        // as a real gateway reply.
                        PaymentResponse paymentResponse = new PaymentResponse();
                        paymentResponse.setPayerName(paymentConfig.getPayerName());
                        paymentResponse.setPayerEmail(paymentConfig.getPayerEmail());
                        paymentResponse.setPayerMobile(paymentConfig.getPayerMobile());
                        paymentResponse.setClientTxnId(paymentConfig.getClientTxnId());
                        paymentResponse.setPayerAddress("NA");
                        paymentResponse.setAmount(paymentConfig.getAmount());
                        paymentResponse.setClientCode(paymentConfig.getClientCode());
                        paymentResponse.setPaidAmount(null);
                        paymentResponse.setPaymentMode(null);
                        paymentResponse.setBankName(null);
                        // Falls back to "INR", matching the default used when the request data is
                        // built.
                        paymentResponse.setAmountType(paymentConfig.getAmountType() != null ? paymentConfig.getAmountType() : "INR");
                        paymentResponse.setStatus("FAILED");
                        paymentResponse.setStatusCode("0200");
                        paymentResponse.setChallanNumber(null);
                        paymentResponse.setSabpaisaTxnId(null);
                        paymentResponse.setSabpaisaMessage("Transaction Blocked. Please connect the Sabpaisa Admin");
                        paymentResponse.setBankMessage(null);
                        paymentResponse.setBankErrorCode(null);
                        paymentResponse.setSabpaisaErrorCode("BLOCK");
                        paymentResponse.setBankTxnId(null);
                        // Pattern yields English day and month names, then day, 24-hour time, zone
                        // abbreviation and year, taken from the device clock and default time
                        // zone.
                        paymentResponse.setTransDate(new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH).format(new Date()));
                        paymentResponse.setUdf1("NA");
                        paymentResponse.setUdf2("NA");
                        paymentResponse.setUdf3("NA");
                        paymentResponse.setUdf4("NA");
                        paymentResponse.setUdf5("NA");
                        paymentResponse.setUdf6("NA");
                        paymentResponse.setUdf7("NA");
                        paymentResponse.setUdf8("NA");
                        paymentResponse.setUdf9(null);
                        paymentResponse.setUdf10(null);
                        paymentResponse.setUdf11(null);
                        paymentResponse.setUdf12(null);
                        paymentResponse.setUdf13(null);
                        paymentResponse.setUdf14(null);
                        paymentResponse.setUdf15(null);
                        paymentResponse.setUdf16(null);
                        paymentResponse.setUdf17(null);
                        paymentResponse.setUdf18(null);
                        paymentResponse.setUdf19(null);
                        paymentResponse.setUdf20(null);
                        paymentResponse.setRrn(null);

                        // Turned into a query string so it goes through parseResponseToObject just
                        // like a decrypted gateway reply. As a result, null fields come back as
                        // the text "null" rather than as null.
                        String responseString = buildResponseString(paymentResponse);
                        // Posted on the main handler. onPause removes only timeoutRunnable, so
                        // this result is still delivered if the activity pauses during the delay.
                        handler.postDelayed(() -> handlePaymentResponse(responseString), BLOCKED_SCREEN_DELAY_MS);
                    } else {
                        Log.d(TAG, "Transaction allowed");
                        findViewById(R.id.errorContainer).setVisibility(View.GONE);
                        findViewById(R.id.paymentContainer).setVisibility(View.VISIBLE);
                        setupWebView();
                        loadPaymentPage();
                    }
                });

                // Runs after the UI work has been posted, because runOnUiThread only queues it
                // while this thread is not on the main looper.
                conn.disconnect();
            } catch (Exception e) {
                Log.e(TAG, "API call failed: " + e.getMessage(), e);
                runOnUiThread(() -> {
                    Toast.makeText(this, "Failed to verify transaction", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                    finish();
                });
            }
        }).start();
    }

    /**
     * Serialises in the same key=value&… form that parseResponseToObject reads. Null or blank
     * values become the literal text "null", e.g. setPaidAmount(null) gives "paidAmount=null".
     * Values are not URL-encoded, so one containing '&' would be split into extra pairs when
     * parsed back.
     */
    private String buildResponseString(PaymentResponse response) {
        return "payerName=" + getOrDefault(response.getPayerName(), "null") +
                "&payerEmail=" + getOrDefault(response.getPayerEmail(), "null") +
                "&payerMobile=" + getOrDefault(response.getPayerMobile(), "null") +
                "&clientTxnId=" + getOrDefault(response.getClientTxnId(), "null") +
                "&payerAddress=" + getOrDefault(response.getPayerAddress(), "null") +
                "&amount=" + getOrDefault(response.getAmount(), "null") +
                "&clientCode=" + getOrDefault(response.getClientCode(), "null") +
                "&paidAmount=" + getOrDefault(response.getPaidAmount(), "null") +
                "&paymentMode=" + getOrDefault(response.getPaymentMode(), "null") +
                "&bankName=" + getOrDefault(response.getBankName(), "null") +
                "&amountType=" + getOrDefault(response.getAmountType(), "null") +
                "&status=" + getOrDefault(response.getStatus(), "null") +
                "&statusCode=" + getOrDefault(response.getStatusCode(), "null") +
                "&challanNumber=" + getOrDefault(response.getChallanNumber(), "null") +
                "&sabpaisaTxnId=" + getOrDefault(response.getSabpaisaTxnId(), "null") +
                "&sabpaisaMessage=" + getOrDefault(response.getSabpaisaMessage(), "null") +
                "&bankMessage=" + getOrDefault(response.getBankMessage(), "null") +
                "&bankErrorCode=" + getOrDefault(response.getBankErrorCode(), "null") +
                "&sabpaisaErrorCode=" + getOrDefault(response.getSabpaisaErrorCode(), "null") +
                "&bankTxnId=" + getOrDefault(response.getBankTxnId(), "null") +
                "&transDate=" + getOrDefault(response.getTransDate(), "null") +
                "&udf1=" + getOrDefault(response.getUdf1(), "null") +
                "&udf2=" + getOrDefault(response.getUdf2(), "null") +
                "&udf3=" + getOrDefault(response.getUdf3(), "null") +
                "&udf4=" + getOrDefault(response.getUdf4(), "null") +
                "&udf5=" + getOrDefault(response.getUdf5(), "null") +
                "&udf6=" + getOrDefault(response.getUdf6(), "null") +
                "&udf7=" + getOrDefault(response.getUdf7(), "null") +
                "&udf8=" + getOrDefault(response.getUdf8(), "null") +
                "&udf9=" + getOrDefault(response.getUdf9(), "null") +
                "&udf10=" + getOrDefault(response.getUdf10(), "null") +
                "&udf11=" + getOrDefault(response.getUdf11(), "null") +
                "&udf12=" + getOrDefault(response.getUdf12(), "null") +
                "&udf13=" + getOrDefault(response.getUdf13(), "null") +
                "&udf14=" + getOrDefault(response.getUdf14(), "null") +
                "&udf15=" + getOrDefault(response.getUdf15(), "null") +
                "&udf16=" + getOrDefault(response.getUdf16(), "null") +
                "&udf17=" + getOrDefault(response.getUdf17(), "null") +
                "&udf18=" + getOrDefault(response.getUdf18(), "null") +
                "&udf19=" + getOrDefault(response.getUdf19(), "null") +
                "&udf20=" + getOrDefault(response.getUdf20(), "null") +
                "&rrn=" + getOrDefault(response.getRrn(), "null");
    }

    /**
     * Joins the config fields into one plain query string and encrypts it. Blank fields are sent
     * as empty values, except amountType ("INR"), callbackUrl (the default) and channelId
     * ("mobile"), which get defaults. Returns null on any exception, which loadPaymentPage treats
     * as a setup failure.
     */
    private String createEncryptedData() {
        try {
            String amountType = getOrDefault(paymentConfig.getAmountType(), "INR");
            String callbackUrl = getOrDefault(paymentConfig.getCallBackUrl(), DEFAULT_CALLBACK_URL);
            // Passing null means getOrDefault always returns this fixed string, so every request
            // carries the same browserDetails value.
            String browserDetails = getOrDefault(null, "English|24-bit|1080|1920|UTC+2");

            // Values are concatenated without URL-encoding, so the key order and the '&' and '='
            // separators must survive inside the encrypted text for the server to split it.
            String paymentData = "payerName=" + getOrDefault(paymentConfig.getPayerName(), "") +
                    "&payerEmail=" + getOrDefault(paymentConfig.getPayerEmail(), "") +
                    "&payerMobile=" + getOrDefault(paymentConfig.getPayerMobile(), "") +
                    "&clientTxnId=" + getOrDefault(paymentConfig.getClientTxnId(), "") +
                    "&amount=" + getOrDefault(paymentConfig.getAmount(), "") +
                    "&clientCode=" + getOrDefault(paymentConfig.getClientCode(), "") +
                    "&transUserName=" + getOrDefault(paymentConfig.getTransUserName(), "") +
                    "&transUserPassword=" + getOrDefault(paymentConfig.getTransUserPassword(), "") +
                    "&callbackUrl=" + callbackUrl +
                    "&amountType=" + amountType +
                    "&channelId=" + getOrDefault(paymentConfig.getChannelId(), "mobile") +
                    "&udf1=" + getOrDefault(paymentConfig.getUdf1(), "") +
                    "&udf2=" + getOrDefault(paymentConfig.getUdf2(), "") +
                    "&udf3=" + getOrDefault(paymentConfig.getUdf3(), "") +
                    "&udf4=" + getOrDefault(paymentConfig.getUdf4(), "") +
                    "&udf5=" + getOrDefault(paymentConfig.getUdf5(), "") +
                    "&udf6=" + getOrDefault(paymentConfig.getUdf6(), "") +
                    "&udf7=" + getOrDefault(paymentConfig.getUdf7(), "") +
                    "&udf8=" + getOrDefault(paymentConfig.getUdf8(), "") +
                    "&udf9=" + getOrDefault(paymentConfig.getUdf9(), "") +
                    "&udf10=" + getOrDefault(paymentConfig.getUdf10(), "") +
                    "&udf11=" + getOrDefault(paymentConfig.getUdf11(), "") +
                    "&udf12=" + getOrDefault(paymentConfig.getUdf12(), "") +
                    "&udf13=" + getOrDefault(paymentConfig.getUdf13(), "") +
                    "&udf14=" + getOrDefault(paymentConfig.getUdf14(), "") +
                    "&udf15=" + getOrDefault(paymentConfig.getUdf15(), "") +
                    "&udf16=" + getOrDefault(paymentConfig.getUdf16(), "") +
                    "&udf17=" + getOrDefault(paymentConfig.getUdf17(), "") +
                    "&udf18=" + getOrDefault(paymentConfig.getUdf18(), "") +
                    "&udf19=" + getOrDefault(paymentConfig.getUdf19(), "") +
                    "&udf20=" + getOrDefault(paymentConfig.getUdf20(), "") +
                    "&browserDetails=" + browserDetails +
                    "&cardHolderName=" + getOrDefault(paymentConfig.getCardHolderName(), "") +
                    "&pan=" + getOrDefault(paymentConfig.getPan(), "") +
                    "&cardExpMonth=" + getOrDefault(paymentConfig.getCardExpMonth(), "") +
                    "&cardExpYear=" + getOrDefault(paymentConfig.getCardExpYear(), "") +
                    "&cvv=" + getOrDefault(paymentConfig.getCvv(), "") +
                    "&cardType=" + getOrDefault(paymentConfig.getCardType(), "") +
                    "&modeTransfer=" + getOrDefault(paymentConfig.getModeTransfer(), "") +
                    "&byPassFlag=" + getOrDefault(paymentConfig.getByPassFlag(), "") +
                    "&payerVpa=" + getOrDefault(paymentConfig.getPayerVpa(), "") +
                    "&bankId=" + getOrDefault(paymentConfig.getBankId(), "");

            Log.d(TAG, "Payment data prepared");
            // Encrypts with the config's auth key and IV. handleCallbackUrl decrypts the reply
            // with the same pair.
            return Encryptor.encrypt(paymentConfig.getAuthKey(), paymentConfig.getAuthIV(), paymentData);
        } catch (Exception e) {
            Log.e(TAG, "Encryption failed: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Treats null, empty and whitespace-only strings as missing, but returns a present value
     * untrimmed. Example: "  " yields the default, while " a " yields " a ".
     */
    private String getOrDefault(String value, String defaultValue) {
        return value != null && !value.trim().isEmpty() ? value : defaultValue;
    }

    /**
     * Any env other than "prod" (case-insensitive), including a typo, selects the stage URL.
     */
    private String getSabPaisaUrl() {
        return paymentConfig.getEnv().equalsIgnoreCase("prod") ? PROD_URL : STAGE_URL;
    }

    /**
     * Takes the encrypted payload from the callback URL, decrypts it and passes the plain text on.
     * Missing parameters, a null decryption result or a decryption exception all end with
     * RESULT_CANCELED.
     */
    private void handleCallbackUrl(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        // getQueryParameter URL-decodes the value, which on Android also turns '+' into a space;
        // the replaces below turn spaces back into '+' so the ciphertext decrypts.
        String encResponse = uri.getQueryParameter("encResponse");
        String encData = uri.getQueryParameter("encData");

        if ((encResponse == null || encResponse.isEmpty()) && (encData == null || encData.isEmpty())) {
            Log.e(TAG, "encResponse or encData missing in callback URL");
            Toast.makeText(this, "Payment response invalid", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        String encryptedParam = null;
        // When both parameters are present, encResponse wins and encData is ignored.
        if (encResponse != null && !encResponse.isEmpty()) {
            encryptedParam = encResponse.replace(" ", "+");
        } else if (encData != null && !encData.isEmpty()) {
            encryptedParam = encData.replace(" ", "+");
        }

        if (encryptedParam != null) {
            try {
                // Runs on the UI thread inside shouldOverrideUrlLoading, so decryption and the
                // following finish happen before the WebView would load the callback page.
                String decryptedResponse = Encryptor.decrypt(paymentConfig.getAuthKey(), paymentConfig.getAuthIV(), encryptedParam);
                if (decryptedResponse != null) {
                    handlePaymentResponse(decryptedResponse);
                } else {
                    Log.e(TAG, "Decrypted response is null");
                    setResult(RESULT_CANCELED);
                    finish();
                }
            } catch (Exception e) {
                Log.e(TAG, "Decryption error: " + e.getMessage(), e);
                Toast.makeText(this, "Payment processing error", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            Log.e(TAG, "No valid encrypted parameter found (encResponse or encData)");
            Toast.makeText(this, "Missing encrypted data", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Shared by the gateway callback and the blocked path. It returns RESULT_OK with the parsed
     * object, or RESULT_CANCELED with an empty intent if parsing returned null, and always
     * finishes.
     */
    private void handlePaymentResponse(String decryptedResponse) {
        PaymentResponse paymentResponse = parseResponseToObject(decryptedResponse);

        Intent resultIntent = new Intent();
        if (paymentResponse != null) {
            resultIntent.putExtra(EXTRA_PAYMENT_RESPONSE, paymentResponse);
            setResult(RESULT_OK, resultIntent);
            Log.d(TAG, "Payment response processed: " + paymentResponse.getStatus());
        } else {
            Log.e(TAG, "Failed to parse payment response");
            setResult(RESULT_CANCELED, resultIntent);
        }
        finish();
    }

    private void loadPaymentPage() {
        // Encryption must succeed before any page is loaded; a null result cancels without
        // touching the WebView.
        String encryptedData = createEncryptedData();
        if (encryptedData == null) {
            Log.e(TAG, "Failed to encrypt payment data");
            Toast.makeText(this, "Payment setup failed", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Builds a one-form page that submits itself on load, so the WebView performs a POST to
        // the gateway URL. The values are inserted with %s into single-quoted attributes without
        // escaping.
        String htmlContent = String.format(
                "<html><body onload='document.forms[0].submit()'>" +
                        "<form action='%s' method='POST'>" +
                        "<input type='hidden' name='encData' value='%s'/>" +
                        "<input type='hidden' name='clientCode' value='%s'/>" +
                        "</form></body></html>",
                getSabPaisaUrl(), encryptedData, paymentConfig.getClientCode());

        // A null base URL loads the page with no origin of its own, and the form's absolute action
        // URL decides where the POST goes.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        Log.d(TAG, "Loaded payment page with POST data");

        // The timeout is posted only after the load call. It is cleared by the next
        // onPageFinished, by a main-frame onReceivedError or by onPause.
        timeoutRunnable = () -> {
            Log.w(TAG, "Page load timeout");
            Toast.makeText(this, "Payment page timed out", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        };
        handler.postDelayed(timeoutRunnable, TIMEOUT_DELAY_MS);
    }

    /**
     * Splits the plain response on '&', then each pair on its first '=' only, so values may
     * contain '='. Pairs with no '=' and unknown keys are skipped. Example:
     * "status=SUCCESS&amount=10.00&x" sets status and amount and ignores "x", while "udf1=" sets
     * udf1 to "". A null input throws and so returns null.
     */
    private PaymentResponse parseResponseToObject(String decryptedResponse) {
        PaymentResponse response = new PaymentResponse();
        try {
            String[] pairs = decryptedResponse.split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];

                    switch (key) {
                        case "payerName": response.setPayerName(value); break;
                        case "payerEmail": response.setPayerEmail(value); break;
                        case "payerMobile": response.setPayerMobile(value); break;
                        case "clientTxnId": response.setClientTxnId(value); break;
                        case "payerAddress": response.setPayerAddress(value); break;
                        case "amount": response.setAmount(value); break;
                        case "clientCode": response.setClientCode(value); break;
                        case "paidAmount": response.setPaidAmount(value); break;
                        case "paymentMode": response.setPaymentMode(value); break;
                        case "bankName": response.setBankName(value); break;
                        case "amountType": response.setAmountType(value); break;
                        case "status": response.setStatus(value); break;
                        case "statusCode": response.setStatusCode(value); break;
                        case "challanNumber": response.setChallanNumber(value); break;
                        case "sabpaisaTxnId": response.setSabpaisaTxnId(value); break;
                        case "sabpaisaMessage": response.setSabpaisaMessage(value); break;
                        case "bankMessage": response.setBankMessage(value); break;
                        case "bankErrorCode": response.setBankErrorCode(value); break;
                        case "sabpaisaErrorCode": response.setSabpaisaErrorCode(value); break;
                        case "bankTxnId": response.setBankTxnId(value); break;
                        case "transDate": response.setTransDate(value); break;
                        case "udf1": response.setUdf1(value); break;
                        case "udf2": response.setUdf2(value); break;
                        case "udf3": response.setUdf3(value); break;
                        case "udf4": response.setUdf4(value); break;
                        case "udf5": response.setUdf5(value); break;
                        case "udf6": response.setUdf6(value); break;
                        case "udf7": response.setUdf7(value); break;
                        case "udf8": response.setUdf8(value); break;
                        case "udf9": response.setUdf9(value); break;
                        case "udf10": response.setUdf10(value); break;
                        case "udf11": response.setUdf11(value); break;
                        case "udf12": response.setUdf12(value); break;
                        case "udf13": response.setUdf13(value); break;
                        case "udf14": response.setUdf14(value); break;
                        case "udf15": response.setUdf15(value); break;
                        case "udf16": response.setUdf16(value); break;
                        case "udf17": response.setUdf17(value); break;
                        case "udf18": response.setUdf18(value); break;
                        case "udf19": response.setUdf19(value); break;
                        case "udf20": response.setUdf20(value); break;
                        case "rrn": response.setRrn(value); break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Parsing error: " + e.getMessage(), e);
            return null;
        }
        return response;
    }

    /**
     * Must run before any page is loaded, since both the form auto-submit and callback
     * interception depend on what it installs.
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the onload submit of the generated form page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Disables the HTTP cache so gateway pages are fetched fresh on each load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "Page finished loading: " + url);
                // Any finished page hides the loader and clears the pending timeout, whichever
                // page it is.
                loader.setVisibility(View.GONE);
                handler.removeCallbacks(timeoutRunnable);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                Log.d(TAG, "Page started loading: " + url);
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "WebView error: " + error.getDescription());
                // Sub-resource failures such as images or scripts are only logged; only a
                // main-frame error ends the payment.
                if (!request.isForMainFrame()) {
                    return;
                }
                loader.setVisibility(View.GONE);
                handler.removeCallbacks(timeoutRunnable);
                Toast.makeText(PaymentGatewayActivity.this, "Failed to load payment page", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e(TAG, "SSL error: " + error.toString());
                loader.setVisibility(View.GONE);
                Toast.makeText(PaymentGatewayActivity.this, "SSL error occurred", Toast.LENGTH_SHORT).show();
                handler.cancel();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.d(TAG, "Navigating to: " + url);
                // A navigation whose URL begins with the configured callback address (or the
                // default one) is taken as the gateway's redirect back to the app. It is decoded
                // here and never loaded, so nothing has to listen on that address.
                String callbackUrl = getOrDefault(paymentConfig != null ? paymentConfig.getCallBackUrl() : null, DEFAULT_CALLBACK_URL);
                if (url.startsWith(callbackUrl)) {
                    handleCallbackUrl(url);
                    return true;
                }
                // Ordinary web navigation, including gateway and bank pages, stays inside the
                // WebView.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false; // Allow WebView to handle HTTP/HTTPS URLs
                }

                try {
                    // Any other scheme is handed to whichever installed app can view it. If none
                    // can, only a toast is shown, and the payment stays open.
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
                    startActivity(intent);
                    Log.d(TAG, "Handled non-HTTP URL: " + url);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "No app to handle URL: " + url, e);
                    Toast.makeText(PaymentGatewayActivity.this, "Cannot open URL", Toast.LENGTH_SHORT).show();
                }
                return true; // Consume non-HTTP/HTTPS URLs
            }
        });

        Log.d(TAG, "WebView setup completed");
    }

    @Override
    public void onBackPressed() {
        // Disable back navigation
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate stopped before the WebView was set up. destroy frees its
        // native resources once the activity is gone.
        if (webView != null) {
            webView.destroy();
            Log.d(TAG, "Destroyed WebView");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the timeout keeps time spent in the background, such as in another app opened
        // for payment, from cancelling the payment. This callback does not post the timeout again
        // on return.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            Log.d(TAG, "Removed timeout callbacks on pause");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves history and page state into the bundle so onCreate's restore branch can bring the
        // WebView back after recreation.
        webView.saveState(outState);
        Log.d(TAG, "Saved WebView state");
    }
}

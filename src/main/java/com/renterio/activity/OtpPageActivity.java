/*
 * Runs the one-time-code login step: counts down until a resend is allowed, fills the code in from
 * SMS when possible, and submits it. onCreate shows the start of the stored uid, sizes the PIN
 * view, starts the countdown and the SMS retriever, and registers a receiver that fills in and
 * auto-submits a code. verifyOtp and resendOtp each open a progress dialog and send a request with
 * this activity as listener. onResponse closes the dialog, then restarts the timer on "LOGINOTP"
 * or marks the user logged in and opens the main screen on "SUCCESS". Pressing back returns to the
 * login page.
 */
package com.renterio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.ApiConstants;

import app.login.ApiTokenHandler;
import app.login.LoginResponseHandler;
import app.sms.retriever.SmsRetrieverClients;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import com.chaos.view.PinView;
import com.renterio.receiver.MySMSBroadcastReceiver;

import androidx.activity.OnBackPressedCallback;

import helper.AlertDialogHelper;

import com.google.android.gms.tasks.Task;

import listener.ResponseListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import androidx.appcompat.app.AppCompatActivity;

public class OtpPageActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = OtpPageActivity.class.getSimpleName();
    /**
     * Starts as an empty string, so the requests still carry the pwdKey entry when no extra was
     * passed.
     */
    public String mobileNumber = "";
    public TextView messageView;
    public TextView resendButton;
    public PinView otpInput;
    public TextView timerText;
    public Context context;
    public Timer timer = new Timer();
    public ResponseListener responseListener;
    public AlertDialogHelper appPrefs;
    /**
     * Holds only the most recently created progress dialog; onResponse dismisses it when a reply
     * arrives.
     */
    public DialogBuilder progressDialog;
    public MySMSBroadcastReceiver smsReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window input mode is set before super.onCreate, so the keyboard stays hidden when
        // the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_otp_page);

        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
        alertDialogHelper.setupWindow(getWindow(), getWindow().getDecorView());

        this.context = this;
        this.responseListener = this;
        this.appPrefs = new AlertDialogHelper(getApplicationContext());

        // Registered before any view lookups, so back goes to the login page even if later setup
        // throws.
        registerBackHandler();

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The value comes from the extra under pwdKey; a non-String value throws
                // ClassCastException, which is caught and leaves mobileNumber empty.
                mobileNumber = (String) extras.get(ApiConstants.pwdKey);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        messageView = (TextView) findViewById(ResourceIds.otp_message);
        // Shows the uid from index 8 onward. A uid shorter than 8 characters throws outside any
        // try block, so onCreate fails.
        messageView.setText(getString(StringRes.otp_sent_to) + appPrefs.getUid().substring(8));

        otpInput = (PinView) findViewById(ResourceIds.otp_pin_view);
        // Only a stored length of 8 changes the PIN view and the shared pinLength; any other value
        // keeps the layout's own item count.
        if (appPrefs.getOtpLength() == 8) {
            otpInput.setItemCount(8);
            ApiConstants.pinLength = 8;
        }
        timerText = (TextView) findViewById(ResourceIds.timer_text);
        timerText.setVisibility(View.VISIBLE);
        // The resend button stays hidden until this countdown's onFinish shows it.
        startCountdown(appPrefs.getOtpTimeout(), timerText);
        resendButton = (TextView) findViewById(ResourceIds.resend_otp);
        resendButton.setVisibility(View.GONE);

        findViewById(ResourceIds.resend_otp).setOnClickListener(this);
        findViewById(ResourceIds.verify_otp).setOnClickListener(this);

        startSmsRetriever();

        smsReceiver = new MySMSBroadcastReceiver();
        // Passing the Play services permission means that only senders holding it can deliver an
        // SMS_RETRIEVED broadcast to this receiver.
        registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND", null, RECEIVER_EXPORTED);

        smsReceiver.setOtpListener(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                otpInput.setText(otp);

                // The code is submitted only when it has more than 5 characters after trimming,
                // that is 6 or more, the same rule as the verify button.
                if (Objects.requireNonNull(otpInput.getText()).toString().trim().length() > 5) {
                    verifyOtp(otpInput.getText().toString().trim());
                }
            }

            @Override
            public void onOTPTimeOut() {

            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unregisters the receiver from onCreate; the null check only matters if onCreate stopped
        // before creating it.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }

    }

    /**
     * Back is replaced by an explicit jump to the login page, and this activity finishes so it is
     * not left on the back stack.
     */
    public final void registerBackHandler() {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Intent intent = new Intent(context, LoginPageActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends the uid, mobileNumber, the typed code, ip, location, reg id, app version, device name
     * and type to the OTP login URL. The reply comes to onResponse, which dismisses the progress
     * dialog.
     */
    public final void verifyOtp(String otp) {
        try {
            if (AlertDialogHelper.network.isAvailable(getApplicationContext())) {
                progressDialog = appPrefs.createDialog(context, DialogType.PROGRESS, 0, false);

                Map<String, String> request = new HashMap<>();
                request.put(ApiConstants.uidKey, appPrefs.getUid());
                request.put(ApiConstants.pwdKey, mobileNumber);
                request.put(ApiConstants.ipKey, appPrefs.getIp());
                request.put(ApiConstants.otpKey, otp);
                request.put(ApiConstants.locationKey, appPrefs.getLocation());
                request.put(ApiConstants.regIdKey, appPrefs.getRegId());
                request.put(ApiConstants.versionKey, ApiConstants.appVersion);
                request.put(ApiConstants.deviceNameKey, Build.MANUFACTURER + " " + Build.MODEL);
                request.put(ApiConstants.typeKey, "android");
                request.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                ApiTokenHandler.getInstance(getApplicationContext()).sendRequest(responseListener, ApiConstants.loginOtpUrl, request);

            } else {
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends the same fields as verifyOtp without a code, through the login handler to the login
     * URL. A "LOGINOTP" reply restarts the countdown.
     */
    public final void resendOtp() {
        try {
            if (AlertDialogHelper.network.isAvailable(context)) {
                progressDialog = appPrefs.createDialog(context, DialogType.PROGRESS, 0, false);

                Map<String, String> request = new HashMap<>();
                request.put(ApiConstants.uidKey, appPrefs.getUid());
                request.put(ApiConstants.pwdKey, mobileNumber);
                request.put(ApiConstants.ipKey, appPrefs.getIp());
                request.put(ApiConstants.locationKey, appPrefs.getLocation());
                request.put(ApiConstants.regIdKey, appPrefs.getRegId());
                request.put(ApiConstants.versionKey, ApiConstants.appVersion);
                request.put(ApiConstants.deviceNameKey, Build.MANUFACTURER + " " + Build.MODEL);
                request.put(ApiConstants.typeKey, "android");
                request.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                LoginResponseHandler.getInstance(getApplicationContext()).sendRequest(responseListener, "0", ApiConstants.loginUrl, request);

            } else {
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Builds and starts a new CountDownTimer on every call; each call also hides the resend button
     * again from its ticks.
     */
    public void startCountdown(int number, TextView textView) {
        // Calculate the countdown time in milliseconds
        long countdownMillis = (number + 1) * 1000;

        // Start the countdown timer
        new CountDownTimer(countdownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Update the text view with the remaining time in minutes and seconds
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                // With 75400 ms left this gives 75 seconds, split into 1 minute and 15 seconds and
                // shown as 01:15.
                int minutesRemaining = secondsRemaining / 60;
                secondsRemaining = secondsRemaining % 60;

                timerText.setVisibility(View.VISIBLE);
                resendButton.setVisibility(View.GONE);

                textView.setText(String.format("%02d", minutesRemaining) + ":" + String.format("%02d", secondsRemaining));
            }

            public void onFinish() {
                // Update the text view and show the resend button
                textView.setText("00:00");
                timerText.setVisibility(View.GONE);
                // The resend button appears only here, once the countdown has run out.
                resendButton.setVisibility(View.VISIBLE);
                resendButton.setTextColor(Color.BLACK);
            }
        }.start();
    }


    public final void startSmsRetriever() {

        // Starts listening for the code SMS; a matching message arrives as the SMS_RETRIEVED
        // broadcast that the receiver in onCreate handles.
        Task task = SmsRetrieverClients.create(this).startSmsRetriever();

        task.addOnSuccessListener(unused -> {

        });

        task.addOnFailureListener(e -> {

        });
    }


    @Override
    public void onResponse(String resId, String message) {
        try {
            // The dialog is dismissed first so it closes whatever the reply is.
            if (progressDialog != null)
                progressDialog.dismiss();

            if (resId.equals("LOGINOTP")) {
                appPrefs.showDialog(context, DialogType.SUCCESS, resId, message);
                // A "LOGINOTP" reply follows a resend, so the countdown starts over and hides the
                // resend button again.
                startCountdown(appPrefs.getOtpTimeout(), timerText);

            } else if (resId.equals("SUCCESS")) {

                // The logged-in flag is saved before the main screen opens, and this activity
                // finishes so back cannot return to it.
                appPrefs.setLoggedIn(true);
                startActivity(new Intent(context, MainGateActivity.class));
                ((Activity) context).finish();

            } else if (resId.equals("FAILED")) {
                // For "FAILED" the resId itself is the dialog title; any other resId gets the
                // generic error title.
                appPrefs.showDialog(context, DialogType.FAILED, resId, message);

            } else {
                appPrefs.showDialog(context, DialogType.FAILED, getString(StringRes.error_title), message);
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }


    @Override
    public void onClick(View view) {

        try {
            if (view.getId() == ResourceIds.verify_otp) {
                // Taps with 5 or fewer trimmed characters are silently ignored.
                if (otpInput.getText().toString().trim().length() > 5) {
                    verifyOtp(otpInput.getText().toString().trim());
                }
            } else if (view.getId() == ResourceIds.resend_otp) {
                resendOtp();
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }

}

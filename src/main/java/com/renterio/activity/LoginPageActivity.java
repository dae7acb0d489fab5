/*
 * Drives a sign-in screen. It checks the id and password fields, keeps the login button disabled
 * until the terms box is ticked, and sends login, forgot-password and app-config requests. Every
 * reply comes back through onResponse as a status word plus text. onResponse dismisses the shared
 * progress dialog and then opens the main screen, opens the OTP screen or shows a message.
 * Alongside this, it binds a location service, guides the user through the fine-location
 * permission and the device location setting, stores the messaging token, and on API 33 and later
 * asks for notification permission.
 */
package com.renterio.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renterio.service.LocationUpdatesService;

import app.config.ApiConstants;
import app.login.ConfigApi;
import app.login.LoginResponseHandler;
import app.login.OtpApi;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import java.util.HashMap;
import java.util.Map;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Acts as its own click listener and its own response listener, so every button tap lands in
 * onClick and every network reply lands in onResponse.
 */
public class LoginPageActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = LoginPageActivity.class.getSimpleName();
    public Context context;
    /**
     * Holds the progress dialog last shown by requestOtp or requestLogin; onResponse dismisses it
     * on any reply, whatever the status word.
     */
    public DialogBuilder progressDialog;
    public EditText mobileInput;
    public TextView mobileError;
    public EditText passwordInput;
    public TextView passwordError;
    public TextView passwordToggle;
    /**
     * True is treated as the masked state, and it starts true, so the first tap reveals the text;
     * onClick flips this flag and the field's input type together, so the two must stay in step.
     */
    public boolean passwordVisible = true;
    /**
     * Mirrors the terms checkbox; the login branch requires it true even though the button is also
     * made unclickable while it is false.
     */
    public boolean termsAccepted = false;
    public TextView versionText;
    /**
     * Created in onCreate with an empty prefix and used both for stored values (mobile, messaging
     * token, logged-in flag) and for showing dialogs.
     */
    public AlertDialogHelper preferences;
    /**
     * Set to this activity in onCreate and handed to each API call, which is how replies reach
     * onResponse.
     */
    public ResponseListener callback;

    //location
    public SettingsClient locationClient;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Null until the connection callback runs and again after a disconnect, so callers either
     * check it or sit inside a catch before calling requestLocationUpdates.
     */
    public LocationUpdatesService locationService = null;
    /**
     * Turns true only when the connection callback fires, not when bindService is called; onStop
     * clears it after unbinding so that onResume binds again.
     */
    public boolean serviceBound = false;

    /**
     * Takes the service object straight from the local binder, which works only because the bound
     * service runs in this process and returns that binder type.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            locationService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
            serviceBound = false;
        }
    };


    /**
     * Changes the soft input mode only if the view actually took focus, so a view that cannot take
     * focus leaves the keyboard state as it was.
     */
    private void focusAndShowKeyboard(final View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        try {
            // Ids are compared in an if/else chain; a click from any view not listed here falls
            // through and does nothing.
            if (view.getId() == ResourceIds.passwordToggleButton) {

                // The reveal path switches to the visible-password type; the other path restores
                // the class-text plus password-variation type. Both reapply bold, because changing
                // the input type can change the typeface, and both move the cursor to the end of
                // the text.
                if (passwordVisible) {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordInput.setTypeface(null, Typeface.BOLD);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordVisible = false;
                    passwordToggle.setTextColor(Color.BLACK);

                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordInput.setTypeface(null, Typeface.BOLD);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordVisible = true;
                    passwordToggle.setTextColor(Color.parseColor("#40000000"));
                }

            } else if (view.getId() == ResourceIds.loginButton) {
                //login button
                if (validateMobile() && validatePassword() && termsAccepted) {
                    // The && order matters: validateMobile runs first, and if it fails,
                    // validatePassword is skipped, so only the mobile error shows. The trimmed
                    // mobile is saved before the request goes out.
                    preferences.saveMobile(mobileInput.getText().toString().trim());
                    requestLogin();
                }

                //Keyboard
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs whether or not validation passed. A failed check has just asked for the
                // keyboard through focusAndShowKeyboard, so this tap still ends with the keyboard
                // hidden.
                inputManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            } else if (view.getId() == ResourceIds.forgotPasswordButton) {
                //forgot password
                if (validateMobile()) {
                    // Forgot password needs only a valid mobile field, not the password or the
                    // terms box.
                    requestOtp();
                }

                //Keyboard
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            } else if (view.getId() == ResourceIds.registerButton) {
                //register
                Intent intent = new Intent(context, RegisterPageActivity.class);
                ((Activity) context).startActivity(intent);

            } else if (view.getId() == ResourceIds.termsButton) {
                //tc
                Intent intentTnc = new Intent(context, AppPolicyActivity.class);
                intentTnc.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.termsTitle));
                // The page address travels in the typeKey extra as the base URL plus a path; the
                // about page below passes the base URL itself.
                intentTnc.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/terms-conditions");
                ((Activity) context).startActivity(intentTnc);

            } else if (view.getId() == ResourceIds.privacyButton) {
                //privacy
                Intent intentPP = new Intent(context, AppPolicyActivity.class);
                intentPP.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.privacyTitle));
                intentPP.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/privacy-policy");
                ((Activity) context).startActivity(intentPP);

            } else if (view.getId() == ResourceIds.contactButton) {
                //contact
                Intent intentCD = new Intent(context, ContactDetailsActivity.class);
                ((Activity) context).startActivity(intentCD);

            } else if (view.getId() == ResourceIds.aboutButton) {
                //about
                Intent intentAA = new Intent(context, AppPolicyActivity.class);
                intentAA.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.aboutTitle));
                intentAA.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl);
                ((Activity) context).startActivity(intentAA);
            }

        } catch (Exception e) {
            // Every branch is wrapped, so a failed navigation or validation is logged and reported
            // to Crashlytics, never thrown to the UI.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(LayoutRes.activityLogin);

        // This helper instance only styles the window; preferences below is a separate instance.
        AlertDialogHelper helper = new AlertDialogHelper(this);
        helper.applyWindowStyle(getWindow(), getWindow().getDecorView());

        // context and callback must be set before fetchAppConfig runs, because it reads both;
        // preferences must be too, since the offline branch shows its message through it.
        context = this;
        callback = this;
        preferences = new AlertDialogHelper(context);
        preferences.setPrefix("");

        // Clears the logged-in flag every time this screen is created; only a SUCCESS reply sets
        // it back.
        preferences.setLoggedIn(false);

        try {
            // Sent before any view is looked up, so it may depend only on context, callback and
            // preferences.
            fetchAppConfig();

            //ui
            mobileInput = findViewById(ResourceIds.mobileInput);
            mobileError = findViewById(ResourceIds.mobileError);

            passwordInput = findViewById(ResourceIds.passwordInput);
            passwordError = findViewById(ResourceIds.passwordError);
            passwordToggle = findViewById(ResourceIds.passwordToggleText);

            //button
            findViewById(ResourceIds.passwordToggleButton).setOnClickListener(this);
            findViewById(ResourceIds.loginButton).setOnClickListener(this);
            findViewById(ResourceIds.forgotPasswordButton).setOnClickListener(this);
            findViewById(ResourceIds.registerButton).setOnClickListener(this);
            findViewById(ResourceIds.termsButton).setOnClickListener(this);
            findViewById(ResourceIds.privacyButton).setOnClickListener(this);
            findViewById(ResourceIds.contactButton).setOnClickListener(this);
            findViewById(ResourceIds.aboutButton).setOnClickListener(this);

            //listeners
            mobileInput.addTextChangedListener(new FieldTextWatcher(mobileInput));
            // Each field gets its own watcher instance, and the watcher tells the two fields apart
            // by the view id it holds.
            passwordInput.addTextChangedListener(new FieldTextWatcher(passwordInput));
            versionText = findViewById(ResourceIds.versionText);

            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                // Shows the versionName reported by the package manager; a failed lookup is only
                // logged, and the label keeps its layout text.
                versionText.setText("App Version: " + pInfo.versionName);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }

            // The login button starts disabled in both look and clickability; the checkbox
            // listener below is the only place that enables it.
            termsAccepted = false;
            findViewById(ResourceIds.loginButton).setBackground(ContextCompat.getDrawable(context, DrawableRes.buttonDisabled));
            findViewById(ResourceIds.loginButton).setClickable(false);

            CheckBox tncCheck = findViewById(ResourceIds.termsCheckBox);
            tncCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Checking and unchecking set the flag, the background and clickability
                    // together, so the three never disagree.
                    if (isChecked) {
                        termsAccepted = true;
                        findViewById(ResourceIds.loginButton).setBackground(ContextCompat.getDrawable(context, DrawableRes.buttonEnabled));
                        findViewById(ResourceIds.loginButton).setClickable(true);

                    } else {
                        termsAccepted = false;
                        findViewById(ResourceIds.loginButton).setBackground(ContextCompat.getDrawable(context, DrawableRes.buttonDisabled));
                        findViewById(ResourceIds.loginButton).setClickable(false);
                    }
                }
            });

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // On failure the previously stored token is left untouched, and the failure is
                    // logged only when debug is enabled.
                    if (!task.isSuccessful()) {
                        if (ApiConstants.debugEnabled)
                            Log.w("TOKEN Failed", task.getException());

                        return;
                    }

                    // Store the new messaging token
                    String token = task.getResult();
                    // getToken is asynchronous, so this save may land after the user has already
                    // tapped login.
                    preferences.saveFcmToken(token);

                    if (ApiConstants.debugEnabled)
                        Log.e("TOKEN", token);

                }
            });

            /* Location  */
            bindService(new Intent(this, LocationUpdatesService.class), serviceConnection, Context.BIND_AUTO_CREATE);

            // Without fine location, an explanation dialog comes first, and the system request
            // follows only from its positive button; cancel ends the flow with nothing requested.
            if (!hasFineLocationPermission()) {

                DialogBuilder.create(this)
                        .type(DialogType.STANDARD)
                        .title(getString(StringRes.locationTitle))
                        .message(getString(StringRes.locationMessage))
                        .icon(DrawableRes.locationIcon)
                        .positiveText(getResources().getString(StringRes.ok))
                        .negativeText(getResources().getString(StringRes.cancel))
                        .cancelable(false)
                        .callback((new DialogCallback() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                super.onPositive(dialog);

                                // Permission is checked again because it may have changed while
                                // the dialog was open.
                                if (!hasFineLocationPermission()) {
                                    requestLocationPermissionWithRationale();
                                } else {
                                    if (!AlertDialogHelper.isLocationEnabled(context)) {
                                        checkLocationSettings();
                                    }
                                }
                            }
                        }));

            } else {

                // With permission already held: if location is off, the settings check runs.
                // Otherwise the already-granted permission is requested again, which leads to
                // onRequestPermissionsResult, whose grant branch starts location updates.
                if (!AlertDialogHelper.isLocationEnabled(context)) {
                    checkLocationSettings();
                } else {
                    requestLocationPermissionWithRationale();
                }
            }

            //notification permission for android 13
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Notification permission is a runtime permission only from API 33. Its request
                // code 100 is not handled in onRequestPermissionsResult, so the answer is not
                // acted on here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /* Location  */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onRequestPermissionResult");

        // Only code 34, the fine-location request, is handled; an empty result array means the
        // request was interrupted, and nothing else happens.
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "User interaction was cancelled.");

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, updates start only once location is on; otherwise
                // checkLocationSettings asks for it and onActivityResult starts updates. If the
                // service has not connected yet, the update request is skipped.
                if (!AlertDialogHelper.isLocationEnabled(context)) {
                    checkLocationSettings();
                } else {
                    if (locationService != null) {
                        locationService.requestLocationUpdates();
                    }
                }

            } else {
                // On denial, the only way forward offered is the app's page in system settings.
                DialogBuilder.create(this)
                        .type(DialogType.IOS)
                        .title(getResources().getString(StringRes.permissionTitle))
                        .message(getResources().getString(StringRes.permissionDeniedMessage))
                        .positiveText(getResources().getString(StringRes.settings))
                        .negativeText(getResources().getString(StringRes.cancel))
                        .cancelable(false)
                        .callback((new DialogCallback() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                super.onPositive(dialog);
                                //redirect to settings
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", LoginPageActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                // NEW_TASK opens the settings page in its own task rather than on
                                // top of this one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }));

            }
        }
    }

    public final boolean hasFineLocationPermission() {
        // Checks ACCESS_FINE_LOCATION only, so holding just the coarse permission counts as not
        // granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestOtp() {

        try {
            // Offline, only an alert is shown: no progress dialog is created and no request is
            // sent.
            if (AlertDialogHelper.networkChecker.isOnline(context)) {
                // Stored in progressDialog so onResponse can dismiss it when the reply arrives.
                progressDialog = this.preferences.showDialog(context, DialogType.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                // Only the trimmed mobile and the response format are sent; no password or device
                // details.
                params.put(ApiConstants.uidKey, mobileInput.getText().toString().trim());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                OtpApi.getInstance(context).sendRequest(callback, ApiConstants.forgotPasswordUrl, params);


            } else {
                preferences.showMessage(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternet));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * If the system reports that a rationale should be shown, a dialog explains first and the
     * request comes only from its positive button; otherwise the request is made at once. Both
     * paths use request code 34, which onRequestPermissionsResult matches.
     */
    public final void requestLocationPermissionWithRationale() {
        /* Rationale for msg */
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogBuilder.create(this)
                    .type(DialogType.IOS)
                    .title(getResources().getString(StringRes.permissionTitle))
                    .message(getResources().getString(StringRes.permissionRationale))
                    .positiveText(getResources().getString(StringRes.ok))
                    .negativeText(getResources().getString(StringRes.cancel))
                    .cancelable(false)
                    .callback((new DialogCallback() {
                        @Override
                        public void onNegative(Dialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(Dialog dialog) {
                            super.onPositive(dialog);
                            ActivityCompat.requestPermissions(LoginPageActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
                        }
                    }));

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
        }
    }

    public final void checkLocationSettings() {
        // The client and the request are kept in fields, but each call rebuilds both.
        locationClient = LocationServices.getSettingsClient(context);

        // Create a LocationRequest object
        LocationRequest mLocationRequest = new LocationRequest();
        // Intervals are in milliseconds: updates every 10 s and no faster than every 5 s. The
        // request is used here only to ask whether the current device settings can satisfy it.
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(100);

        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
                .build();

        try {
            // The listeners are registered with this activity, so the task library drops them if
            // the activity stops before the check completes.
            locationClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            //nothing to do
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The cast assumes every failure is an ApiException. Any other exception
                            // type throws ClassCastException inside this listener.
                            int statusCode = ((ApiException) e).getStatusCode();
                            // Only status 6 is acted on; any other status leaves location off with
                            // no message to the user.
                            switch (statusCode) {
                                case 6:
                                    // Resolution required: show the dialog and check the
                                    // result in onActivityResult().
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Shows the system dialog for turning location on; the
                                        // answer comes back to onActivityResult with request code
                                        // 100.
                                        rae.startResolutionForResult(LoginPageActivity.this, 100);

                                    } catch (IntentSender.SendIntentException sie) {
                                        //nothing to do here
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 100 is handled, which is the location settings dialog started from
        // checkLocationSettings.
        if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    try {
                        Log.e(TAG, "User agreed to make required location settings changes.");
                        // Expects the service to be connected by now; any exception from this call
                        // is logged and reported rather than thrown.
                        locationService.requestLocationUpdates();

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    break;
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    try {
                        Log.e(TAG, "User chose not to make required location settings changes.");

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    break;
            }
        }
    }

    public final boolean validatePassword() {
        try {
            // Only trimmed emptiness is checked, so a field of spaces fails and any single
            // character passes. A passing check leaves passwordError as it was; the watcher hides
            // it only when the field is emptied.
            if (passwordInput.getText().toString().trim().isEmpty()) {
                passwordError.setText(getString(StringRes.errorPassword));
                passwordError.setVisibility(View.VISIBLE);

                focusAndShowKeyboard(passwordInput);
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // serviceBound turns true only in the connection callback, so this check reflects the live
        // connection, not whether a bind call was already made.
        if (!serviceBound) {
            bindService(new Intent(this, LocationUpdatesService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        if (serviceBound) {
            // Unbinds only while connected and clears the flag itself, because
            // onServiceDisconnected is not called for an ordinary unbind.
            unbindService(serviceConnection);
            serviceBound = false;
        }

        super.onStop();
    }

    private void requestLogin() {
        try {
            if (AlertDialogHelper.networkChecker.isOnline(context)) {
                // Same dialog handling as requestOtp: it is kept in progressDialog for onResponse
                // to dismiss.
                progressDialog = this.preferences.showDialog(context, DialogType.PROGRESS, 0, false);

                //params
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.uidKey, mobileInput.getText().toString().trim());
                // Both id and password are trimmed, so a password typed as " abc " is sent as
                // "abc".
                params.put(ApiConstants.pwdKey, passwordInput.getText().toString().trim());

                // IP, location and registration id are read from stored values at the moment of
                // the tap; nothing here waits for them to be filled in.
                params.put(ApiConstants.ipKey, preferences.getIpAddress());
                params.put(ApiConstants.locationKey, preferences.getLocation());
                params.put(ApiConstants.regIdKey, preferences.getRegId());

                params.put(ApiConstants.versionKey, ApiConstants.appVersion);
                // The device name is the manufacturer and model joined by one space.
                params.put(ApiConstants.deviceNameKey, Build.MANUFACTURER + " " + Build.MODEL);
                params.put(ApiConstants.typeKey, "android");
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                // Uses the application context, while the OTP and config requests pass the
                // activity.
                LoginResponseHandler.getInstance(this.getApplicationContext()).sendRequest(callback, "0", ApiConstants.loginUrl, params);


            } else {
                preferences.showMessage(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private boolean validateMobile() {
        try {
            // Trimmed emptiness fails first, whatever the login mode.
            if (mobileInput.getText().toString().trim().isEmpty()) {
                mobileError.setText(getString(StringRes.errorMobile));
                mobileError.setVisibility(View.VISIBLE);

                focusAndShowKeyboard(mobileInput);
                return false;
            }

            if (preferences.isMobileLogin()) {
                // In mobile mode the trimmed input must be longer than 9 characters: a 9-digit
                // entry fails, while a 10-digit or longer entry passes and hides the error.
                if (mobileInput.getText().toString().trim().length() > 9) {
                    mobileError.setVisibility(View.GONE);
                    return true;
                } else {
                    mobileError.setText(getString(StringRes.errorMobile));
                    mobileError.setVisibility(View.VISIBLE);

                    focusAndShowKeyboard(mobileInput);
                    return false;
                }

            } else if (!preferences.isMobileLogin()) {
                // In the other mode any non-empty value passes and hides the error.
                if (!mobileInput.getText().toString().trim().isEmpty()) {
                    mobileError.setVisibility(View.GONE);
                    return true;
                } else {
                    mobileError.setText(getString(StringRes.errorMobile));
                    mobileError.setVisibility(View.VISIBLE);

                    focusAndShowKeyboard(mobileInput);
                    return false;
                }

            } else {
                mobileError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    private void fetchAppConfig() {

        try {
            // Offline, the no-internet alert appears at screen start, and the config request is
            // not retried later from this class.
            if (AlertDialogHelper.networkChecker.isOnline(context)) {

                //params
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                ConfigApi.getInstance(context).sendRequest(callback, ApiConstants.settingsUrl, params);

            } else {
                preferences.showMessage(context, DialogType.ALERT, getString(StringRes.errorTitle), getString(StringRes.noInternet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onResponse(String method, String response) {
        try {
            // Dismissed before the status is read, so every reply, including failures and the
            // config reply, closes the current progress dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (method.equals("SET")) {
                // nothing to show for this response

            } else if (method.equals("SUCCESS")) {
                // The logged-in flag is set before leaving; finish removes this screen, so back
                // from the main screen does not return here.
                preferences.setLoggedIn(true);

                Intent intent = new Intent(context, MainGateActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();

            } else if (method.equals("LOGINOTP")) {
                Intent intentOTP = new Intent(context, OtpPageActivity.class);
                // The OTP screen receives the trimmed password as an extra under pwdKey; the
                // mobile is not passed here, but it was saved through saveMobile on the login tap.
                intentOTP.putExtra(ApiConstants.pwdKey, passwordInput.getText().toString().trim());
                ((Activity) context).startActivity(intentOTP);
                ((Activity) context).finish();

            } else if (method.equals("FAILED")) {
                // The dialog title is the literal status word and the body is the raw response
                // text.
                preferences.showMessage(this.context, DialogType.FAILED, method, response);

            } else if (method.equals("SEND")) {
                preferences.showMessage(this.context, DialogType.SUCCESS, this.context.getString(StringRes.successTitle), response);

            } else {
                // Any unlisted status word shows the response text under the generic error title.
                preferences.showMessage(this.context, DialogType.FAILED, getString(StringRes.errorTitle), response);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * An inner class, so it can reach the activity's fields and validators; onCreate creates one
     * instance per field.
     */
    public class FieldTextWatcher implements TextWatcher {

        public View view;

        public FieldTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The text is read from mobileInput itself rather than from the Editable argument;
                // for this watcher both hold the same text.
                if (view.getId() == ResourceIds.mobileInput) {
                    if (!mobileInput.getText().toString().trim().isEmpty()) {
                        validateMobile();

                        // Exactly 10 trimmed characters moves focus to the password field; fewer
                        // or more keeps focus on the mobile field.
                        if (mobileInput.getText().toString().trim().length() == 10) {
                            focusAndShowKeyboard(passwordInput);
                        } else {
                            focusAndShowKeyboard(mobileInput);
                        }

                    } else {
                        // Clearing the field hides the error rather than showing it, so an empty
                        // field is flagged only on a button tap.
                        mobileError.setVisibility(View.GONE);
                    }
                }

                if (view.getId() == ResourceIds.passwordInput) {
                    if (!passwordInput.getText().toString().trim().isEmpty()) {
                        validatePassword();
                    } else {
                        // Same rule as the mobile field: emptying the password hides its error
                        // instead of flagging it.
                        passwordError.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                // Unlike the other handlers, this one records the exception without first logging
                // the TAG line.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

}

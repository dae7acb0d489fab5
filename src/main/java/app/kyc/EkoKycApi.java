/*
 * The reply reaches parseResponse through onResponse, and nothing from it is stored. The status
 * code and text are passed to reply as they are. Non-JSON text, or a missing statuscode or status
 * field, is recorded in Crashlytics with the request key and raw reply and reported as ERROR with
 * the exception text.
 */
package app.kyc;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that sends the OTP of an Eko KYC verification and reports the server's status.
 */
public class EkoKycApi extends ApiHandler {

    public static final String TAG = EkoKycApi.class.getSimpleName();

    public static EkoKycApi instance;
    public static AlertDialogHelper database;

    public EkoKycApi(Context context) {
        super(context);
    }

    public static EkoKycApi getInstance(Context context) {
        if (instance == null) {
            instance = new EkoKycApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * The server's status code and text are passed on as they came ("SUCCESS", "1282", "302",
     * "876", "1317", "FAILED").
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            // No code is checked here, so any value the server sends, success or failure, reaches
            // the listener.
            reply(statusCode, status);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        // The raw reply is logged after either path, and only when debugging is enabled.
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

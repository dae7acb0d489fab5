/*
 * Replies reach parseResponse through onResponse. A SUCCESS reply is reported to reply under the
 * code ND, carrying the count in place of the status text, and any other code is passed with its
 * status text as it is. Parse failures are recorded in Crashlytics with the request key and raw
 * reply and reported as ERROR.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that asks for the number of unread notifications and reports it as "ND".
 */
public class WalletApi extends ApiHandler {

    public static final String TAG = WalletApi.class.getSimpleName();

    public static WalletApi instance;
    public static AlertDialogHelper database;

    public WalletApi(Context context) {
        super(context);
    }

    public static WalletApi getInstance(Context context) {
        if (instance == null) {
            instance = new WalletApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * On "SUCCESS" the callback hears "ND" with the reply's count; other codes are passed on as
     * they came.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            // status is read even on SUCCESS, so a reply lacking it fails as ERROR although only
            // count is used then.
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                // getString turns a numeric count into text, so 3 becomes "3"; a missing count
                // throws and gives ERROR.
                reply("ND", object.getString("count"));
            } else {
                reply(statusCode, status);
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

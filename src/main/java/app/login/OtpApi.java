/*
 * Replies go through parseStatus and transport failures through onErrorResponse; both report to
 * the callback's onResult rather than through reply. parseStatus forwards statuscode and status
 * unchanged. A missing field or a non-JSON reply becomes ERROR with the exception text, and the
 * raw reply is recorded in Crashlytics with the request key.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that asks the server to send the forgotten password to the given mobile number and
 * hands the reply's status code ("SEND" or "FAILED") and text to the callback.
 */
public class OtpApi extends ApiHandler {

    public static final String TAG = "OtpApi";

    public static OtpApi instance;

    public OtpApi(Context context) {
        super(context);
    }

    public static OtpApi getInstance(Context context) {
        if (instance == null) {
            instance = new OtpApi(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseStatus((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network or HTTP failure is reported with Volley's error text, then recorded in
        // Crashlytics with the request key.
        callback.onResult("ERROR", error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseStatus(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            // Both fields are read before onResult is called, so a reply missing either one
            // produces only the ERROR report.
            callback.onResult(object.getString("statuscode"), object.getString("status"));
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            callback.onResult("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

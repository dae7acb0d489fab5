/*
 * onResponse hands the reply text to parseResponse, which reads statuscode and status, saves the
 * balance through the shared helper only on SUCCESS, then passes the code and text to reply.
 * request forwards the caller's listener, address and parameters to sendRequest. A reply that is
 * not JSON or lacks a field is recorded in Crashlytics and reported as ERROR.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import listener.ResponseListener;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that asks for the wallet balance and stores it, reporting the server's status.
 */
public class StatementApi extends ApiHandler {

    public static final String TAG = StatementApi.class.getSimpleName();

    public static StatementApi instance;
    public static AlertDialogHelper database;

    public StatementApi(Context context) {
        super(context);
    }

    public static StatementApi getInstance(Context context) {
        if (instance == null) {
            instance = new StatementApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * On "SUCCESS" the reply's balance is stored before the callback hears the status; other codes
     * are passed on as they came.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                // The balance is read with getString, so a number in the reply is saved as its
                // text; for example, 125.5 becomes "125.5". A SUCCESS reply with no balance
                // throws, and reply gets ERROR.
                database.setBalance(object.getString("balance"));
            }
            reply(statusCode, status);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

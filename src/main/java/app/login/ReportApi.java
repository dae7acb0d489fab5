/*
 * Replies reach parseResponse through onResponse. On SUCCESS, each entry of the data array writes
 * three values through the shared helper, keyed by the gateway's key plus a suffix, and then the
 * status code and text go to reply. Any parse failure is recorded in Crashlytics with the request
 * key and raw reply and reported as ERROR.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that fetches the payment gateway settings the add money dialog reads and stores them.
 */
public class ReportApi extends ApiHandler {

    public static final String TAG = ReportApi.class.getSimpleName();

    public static ReportApi instance;
    public static AlertDialogHelper database;

    public ReportApi(Context context) {
        super(context);
    }

    public static ReportApi getInstance(Context context) {
        if (instance == null) {
            instance = new ReportApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * On "SUCCESS" each gateway of the reply's data is stored under its key: whether it is enabled,
     * its name and its description.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                JSONArray gateways = object.getJSONArray("data");
                // An empty data array writes nothing and still reports SUCCESS.
                for (int i = 0; i < gateways.length(); i++) {
                    JSONObject gateway = gateways.getJSONObject(i);
                    String key = gateway.getString("gateway");
                    // Keys are plain concatenations: a gateway "upi" is stored as "upienabled",
                    // "upiname" and "upidesc".
                    database.putBoolean(key + "enabled", gateway.getBoolean("enabled"));
                    database.putString(key + "name", gateway.getString("name"));
                    // A gateway missing any field throws partway through, so the values already
                    // put for earlier entries are not undone while reply gets ERROR instead of
                    // SUCCESS.
                    database.putString(key + "desc", gateway.getString("desc"));
                }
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
}

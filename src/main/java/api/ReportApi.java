/*
 * Replies reach parseResponse through onResponse. A SUCCESS reply has its data array saved as text
 * through the shared AlertDialogHelper, and then the status code and text go to reply. Bad JSON or
 * a missing field is logged to Crashlytics with the request key and raw reply, and is reported as
 * ERROR instead.
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that fetches the offer data (the operators whose plans and offers can be looked up) and
 * keeps it.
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
            // Only the first call builds the instance and the helper, so the Context passed then
            // is the one both keep.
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
     * On "SUCCESS" the reply's data is kept with setCachedReports.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                // A SUCCESS reply with no data array throws here, so reply gets ERROR rather than
                // SUCCESS.
                database.setCachedReports(String.valueOf(object.getJSONArray("data")));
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

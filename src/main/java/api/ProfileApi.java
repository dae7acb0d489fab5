package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that sends the logout, logout from all devices and delete account requests and reports
 * the server's status.
 */
public class ProfileApi extends ApiHandler {

    public static final String TAG = ProfileApi.class.getSimpleName();

    public static ProfileApi instance;
    public static AlertDialogHelper database;

    public ProfileApi(Context context) {
        super(context);
    }

    /**
     * One instance per process; the first caller's Context is the one kept.
     */
    public static ProfileApi getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * The server's status code and text are passed on as they came; "LOGOUT" ends the session.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            // No status code is acted on here. The listener decides what each one means, "LOGOUT"
            // included.
            reply(statusCode, status);
        } catch (Exception exception) {
            // A reply that is not JSON or lacks either key is recorded with the request key, then
            // reported as "ERROR".
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

/*
 * Replies reach parseSettings through onResponse. Transport failures go through onErrorResponse,
 * which reports ERROR first and then records the failure in Crashlytics. Only a SET status causes
 * settings to be written; any other status is passed to reply with the optional status text.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Singleton that fetches the app settings (contact details, login mode, OTP length and timeout)
 * and keeps each value of the reply's "settings" object in database under its own key, booleans
 * and whole numbers as such, everything else as text. The callback, which may be null, gets "SET".
 */
public class ConfigApi extends ApiHandler {

    public static final String TAG = "ConfigApi";

    public static ConfigApi instance;
    public static AlertDialogHelper database;

    public ConfigApi(Context context) {
        super(context);
    }

    public static ConfigApi getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseSettings((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        reply("ERROR", error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseSettings(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            // Other status codes skip the writes, so whatever was stored before is not touched by
            // this reply.
            if (statusCode.equals("SET")) {
                JSONObject settings = object.getJSONObject("settings");
                Iterator<String> keys = settings.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = settings.get(key);
                    if (value instanceof Boolean) {
                        database.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        database.putInt(key, (Integer) value);
                    } else {
                        // A JSON null arrives as JSONObject.NULL, so it is stored as the text
                        // "null".
                        database.putString(key, String.valueOf(value));
                    }
                }
            }
            // optString keeps a missing status from failing the parse, unlike the getString used
            // for statuscode.
            reply(statusCode, object.optString("status"));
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

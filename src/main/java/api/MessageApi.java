/*
 * Fetches banners and, on "SUCCESS", hands the reply's data array as JSON text to
 * setCachedMessages on the shared AlertDialogHelper. Every parsed status code then reaches reply,
 * and a parse failure is recorded with the request key and the raw reply and reported as "ERROR".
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
 * Singleton that fetches the banners of the home screen's bottom slider and keeps them.
 */
public class MessageApi extends ApiHandler {

    public static final String TAG = MessageApi.class.getSimpleName();

    public static MessageApi instance;
    public static AlertDialogHelper database;

    public MessageApi(Context context) {
        super(context);
    }

    public static MessageApi getInstance(Context context) {
        if (instance == null) {
            instance = new MessageApi(context);
            // Made only with the first instance, so it keeps the context of that first call.
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * On "SUCCESS" the reply's data is kept with setCachedMessages, which also lists it in
     * HomeCache.banner2List.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                // String.valueOf on the JSONArray stores its JSON text, which can be parsed again
                // later.
                database.setCachedMessages(String.valueOf(object.getJSONArray("data")));
            }
            reply(statusCode, status);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        // Outside the try, so the raw reply is logged on both paths.
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

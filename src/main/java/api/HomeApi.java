/*
 * Fetches the user's parents. On "SUCCESS" it collects each entry's name from the data array into
 * a new list, publishes that list as HomeCache.parents and replies "PARENTS" with the status text.
 * Other codes go to reply unchanged, and a parse failure is recorded and reported as "ERROR".
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.HomeCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that fetches the user's parents and lists their names in HomeCache.parents, reporting
 * "PARENTS".
 */
public class HomeApi extends ApiHandler {

    public static final String TAG = HomeApi.class.getSimpleName();

    public static HomeApi instance;
    public static AlertDialogHelper database;

    public HomeApi(Context context) {
        super(context);
    }

    public static HomeApi getInstance(Context context) {
        if (instance == null) {
            instance = new HomeApi(context);
            // Created with the first instance only; parseResponse itself does not use it.
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * On "SUCCESS" the names of the reply's parents replace HomeCache.parents and the callback
     * hears "PARENTS".
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                List<String> parents = new ArrayList<>();
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Every entry needs a "name"; if one is missing, the loop throws before
                    // HomeCache.parents is touched, so the old list stays.
                    parents.add(array.getJSONObject(i).getString("name"));
                }
                HomeCache.parents = parents;
                reply("PARENTS", status);
            } else {
                // Non-SUCCESS codes pass through as the server sent them, with no change to
                // HomeCache.
                reply(statusCode, status);
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        // Outside the try, so the raw reply is logged whether or not parsing worked.
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

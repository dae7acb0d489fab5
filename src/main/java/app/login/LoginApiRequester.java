/*
 * onResponse sends the reply text to parseResponse, which parses it as a JSON object and answers
 * the callback directly rather than through reply. On success the caller gets the raw reply to
 * read the amounts from; any other code gives only the status text. Any parse failure gives ERROR
 * with the exception text and is recorded in Crashlytics.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import listener.ResponseListener;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that posts a discount calculation request and hands the reply on: "DIS" with the raw
 * JSON when it succeeds, "RGH1" with the status text when it does not.
 */
public class LoginApiRequester extends ApiHandler {
    public static final String TAG = LoginApiRequester.class.getSimpleName();

    public static LoginApiRequester instance;

    public LoginApiRequester(Context context) {
        super(context);
    }

    public static LoginApiRequester getInstance(Context context) {
        if (instance == null) {
            instance = new LoginApiRequester(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Reply: {"statuscode", "status", "amt", "discount", "returnonsurcharge", "total"}.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");
                // TXN, not SUCCESS, is the code that marks a completed calculation here.
                if (statusCode.equals("TXN")) {
                    callback.onResponse("DIS", respo);
                } else {
                    callback.onResponse("RGH1", status);
                }
            }
        } catch (Exception exception) {
            callback.onResponse("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
            // Only the request key and raw reply are recorded, not the exception itself.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

package kycrequests;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that posts a request that starts the KYC with the identity details: the server sends
 * an OTP and answers with its reference and hash. The raw JSON reply goes to the listener as
 * "UPDATE".
 */
public class KycInitiateHandler extends ApiHandler {
    public static final String TAG = KycInitiateHandler.class.getSimpleName();

    public static KycInitiateHandler instance;

    public KycInitiateHandler(Context context) {
        super(context);
    }

    public static KycInitiateHandler getInstance(Context context) {
        // Created on the first call and then kept in a static field, so the Context of that first
        // call is the one held.
        if (instance == null) {
            instance = new KycInitiateHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Reply: {"statuscode", "status", "otpReferenceID", "hash"}.
     */
    public void parseResponse(String respo) {
        try {
            // The reply must parse as a JSON object; anything else ends in the catch and is
            // reported as ERROR.
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                callback.onResponse("UPDATE", respo);
            }
        } catch (Exception exception) {
            callback.onResponse("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
            // Reported with the request URL and the raw reply so that the failing call can be
            // identified.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

/*
 * Keeps one handler for the KYC OTP check: the inherited sendRequest posts the call, and its reply
 * reaches parseResponse through onResponse, which hands the listener a code and the raw reply.
 */
package kycrequests;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Singleton that posts a request that checks the KYC OTP. The raw JSON reply goes to the listener as "KYC_VALID".
 */
public class KycValidateHandler extends ApiHandler {
    public static final String TAG = KycValidateHandler.class.getSimpleName();

    public static KycValidateHandler instance;

    public KycValidateHandler(Context context) {
        super(context);
    }

    /**
     * The first context given is kept; later calls return that same handler whatever context they
     * pass.
     */
    public static KycValidateHandler getInstance(Context context) {
        if (instance == null) {
            instance = new KycValidateHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Reply: {"statuscode", "status"}.
     */
    public void parseResponse(String respo) {
        try {
            // Parsed only as a check: a reply that is not a JSON object throws, so the listener
            // gets ERROR with the exception text.
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                callback.onResponse("KYC_VALID", respo);
            }
        } catch (Exception exception) {
            callback.onResponse("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
            // requestKey holds the URL that sendRequest last posted.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

package requestmanager;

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
 * Singleton that posts a new sender, or the OTP that confirms one, and keeps the remitter id and
 * the result flag of the reply in the session for the screen to read.
 */
public class DmrApiClient extends ApiHandler {
    public static final String TAG = DmrApiClient.class.getSimpleName();

    public static DmrApiClient instance;
    /**
     * Static, built with the first instance from that same context.
     */
    public static AlertDialogHelper database;

    public DmrApiClient(Context context) {
        super(context);
    }

    public static DmrApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new DmrApiClient(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // The cast runs before parseResponse's try, so a non-String reply throws outside it.
        parseResponse((String) response);
    }

    /**
     * Reply: {"statuscode", "status", "remitterid", "resultflag"}. "TXN11" asks for the OTP,
     * "TXN0" ends the request: result flag "1" when the sender is registered, "0" when not.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                // Both reads come before the setters, so a reply missing either reports ERROR and
                // leaves the stored id and flag unchanged.
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");
                // Falls back to the stored id, so a reply without remitterid keeps the current
                // remitter.
                database.setRemitterId(object.optString("remitterid", database.getRemitterId()));
                // No fallback here: a reply without resultflag stores "".
                database.setResultFlag(object.optString("resultflag"));
                // The status code goes to the screen as it is, for example "TXN11" to ask for the
                // OTP.
                callback.onResponse(statusCode, status);
            }
        } catch (Exception exception) {
            callback.onResponse("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void post(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

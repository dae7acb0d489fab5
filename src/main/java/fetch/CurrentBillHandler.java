package fetch;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that fetches a DTH customer's details from a full customer info address and reports
 * the reply text as "SUCCESS" (a JSON object with tel, operator, status and records), or "ERROR"
 * with the failure.
 */
public class CurrentBillHandler extends ApiHandler {

    public static final String TAG = "CurrentBillHandler";
    public static CurrentBillHandler instance;

    public CurrentBillHandler(Context context) {
        super(context);
    }

    /**
     * One instance per process. Only the context given on the first call is kept, and later calls'
     * contexts are ignored.
     */
    public static CurrentBillHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentBillHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // The reply is passed on unparsed. The listener knows it from the code, and the cast means
        // the reply must be a String.
        callback.onResponse("SUCCESS", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures reach the same listener under ERROR with the VolleyError text, so listeners
        // must check the code before parsing JSON.
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

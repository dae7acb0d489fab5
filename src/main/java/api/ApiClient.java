package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that asks the server for a payment order and hands the raw reply to the callback of
 * the most recent request under "ORDERID", or "ERROR" when the request fails.
 */
public class ApiClient extends ApiHandler {

    public static final String TAG = "ApiClient";
    /**
     * One instance per process. The first caller's Context is kept, and later Contexts are
     * ignored.
     */
    public static ApiClient instance;

    public ApiClient(Context context) {
        super(context);
    }

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
        callback.onResponse("ORDERID", (String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures reach the callback as the VolleyError's text under "ERROR", not as a thrown
        // exception.
        callback.onResponse("ERROR", error.toString());
    }

    public void post(ResponseListener callback, String url, Map params) {
        sendRequest(callback, url, params);
    }
}

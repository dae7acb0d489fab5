package fetch;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that asks for a DTH refresh of a customer from a full refresh address and reports the
 * reply text as "DTHH" (a JSON object with status and records, each with desc), or "ERROR" with
 * the failure.
 */
public class PendingBillHandler extends ApiHandler {

    public static final String TAG = "PendingBillHandler";
    public static PendingBillHandler instance;

    public PendingBillHandler(Context context) {
        super(context);
    }

    /**
     * One instance for the process; only the first call's context is passed to ApiHandler.
     */
    public static PendingBillHandler getInstance(Context context) {
        if (instance == null) {
            instance = new PendingBillHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // DTHH is the code that tells this reply apart from other handlers' replies. The text is
        // not parsed here.
        callback.onResponse("DTHH", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors reach the same listener under ERROR, with no JSON, so the code must be checked
        // before parsing.
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

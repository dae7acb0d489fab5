package fetch;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that looks up the DTH customer ids registered to a mobile number and reports the
 * reply text as "DTH_MOB" (a JSON object with records, each with Custmerid and customerName), or
 * "ERROR" with the failure.
 */
public class RofferHandler extends ApiHandler {

    public static final String TAG = "RofferHandler";
    public static RofferHandler instance;

    public RofferHandler(Context context) {
        super(context);
    }

    /**
     * Built once with the first caller's context; later contexts are ignored.
     */
    public static RofferHandler getInstance(Context context) {
        if (instance == null) {
            instance = new RofferHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // DTH_MOB marks this reply for listeners that also receive replies from other handlers.
        // The text is passed raw.
        callback.onResponse("DTH_MOB", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The ERROR text is VolleyError's description, not JSON, so parse only under DTH_MOB.
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

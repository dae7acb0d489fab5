package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import util.QueryBuilder;

import java.util.Map;

/**
 * Singleton that asks the server which operator and circle a number belongs to and reports the
 * reply text as "OPCODE" (a JSON object with code, provider, state, opid and cname, or "null", ""
 * or "[]" for no match), or "ERROR" with the failure.
 */
public class OperatorHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "OperatorHandler";
    public Context context;
    public static OperatorHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public OperatorHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static OperatorHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        callback.onResponse("OPCODE", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + QueryBuilder.toQueryString(params));
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

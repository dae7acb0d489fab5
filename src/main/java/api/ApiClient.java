package api;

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
 * Singleton that asks the server for a payment order and hands the raw reply to the callback of
 * the most recent request under "ORDERID", or "ERROR" when the request fails.
 */
public class ApiClient implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "ApiClient";
    public static ApiClient instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public ApiClient(Context context) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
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
        callback.onResponse("ERROR", error.toString());
    }

    public void post(ResponseListener callback, String url, Map params) {
        this.callback = callback;
        if (ApiConstants.debugEnabled)
            Log.e(TAG, url + QueryBuilder.toQueryString(params));
        ApiRequest apiRequest = new ApiRequest(url, params, this, this);
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

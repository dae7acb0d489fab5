package fetch;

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
 * Singleton that fetches a DTH customer's details from a full customer info address and reports
 * the reply text as "SUCCESS" (a JSON object with tel, operator, status and records), or "ERROR"
 * with the failure.
 */
public class CurrentBillHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "CurrentBillHandler";
    public Context context;
    public static CurrentBillHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public CurrentBillHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static CurrentBillHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentBillHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        callback.onResponse("SUCCESS", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void request(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + QueryBuilder.toQueryString(params));
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

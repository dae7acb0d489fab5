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
 * Singleton that looks up the DTH customer ids registered to a mobile number and reports the
 * reply text as "DTH_MOB" (a JSON object with records, each with Custmerid and customerName), or
 * "ERROR" with the failure.
 */
public class RofferHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "RofferHandler";
    public Context context;
    public static RofferHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public RofferHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static RofferHandler getInstance(Context context) {
        if (instance == null) {
            instance = new RofferHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        callback.onResponse("DTH_MOB", (String) response);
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

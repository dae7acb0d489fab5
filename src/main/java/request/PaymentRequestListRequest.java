package request;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renterio.model.PaymentRequestBean;
import data.AppData;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the payment requests the user has sent into AppData.paymentRequests and
 * reports "PR", or "ERROR".
 */
public class PaymentRequestListRequest implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "PaymentRequestListRequest";

    public Context context;
    public static PaymentRequestListRequest instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public String requestKey = "blank";

    public PaymentRequestListRequest(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static PaymentRequestListRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentRequestListRequest(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseRequests((String) response);
    }

    /**
     * Only an error that carries a reply reaches the callback; every error is reported.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                if (statusCode == 404) {
                    callback.onResult("ERROR", ApiConstants.notFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResult("ERROR", ApiConstants.serverErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResult("ERROR", ApiConstants.serviceUnavailableMessage);
                } else if (statusCode == 504) {
                    callback.onResult("ERROR", ApiConstants.gatewayTimeoutMessage);
                } else {
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            callback.onResult("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * Reads a JSON array of {amount, reference, remark, status, timestamp}; an empty reply leaves an empty list.
     */
    public void parseRequests(String respo) {
        try {
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                AppData.paymentRequests = new ArrayList<>();
                callback.onResult("PR", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<PaymentRequestBean> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    PaymentRequestBean item = new PaymentRequestBean();
                    item.setAmount(object.getString("amount"));
                    item.setReference(object.getString("reference"));
                    item.setRemark(object.getString("remark"));
                    item.setStatus(object.getString("status"));
                    item.setTimestamp(object.getString("timestamp"));
                    items.add(item);
                }
                AppData.paymentRequests = items;
                callback.onResult("PR", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void send(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + params.toString());
        requestKey = URL + params.toString();
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

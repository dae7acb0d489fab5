package kycrequests;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that posts a request that checks the KYC OTP. The raw JSON reply goes to the listener as "KYC_VALID".
 */
public class KycValidateHandler implements Response.ErrorListener, Response.Listener {
    public static final String TAG = KycValidateHandler.class.getSimpleName();

    public String requestKey = "blank";

    public Context context;
    public static KycValidateHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public KycValidateHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static KycValidateHandler getInstance(Context context) {
        if (instance == null) {
            instance = new KycValidateHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                if (statusCode == 404) {
                    callback.onResponse("ERROR", ApiConstants.notFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResponse("ERROR", ApiConstants.serverErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResponse("ERROR", ApiConstants.serviceUnavailableMessage);
                } else if (statusCode == 504) {
                    callback.onResponse("ERROR", ApiConstants.gatewayTimeoutMessage);
                } else {
                    callback.onResponse("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            callback.onResponse("ERROR", e.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * Reply: {"statuscode", "status"}.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                callback.onResponse("KYC_VALID", respo);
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

    public void sendRequest(ResponseListener callback, String URL, Map params) {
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

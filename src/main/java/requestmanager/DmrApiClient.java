package requestmanager;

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
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that posts a new sender, or the OTP that confirms one, and keeps the remitter id and
 * the result flag of the reply in the session for the screen to read.
 */
public class DmrApiClient implements Response.ErrorListener, Response.Listener {
    public static final String TAG = DmrApiClient.class.getSimpleName();

    public String requestKey = "blank";

    public Context context;
    public static DmrApiClient instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public DmrApiClient(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static DmrApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new DmrApiClient(context);
            database = new AlertDialogHelper(context);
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
     * Reply: {"statuscode", "status", "remitterid", "resultflag"}. "TXN11" asks for the OTP,
     * "TXN0" ends the request: result flag "1" when the sender is registered, "0" when not.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");
                database.setRemitterId(object.optString("remitterid", database.getRemitterId()));
                database.setResultFlag(object.optString("resultflag"));
                callback.onResponse(statusCode, status);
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

    public void post(ResponseListener callback, String URL, Map params) {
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

package network;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import util.QueryBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * What the request handlers share: a request through the app's queue, whose reply the handler's
 * onResponse reads and whose failure reaches the callback as "ERROR".
 */
public abstract class ApiHandler implements Response.ErrorListener, Response.Listener {

    public String requestKey = "blank";

    public Context context;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public ApiHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * A handler whose reply is only a status reads it with parseStatus.
     */
    @Override
    public void onResponse(Object response) {
        parseStatus((String) response);
    }

    /**
     * Reads a reply of the form {"statuscode": .., "status": ..}: SUCCESS and FAILED come with the
     * server's status text, any other code with the whole reply.
     */
    public void parseStatus(String respo) {
        try {
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                JSONObject object = new JSONObject(respo);
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");

                if (statusCode.equals("SUCCESS") || statusCode.equals("FAILED")) {
                    callback.onResult(statusCode, status);
                } else {
                    callback.onResult(statusCode, respo);
                }
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            if (ApiConstants.debugEnabled)
                Log.e(getClass().getSimpleName(), exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(getClass().getSimpleName(), "Response  :: " + respo);
    }

    /**
     * A reply with data maps 404, 500, 503 and 504 to fixed messages and any other code to "code -
     * message"; every error is reported.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                if (statusCode == 404) {
                    reply("ERROR", ApiConstants.notFoundMessage);
                } else if (statusCode == 500) {
                    reply("ERROR", ApiConstants.serverErrorMessage);
                } else if (statusCode == 503) {
                    reply("ERROR", ApiConstants.serviceUnavailableMessage);
                } else if (statusCode == 504) {
                    reply("ERROR", ApiConstants.gatewayTimeoutMessage);
                } else {
                    reply("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(getClass().getSimpleName(), "onErrorResponse  :: " + error.getMessage());
            } else {
                reply("ERROR", error.toString());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            reply("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * Hands a status on to the callback of the request being answered, if it gave one.
     */
    public void reply(String code, String message) {
        if (callback != null) {
            callback.onResponse(code, message);
        }
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        // Each reply sets the callback back to its own request's before it is handed on.
        ApiRequest apiRequest = new ApiRequest(URL, params,
                reply -> { this.callback = callback; onResponse(reply); }, error -> { this.callback = callback; onErrorResponse(error); });
        if (ApiConstants.debugEnabled)
            Log.e(getClass().getSimpleName(), URL + QueryBuilder.toQueryString(params));
        requestKey = URL;
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

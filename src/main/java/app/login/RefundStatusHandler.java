/*
 * Sends a request whose JSON reply has statuscode and status fields, and hands the outcome to the
 * caller's ResponseListener. SUCCESS arrives as "REJECT" with the status text, FAILED with both
 * fields, and any other code with the code and the whole raw reply. The single instance is the
 * listener for every request, so sendRequest must set callback and requestKey before replies come
 * back. Parse failures and network errors go to the callback as "ERROR" and are recorded in
 * Crashlytics with the request URL.
 */
package app.login;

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

public class RefundStatusHandler implements Response.ErrorListener, Response.Listener {
    public static final String TAG = "a1";

    public String requestKey = "blank";

    public Context context;
    public static RefundStatusHandler instance;
    public RequestQueue requestQueue;
    /**
     * All requests share this callback, so the latest sendRequest decides who receives each reply.
     */
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public RefundStatusHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Later calls return the same instance, whatever context they pass.
     */
    public static RefundStatusHandler getInstance(Context context) {
        if (instance == null) {
            instance = new RefundStatusHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseStatus((String) response);
    }

    /**
     * Errors without a response with data, such as timeouts and connection failures, are passed to
     * the callback as "ERROR" with the error text.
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
                    // For example, status 400 becomes "400 - " followed by the internal error
                    // text.
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResult("ERROR", error.toString());
            }
        }catch(Exception e){
            Log.e("Exception"," == "+e);
            callback.onResult("ERROR", e.toString());
        }

        // Every error is recorded once here, after the callback, whether or not a body was
        // present.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseStatus(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                // A missing statuscode or status throws, and the reply is reported as "ERROR".
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");

                if (statusCode.equals("SUCCESS")) {
                    callback.onResult("REJECT", status);
                } else if (statusCode.equals("FAILED")) {
                    callback.onResult(statusCode, status);
                } else {
                    // Unknown codes pass the full reply instead of the status text.
                    callback.onResult(statusCode, respo);
                }
            }
         } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
            // The unparsed reply goes into the report together with the request URL.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL.toString() + params.toString());
        requestKey = URL.toString();
        // Each attempt may wait up to 300000 ms, with Volley's default retry count and backoff.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

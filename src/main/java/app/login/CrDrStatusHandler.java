/*
 * Sends a request whose JSON reply carries statuscode and status fields, and maps the reply to a
 * callback result. SUCCESS becomes "CRDR" with the status text, FAILED passes both fields on, and
 * any other code passes the code with the whole raw reply. The single instance listens for both
 * outcomes of its requests, so sendRequest must set the callback and requestKey before a reply
 * arrives, and each later request replaces them. Unparsable replies and network errors reach the
 * callback as "ERROR" and are recorded in Crashlytics under the request URL.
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
import util.QueryBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class CrDrStatusHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "a";

    public String requestKey = "blank";

    public Context context;
    public static CrDrStatusHandler instance;
    public RequestQueue requestQueue;
    /**
     * Each sendRequest sets this, so a reply to an earlier request is delivered to the latest
     * caller.
     */
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public CrDrStatusHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * database is set only here, on the first call, and any context passed later is ignored.
     */
    public static CrDrStatusHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrDrStatusHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseStatus((String) response);
    }

    /**
     * Errors carrying a response with data reach the callback with a message chosen by HTTP
     * status, others with a general message; all errors are reported to Crashlytics.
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
                    // A status outside the four handled ones, such as 403, arrives as "403 - "
                    // followed by the internal error text.
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResult("ERROR", ApiConstants.internalErrorMessage);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            callback.onResult("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseStatus(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                // A reply missing either key throws here and ends up as "ERROR" in the catch.
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");

                if (statusCode.equals("SUCCESS")) {
                    callback.onResult("CRDR", status);
                } else if (statusCode.equals("FAILED")) {
                    callback.onResult(statusCode, status);
                } else {
                    // Unknown codes carry the full reply text instead of status, so the listener
                    // receives every field of the reply.
                    callback.onResult(statusCode, respo);
                }
            }
        } catch (Exception excepetion) {
            callback.onResult("ERROR", excepetion.toString());
            // The raw reply is attached to the report, labelled with the request's URL.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));

            if (ApiConstants.debugEnabled)
                Log.e(TAG, excepetion.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + QueryBuilder.toQueryString(params));
        // Only the latest URL is held, so an error from an earlier request is labelled with this
        // one.
        requestKey = URL;
        // Each attempt may wait up to 300000 ms, five minutes, with Volley's default retry count
        // and backoff multiplier.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

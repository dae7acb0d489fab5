/*
 * Requests an API token over a shared Volley queue and, on a SUCCESS reply, stores the token from
 * the JSON body through the AlertDialogHelper before telling the caller. The single instance is
 * both the success and the error listener of every request it sends. sendRequest must therefore
 * run first, because it sets the callback and requestKey that onResponse, parseStatus and
 * onErrorResponse read later. Failures reach the callback as "ERROR" with a message, and network
 * errors and unparsable bodies are also recorded in Crashlytics under the request URL.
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

public class ApiTokenHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "b0";

    /**
     * Holds "blank" until the first sendRequest, then the URL of the most recent request.
     */
    public String requestKey = "blank";

    public Context context;
    public static ApiTokenHandler instance;
    public RequestQueue requestQueue;
    /**
     * All requests share this one callback, so each reply is reported to whichever callback the
     * latest sendRequest set.
     */
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public ApiTokenHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the static helper, and later calls ignore their
     * context. The constructor alone leaves database unset, so instances are taken from here.
     */
    public static ApiTokenHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ApiTokenHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseStatus((String) response);
    }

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
                    // Any other status, e.g. 401, is reported as "401 - " followed by the internal
                    // error text.
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // With no response body, as on a timeout or a lost connection, the error's own
                // text is passed on.
                callback.onResult("ERROR", error.toString());
            }
        }catch(Exception e){
            Log.e("Exception"," == "+e);
            callback.onResult("ERROR", e.toString());
        }

        // This runs after every branch, including the catch, so each call records one report.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseStatus(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                // getString throws when a key is missing, which sends the reply to the catch as
                // "ERROR".
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");

                if (statusCode.equals("SUCCESS")) {
                    // The token is saved before the callback runs, so the listener can use it at
                    // once. A SUCCESS reply without apiToken throws here, and nothing is saved.
                    String apiToken = object.getString("apiToken");
                    database.saveApiToken(apiToken);
                    callback.onResult(statusCode, status);
                } else if (statusCode.equals("FAILED")) {
                    callback.onResult(statusCode, status);
                } else {
                    callback.onResult(statusCode, status);
                }
            }
        } catch (Exception exception) {
            // The reply text itself goes into the report, so it shows what could not be parsed.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            callback.onResult("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL.toString() + QueryBuilder.toQueryString(params));
        // Used only to label Crashlytics error reports.
        requestKey = URL.toString();

        // Each attempt may wait up to 300000 ms, five minutes, before timing out; the retry count
        // and backoff are Volley's defaults.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

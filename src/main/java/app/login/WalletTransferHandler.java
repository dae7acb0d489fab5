/*
 * Sends a single-attempt request whose JSON reply has statuscode and status fields, and reports
 * the outcome to the caller. SUCCESS arrives as "W2W" with the status text, FAILED with both
 * fields, and any other code with the code and the whole raw reply. The single instance acts as
 * both listeners of its requests and reads the callback and requestKey that sendRequest sets.
 * Network errors with a body map HTTP statuses to fixed messages, and failures are recorded in
 * Crashlytics with the URL.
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

public class WalletTransferHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "b";
    public Context context;
    public static WalletTransferHandler instance;
    public RequestQueue requestQueue;
    /**
     * All requests share this callback, so a later sendRequest replaces it before earlier replies
     * arrive.
     */
    public ResponseListener callback;
    public static AlertDialogHelper database;
    public String requestKey = "blank";

    public WalletTransferHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call creates the instance and its static helper.
     */
    public static WalletTransferHandler getInstance(Context context) {
        if (instance == null) {
            instance = new WalletTransferHandler(context);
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
                    // For example, a 429 becomes "429 - " followed by the internal error text.
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // Without a body, as on a timeout, the Volley error's own text is passed on.
                callback.onResult("ERROR", error.toString());
            }
        }catch(Exception e){
            Log.e("Exception"," == "+e);
            callback.onResult("ERROR", e.toString());
        }

        // One report is recorded after the callback for every error, labelled with requestKey.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseStatus(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                // A missing statuscode or status throws, and the reply is reported as "ERROR" with
                // its text sent to Crashlytics.
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");

                if (statusCode.equals("SUCCESS")) {
                    callback.onResult("W2W", status);
                } else if (statusCode.equals("FAILED")) {
                    callback.onResult(statusCode, status);
                } else {
                    // Unknown codes carry the full raw reply instead of the status text.
                    callback.onResult(statusCode, respo);
                }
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

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        // Set before the request is built so any error report carries this transfer's URL.
        requestKey = URL.toString();
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + QueryBuilder.toQueryString(params));

        // A transfer is sent once, without retries
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0, 0));
        // The request's only attempt may wait up to 300000 ms, five minutes, before Volley reports
        // a timeout.
        requestQueue.add(apiRequest);
    }
}

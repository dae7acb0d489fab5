/*
 * Sends a request and stores any non-blank reply body through the AlertDialogHelper, without
 * parsing the body or notifying the caller. sendRequest keeps the callback and sets requestKey,
 * the label that onErrorResponse and parseResponse attach to their Crashlytics reports. The single
 * instance acts as both listeners of every request it queues, and errors are logged and recorded
 * but go nowhere else.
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

public class RawResponseHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "c";

    /**
     * Holds "blank" until the first sendRequest sets it.
     */
    public String requestKey = "blank";

    public Context context;
    public static RawResponseHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public RawResponseHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * The first call creates the instance and the static database that parseResponse saves into.
     * Later calls ignore their context.
     */
    public static RawResponseHandler getInstance(Context context) {
        if (instance == null) {
            instance = new RawResponseHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Errors are only logged and sent to Crashlytics; the callback is kept but never notified.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Only errors that carry a body are logged, and only when debugEnabled is set. Every
            // error is still recorded below.
            if (networkResponse != null && networkResponse.data != null) {
                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        }catch(Exception e){
            Log.e("Exception"," == "+e);
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseResponse(String respo) {
        try {
            // "null", "" and "[]" are skipped, so a blank reply is never passed to
            // saveRawResponse.
            if (!respo.equals("null") && !respo.isEmpty() && !respo.equals("[]")) {
                database.saveRawResponse(respo);
            }
        } catch (Exception exception) {
            // Only a failure while saving reaches here; the reply text is attached for Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));

            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo.toString());
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL.toString() + QueryBuilder.toQueryString(params));
        // Labels Crashlytics reports; it reflects only the most recent request.
        requestKey = URL.toString();
        // Each attempt may wait up to 300000 ms, five minutes, with Volley's default retry count
        // and backoff multiplier.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

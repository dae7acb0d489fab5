package api;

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
import app.util.HomeCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that fetches the user's parents and lists their names in HomeCache.parents, reporting
 * "PARENTS".
 */
public class HomeApi implements Response.ErrorListener, Response.Listener {

    public static final String TAG = HomeApi.class.getSimpleName();

    public String requestKey = "blank";

    public Context context;
    public static HomeApi instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public HomeApi(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static HomeApi getInstance(Context context) {
        if (instance == null) {
            instance = new HomeApi(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * A reply with data maps 404, 500, 503 and 504 to fixed messages and any other code to "code -
     * message"; the callback hears them as "ERROR".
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
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            reply("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * On "SUCCESS" the names of the reply's parents replace HomeCache.parents and the callback
     * hears "PARENTS".
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            String statusCode = object.getString("statuscode");
            String status = object.getString("status");
            if (statusCode.equals("SUCCESS")) {
                List<String> parents = new ArrayList<>();
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    parents.add(array.getJSONObject(i).getString("name"));
                }
                HomeCache.parents = parents;
                reply("PARENTS", status);
            } else {
                reply(statusCode, status);
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            reply("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    /**
     * Hands a status on to the callback of the most recent sendRequest.
     */
    public void reply(String code, String message) {
        callback.onResponse(code, message);
    }

    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL.toString() + QueryBuilder.toQueryString(params));
        requestKey = URL.toString() + params.toString();
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

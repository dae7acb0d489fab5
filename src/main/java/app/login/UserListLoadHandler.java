/*
 * Loads a JSON array of users into UserListBean objects, publishes them through SessionData.users
 * and then tells the caller "USER" with "Load". The callback gets no list, only the signal to read
 * it. Blank replies become "ELSE" with the raw text and leave SessionData.users unchanged.
 * sendRequest must run first, because it sets the callback and requestKey that the response and
 * error paths read. HTTP errors with a body map to fixed messages and others pass their error text
 * on. These errors and unparsable replies are all recorded in Crashlytics.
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
import com.renterio.model.UserListBean;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import helper.AlertDialogHelper;
import util.SessionData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserListLoadHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "c1";

    public Context context;
    public static UserListLoadHandler instance;
    public RequestQueue requestQueue;
    /**
     * All requests share this callback, so each reply goes to the callback set by the latest
     * sendRequest.
     */
    public ResponseListener callback;
    public static AlertDialogHelper database;
    public List users;
    /**
     * Holds "blank" until sendRequest sets it to the request URL.
     */
    public String requestKey = "blank";

    public UserListLoadHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and sets the static helper. Later context arguments
     * are ignored.
     */
    public static UserListLoadHandler getInstance(Context context) {
        if (instance == null) {
            instance = new UserListLoadHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseUserList((String) response);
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
                    // For example, a 502 becomes "502 - " followed by the internal error text.
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // With no body, as on a timeout or with no connection, Volley's error text is
                // passed on.
                callback.onResult("ERROR", error.toString());
            }
        }catch(Exception e){
            Log.e("Exception"," == "+e);
            callback.onResult("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseUserList(String respo) {
        try {
            users = new ArrayList();
            // This test runs before parsing, so "null", "" and "[]" never reach JSONArray and are
            // reported as "ELSE".
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                JSONArray array = new JSONArray(respo);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    UserListBean user = new UserListBean();
                    user.setUsername(object.getString("username"));
                    user.setName(object.getString("name"));
                    user.setBalance(object.getString("balance"));
                    user.setDmrbalance(object.getString("dmrbalance"));
                    user.setUserid(object.getString("userid"));
                    user.setOutletname(object.getString("outletname"));
                    user.setIslocked(object.getString("islocked"));
                    user.setCreatedby(object.getString("createdby"));
                    user.setBalanced(object.getString("balanced"));
                    user.setDmrbalanced(object.getString("dmrbalanced"));
                    // If any of these eleven keys is missing, the call throws and the whole reply
                    // becomes "ERROR", while SessionData.users stays as it was.
                    user.setIslockedout(object.getString("islockedout"));
                    users.add(user);
                }
                // The list is published only after the loop completes, so SessionData never
                // exposes a partly filled list.
                SessionData.users = users;
                callback.onResult("USER", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            // The raw reply is sent to Crashlytics with the request key.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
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
            Log.e(TAG, URL.toString() + params.toString());
        requestKey = URL.toString();
        // Each attempt may wait up to 300000 ms, with Volley's default retry settings.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

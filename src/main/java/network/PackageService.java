package network;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renterio.model.PackageBean;
import util.SessionData;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the packages a new downline user can be created under into
 * SessionData.packages and reports "PK", or "ERROR".
 */
public class PackageService implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "PackageService";

    public Context context;
    public static PackageService instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public String requestKey = "blank";

    public PackageService(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static PackageService getInstance(Context context) {
        if (instance == null) {
            instance = new PackageService(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parsePackages((String) response);
    }

    /**
     * Only an error that carries a reply reaches the callback; every error is reported.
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
                    callback.onResult("ERROR", statusCode + " - " + ApiConstants.internalErrorMessage);
                }

                if (ApiConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            callback.onResult("ERROR", e.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * Reads a JSON array of {id, name}; an empty reply leaves no packages to pick.
     */
    public void parsePackages(String respo) {
        try {
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                SessionData.packages = new ArrayList<>();
                callback.onResult("PK", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<PackageBean> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    PackageBean item = new PackageBean();
                    item.setId(object.getString("id"));
                    item.setName(object.getString("name"));
                    items.add(item);
                }
                SessionData.packages = items;
                callback.onResult("PK", "Load");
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

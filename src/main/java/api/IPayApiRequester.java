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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import data.AppData;
import model.MoneyTransaction;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that posts a sender's history request and keeps the transactions of the reply in
 * AppData.ipayTransactions.
 */
public class IPayApiRequester implements Response.ErrorListener, Response.Listener {
    public static final String TAG = IPayApiRequester.class.getSimpleName();

    public String requestKey = "blank";

    public Context context;
    public static IPayApiRequester instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public static AlertDialogHelper database;

    public IPayApiRequester(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static IPayApiRequester getInstance(Context context) {
        if (instance == null) {
            instance = new IPayApiRequester(context);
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
     * Reply: {"statuscode", "status", "transactions": [{"id", "date", "name", "account", "amount",
     * "status"}]}. "TXN" with transactions gives "IPAYH0", "TXN" with none gives "IPAYH1", any other
     * code is passed on with the status text.
     */
    public void parseResponse(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResponse("ELSE", respo);
            } else {
                String statusCode = object.getString("statuscode");
                String status = object.getString("status");
                if (statusCode.equals("TXN")) {
                    JSONArray list = object.getJSONArray("transactions");
                    AppData.ipayTransactions.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        MoneyTransaction transaction = new MoneyTransaction();
                        transaction.id = item.getString("id");
                        transaction.date = item.getString("date");
                        transaction.name = item.getString("name");
                        transaction.account = item.getString("account");
                        transaction.amount = item.getString("amount");
                        transaction.status = item.getString("status");
                        AppData.ipayTransactions.add(transaction);
                    }
                    callback.onResponse(list.length() > 0 ? "IPAYH0" : "IPAYH1", status);
                } else {
                    callback.onResponse(statusCode, status);
                }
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

    public void request(ResponseListener callback, String URL, Map params) {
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

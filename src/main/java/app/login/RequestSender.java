package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renterio.model.RechargeBean;
import listener.OnDialogActionListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import helper.AlertDialogHelper;
import util.QueryBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that sends a recharge or bill payment. The reply, a JSON object with status (SUCCESS,
 * PENDING or FAILED), remark and the wallet balances after the payment, is stored in database
 * (balance, dmrbalance) and reported as "RECHARGE" with a RechargeBean; a failure is reported as
 * "ERROR" with no bean.
 */
public class RequestSender implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "RequestSender";
    public Context context;
    public static RequestSender instance;
    public RequestQueue requestQueue;
    public OnDialogActionListener callback;
    public static AlertDialogHelper database;
    public String requestKey = "blank";

    public RequestSender(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static RequestSender getInstance(Context context) {
        if (instance == null) {
            instance = new RequestSender(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseRecharge((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null) {
            report("ERROR", error.toString(), null);
        } else if (networkResponse.statusCode == 404) {
            report("ERROR", ApiConstants.notFoundMessage, null);
        } else if (networkResponse.statusCode == 500) {
            report("ERROR", ApiConstants.serverErrorMessage, null);
        } else if (networkResponse.statusCode == 503) {
            report("ERROR", ApiConstants.serviceUnavailableMessage, null);
        } else if (networkResponse.statusCode == 504) {
            report("ERROR", ApiConstants.gatewayTimeoutMessage, null);
        } else {
            report("ERROR", networkResponse.statusCode + " - " + ApiConstants.internalErrorMessage, null);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    public void parseRecharge(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            RechargeBean bean = new RechargeBean();
            bean.setStatus(object.getString("status"));
            bean.setRemark(object.getString("remark"));
            if (object.has("balance")) {
                database.setBalance(object.getString("balance"));
            }
            if (object.has("dmrbalance")) {
                database.setDmrBalance(object.getString("dmrbalance"));
            }
            report("RECHARGE", bean.getRemark(), bean);
        } catch (Exception exception) {
            report("ERROR", exception.toString(), null);
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    /**
     * The recharge screens implement onRechargeResponse and the bill screen onRechargeResult, so
     * both are called.
     */
    public void report(String type, String message, RechargeBean bean) {
        callback.onRechargeResponse(type, message, bean);
        callback.onRechargeResult(type, message, bean);
    }

    public void sendRequest(OnDialogActionListener callback, String URL, Map params) {
        this.callback = callback;
        // Only the address is kept for crash reports: the parameters may hold the PIN.
        requestKey = URL;
        // Each reply sets the callback back to its own request's before it is handed on.
        ApiRequest apiRequest = new ApiRequest(URL, params,
                reply -> { this.callback = callback; onResponse(reply); }, error -> { this.callback = callback; onErrorResponse(error); });
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + QueryBuilder.toQueryString(params));
        // A payment is sent once, without retries.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0));
        requestQueue.add(apiRequest);
    }
}

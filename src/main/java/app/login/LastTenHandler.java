/*
 * Fetches a JSON array of recent transactions, turns each element into a LastTenBean, publishes
 * the list through SessionData.lastTen and saves the raw reply through the AlertDialogHelper.
 * Replies and errors arrive through lambdas built in sendRequest. These restore that request's
 * callback before the shared onResponse and onErrorResponse run. Results reach the callback as
 * "LAST" with the raw reply, or as "ERROR" with the exception or error text. Nothing is sent to
 * Crashlytics, and HTTP statuses are not mapped to messages.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renterio.model.LastTenBean;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import helper.AlertDialogHelper;
import util.QueryBuilder;
import util.SessionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastTenHandler implements Response.ErrorListener, Response.Listener {

    public static final String TAG = "a0";
    public Context context;
    public static LastTenHandler instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    public static AlertDialogHelper database;
    /**
     * This list is rebuilt on each parse. After a failure it may hold only the elements read
     * before the error, while SessionData.lastTen keeps the previous list.
     */
    public List transactions;

    public LastTenHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call creates the instance and sets the static database that replies are saved
     * into.
     */
    public static LastTenHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LastTenHandler(context);
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseLastTen((String) response);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every error, with or without an HTTP status, passes its text straight to the callback.
        callback.onResult("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    public void parseLastTen(String respo) {
        try {
            transactions = new ArrayList();
            // These blank forms are checked before any parsing, so they reset SessionData.lastTen
            // to an empty list and still report "LAST".
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                SessionData.lastTen = transactions;
                callback.onResult("LAST", respo);
            } else {
            // For example, a reply of two objects yields two beans in the same order. An element
            // lacking any of the twelve keys throws, and the whole reply becomes "ERROR".
            JSONArray array = new JSONArray(respo);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                LastTenBean transaction = new LastTenBean();
                transaction.setProvidername(object.getString("providername"));
                transaction.setMn(object.getString("mn"));
                transaction.setAmt(object.getString("amt"));
                transaction.setDeduction(object.getString("deduction"));
                transaction.setBalance(object.getString("balance"));
                transaction.setOptranid(object.getString("optranid"));
                transaction.setStatus(object.getString("status"));
                transaction.setTimestamp(object.getString("timestamp"));
                transaction.setIsrefundrequest(object.getString("isrefundrequest"));
                transaction.setIsrefundprocessed(object.getString("isrefundprocessed"));
                transaction.setReqid(object.getString("reqid"));
                transaction.setTranid(object.getString("tranid"));
                transactions.add(transaction);
            }
                SessionData.lastTen = transactions;
                callback.onResult("LAST", respo);
                // Saving comes after the callback. If it throws, the catch sends a second result,
                // "ERROR", to the same callback.
                database.saveLastTen(respo);
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    /**
     * Only one callback is held, so each reply sets it back to the callback of its own request
     * before it is handed on.
     */
    public void sendRequest(ResponseListener callback, String URL, Map params) {
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params,
                reply -> { this.callback = callback; onResponse(reply); }, error -> { this.callback = callback; onErrorResponse(error); });
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL.toString() + QueryBuilder.toQueryString(params));
        // Each attempt may wait up to 300000 ms, with Volley's default retry count and backoff
        // multiplier.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
}

/*
 * Posts a history request through request. For a "TXN" reply it rebuilds AppData.ipayTransactions
 * from the transactions array, then tells the listener "IPAYH0" when there were entries or
 * "IPAYH1" when there were none. Any other status code is passed on with its text, and a parse
 * failure is reported as "ERROR" and recorded with the request key and the raw reply.
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import listener.ResponseListener;
import network.ApiHandler;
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
public class IPayApiRequester extends ApiHandler {
    public static final String TAG = IPayApiRequester.class.getSimpleName();

    public static IPayApiRequester instance;
    public static AlertDialogHelper database;

    public IPayApiRequester(Context context) {
        super(context);
    }

    public static IPayApiRequester getInstance(Context context) {
        if (instance == null) {
            instance = new IPayApiRequester(context);
            // Created once with the first instance; parseResponse does not use it.
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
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
                    // Cleared before filling, so an empty array leaves the list empty; a bad entry
                    // part-way leaves the ones before it in place.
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
                    // Example: three transactions give "IPAYH0" and an empty array gives "IPAYH1";
                    // in both cases the second argument is the server's status text.
                    callback.onResponse(list.length() > 0 ? "IPAYH0" : "IPAYH1", status);
                } else {
                    // No data is stored for these codes, so AppData.ipayTransactions keeps
                    // whatever the last "TXN" reply put there.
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

    /**
     * Hands the callback, URL and params to sendRequest; the reply comes back later through
     * onResponse.
     */
    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

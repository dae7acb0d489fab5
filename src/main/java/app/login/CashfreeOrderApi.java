package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that asks the server for a Cashfree order and hands the raw reply to the callback of
 * the most recent request under "CASHFREE", or "ERROR" when the request fails.
 */
public class CashfreeOrderApi extends ApiHandler {

    public static final String TAG = "CashfreeOrderApi";
    public static CashfreeOrderApi instance;

    public CashfreeOrderApi(Context context) {
        super(context);
    }

    public static CashfreeOrderApi getInstance(Context context) {
        if (instance == null) {
            instance = new CashfreeOrderApi(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
        // The reply is not parsed, so any text, JSON or not, goes to the callback as CASHFREE.
        callback.onResponse("CASHFREE", (String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failures reach the callback directly as ERROR with the Volley error text.
        callback.onResponse("ERROR", error.toString());
    }

    /**
     * Each call replaces the callback that replies are sent to.
     */
    public void request(ResponseListener callback, String url, Map params) {
        sendRequest(callback, url, params);
    }
}

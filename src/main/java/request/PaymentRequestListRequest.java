/*
 * Converts the payment request history reply into PaymentRequestBean objects kept in
 * AppData.paymentRequests and signals the callback through onResult. send goes through the base
 * class's sendRequest, and Volley routes the reply through onResponse to parseRequests. On a parse
 * failure the listener gets "ERROR" with the exception text, and Crashlytics gets requestKey with
 * the raw reply.
 */
package request;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.renterio.model.PaymentRequestBean;
import data.AppData;
import listener.ResponseListener;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the payment requests the user has sent into AppData.paymentRequests and
 * reports "PR", or "ERROR".
 */
public class PaymentRequestListRequest extends ApiHandler {

    public static final String TAG = "PaymentRequestListRequest";

    public static PaymentRequestListRequest instance;

    public PaymentRequestListRequest(Context context) {
        super(context);
    }

    public static PaymentRequestListRequest getInstance(Context context) {
        // Only the first caller's context is used to build the shared instance.
        if (instance == null) {
            instance = new PaymentRequestListRequest(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseRequests((String) response);
    }

    /**
     * Reads a JSON array of {amount, reference, remark, status, timestamp}; an empty reply leaves an empty list.
     */
    public void parseRequests(String respo) {
        try {
            // "null", an empty body or "[]" clears the list, and "PR" is reported with that raw
            // text instead of "Load".
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                AppData.paymentRequests = new ArrayList<>();
                callback.onResult("PR", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<PaymentRequestBean> items = new ArrayList<>();
                // Each entry must carry all five fields. A missing one makes getString throw, the
                // whole reply becomes "ERROR", and the previous list stays in AppData.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    PaymentRequestBean item = new PaymentRequestBean();
                    item.setAmount(object.getString("amount"));
                    item.setReference(object.getString("reference"));
                    item.setRemark(object.getString("remark"));
                    item.setStatus(object.getString("status"));
                    item.setTimestamp(object.getString("timestamp"));
                    items.add(item);
                }
                // The list is replaced only once every entry has parsed.
                AppData.paymentRequests = items;
                callback.onResult("PR", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            // The report holds the reply text, not the exception, so the payload that failed to
            // parse can be inspected.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void send(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

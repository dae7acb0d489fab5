package request;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.DefaultRetryPolicy;
import listener.ResponseListener;
import network.ApiHandler;
import network.ApiRequest;

import java.util.Map;

/**
 * Singleton that sends a payment request (money the user has paid in, for the wallet) and reports
 * the server's status code with its text. A request is sent once, without retries.
 */
public class SendPaymentRequest extends ApiHandler {

    public static final String TAG = "SendPaymentRequest";

    public static SendPaymentRequest instance;

    public SendPaymentRequest(Context context) {
        super(context);
    }

    public static SendPaymentRequest getInstance(Context context) {
        if (instance == null) {
            instance = new SendPaymentRequest(context);
        }
        return instance;
    }

    public void send(ResponseListener callback, String URL, Map params) {
        // Kept on the shared instance; a later send replaces it before an earlier reply arrives.
        this.callback = callback;
        ApiRequest apiRequest = new ApiRequest(URL, params, this, this);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, URL + params.toString());
        // The URL is the key, so error reports name the endpoint.
        requestKey = URL;
        // Waits up to 300000 ms (5 minutes); 0 retries means Volley never resends, so the server
        // gets each payment request once.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0, 0));
        requestQueue.add(apiRequest);
    }
}

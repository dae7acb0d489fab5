package app.login;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import network.ApiHandler;

/**
 * Singleton that asks the server which operator and circle a number belongs to and reports the
 * reply text as "OPCODE" (a JSON object with code, provider, state, opid and cname, or "null", ""
 * or "[]" for no match), or "ERROR" with the failure.
 */
public class OperatorHandler extends ApiHandler {

    public static final String TAG = "OperatorHandler";
    public static OperatorHandler instance;

    public OperatorHandler(Context context) {
        super(context);
    }

    public static OperatorHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorHandler(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // No parsing here, so even a malformed reply reaches the callback as OPCODE, not ERROR.
        callback.onResponse("OPCODE", (String) response);
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failures are passed on with the Volley error text.
        callback.onResponse("ERROR", error.toString());
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }
}

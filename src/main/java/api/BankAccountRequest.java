/*
 * Turns a JSON reply into bank account beans, stores the whole list in AppData.bankList and then
 * reports "BANK" with "Load". An empty reply ("null", empty text or "[]") is reported as "ELSE"
 * with the raw text. Any parse failure is reported as "ERROR" after the request key and the reply
 * are recorded.
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.renterio.model.BankAccountBean;
import data.AppData;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the company's bank accounts into AppData.bankList and reports "BANK",
 * "ELSE" with the raw reply when there are none, or "ERROR".
 */
public class BankAccountRequest extends ApiHandler {

    public static final String TAG = "BankAccountRequest";

    public static BankAccountRequest instance;

    public BankAccountRequest(Context context) {
        super(context);
    }

    public static BankAccountRequest getInstance(Context context) {
        if (instance == null) {
            instance = new BankAccountRequest(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseBanks((String) response);
    }

    /**
     * Reads a JSON array of {bankname, accountname, accountno, ifsc, branch}.
     */
    public void parseBanks(String respo) {
        try {
            // Checked before parsing, because "null" or empty text is not a JSON array and would
            // otherwise end up as "ERROR".
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<BankAccountBean> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    BankAccountBean item = new BankAccountBean();
                    item.setBankname(object.getString("bankname"));
                    item.setAccountname(object.getString("accountname"));
                    item.setAccountno(object.getString("accountno"));
                    item.setIfsc(object.getString("ifsc"));
                    item.setBranch(object.getString("branch"));
                    items.add(item);
                }
                // Set only after every entry has parsed; if any key is missing, the loop throws
                // first and the previous list stays.
                AppData.bankList = items;
                callback.onResult("BANK", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        // Sits outside the try, so the raw reply is logged on success and on failure alike.
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }
}

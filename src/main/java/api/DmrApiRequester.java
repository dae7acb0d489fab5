/*
 * Posts a remitter lookup through request and parses the reply by its status code. For "TXN" it
 * stores the sender's name, mobile, consumed limit and remaining limit through the shared
 * AlertDialogHelper and refills PendingList.items with beneficiaries. For "RNF" it refills
 * FieldCache.fields with the form fields to show. Every parsed code, including these two, then
 * reaches the listener with the status text, and a parse failure is reported as "ERROR" and
 * recorded with the request key and the raw reply.
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import listener.ResponseListener;
import network.ApiHandler;
import helper.AlertDialogHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import data.FieldCache;
import data.PendingList;
import model.Beneficiary;
import model.FormField;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that posts a remitter lookup (the transfer-limit URL, or the beneficiary URL that
 * answers the same way) and stores what the reply says: for "TXN" the sender's name, mobile,
 * limits and beneficiaries; for "RNF" (no sender for this mobile) the new-sender form fields.
 */
public class DmrApiRequester extends ApiHandler {
    public static final String TAG = DmrApiRequester.class.getSimpleName();

    public static DmrApiRequester instance;
    public static AlertDialogHelper database;

    public DmrApiRequester(Context context) {
        super(context);
    }

    public static DmrApiRequester getInstance(Context context) {
        if (instance == null) {
            instance = new DmrApiRequester(context);
            // Made only with the first instance, so later calls with another context reuse it.
            database = new AlertDialogHelper(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Reply: {"statuscode", "status", "remitter": {"name", "mobile", "consumedlimit",
     * "remaininglimit"}, "beneficiaries": [{"id", "name", "account", "ifsc", "bank"}]} for "TXN", or
     * {"statuscode": "RNF", "status", "fields": [{"key", "title", "type", "required", "minlength",
     * "maxlength", "value", "defaultvalue", "enabled", "parametername", "subtitle"}]}. The listener
     * gets the status code and the status text.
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
                    JSONObject remitter = object.getJSONObject("remitter");
                    // The four remitter values are written one at a time, so a key missing
                    // part-way leaves the earlier values stored before the reply turns into
                    // "ERROR".
                    database.setRemitterName(remitter.getString("name"));
                    database.setRemitterMobile(remitter.getString("mobile"));
                    database.setConsumedLimit(remitter.getString("consumedlimit"));
                    database.setRemainingLimit(remitter.getString("remaininglimit"));
                    JSONArray list = object.getJSONArray("beneficiaries");
                    // Cleared before the loop so the list holds only this reply's beneficiaries; a
                    // bad entry leaves the ones read before it in the list.
                    PendingList.items.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        Beneficiary beneficiary = new Beneficiary();
                        beneficiary.id = item.getString("id");
                        beneficiary.name = item.getString("name");
                        beneficiary.account = item.getString("account");
                        beneficiary.ifsc = item.getString("ifsc");
                        beneficiary.bank = item.getString("bank");
                        PendingList.items.add(beneficiary);
                    }
                } else if (statusCode.equals("RNF")) {
                    JSONArray list = object.getJSONArray("fields");
                    // Uses the same clear-then-fill order as the beneficiaries, here for the form
                    // fields.
                    FieldCache.fields.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        FormField field = new FormField();
                        field.setKey(item.getString("key"));
                        field.setTitle(item.getString("title"));
                        field.setType(item.getString("type"));
                        field.setRequired(item.getBoolean("required"));
                        // getInt throws on a missing or non-numeric length, which fails the whole
                        // reply as "ERROR".
                        field.setMinLength(item.getInt("minlength"));
                        field.setMaxLength(item.getInt("maxlength"));
                        // optString gives an empty string when the key is missing, so value,
                        // defaultvalue and subtitle are optional while every other field key is
                        // required.
                        field.setValue(item.optString("value"));
                        field.setDefaultValue(item.optString("defaultvalue"));
                        field.setEnabled(item.getBoolean("enabled"));
                        field.setParameterName(item.getString("parametername"));
                        field.setSubtitle(item.optString("subtitle"));
                        FieldCache.fields.add(field);
                    }
                }
                // Reached for every parsed status code; codes other than "TXN" and "RNF" store
                // nothing and are passed on as the server sent them.
                callback.onResponse(statusCode, status);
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
     * Hands the callback, URL and params to sendRequest; the reply arrives later in onResponse.
     */
    public void request(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

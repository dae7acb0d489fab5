/*
 * Turns the bill enquiry reply into beans stored in AppData and reports one outcome to the
 * callback held by the base class. Volley passes the reply string to onResponse, which goes on to
 * parseBill. A network failure goes to onErrorResponse instead. Both failure paths report "ERROR"
 * and send Crashlytics an exception that starts with requestKey. Because the instance is shared,
 * each reply reaches whichever callback the latest request set.
 */
package network;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.android.volley.VolleyError;
import com.renterio.model.BillDetailBean;
import com.renterio.model.BillInfoBean;
import data.AppData;
import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that sends the bill enquiry, keeps the fetched bill in AppData.billDetails, addInfos
 * and amountInfos, and reports "BILL" with "true" (bill found), "false" (the first bill entry
 * carries the server's statusMessage) or the server's status text, or "ERROR", to the callback of
 * the most recent sendRequest.
 */
public class RequestService extends ApiHandler {

    public static final String TAG = "RequestService";
    public static RequestService instance;

    public RequestService(Context context) {
        super(context);
    }

    public static RequestService getInstance(Context context) {
        // The first caller's context builds the shared instance. Later contexts are ignored.
        if (instance == null) {
            instance = new RequestService(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the body as a String. Any other type throws here, before parseBill's
        // catch can handle it.
        parseBill((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResponse("ERROR", error.toString());
        ErrorReporter.getInstance().recordException(new Exception(requestKey + " " + error.toString()));
    }

    /**
     * Reads {"statuscode", "status", "billdetails": [bill], "addinfo": [{name, value}],
     * "amountinfo": [{name, value}]}. SUCCESS gives "true", FAILED gives "false", any other code
     * hands on the status text.
     */
    public void parseBill(String respo) {
        try {
            JSONObject object = new JSONObject(respo);
            // getString throws when statuscode is missing. That lands in the catch and reports
            // "ERROR" before any AppData field is changed.
            String statusCode = object.getString("statuscode");
            List<BillDetailBean> bills = new ArrayList<>();
            JSONArray array = object.optJSONArray("billdetails");
            // If billdetails is missing, the null check fails on the first pass, so bills stays
            // empty instead of throwing.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                BillDetailBean bill = new BillDetailBean();
                // optString gives "" for a missing key, so an entry with missing fields still
                // yields a bean.
                bill.customername = item.optString("customername");
                bill.billnumber = item.optString("billnumber");
                bill.billAmount = item.optString("billAmount");
                bill.billdate = item.optString("billdate");
                bill.billperiod = item.optString("billperiod");
                bill.dueDate = item.optString("dueDate");
                bill.maxBillAmount = item.optString("maxBillAmount");
                bill.acceptPartPay = item.optString("acceptPartPay");
                bill.statusMessage = item.optString("statusMessage");
                bills.add(bill);
            }
            // All three AppData lists are replaced before the callback, so a listener that reads
            // them on "BILL" sees this reply. That includes FAILED, where the first bill holds
            // statusMessage.
            AppData.billDetails = bills;
            AppData.addInfos = readInfos(object.optJSONArray("addinfo"));
            AppData.amountInfos = readInfos(object.optJSONArray("amountinfo"));
            if (statusCode.equals("SUCCESS")) {
                callback.onResponse("BILL", "true");
            } else if (statusCode.equals("FAILED")) {
                callback.onResponse("BILL", "false");
            } else {
                // Example: {"statuscode":"PENDING","status":"Try later"} reports ("BILL", "Try
                // later").
                callback.onResponse("BILL", object.optString("status"));
            }
        } catch (Exception exception) {
            callback.onResponse("ERROR", exception.toString());
            ErrorReporter.getInstance().recordException(new Exception(requestKey + " " + respo));
        }
        // When debug is on, the raw reply is logged on success and on failure alike.
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    /**
     * A null array gives an empty list. A non-object element makes getJSONObject throw, and the
     * caller's catch turns that into "ERROR".
     */
    public List<BillInfoBean> readInfos(JSONArray array) throws Exception {
        List<BillInfoBean> infos = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            BillInfoBean info = new BillInfoBean();
            info.name = array.getJSONObject(i).optString("name");
            info.value = array.getJSONObject(i).optString("value");
            infos.add(info);
        }
        return infos;
    }
}

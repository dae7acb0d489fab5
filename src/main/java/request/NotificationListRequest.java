/*
 * Turns the notification reply into NotificationBean objects kept in AppData.notifications and
 * signals the callback through onResult. send hands the request to the base class, and Volley's
 * reply returns through onResponse to parseNotifications. A parse failure reports "ERROR" with the
 * exception text and sends Crashlytics requestKey together with the raw reply. Debug builds also
 * log the reply.
 */
package request;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.renterio.model.NotificationBean;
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
 * Singleton that loads the user's notifications into AppData.notifications and reports "ND", or
 * "ERROR".
 */
public class NotificationListRequest extends ApiHandler {

    public static final String TAG = "NotificationListRequest";

    public static NotificationListRequest instance;

    public NotificationListRequest(Context context) {
        super(context);
    }

    public static NotificationListRequest getInstance(Context context) {
        // The first caller's context builds the shared instance.
        if (instance == null) {
            instance = new NotificationListRequest(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseNotifications((String) response);
    }

    /**
     * Reads a JSON array of {id, title, message, timestamp}; an empty reply leaves an empty list.
     */
    public void parseNotifications(String respo) {
        try {
            // The literal text "null", an empty body and "[]" all count as no notifications. The
            // listener gets "ND" with that raw text rather than "Load", which tells an empty reply
            // apart from a loaded one.
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                AppData.notifications = new ArrayList<>();
                callback.onResult("ND", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<NotificationBean> items = new ArrayList<>();
                // getString throws on any missing field. One incomplete entry fails the whole
                // reply, and AppData.notifications keeps its earlier list.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    NotificationBean item = new NotificationBean();
                    item.setId(object.getString("id"));
                    item.setTitle(object.getString("title"));
                    item.setMessage(object.getString("message"));
                    item.setTimestamp(object.getString("timestamp"));
                    items.add(item);
                }
                // Assigned only after every entry has parsed, so listeners never see a half-built
                // list.
                AppData.notifications = items;
                callback.onResult("ND", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            // Records the raw reply rather than the exception, so the bad payload can be seen in
            // the report.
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

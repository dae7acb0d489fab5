/*
 * post hands the listener and parameters to sendRequest; the reply comes back through onResponse
 * to parsePackages, which replaces SessionData.packages and then tells that listener the outcome
 * through onResult.
 */
package network;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.renterio.model.PackageBean;
import util.SessionData;
import listener.ResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the packages a new downline user can be created under into
 * SessionData.packages and reports "PK", or "ERROR".
 */
public class PackageService extends ApiHandler {

    public static final String TAG = "PackageService";

    public static PackageService instance;

    public PackageService(Context context) {
        super(context);
    }

    /**
     * The first context given is kept; later calls return that same handler whatever context they
     * pass.
     */
    public static PackageService getInstance(Context context) {
        if (instance == null) {
            instance = new PackageService(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parsePackages((String) response);
    }

    /**
     * Reads a JSON array of {id, name}; an empty reply leaves no packages to pick.
     */
    public void parsePackages(String respo) {
        try {
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                // A reply of null, empty or [] still counts as loaded: the list is emptied and PK
                // carries the raw reply text.
                SessionData.packages = new ArrayList<>();
                callback.onResult("PK", respo);
            } else {
                JSONArray array = new JSONArray(respo);
                List<PackageBean> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    PackageBean item = new PackageBean();
                    // getString throws if id or name is missing, which aborts the whole loop.
                    item.setId(object.getString("id"));
                    item.setName(object.getString("name"));
                    items.add(item);
                }
                // The list is assigned only after every element has parsed, so a failure midway
                // leaves the previous SessionData.packages in place; for example
                // [{"id":"3","name":"Gold"}] stores one PackageBean and reports PK with Load.
                SessionData.packages = items;
                callback.onResult("PK", "Load");
            }
        } catch (Exception exception) {
            callback.onResult("ERROR", exception.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestKey + " " + respo));
            if (ApiConstants.debugEnabled)
                Log.e(TAG, exception.toString());
        }
        if (ApiConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + respo);
    }

    public void post(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

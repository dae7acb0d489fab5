/*
 * Parses a three-level commission chart (provider types, their providers, and each provider's
 * slabs) into beans, stores the types in AppData.commissionList and then reports "COMM". An empty
 * reply gives "ELSE" with a fixed message, and any parse failure gives "ERROR". Instead of nested
 * lists, each bean gets a count of its own children and a reference to one list shared by all its
 * siblings.
 */
package api;

import android.content.Context;
import android.util.Log;

import app.config.ApiConstants;
import com.renterio.model.CommissionBean;
import com.renterio.model.CommissionDataBean;
import com.renterio.model.SlabBean;
import data.AppData;
import network.ApiHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads the commission chart into AppData.commissionList and reports "COMM", "ELSE"
 * when there is none, or "ERROR".
 */
public class CommissionRequest extends ApiHandler {

    public static final String TAG = "CommissionRequest";

    public static CommissionRequest instance;

    public CommissionRequest(Context context) {
        super(context);
    }

    public static CommissionRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CommissionRequest(context);
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        parseCommission((String) response);
    }

    /**
     * Reads a JSON array of provider types {providertype, icon, data: [{providername, ispercent,
     * commission, isslab, slab: [{ispercent, min, max, commission}]}]}. The screen walks the
     * providers and slabs by running totals of the counts, so every type gets the one flat list of
     * all providers and every provider the one flat list of all slabs, in reply order.
     */
    public void parseCommission(String respo) {
        try {
            if (respo.equals("null") || respo.equals("") || respo.equals("[]")) {
                callback.onResult("ELSE", "No Record Found!");
            } else {
                JSONArray array = new JSONArray(respo);
                List<CommissionBean> types = new ArrayList<>();
                // Created once, outside the loops. Every type's data points here, and all
                // providers are appended in reply order. Example: type A with 2 providers and type
                // B with 1 give a list of 3, where A owns indices 0–1 and B owns index 2.
                List<CommissionDataBean> providers = new ArrayList<>();
                List<SlabBean> slabs = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    CommissionBean type = new CommissionBean();
                    type.setProvidertype(object.getString("providertype"));
                    type.setIcon(object.getString("icon"));
                    JSONArray data = object.getJSONArray("data");
                    // The count, not the list, tells which providers belong to this type; the
                    // screen sums these counts in order to find each type's slice.
                    type.setProviderscount(data.length());
                    type.setData(providers);
                    for (int j = 0; j < data.length(); j++) {
                        JSONObject item = data.getJSONObject(j);
                        CommissionDataBean provider = new CommissionDataBean();
                        provider.setProvidername(item.getString("providername"));
                        // getBoolean needs a JSON boolean or the text "true" or "false"; anything
                        // else throws and the whole reply ends as "ERROR".
                        provider.setIspercent(item.getBoolean("ispercent"));
                        provider.setCommission(item.getString("commission"));
                        provider.setIsslab(item.getBoolean("isslab"));
                        // A provider without "slab" gets an empty array, so its slabcount is 0 and
                        // it adds nothing to the shared slab list.
                        JSONArray slab = item.has("slab") ? item.getJSONArray("slab") : new JSONArray();
                        provider.setSlabcount(slab.length());
                        // Every provider gets this same shared list. Example: providers with 3 and
                        // 2 slabs own indices 0–2 and 3–4.
                        provider.setSlab(slabs);
                        for (int k = 0; k < slab.length(); k++) {
                            JSONObject range = slab.getJSONObject(k);
                            SlabBean slabBean = new SlabBean();
                            slabBean.setIspercent(range.getBoolean("ispercent"));
                            slabBean.setMin(range.getString("min"));
                            slabBean.setMax(range.getString("max"));
                            slabBean.setCommission(range.getString("commission"));
                            slabs.add(slabBean);
                        }
                        providers.add(provider);
                    }
                    types.add(type);
                }
                // Assigned only after the whole reply has parsed, so a failure leaves the previous
                // chart in place.
                AppData.commissionList = types;
                callback.onResult("COMM", "Load");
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
}

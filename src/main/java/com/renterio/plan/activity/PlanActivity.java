/*
 * Starts a plans request in onCreate, then fills the list from the reply in onResponse or shows an
 * alert from onErrorResponse; a tap on a row hands that plan's fields to a static listener and
 * closes the screen. The plans list and the list rows are filled side by side, so a tap position
 * indexes the matching JSON object. fromDth, set once from the extras, picks both which extra keys
 * feed the request and which listener receives the choice.
 */
package com.renterio.plan.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import base.BaseActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import network.ApiRequest;
import network.RequestQueueProvider;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the plans or R-offers the server has for an operator and number (plansUrl, a JSON array of
 * amount, type and details) and hands the chosen plan back as (amount, type, details): to the
 * mobile screen through ApiConstants.amountListener.onPlanSelected, to the DTH screen through
 * ApiConstants.thumbnailCache.onAmountSelected.
 */
public class PlanActivity extends BaseActivity implements Response.Listener, Response.ErrorListener {

    public static final String TAG = "PlanActivity";
    public AlertDialogHelper session;
    public DialogBuilder progressDialog;
    /**
     * The DTH screen sends opTypeKey, opCodeKey, opNameKey and inputNumberKey; the mobile screen
     * sends planModeKey, planCodeKey, planOperatorKey and planNumberKey.
     */
    public boolean fromDth = false;
    public List plans = new ArrayList();
    public ListView planList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityPlan);
        session = new AlertDialogHelper(this);
        session.setupWindow(getWindow(), getWindow().getDecorView());
        Bundle extras = getIntent().getExtras();
        // The presence of opTypeKey alone marks a DTH caller; the extras must be present, since
        // getString is called on them directly.
        fromDth = extras.getString(ApiConstants.opTypeKey) != null;
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.browsePlans));
        toolbar.setSubtitle(extras.getString(fromDth ? ApiConstants.opNameKey : ApiConstants.planOperatorKey));
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        planList = findViewById(ResourceIds.planList);
        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The position lines up with plans because onResponse adds each plan and its row
                // in the same loop step.
                selectPlan((JSONObject) plans.get(position));
            }
        });
        // With no connection no request is made and the list never gets an adapter.
        if (!AlertDialogHelper.network.isConnected(this)) {
            session.showAlert(this, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            return;
        }
        // Both onResponse and onErrorResponse dismiss this dialog.
        progressDialog = session.showProgress(this, DialogType.PROGRESS, 0, false);
        Map params = new HashMap<>();
        params.put(ApiConstants.apiTokenKey, session.getApiToken());
        params.put(ApiConstants.offerKey, extras.getString(fromDth ? ApiConstants.opTypeKey : ApiConstants.planModeKey));
        params.put(ApiConstants.operatorKey, extras.getString(fromDth ? ApiConstants.opCodeKey : ApiConstants.planCodeKey));
        params.put(ApiConstants.telKey, extras.getString(fromDth ? ApiConstants.inputNumberKey : ApiConstants.planNumberKey));
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        ApiRequest request = new ApiRequest(ApiConstants.plansUrl, params, this, this);
        // The first attempt may take 300000 ms, five minutes; with Volley's default of one retry
        // and a backoff multiplier of 1, the retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueProvider.getInstance(this).getRequestQueue().add(request);
    }

    /**
     * Shows one row per plan: amount, type and details; "null", "" or "[]" show the empty text.
     */
    @Override
    public void onResponse(Object response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        List rows = new ArrayList();
        try {
            String reply = (String) response;
            // A reply of "null" or an empty string becomes "[]", giving zero rows and the empty
            // view; any other non-array text throws, is reported, and the list shows whatever rows
            // were built before the failure.
            JSONArray array = new JSONArray(reply.equals("null") || reply.isEmpty() ? "[]" : reply);
            for (int i = 0; i < array.length(); i++) {
                JSONObject plan = array.getJSONObject(i);
                plans.add(plan);
                // optString gives "" for a missing key, so a plan without details still makes a
                // row.
                rows.add(ApiConstants.rupeePrefix + plan.optString("amount") + "  " + plan.optString("type")
                        + "\n" + plan.optString("details"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
        // Set only after the reply, so the empty text does not appear while the request is
        // pending.
        planList.setEmptyView(findViewById(ResourceIds.planEmpty));
        planList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The screen stays open after an error; the user leaves with the back arrow.
        session.showAlert(this, DialogType.ALERT, getString(StringRes.alertTitle), error.toString());
    }

    /**
     * If the matching static listener is not set, the call throws, the exception is reported and
     * finish is skipped, so the screen stays open.
     */
    public void selectPlan(JSONObject plan) {
        try {
            if (fromDth) {
                ApiConstants.thumbnailCache.onAmountSelected(plan.optString("amount"), plan.optString("type"), plan.optString("details"));
            } else {
                ApiConstants.amountListener.onPlanSelected(plan.optString("amount"), plan.optString("type"), plan.optString("details"));
            }
            finish();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  selectPlan");
            ErrorReporter.getInstance().recordException(e);
        }
    }
}

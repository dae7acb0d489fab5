/*
 * Checks the connection, stores the typed mobile in the session, shows a progress dialog and posts
 * a sender lookup. The reply comes back through onResponse, which closes the dialog and routes by
 * status code. The request's address depends on the session's provider. The dialog handle is kept
 * in a field so that the callback can dismiss it.
 */
package com.renterio.ipaydmr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import api.DmrApiRequester;

import app.config.ApiConstants;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import base.BaseActivity;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import java.util.HashMap;
import java.util.Map;

import listener.ResponseListener;

import reporting.ErrorReporter;

/**
 * Takes the sender's mobile and looks the sender up: a known sender ("TXN") opens the money
 * transfer tabs, a new one ("RNF") opens the new-sender form.
 */
public class MoneyIPayActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    public static final String TAG = MoneyIPayActivity.class.getSimpleName();
    /**
     * Created in onCreate from the application context; it supplies the API token, outlet id and
     * provider that each request reads.
     */
    public AlertDialogHelper session;
    /**
     * Set only when a lookup is sent, so onResponse checks it for null before dismissing it and
     * routes the reply either way.
     */
    public DialogBuilder progressDialog;
    public EditText mobileInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMoneyIPay);
        session = new AlertDialogHelper(getApplicationContext());
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.moneyTransferTitle));
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        mobileInput = findViewById(ResourceIds.senderMobileInput);
        findViewById(ResourceIds.senderSearchButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // With no connection, this click sends nothing and shows only the network alert.
            if (AlertDialogHelper.networkChecker.isConnected(this)) {
                String mobile = mobileInput.getText().toString().trim();
                // The new-sender form reads the mobile, the tabs read the remitter's.
                session.setMobile(mobile);
                session.setRemitterMobile(mobile);
                progressDialog = session.showDialog(this, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.mobileKey, mobile);
                params.put(ApiConstants.outletIdKey, session.getOutletId());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // The dmr6 provider looks senders up on its own transfer-limit address; every
                // other provider value uses the iPay address.
                String url = session.getProvider().equals(ApiConstants.dmr6Name) ? ApiConstants.dmr6TransferLimitUrl : ApiConstants.ipayTransferLimitUrl;
                // Passes this activity as the listener, so the reply arrives in onResponse.
                DmrApiRequester.getInstance(this).request(this, url, params);
            } else {
                session.showDialog(this, DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logException(e);
        }
    }

    @Override
    public void onResponse(String status, String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // TXN opens the tabs and RNF the new-sender form, each with the same enter and exit
        // animation; any other status shows the server's message and keeps this screen open.
        if (status.equals("TXN")) {
            startActivity(new Intent(this, IPayTabsActivity.class));
            // The transition is set right after startActivity so that it applies to that launch.
            overridePendingTransition(AnimIds.enter, AnimIds.exit);
        } else if (status.equals("RNF")) {
            startActivity(new Intent(this, IPayCreateSenderActivity.class));
            overridePendingTransition(AnimIds.enter, AnimIds.exit);
        } else {
            session.showDialog(this, DialogType.ALERT, getString(StringRes.alert_title), message);
        }
    }
}

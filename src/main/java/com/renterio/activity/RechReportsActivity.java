/*
 * Lists the recharges of one wallet and lets the user ask for a refund of any of them. onCreate
 * binds a ListView to rows and calls loadTransactions, which posts the token, wallet type and
 * format through LastTenHandler. Every reply, whether to that request or to a refund request,
 * comes back to onResponse as a code and a message. A "LAST" reply refills transactions and rows
 * from SessionData.lastTen at matching indexes, so a tapped position picks its transaction for
 * confirmRefund. A confirmed refund goes out through requestRefund, and a "REJECT" reply reloads
 * the list.
 */
package com.renterio.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import app.login.LastTenHandler;
import app.login.RefundStatusHandler;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import callback.DialogCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renterio.model.LastTenBean;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import util.SessionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recharges of the wallet named in typeKey ("main" or "dmr"). Tapping one asks for a refund of
 * it.
 */
public class RechReportsActivity extends AppCompatActivity implements ResponseListener {

    public static final String TAG = RechReportsActivity.class.getSimpleName();

    public Context context;
    public AlertDialogHelper helper;
    /**
     * Holds the latest progress dialog shown by either request. onResponse dismisses whichever one
     * is held here, and it stays null until a request is actually sent.
     */
    public DialogBuilder progressDialog;
    public String walletType;
    public List<LastTenBean> transactions = new ArrayList<>();
    /**
     * This is the adapter's backing list, kept in the same order as transactions, so row i
     * describes transactions.get(i).
     */
    public List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityRechReports);
        // A second helper built on the activity itself sets up the window. The helper field below
        // uses the application context and serves the token and the messages.
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        helper = new AlertDialogHelper(getApplicationContext());
        // Passed unchanged as the type parameter of every report request.
        walletType = getIntent().getStringExtra(ApiConstants.typeKey);

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.rechargeReport));
        toolbar.setNavigationIcon(DrawableRes.icBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView reportList = findViewById(ResourceIds.reportList);
        // The empty text shows while rows is empty, which includes the time before the first reply
        // arrives.
        reportList.setEmptyView(findViewById(ResourceIds.reportEmptyText));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        reportList.setAdapter(adapter);
        reportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This works because onResponse builds rows from transactions in the same order.
                confirmRefund(transactions.get(position));
            }
        });

        loadTransactions();
    }

    public final void loadTransactions() {
        try {
            // When offline, only an alert appears: no progress dialog is shown and no request is
            // sent.
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                params.put(ApiConstants.typeKey, walletType);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // This activity is passed as the listener, so the result arrives in onResponse
                // rather than here.
                LastTenHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.rechargeReportUrl, params);
            } else {
                helper.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void confirmRefund(final LastTenBean transaction) {
        // The message names the provider, mn and amount, for example "ABC 12345 : 50". Only the
        // positive button goes on to request the refund.
        DialogBuilder.create(context).setType(DialogType.STANDARD)
                .setTitle(getString(StringRes.refundTitle))
                .setMessage(transaction.getProvidername() + " " + transaction.getMn() + " : " + transaction.getAmt())
                .setCancelable(false)
                .show(new DialogCallback() {
                    @Override
                    public void onPositive(Dialog dialog) {
                        super.onPositive(dialog);
                        requestRefund(transaction);
                    }
                });
    }

    public final void requestRefund(LastTenBean transaction) {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                progressDialog = helper.showDialog(context, DialogType.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, helper.getApiToken());
                // The refund is identified by the transaction id alone; the wallet type is not
                // sent.
                params.put(ApiConstants.idKey, transaction.getTranid());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                RefundStatusHandler.getInstance(getApplicationContext()).sendRequest(this, ApiConstants.refundRequestUrl, params);
            } else {
                helper.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * "LAST" brings the transactions; "REJECT" is RefundStatusHandler's name for a refund request
     * the server took.
     */
    @Override
    public void onResponse(String code, String message) {
        try {
            // progressDialog is null until the first request has shown one.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (code.equals("LAST")) {
                transactions.clear();
                // Copies the shared list's items, so positions stay fixed until the next "LAST"
                // reply rebuilds both lists.
                transactions.addAll(SessionData.lastTen);
                rows.clear();
                for (LastTenBean transaction : transactions) {
                    // Each row has three lines: provider and mn, then the rupee prefix with the
                    // amount and status, then the timestamp.
                    rows.add(transaction.getProvidername() + "  " + transaction.getMn() + "\n"
                            + ApiConstants.rupeePrefix + transaction.getAmt() + "   " + transaction.getStatus() + "\n"
                            + transaction.getTimestamp());
                }
                adapter.notifyDataSetChanged();
            } else if (code.equals("REJECT")) {
                helper.showMessage(context, DialogType.SUCCESS, getString(StringRes.successTitle), message);
                // Reloads so the refunded recharge shows its new status; this shows another
                // progress dialog.
                loadTransactions();
            } else if (code.equals("FAILED")) {
                helper.showMessage(context, DialogType.FAILED, getString(StringRes.alertTitle), message);
            } else {
                // Any other code becomes the alert's title, with the message as its body.
                helper.showMessage(context, DialogType.ALERT, code, message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

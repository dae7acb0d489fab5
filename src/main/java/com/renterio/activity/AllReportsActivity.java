/*
 * Shows a grid of report shortcuts and opens the matching report screen when an entry is tapped.
 * buildReportMenu creates the entries from the wallet and service flags that AlertDialogHelper
 * exposes. showReportMenu calls it again for the adapter and once more on every tap to turn the
 * tapped grid position into an entry id. A chain of if/else branches then maps that id to a target
 * activity and extras. Setup failures are logged locally and also sent to Crashlytics with TAG as
 * the log line.
 */
package com.renterio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.config.ApiConstants;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.renterio.micro.AepsMatmReportActivity;
import com.renterio.model.MenuTabBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MenuGridAdapter;
import helper.AlertDialogHelper;

@SuppressWarnings("ALL")
public class AllReportsActivity extends AppCompatActivity {

    /**
     * Written to the Crashlytics log before each exception is recorded, so reports name this
     * screen.
     */
    public static final String TAG = AllReportsActivity.class.getSimpleName();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context context;
    public AlertDialogHelper uiHelper;

    public GridView reportGrid;
    public MenuGridAdapter reportAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityAllReports);
        new AlertDialogHelper(AllReportsActivity.this).applyWindowStyle(getWindow(), getWindow().getDecorView());

        context = AllReportsActivity.this;
        uiHelper = new AlertDialogHelper(getApplicationContext());
        try {
            // Toolbar
            Toolbar toolbar = findViewById(ResourceIds.toolbar);
            toolbar.setTitle(getString(StringRes.allReports));
            toolbar.setNavigationIcon(DrawableRes.icBack);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AllReportsActivity.this.finish();
                }
            });

            reportGrid = findViewById(ResourceIds.gridReports);
            // Needs reportGrid to be set first, because showReportMenu attaches the adapter and
            // click listener to it.
            showReportMenu();

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("Exception", " == " + ex);
        }
    }

    @SuppressWarnings("unchecked")
    public final void showReportMenu() {
        try {
            List<MenuTabBean> listModels = buildReportMenu();

            // The list is empty only if buildReportMenu threw before its first add; the grid then
            // gets no adapter and no listener.
            if (!listModels.isEmpty()) {
                reportAdapter = new MenuGridAdapter(context, buildReportMenu(), "");
                reportGrid.setAdapter(reportAdapter);
                reportGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        // Ids are not positions. With the DMR wallet off, the ids run 0, 1, 3, 5,
                        // so tapping position 2 gives id 3 and opens the main-wallet fund
                        // transfer.
                        int item = buildReportMenu().get(position).getId();

                        // Ids 1–6 reuse three activities and pass "main" or "dmr" under typeKey to
                        // pick the wallet. Ids 7 and 8 pass an endpoint constant under the same
                        // key. An id with no branch does nothing.
                        if (item == 0) {
                            Intent intent = new Intent(context, ReportBalActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (item == 1) {
                            Intent intent = new Intent(context, RechReportsActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "main");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 2) {
                            Intent intent = new Intent(context, RechReportsActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "dmr");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 3) {
                            Intent intent = new Intent(context, FundTransferActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "main");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 4) {
                            Intent intent = new Intent(context, FundTransferActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "dmr");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 5) {
                            Intent intent = new Intent(context, FundRecActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "main");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 6) {
                            Intent intent = new Intent(context, FundRecActivity.class);
                            intent.putExtra(ApiConstants.typeKey, "dmr");
                            ((Activity) context).startActivity(intent);
                        } else if (item == 7) {
                            Intent intent = new Intent(context, AepsMatmReportActivity.class);
                            // Report 7 and report 8 open the same activity and differ only in the
                            // URL constant it is given.
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.aepsTxnsUrl);
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(AnimIds.activityEnter, AnimIds.activityExit);
                        } else if (item == 8) {
                            Intent intent = new Intent(context, AepsMatmReportActivity.class);
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.matmTxnsUrl);
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(AnimIds.activityEnter, AnimIds.activityExit);
                        } else if (item == 9) {
                            Intent intent = new Intent(context, GetDmtHistActivity.class);
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(AnimIds.activityEnter, AnimIds.activityExit);
                        }

                    }

                });
            }
        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // Menu entries depend on which wallets and services are enabled for the user
    public List<MenuTabBean> buildReportMenu() {
        List<MenuTabBean> items = new ArrayList<>();

        try {

            items.add(new MenuTabBean(0, DrawableRes.icBalanceReport, getResources().getString(StringRes.balanceReport), "false"));
            // The same report string serves both wallets; only the wallet-name prefix tells them
            // apart.
            items.add(new MenuTabBean(1, DrawableRes.icRechargeReport, uiHelper.getMainWalletName() + " " + getResources().getString(StringRes.rechargeReport), "false"));
            if (uiHelper.isDmrWalletEnabled())
                items.add(new MenuTabBean(2, DrawableRes.icDmrRechargeReport, uiHelper.getDmrWalletName() + " " + getResources().getString(StringRes.rechargeReport), "false"));
            items.add(new MenuTabBean(3, DrawableRes.icFundTransfer, uiHelper.getMainWalletName() + " " + getResources().getString(StringRes.fundTransfer), "false"));
            if (uiHelper.isDmrWalletEnabled())
                items.add(new MenuTabBean(4, DrawableRes.icDmrFundTransfer, uiHelper.getDmrWalletName() + " " + getResources().getString(StringRes.fundTransfer), "false"));
            items.add(new MenuTabBean(5, DrawableRes.icFundReceived, uiHelper.getMainWalletName() + " " + getResources().getString(StringRes.fundReceived), "false"));
            if (uiHelper.isDmrWalletEnabled())
                items.add(new MenuTabBean(6, DrawableRes.icDmrFundReceived, uiHelper.getDmrWalletName() + " " + getResources().getString(StringRes.fundReceived), "false"));
            if (uiHelper.isAepsEnabled())
                items.add(new MenuTabBean(7, DrawableRes.icAepsReport, getResources().getString(StringRes.aepsReport), "false"));
            if (uiHelper.isMatmEnabled())
                items.add(new MenuTabBean(8, DrawableRes.icMatmReport, getResources().getString(StringRes.matmReport), "false"));
            // A single history entry covers all three DMT services, so it appears if any one of
            // them is enabled.
            if (uiHelper.isDmtEnabled() || uiHelper.isSecondDmtEnabled() || uiHelper.isThirdDmtEnabled()) {
                items.add(new MenuTabBean(9, DrawableRes.icDmtHistory, getResources().getString(StringRes.dmtHistory), "false"));
            }

        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return items;
    }
}

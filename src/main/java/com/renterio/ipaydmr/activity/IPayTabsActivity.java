/*
 * Shows a remitter's money-transfer screen: a three-tab pager of fragments above four text views
 * that show the remitter's name and transfer limits. On creation the activity registers itself as
 * the listener in several fields, including two static ApiConstants fields. It then calls
 * refreshView, which sends the remitter, limit and discount requests for the session's DMR
 * provider and builds the tabs. Replies come back through onResponse, keyed by a status string:
 * "TXN" redraws the limit texts and rebuilds the pager, and "DIS" stores the discount total in the
 * session. onSessionUpdated lets other code push fresh limits, and every limit text is derived
 * from the session's remaining and consumed limit strings.
 */
package com.renterio.ipaydmr.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.ApiConstants;
import app.login.LoginApiRequester;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import base.AppInit;
import base.BaseActivity;

import callback.ViewListener;

import com.google.android.material.tabs.TabLayout;
import com.renterio.model.RechargeBean;

import data.PendingList;

import dialog.DialogBuilder;
import dialog.DialogType;

import fragments.BankAccountFragment;
import fragments.BeneficiaryFragment;
import fragments.TransactionsFragment;

import helper.AlertDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.DmrApiRequester;
import api.IPayApiRequester;

import listener.EventListener;
import listener.ResponseListener;

import org.json.JSONObject;

import reporting.ErrorReporter;

public class IPayTabsActivity extends BaseActivity implements View.OnClickListener, ResponseListener, EventListener, ViewListener {

    static {
        // Runs once, when the class is first loaded, before any instance of the activity exists.
        AppInit.setEnabled(true);
    }

    public static final String TAG = IPayTabsActivity.class.getSimpleName();
    /**
     * Bound in onCreate before refreshView runs, because refreshView, onResponse and
     * onSessionUpdated all write to these views.
     */
    public TextView headerText, totalText, pendingText, usedText;
    public Context context;
    public Bundle savedInstanceState;
    public ResponseListener requestListener;
    public EventListener transactionListener;
    public ViewListener viewListener;

    public AlertDialogHelper session;
    public DialogBuilder loadingDialog;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String gender = "FEMALE";
    /**
     * The pager shows index 0 (Beneficiary) when PendingList.items has entries, and index 2 (the
     * "Bank A/C (+)" tab) when the list is empty. Both indices depend on the order of addFragment
     * calls in setupViewPager.
     */
    public int currentPosition = 0, scrollPosition = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window first opens, so no field grabs input on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_tab_backup);
        AlertDialogHelper baseResolver = new AlertDialogHelper(IPayTabsActivity.this);
        baseResolver.setupWindow(getWindow(), getWindow().getDecorView());
        context = IPayTabsActivity.this;
        this.savedInstanceState = savedInstanceState;
        // The same instance fills all three listener fields, so every request reply and callback
        // routed through them lands back in this activity.
        requestListener = this;
        transactionListener = this;
        viewListener = this;
        // These static fields hold this activity after it is created, so code that reads
        // ApiConstants reaches this instance through them.
        ApiConstants.settingsStore = this;
        ApiConstants.analyticsTracker = this;
        currentPosition = 0;
        // The session helper is built on the application context, while the window setup above
        // uses the activity itself.
        session = new AlertDialogHelper(getApplicationContext());

        headerText = ((TextView) findViewById(ResourceIds.name_left_des));
        totalText = ((TextView) findViewById(ResourceIds.name_right_amount));

        pendingText = ((TextView) findViewById(ResourceIds.pending_left_des));
        usedText = ((TextView) findViewById(ResourceIds.used_left_amount));
        refreshView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the remitter, limit and discount requests, then sets up the tabs and the limit views.
     */
    private void refreshView() {
        try {
            // Each request passes requestListener, so its reply arrives in onResponse.
            requestRemitterInfo();
            requestCustomerLookup();
            // If the provider matches neither name, no discount request is sent; the two requests
            // above also send nothing in that case.
            if (session.getDmrProvider().equals(ApiConstants.ipayProvider)) {
                // The first argument becomes the amount parameter and the second becomes the
                // operator parameter.
                requestTransactionVerify("1", "504");
            } else if (session.getDmrProvider().equals(ApiConstants.dmr6Name)) {
                requestTransactionVerify("1", "DMR6ACVERIFY");
            }
            viewPager = ((ViewPager) findViewById(ResourceIds.viewpager));
            setupViewPager(viewPager);
            // The item is set to index 0 first, and the branch below may move it; with an empty
            // pending list the pager ends on index 2.
            viewPager.setCurrentItem(currentPosition);
            if (PendingList.items.isEmpty()) {

                viewPager.setCurrentItem(scrollPosition);

            } else {

                viewPager.setCurrentItem(currentPosition);

            }
            tabLayout = (TabLayout) findViewById(ResourceIds.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // The total is remaining plus consumed, parsed as integers. For example, remaining
            // "7000" and consumed "3000" give 10000, which is shown as "10000.0". A decimal string
            // such as "2500.50" makes parseInt throw, and the catch then leaves the four texts
            // unchanged even though the tabs above are already built.
            int resultPending = Integer.parseInt(session.getRemainingLimit()) + Integer.parseInt(session.getConsumedLimit());

            headerText.setText(session.getRemitterName() + " ( " + session.getRemitterMobile() + " )");
            totalText.setText(ApiConstants.totalLimitLabel + Double.valueOf(resultPending).toString());
            // Double.valueOf parses the string, so a consumed limit of "3000" is shown as
            // "3000.0".
            pendingText.setText(ApiConstants.consumedLabel + Double.valueOf(session.getConsumedLimit()).toString());
            usedText.setText(ApiConstants.remainingLabel + Double.valueOf(session.getRemainingLimit()).toString());

        } catch (Exception e) {
            // Failures are logged locally and sent to ErrorReporter, and the method still returns
            // normally.
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }

    }

    /**
     * Each call builds a new adapter with new fragment instances, so calling it again rebuilds all
     * three tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BeneficiaryFragment(), "Beneficiary");
        adapter.addFragment(new TransactionsFragment(), "Transactions");
        adapter.addFragment(new BankAccountFragment(), "Bank A/C (+)");
        viewPager.setAdapter(adapter);
    }

    /**
     * Asks the provider's history endpoint for this remitter, sending the remitter mobile as
     * "remitter_id".
     */
    public void requestRemitterInfo() {
        try {
            // When offline, this shows an alert and sends no request.
            if (!AlertDialogHelper.Companion.isNetworkAvailable(context)) {
                session.showDialog(context, DialogType.ALERT,
                        getString(StringRes
                                .unable_to_connect), getString(StringRes
                                .intenet_connection_1));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put("remitter_id", session.getRemitterMobile());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                if (session.getDmrProvider().equals(ApiConstants.ipayProvider)) {
                    IPayApiRequester.getInstance(context).request(requestListener,
                            ApiConstants.ipayHistoryUrl, params);
                } else if (session.getDmrProvider().equals(ApiConstants.dmr6Name)) {
                    IPayApiRequester.getInstance(context).request(requestListener,
                            ApiConstants.dmr6HistoryUrl, params);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Asks the provider's transfer-limit endpoint for this remitter, sending the mobile number and
     * outlet id.
     */
    public final void requestCustomerLookup() {
        try {
            if (!AlertDialogHelper.Companion.isNetworkAvailable(context)) {
                session.showDialog(context, DialogType.ALERT,
                        getString(StringRes
                                .unable_to_connect), getString(StringRes
                                .intenet_connection_1));
            } else {
                Map<String, String> params = new HashMap<>();

                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put("mobile", session.getRemitterMobile());
                params.put(ApiConstants.outletIdKey, session.getOutletId());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                if (session.getDmrProvider().equals(ApiConstants.ipayProvider)) {
                    DmrApiRequester.getInstance(context).request(requestListener,
                            ApiConstants.ipayTransferLimitUrl, params);
                } else if (session.getDmrProvider().equals(ApiConstants.dmr6Name)) {
                    DmrApiRequester.getInstance(context).request(requestListener,
                            ApiConstants.dmr6TransferLimitUrl, params);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Dispatches on the status string the requester supplies. A null status throws inside the try,
     * and the catch only logs it.
     */
    @Override
    public void onResponse(String status, String response) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (status.equals("TXN")) {
                // Same integer sum as in refreshView, recomputed from the session values current
                // at the time of the reply.
                int resultPending = Integer.parseInt(session.getRemainingLimit()) + Integer.parseInt(session.getConsumedLimit());

                headerText.setText(session.getRemitterName() + " ( " + session.getRemitterMobile() + " )");
                totalText.setText(ApiConstants.totalLimitLabel + Double.valueOf(resultPending).toString());
                pendingText.setText(ApiConstants.consumedLabel + Double.valueOf(session.getConsumedLimit()).toString());
                usedText.setText(ApiConstants.remainingLabel + Double.valueOf(session.getRemainingLimit()).toString());
                // Rebuilds the tabs with new fragments before choosing which page to show.
                setupViewPager(viewPager);
                viewPager.setCurrentItem(currentPosition);
                if (PendingList.items.size() > 0) {
                    viewPager.setCurrentItem(currentPosition);

                } else {
                    viewPager.setCurrentItem(scrollPosition);
                }
            } else if (status.equals("IPAYH0")) {
                setupViewPager(viewPager);
                viewPager.setCurrentItem(currentPosition);
            } else if (status.equals("IPAYH1")) {
            } else if (status.equals("RGH1")) {
                // Shows the raw response text to the user as a long toast.
                Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
            }  else if (status.equals("DIS")) {
                // Throws JSONException if the reply is not a JSON object or lacks a key, and the
                // catch then logs it without storing anything.
                JSONObject jsonObject = new JSONObject(response);
                // these fields must be present; only the total is stored
                jsonObject.getString("amt");
                jsonObject.getString("discount");
                jsonObject.getString("returnonsurcharge");
                String total = jsonObject
                        .getString("total");
                // Stored as the raw string from the reply, with no numeric parsing.
                session.setDiscountTotal(total);

            } else {
                // Any status not matched above shows an alert that uses the response text as its
                // message.
                session.showDialog(context, DialogType.ALERT,
                        getString(StringRes
                                .unable_to_connect), response);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Redraws only the four texts, and does not rebuild the tabs. It reads the limits from
     * baseSettings when one is given, and otherwise from the activity's own session.
     */
    @Override
    public void onSessionUpdated(AlertDialogHelper baseSettings, RechargeBean commands, String provider, String status, String field) {
        try {
            if (baseSettings != null) {
                // Same remaining-plus-consumed sum as in refreshView; non-integer limit strings
                // throw here and are logged.
                int resultPending = Integer.parseInt(baseSettings.getRemainingLimit()) + Integer.parseInt(baseSettings.getConsumedLimit());

                headerText.setText(baseSettings.getRemitterName() + " ( " + baseSettings.getRemitterMobile() + " )");
                totalText.setText(ApiConstants.totalLimitLabel + Double.valueOf(resultPending).toString());
                pendingText.setText(ApiConstants.consumedLabel + Double.valueOf(baseSettings.getConsumedLimit()).toString());
                usedText.setText(ApiConstants.remainingLabel + Double.valueOf(baseSettings.getRemainingLimit()).toString());
            } else {
                int resultPending = Integer.parseInt(session.getRemainingLimit()) + Integer.parseInt(session.getConsumedLimit());

                headerText.setText(session.getRemitterName() + " ( " + session.getRemitterMobile() + " )");
                totalText.setText(ApiConstants.totalLimitLabel + Double.valueOf(resultPending).toString());
                pendingText.setText(ApiConstants.consumedLabel + Double.valueOf(session.getConsumedLimit()).toString());
                usedText.setText(ApiConstants.remainingLabel + Double.valueOf(session.getRemainingLimit()).toString());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Requests the discount for the given operator and amount.
     */
    public final void requestTransactionVerify(String stateNameStr, String ipayverifyop) {
        try {

            // check internet connection
            if (AlertDialogHelper.Companion.isNetworkAvailable(context)) {

                // creating request parameters
                Map<String, String> params = new HashMap<>();

                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                // The operator code is passed through unchanged, and the caller's first argument
                // fills the amount field.
                params.put(ApiConstants.opKey, ipayverifyop);
                params.put(ApiConstants.amountKey, stateNameStr);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                // This goes through a different requester than the other two requests but uses the
                // same listener, so the reply also reaches onResponse.
                LoginApiRequester.getInstance(context).request(requestListener,
                        ApiConstants.calculateDiscountUrl, params);

            } else {
                // When offline, this shows the same alert as the other request methods and sends
                // nothing.
                session
                        .showDialog(
                                context,
                                DialogType.ALERT,
                                getString(StringRes.unable_to_connect),
                                getString(StringRes.intenet_connection_1));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().logException(e);
        }

    }

    /**
     * Keeps two parallel lists, fragments and titles, that addFragment keeps the same length. A
     * tab's position indexes both lists.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List < Fragment > fragments = new ArrayList<>();
        public final List < String > titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one. A position at or beyond getCount
            // throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The fragment count sets how many tabs and pages exist.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends to both lists together, so the order of calls fixes each tab's index. A repeated
         * title or fragment is simply added again.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}

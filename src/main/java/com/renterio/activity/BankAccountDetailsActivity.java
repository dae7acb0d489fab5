/*
 * Lists the user's bank accounts fetched from the server. On creation and on each
 * swipe-to-refresh, loadAccountDetails checks connectivity, opens a progress dialog and sends a
 * request carrying the API token through the BankAccountRequest singleton, with this activity as
 * listener. The reply arrives in onResponse as a result code. For "BANK" the RecyclerView is
 * rebuilt over AppData.bankList. For any other code an alert is shown along with the no-data
 * image. The progress dialog and the refresh spinner are both cleared first in each response.
 */
package com.renterio.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.BankAdapter;

import api.BankAccountRequest;

import app.config.ApiConstants;

import data.AppData;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.RecyclerTouchListener;
import listener.ResponseListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class BankAccountDetailsActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public AlertDialogHelper helper;
    /**
     * Assigned by each loadAccountDetails call that finds a network, and dismissed through
     * dismissProgress when a response arrives.
     */
    public DialogBuilder progressDialog;

    public Context context;
    public ResponseListener callback;

    /**
     * Replaced on every "BANK" response, so each rebuild reads AppData.bankList as it stands at
     * that moment.
     */
    public BankAdapter adapter;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Hidden when banks arrive. Shown with the no-data drawable for every other result code.
     */
    public AppCompatImageView emptyImage;

    static {
        // Lets AppCompat views use vector drawables referenced from resources, such as the
        // toolbar's back arrow. It runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.bankAccountDetails);

        // A throwaway helper bound to the activity does the window setup. The stored helper uses
        // the application context, which is why later dialog calls pass the activity context
        // explicitly.
        new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

        context = this;
        callback = this;
        helper = new AlertDialogHelper(getApplicationContext());

        swipeRefresh = (SwipeRefreshLayout) findViewById(ResourceIds.swipeRefresh);
        swipeRefresh.setColorSchemeResources(ColorRes.colorPrimary,ColorRes.colorPrimaryDark,ColorRes.colorAccent);

        emptyImage = (AppCompatImageView)findViewById(ResourceIds.emptyImage);

        /**
         * Adding Toolbar to the activity
         */
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.bankAccountDetails));

        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        try{

            // The first load starts here. The refresh listener below calls the same method again,
            // so each pull sends a fresh request and opens a new progress dialog.
            loadAccountDetails();

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh() {

                    loadAccountDetails();
                }
            });
        }
        catch (Exception e){

            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public final void loadAccountDetails(){
        try{

            // Without a network no request is sent, so the refresh spinner has to be stopped here
            // directly.
            if(AlertDialogHelper.Companion.isNetworkAvailable(getApplicationContext())) {
                //process the request
                progressDialog = helper.showDialog(context, DialogType.PROGRESS,0,false);

                // Only the stored API token and the JSON format flag are sent. callback (this
                // activity) lets the request report back through onResponse.
                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.apiTokenKey,helper.getApiToken());
                params.put(ApiConstants.formatKey,ApiConstants.jsonKey);

                BankAccountRequest.getInstance(getApplicationContext()).sendRequest(callback,ApiConstants.banksUrl, params);
            }
            else{
                //No network connection
                swipeRefresh.setRefreshing(false);
                helper.showMessage(
                        context,
                        DialogType.ALERT,
                        getString(StringRes.alertTitle),
                        getString(StringRes.noInternet));
            }
        }
        catch (Exception e){

            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a new adapter over the shared AppData.bankList and attaches it with a vertical linear
     * layout. Both touch handlers below are empty, so tapping or long-pressing a row has no
     * effect.
     */
    public void setupRecyclerView() {
        try{
            RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.bankList);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);
            adapter = new BankAdapter(context, AppData.bankList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onLongClick(View view, int position) {

                }

                @Override
                public void onClick(View view, int position) {

                }
            }));
        }
        catch (Exception e){

            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Guards against progressDialog never having been assigned.
     */
    private void dismissProgress(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Result codes are compared exactly, so result must be non-null. A null throws inside the try,
     * and the throw is only logged and reported.
     */
    @Override
    public void onResponse(String result, String message) {

        try {

            dismissProgress();

            swipeRefresh.setRefreshing(false);

            if(result.equals("BANK")){

                findViewById(ResourceIds.bankList).setVisibility(View.VISIBLE);

                setupRecyclerView();

                emptyImage.setVisibility(View.GONE);
                emptyImage.setImageResource(DrawableRes.bankImage);

            }
            else if(result.equals("ERROR") || result.equals("ELSE")){
                // A message of exactly "[]" (an empty JSON array) means no records, and the
                // localized text is shown. Any other message is shown with the raw result code as
                // its title.
                if(message.equals("[]")){
                    helper.showMessage(context,
                            DialogType.ALERT,
                            getString(StringRes.alertTitle),
                            getString(StringRes.noRecordFound));
                }
                else{
                    helper.showMessage(context,
                            DialogType.ALERT,
                            result,
                            message);
                }

                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(DrawableRes.noDataImage);
            }
            else{
                // Any unrecognized code also hides the list itself, not just shows the no-data
                // image.
                helper.showMessage(context,
                        DialogType.ALERT,
                        getString(StringRes.alertTitle),
                        getString(StringRes.noRecordFound));

                findViewById(ResourceIds.bankList).setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(DrawableRes.noDataImage);
            }

        }
        catch (Exception e){

            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }
}

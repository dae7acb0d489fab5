/*
 * Shows the signed-in user's notifications in a pull-to-refresh list, with a clear-all action.
 * onCreate checks for an API token and requests the list, then always sends a read request. Each
 * request passes this activity as its ResponseListener, so every reply comes back to onResponse.
 * There, "ND" shows the shared AppData.notifications list or an empty image, and "SUCCESS" (from a
 * read or clear request) triggers a fresh list load. Clear-all goes through onClick to
 * searchNotifications, whose reply follows the same "SUCCESS" path, so the list is always reloaded
 * after clearing.
 */
package com.renterio.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.NotificationAdapter;

import app.config.ApiConstants;

import data.AppData;

import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ItemClickListener;
import listener.RecyclerTouchListener;
import listener.ResponseListener;

import request.NotificationClearRequest;
import request.NotificationListRequest;
import request.NotificationReadRequest;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, ItemClickListener {

    public NotificationAdapter adapter;
    public static final String TAG = NotificationActivity.class.getSimpleName();

    public SwipeRefreshLayout swipeRefresh;

    /**
     * context, responseListener and itemClickListener all hold this activity; the request classes
     * and the adapter receive these fields instead of this.
     */
    public Context context;
    public ResponseListener responseListener;
    public ItemClickListener itemClickListener;
    /**
     * Built on the application context; supplies the API token that every request here needs and
     * shows the alert dialogs.
     */
    public AlertDialogHelper appPrefs;
    /**
     * Visible only when an "ND" reply finds AppData.notifications empty; hidden again once the
     * list has items.
     */
    public AppCompatImageView emptyImage;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawable resources can be used through the AppCompat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_notification);

        // A separate helper instance from appPrefs, used only to configure this activity's window
        // and decor view.
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(NotificationActivity.this);
        alertDialogHelper.setupWindow(getWindow(), getWindow().getDecorView());

        context = NotificationActivity.this;
        responseListener = this;
        itemClickListener = this;
        appPrefs = new AlertDialogHelper(getApplicationContext());

        swipeRefresh = (SwipeRefreshLayout) findViewById(ResourceIds.swipe_refresh);
        swipeRefresh.setColorSchemeResources(ColorRes.refresh_primary, ColorRes.refresh_secondary, ColorRes.refresh_tertiary);

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.notifications));
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        emptyImage = (AppCompatImageView) findViewById(ResourceIds.empty_image);

        try {
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The token is read again on each pull, so a token stored after the screen
                    // opened is picked up without restarting it.
                    if (appPrefs.getApiToken() != null && !appPrefs.getApiToken().isEmpty()) {
                        // The spinner is turned on here and turned off in onResponse or in
                        // loadNotifications' offline branch.
                        swipeRefresh.setRefreshing(true);
                        loadNotifications();
                    } else {
                        Toast.makeText(context, context.getResources().getString(StringRes.api_token_missing), Toast.LENGTH_LONG).show();
                    }
                }
            });

            if (appPrefs.getApiToken() != null && !appPrefs.getApiToken().isEmpty()) {
                // The first load does not show the spinner, because it is only turned on in the
                // refresh listener.
                loadNotifications();
            } else {
                Toast.makeText(context, context.getResources().getString(StringRes.api_token_missing), Toast.LENGTH_LONG).show();
            }

            // Sent whether or not a token was found; its "SUCCESS" reply makes onResponse load the
            // list as well.
            loadSummary();

        } catch (Exception e) {
            // Any setup failure is recorded with the class tag and the app keeps running on a
            // partly configured screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }


        // Registered outside the try block, so the clear-all button still works when the setup
        // above throws.
        findViewById(ResourceIds.clear_all).setOnClickListener(this);
    }


    /**
     * Posts the token and the JSON format flag to the read-notifications URL. Unlike the other two
     * requests it never touches the spinner; when offline it only shows the no-internet dialog.
     */
    public final void loadSummary() {
        try {
            if (AlertDialogHelper.network.isAvailable(getApplicationContext())) {
                Map<String, String> request = new HashMap<>();
                request.put(ApiConstants.apiTokenKey, appPrefs.getApiToken());
                request.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                NotificationReadRequest.getInstance(getApplicationContext()).send(responseListener, ApiConstants.readNotificationsUrl, request);

            } else {
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends the clear request (token, an empty id value and the format flag) to the
     * clear-notifications URL. The spinner starts before sending and is stopped in onResponse;
     * when offline it is stopped right away and the dialog is shown.
     */
    public final void searchNotifications() {
        try {
            if (AlertDialogHelper.network.isAvailable(getApplicationContext())) {
                swipeRefresh.setRefreshing(true);
                Map<String, String> request = new HashMap<>();
                request.put(ApiConstants.apiTokenKey, appPrefs.getApiToken());
                request.put(ApiConstants.idKey, "");
                request.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                NotificationClearRequest.getInstance(context).send(responseListener, ApiConstants.clearNotificationsUrl, request);

            } else {
                swipeRefresh.setRefreshing(false);
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Requests the notification list with the token and format flag. It leaves the spinner to the
     * caller, but stops it when offline so a pull-to-refresh never stays spinning with no request
     * in flight.
     */
    public final void loadNotifications() {
        try {
            if (AlertDialogHelper.network.isAvailable(getApplicationContext())) {
                Map<String, String> request = new HashMap<>();
                request.put(ApiConstants.apiTokenKey, appPrefs.getApiToken());
                request.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                NotificationListRequest.getInstance(getApplicationContext()).send(responseListener, ApiConstants.notificationsUrl, request);

            } else {
                swipeRefresh.setRefreshing(false);
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Called only from the "ND" branch of onResponse, and only when the shared list has items.
     */
    public void setupRecyclerView() {
        try {
            ApiConstants.enabledByDefault = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.recycler_view);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);
            // The adapter is given the shared AppData.notifications list. Every "ND" response
            // therefore builds a new adapter over whatever that list currently holds.
            adapter = new NotificationAdapter(NotificationActivity.this, AppData.notifications, itemClickListener);
            // A fresh layout manager and animator are set on each call along with the new adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Handles the replies from all three requests. The resId decides the action and the message is
     * ignored.
     */
    @Override
    public void onResponse(String resId, String message) {
        try {
            // Done first for every resId, so the spinner also stops on errors and on unrecognised
            // replies.
            swipeRefresh.setRefreshing(false);
            if (resId.equals("ND")) {

                // AppData.notifications is the shared list that this class only reads, so its
                // contents at reply time decide which branch runs.
                if (!AppData.notifications.isEmpty()) {
                    findViewById(ResourceIds.recycler_view).setVisibility(View.VISIBLE);
                    setupRecyclerView();
                    emptyImage.setVisibility(View.GONE);
                    // The image resource is set even while the image is hidden, so the empty view
                    // is ready the next time it is shown.
                    emptyImage.setImageResource(DrawableRes.no_notification);
                } else {
                    findViewById(ResourceIds.recycler_view).setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(DrawableRes.no_notification);
                }

            } else if (resId.equals("SUCCESS")) {
                // The notifications are read or cleared now, so the home screen hides its badge.
                if (ApiConstants.primaryStore != null) {
                    // Skipped when no primaryStore is set; the reload below runs either way.
                    ApiConstants.primaryStore.onEvent(appPrefs, null, "READ", "", "");
                }
                // After a read or a clear, the list is fetched again, which yields an "ND" reply
                // and refreshes the screen.
                if (appPrefs.getApiToken() != null && !appPrefs.getApiToken().equals("")) {
                    loadNotifications();
                } else {
                    Toast.makeText(context, context.getResources().getString(StringRes.api_token_missing), Toast.LENGTH_LONG).show();
                }

            } else {
                // Any other resId, including failures from any of the three requests, shows the
                // no-internet dialog.
                appPrefs.showDialog(context, DialogType.ALERT,
                        getString(StringRes.error_title), getString(StringRes.no_internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    @Override
    public void onClick(View view) {
        try {
            // Only the clear-all button is registered with this listener; the toolbar's back arrow
            // has its own listener.
            if (view.getId() == ResourceIds.clear_all) {
                if (appPrefs.getApiToken() != null && !appPrefs.getApiToken().isEmpty()) {
                    searchNotifications();
                } else {
                    Toast.makeText(context, context.getResources().getString(StringRes.api_token_missing), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRetry(String resId, String requestId, String productId) {
        try {
            if (appPrefs.getApiToken() != null && !appPrefs.getApiToken().isEmpty()) {
                loadNotifications();
            } else {
                Toast.makeText(context, context.getResources().getString(StringRes.api_token_missing), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }
    }
}

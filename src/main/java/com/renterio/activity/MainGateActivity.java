/*
 * Runs the home screen shown after login: onCreate uses cached session state and a daily refresh
 * window to decide which server requests to send, then wires the navigation drawer header, the
 * menu grid and the HomeFragment, and may open the MPIN screen, an update check or a greeting.
 * Each fetch method posts the API token to one endpoint through a singleton API class, and those
 * given apiCallback report back through onResponse, which updates the drawer header, rebuilds the
 * menu or sends the user to the login screen. buildMenuItems and the grid's click listener share
 * numeric item ids, and the listener looks items up by position in a freshly built list.
 * Home-screen actions arrive through onHomeAction, and in-app update results through
 * onUpdateStatus, onUpdateError and onActivityResult.
 */
package com.renterio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.MenuGridAdapter;

import api.BalanceApi;
import app.login.ConfigApi;
import api.HomeApi;
import app.login.LoginResponseHandler;
import api.MessageApi;
import api.ProfileApi;
import app.login.RawResponseHandler;
import api.ReportApi;
import api.UserApi;

import callback.DialogCallback;

import com.google.android.material.navigation.NavigationView;
import com.renterio.model.MenuTabBean;
import com.renterio.model.RechargeBean;
import com.renterio.secure.ForgotMpinActivity;
import com.renterio.secure.PinEnableDisActivity;

import app.config.ApiConstants;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import app.home.HomeFragment;

import listener.EventListener;
import listener.ResponseListener;

import com.squareup.picasso.Picasso;

import reporting.ErrorReporter;

import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.MenuIconRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import update.AppUpdater;
import update.UpdateInfo;
import update.UpdateType;

import utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/** Main Home Screen */
public class MainGateActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, ResponseListener, EventListener, AppUpdater.Listener {

    /**
     * Simple class name, set as the ErrorReporter tag before most logged errors.
     */
    public static final String TAG = MainGateActivity.class.getSimpleName();
    /**
     * Looked up in onCreate and again in onClick; the grid listener closes it after opening the
     * screens for ids 9 and 21.
     */
    public DrawerLayout drawerLayout;
    /**
     * First header of the navigation view; it holds the name, balance and version texts, the
     * avatar, the menu grid and the three clickable header items.
     */
    public View headerView;
    /**
     * Saved instance state as received by onCreate, which is null on a fresh start.
     */
    public Bundle bundle = null;
    public NavigationView navigationView;
    public ImageView profileImage;
    /**
     * Set to this in onCreate; every (Activity) context cast in this class depends on that.
     */
    public Context context;
    public GridView gridView;
    /**
     * Helper built on the application context in onCreate and used as the session store and dialog
     * helper, so any method that reads it must run after onCreate has assigned it.
     */
    public AlertDialogHelper sessionManager;
    /**
     * Set to this, so requests sent with it deliver their status and message to onResponse.
     */
    public ResponseListener apiCallback;
    /**
     * Progress dialog opened by fetchHomeData; onResponse dismisses it before handling any status.
     */
    public DialogBuilder loadDialog;
    /**
     * Replaced by a new adapter on every setupMenuGrid call that finds a non-empty item list.
     */
    public MenuGridAdapter menuTabAdapter;
    public EventListener homeListener;
    /**
     * Header name text, rewritten from the session when onResponse gets SUCCESS.
     */
    public TextView textViewName;
    /**
     * Header balance text, rewritten from the session on both PARENTS and SUCCESS responses.
     */
    public TextView textViewBalance;
    /**
     * Always receives the fixed text "App Version : 1.5", while txtAppVersion below shows the
     * installed package's versionName.
     */
    public TextView textViewVersion;
    public TextView txtAppVersion;
    /**
     * Recreated by each checkAppUpdate call; onUpdateStatus and onActivityResult act on the most
     * recent instance.
     */
    public AppUpdater updateManager;


    /**
     * Set true only by menu item 22 so that the next onUpdateStatus shows a toast; onUpdateStatus
     * resets it after one use.
     */
    public boolean showAppUpdate = false;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables from resources for every view on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Sends only the format key, with no API token, to settingsUrl; the null listener means the
     * result never reaches onResponse. Offline, it shows a no-internet alert and sends nothing;
     * exceptions are reported and logged, never rethrown.
     */
    private void fetchSettings() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                ConfigApi.getInstance(context).sendRequest(null, ApiConstants.settingsUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    @Override
    public void onUpdateStatus(UpdateInfo info) {
        if (showAppUpdate) {
            Toast.makeText(context, "Application is up to date.", Toast.LENGTH_LONG).show();
            showAppUpdate = false;
        }
        if (info.isUpdateAvailable()) {
            updateManager.completeUpdate();
        }
    }

    @Override
    public void onUpdateError(int i, Throwable throwable) {
        // Shows the numeric error code and the throwable text to the user for any update failure.
        Toast.makeText(context, "InAppUpdateError : " + i + " " + throwable, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call builds a new updater, replacing updateManager, with request code 1100;
     * onActivityResult matches the same code, so the two values must change together.
     */
    public final void checkAppUpdate() {
        try {
            updateManager = AppUpdater.create(this, 1100).setAllowAutoResume(true).setListener(this);
            updateManager.setUpdateType(UpdateType.IMMEDIATE);
            // IMMEDIATE is set before startUpdate so the first flow started already uses it;
            // failures here go only to Logcat, not to ErrorReporter.
            updateManager.startUpdate();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Posts the API token to deleteAccountUrl through ProfileApi with apiCallback, so the outcome
     * is handled in onResponse; it is reached from the confirm button of menu item 23.
     */
    public void refreshProfile() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                ProfileApi.getInstance(context).sendRequest(apiCallback, ApiConstants.deleteAccountUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Builds a title-less dialog on a transparent background, greets the stored user name and
     * picks an image by the current hour; any failure is reported and the dialog is not shown.
     */
    public final void showWelcomeDialog() {
        try {
            Dialog welcomeDialog = new Dialog(context);
            welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcomeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            welcomeDialog.setContentView(LayoutRes.main_gate_dialog_welcome);
            welcomeDialog.setCancelable(true);
            AppCompatImageView welcomeImage = welcomeDialog.findViewById(ResourceIds.D5);
            TextView welcomeText = welcomeDialog.findViewById(ResourceIds.E5);
            welcomeText.setText("Dear, " + sessionManager.getUserName());
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // The four ranges cover hours 0 to 23 without gaps, so exactly one image is set; for
            // example 15 falls in 12 to 16 and gets the afternoon image, while 21 gets the night
            // image.
            if (hour >= 0 && hour < 12) {
                welcomeImage.setImageResource(DrawableRes.main_gate_morning);
            } else if (hour >= 12 && hour < 16) {
                welcomeImage.setImageResource(DrawableRes.main_gate_afternoon);
            } else if (hour >= 16 && hour < 21) {
                welcomeImage.setImageResource(DrawableRes.main_gate_evening);
            } else if (hour >= 21 && hour < 24) {
                welcomeImage.setImageResource(DrawableRes.main_gate_night);
            }

            welcomeDialog.show();
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the API token to logoutAllDevicesUrl when secondary is true (menu item 20) and to
     * logoutUrl otherwise (menu item 19); onResponse handles the result.
     */
    public void fetchStatement(boolean secondary) {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                if (secondary) {
                    ProfileApi.getInstance(context).sendRequest(apiCallback, ApiConstants.logoutAllDevicesUrl, requestData);
                } else {
                    ProfileApi.getInstance(context).sendRequest(apiCallback, ApiConstants.logoutUrl, requestData);
                }
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    @Override
    public void onResponse(String str, String str2) {
        try {
            // Dismissing first means the spinner closes for every outcome, including errors shown
            // below.
            if (loadDialog != null) {
                loadDialog.dismiss();
            }

            if (str.equals("PARENTS")) {
                // Joins the labels stored under keys "0" and "1" with one space and saves the
                // result as the parents text.
                sessionManager.setParents(AlertDialogHelper.getParentLabel("0") + " " + AlertDialogHelper.getParentLabel("1"));
                textViewBalance.setText(sessionManager.getBalance());
            } else if (str.equals("LOGOUT")) {
                // Clearing the session token, opening the login screen and finishing this activity
                // keeps Back from returning to the home screen; "" + str2 shows "null" if there is
                // no message.
                sessionManager.setSessionToken(ApiConstants.emptyString);
                startActivity(new Intent(context, LoginPageActivity.class));
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                Toast.makeText(context, "" + str2, Toast.LENGTH_LONG).show();
            } else if (!str.equals("SUCCESS")) {
                // A FAILED status with the message LOGIN FAILED, in any letter case, is treated
                // like LOGOUT; any other status is shown as an alert.
                if (str.equalsIgnoreCase("FAILED") && str2.equalsIgnoreCase("LOGIN FAILED")) {
                    sessionManager.setSessionToken(ApiConstants.emptyString);
                    startActivity(new Intent(context, LoginPageActivity.class));
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    Toast.makeText(context, "" + str2, Toast.LENGTH_LONG).show();
                } else {
                    // The status becomes the title and str2 the message; the dialog cannot be
                    // dismissed by tapping outside or pressing Back.
                    DialogBuilder.create(context).setType(DialogType.ALERT).setTitle(str).setMessage(str2).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onShow(Dialog dialog) {
                            super.onShow(dialog);
                        }
                    });
                }
            } else {
                // On SUCCESS the header is refreshed from the session and the grid is rebuilt,
                // since the permissions that choose its items may have changed.
                textViewName.setText(sessionManager.getUserName());
                textViewBalance.setText(sessionManager.getBalance());
                textViewVersion.setText("App Version : 1.5");
                setupMenuGrid();
                // primaryStore is a static listener set outside this class; when present it is
                // told about the HOME event, otherwise the step is skipped.
                if (ApiConstants.primaryStore != null) {
                    ApiConstants.primaryStore.onEvent(null, null, "HOME", "", "");
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The item list is built once for the empty check and again for the adapter. An empty list
     * leaves the previous adapter and click listener in place. Failures are logged and reported,
     * and the grid stays as it was.
     */
    public final void setupMenuGrid() {
        try {
            if (!buildMenuItems().isEmpty()) {
                menuTabAdapter = new MenuGridAdapter(context, buildMenuItems(), "");
                gridView.setAdapter(menuTabAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        // The clicked position indexes a list built again at click time, so it
                        // only points at the right item while buildMenuItems returns the same
                        // order as when the adapter was made. For example, a non-dealer without
                        // payment rights sees ids 1, 2, 3, 4, 6, so position 4 maps to id 6.
                        int id = buildMenuItems().get(i).getId();
                        Intent intent;
                        if (id == 1) {
                            intent = new Intent(context, TransactionNumberActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 2) {
                            intent = new Intent(context, AllReportsActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 3) {
                            intent = new Intent(context, CommListViewActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 4) {
                            intent = new Intent(context, KycUpdateActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 5) {
                            intent = new Intent(context, PaymentReqActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 6) {
                            intent = new Intent(context, BankAccountDetailsActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 7) {
                            intent = new Intent(context, HelplineActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 8) {
                            intent = new Intent(context, UpdatePasswordActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 9) {
                            intent = new Intent(context, ForgotMpinActivity.class);
                            ((Activity) context).startActivity(intent);
                            // Only ids 9 and 21 close the drawer after starting their screen; the
                            // other screens open with the drawer left as it was.
                            drawerLayout.closeDrawer(8388611);
                        } else if (id == 21) {
                            intent = new Intent(context, PinEnableDisActivity.class);
                            ((Activity) context).startActivity(intent);
                            drawerLayout.closeDrawer(8388611);
                        } else if (id == 10) {
                            intent = new Intent(context, LoginDeviceHistoryActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 11) {
                            intent = new Intent(context, AboutCompanyActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 12) {
                            intent = new Intent(context, ContactDetailsActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 13) {
                            // Ids 13, 14, 15 and 18 all open AppPolicyActivity, passing a title
                            // string and baseUrl plus a page path under typeKey.
                            intent = new Intent(context, AppPolicyActivity.class);
                            intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.termsTitle));
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/terms-conditions");
                            ((Activity) context).startActivity(intent);
                        } else if (id == 14) {
                            intent = new Intent(context, AppPolicyActivity.class);
                            intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.privacyTitle));
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/privacy-policy");
                            ((Activity) context).startActivity(intent);
                        } else if (id == 15) {
                            intent = new Intent(context, AppPolicyActivity.class);
                            intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.main_gate_refund));
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/refund-policy");
                            ((Activity) context).startActivity(intent);
                        } else if (id == 16) {
                            intent = new Intent(context, ReferActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 17) {
                            // Finishing after launching settings removes this screen from the back
                            // stack, so it must be started again to come back.
                            intent = new Intent(context, AppSettingActivity.class);
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).finish();
                        } else if (id == 18) {
                            intent = new Intent(context, AppPolicyActivity.class);
                            intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.main_gate_delete_my_account));
                            intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/deletemyaccount");
                            ((Activity) context).startActivity(intent);
                        } else if (id == 19) {
                            // Ids 19 and 20 send a logout request; onResponse moves to the login
                            // screen when the server answers LOGOUT.
                            fetchStatement(false);
                        } else if (id == 20) {
                            fetchStatement(true);
                        } else if (id == 22) {
                            checkAppUpdate();
                            // The flag is set after the check starts and is consumed by the next
                            // onUpdateStatus call.
                            showAppUpdate = true;
                        } else if (id == 23) {
                            // Only onConfirm sends the request; cancelling just closes the dialog.
                            DialogBuilder.create(context).setType(DialogType.STANDARD).setTitle(getString(StringRes.main_gate_delete_account)).setMessage(getString(StringRes.main_gate_delete_account_message)).setIcon(DrawableRes.main_gate_delete).setCancelable(false).show(new DialogCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                    super.onCancel(dialog);
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    super.onConfirm(dialog);
                                    refreshProfile();
                                }
                            });
                        } else if (id == 100) {
                            intent = new Intent(context, CreateAccountActivity.class);
                            ((Activity) context).startActivity(intent);

                        } else if (id == 101) {
                            intent = new Intent(context, BalanceTransferActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 103) {
                            intent = new Intent(context, UsersListActivity.class);
                            // Ids 103 to 105 open the same user list and differ only in the role
                            // string passed under roleKey.
                            intent.putExtra(ApiConstants.roleKey, "MDealer");
                            startActivity(intent);
                        } else if (id == 104) {
                            intent = new Intent(context, UsersListActivity.class);
                            intent.putExtra(ApiConstants.roleKey, "Dealer");
                            startActivity(intent);
                        } else if (id == 105) {
                            intent = new Intent(context, UsersListActivity.class);
                            intent.putExtra(ApiConstants.roleKey, "Vendor");
                            startActivity(intent);
                        } else if (id == 106) {
                            intent = new Intent(context, UserPaymentRequestActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 107) {
                            intent = new Intent(context, DownLineUsersActivity.class);
                            ((Activity) context).startActivity(intent);
                        } else if (id == 2100) {
                            // Sends six requests one after another; fetchHomeData also opens the
                            // progress dialog that onResponse later dismisses.
                            fetchSettings();
                            fetchBalance();
                            fetchReports();
                            fetchAccountDetails();
                            fetchMessages();
                            fetchHomeData();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
        }
    }

    /**
     * Shows the session's stored title and HTML in a title-less dialog. requireNonNull throws if
     * the dialog has no window, and that failure is reported like any other.
     */
    public final void showHtmlDialog() {
        try {
            Dialog htmlDialog = new Dialog(context);
            htmlDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = htmlDialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            htmlDialog.setContentView(LayoutRes.main_gate_dialog_html);
            TextView headerText = htmlDialog.findViewById(ResourceIds.jg);
            headerText.setText(sessionManager.getDialogTitle());
            WebView webView = htmlDialog.findViewById(ResourceIds.s2);
            // The stored HTML is passed as a text/html document in UTF-8.
            webView.loadData(sessionManager.getDialogHtml(), "text/html", "UTF-8");
            htmlDialog.show();
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the menu from session permissions each time it is called, in display order. The
     * fourth argument is "true" exactly for entries whose icon comes from MenuIconRes. If an
     * exception is thrown, the items added before it are still returned, so the list can be
     * partial or empty.
     */
    public List<MenuTabBean> buildMenuItems() {
        List<MenuTabBean> items = new ArrayList<>();

        try {
            // The dealer block applies to the three types SDealer, MDealer and Dealer. A null user
            // type throws here and leaves the list empty, which makes setupMenuGrid keep the
            // previous grid.
            if (sessionManager.getUserType().equals("SDealer") || sessionManager.getUserType().equals("MDealer") || sessionManager.getUserType().equals("Dealer")) {

                items.add(new MenuTabBean(100, MenuIconRes.main_gate_create_user, getResources().getString(StringRes.main_gate_create_user), "true"));
                if (sessionManager.canAddBalance()) {
                    // Item 101 is added only with the add-balance right; the direct-transfer
                    // setting only chooses its label.
                    if (sessionManager.isDirectBalanceAllowed()) {
                        items.add(new MenuTabBean(101, DrawableRes.main_gate_balance_transfer, getResources().getString(StringRes.main_gate_direct_balance_transfer), "false"));
                    } else {
                        items.add(new MenuTabBean(101, DrawableRes.main_gate_balance_transfer, getResources().getString(StringRes.balanceTransferTitle), "false"));
                    }
                }
                // The user-list items follow the hierarchy: 103 for SDealer only, 104 for SDealer
                // or MDealer, 105 for all three types. For example, an MDealer with both the
                // dealer and vendor rights gets 104 and 105 but never 103.
                if (sessionManager.getUserType().equals("SDealer") && sessionManager.canCreateMDealer()) {
                    items.add(new MenuTabBean(103, DrawableRes.main_gate_users, getResources().getString(StringRes.main_gate_master_distributors), "false"));
                }
                if ((sessionManager.getUserType().equals("SDealer") || sessionManager.getUserType().equals("MDealer")) && sessionManager.canCreateDealer()) {
                    items.add(new MenuTabBean(104, DrawableRes.main_gate_users, getResources().getString(StringRes.main_gate_distributors), "false"));
                }
                // The type test here repeats the enclosing condition, so inside this block only
                // canCreateVendor decides whether 105 is added.
                if ((sessionManager.getUserType().equals("SDealer") || sessionManager.getUserType().equals("MDealer") || sessionManager.getUserType().equals("Dealer")) && sessionManager.canCreateVendor()) {
                    items.add(new MenuTabBean(105, DrawableRes.main_gate_users, getResources().getString(StringRes.main_gate_retailers), "false"));
                }
                if (sessionManager.canUpdatePaymentRequests()) {
                    items.add(new MenuTabBean(106, DrawableRes.main_gate_user_payment_requests, getResources().getString(StringRes.plainUserPaymentRequest), "false"));
                }
                if (sessionManager.canViewDownline()) {
                    items.add(new MenuTabBean(107, MenuIconRes.main_gate_downline, getResources().getString(StringRes.plainDownLineUsers), "true"));
                }
            }
            // From here on, items are added for every user type, after any dealer items.
            items.add(new MenuTabBean(1, DrawableRes.main_gate_transaction_number, getResources().getString(StringRes.plainTransactionNumber), "false"));
            items.add(new MenuTabBean(2, DrawableRes.main_gate_reports, getResources().getString(StringRes.main_gate_reports), "false"));
            items.add(new MenuTabBean(3, DrawableRes.main_gate_commission, getResources().getString(StringRes.main_gate_commission), "false"));
            items.add(new MenuTabBean(4, DrawableRes.main_gate_kyc, getResources().getString(StringRes.plainKycUpdate), "false"));
            // Item 5 appears only with the payment-request right, and item 9 below only when an
            // MPIN exists; item 21 is always added.
            if (sessionManager.canRequestPayment()) {
                items.add(new MenuTabBean(5, DrawableRes.main_gate_payment_request, getResources().getString(StringRes.payment_request), "false"));
            }
            items.add(new MenuTabBean(6, DrawableRes.main_gate_bank, getResources().getString(StringRes.main_gate_bank_accounts), "false"));
            items.add(new MenuTabBean(7, DrawableRes.main_gate_helpline, getResources().getString(StringRes.plainHelpline), "false"));
            items.add(new MenuTabBean(8, DrawableRes.main_gate_password, getResources().getString(StringRes.plainUpdatePassword), "false"));
            if (sessionManager.hasMpin()) {
                items.add(new MenuTabBean(9, DrawableRes.main_gate_mpin, getResources().getString(StringRes.plainForgotMpin), "false"));
            }
            items.add(new MenuTabBean(21, DrawableRes.main_gate_mpin, getResources().getString(StringRes.plainPinEnableDis), "false"));
            items.add(new MenuTabBean(10, MenuIconRes.main_gate_login_history, getResources().getString(StringRes.plainLoginDeviceHistory), "true"));
            items.add(new MenuTabBean(11, DrawableRes.main_gate_about, getResources().getString(StringRes.aboutTitle), "false"));
            items.add(new MenuTabBean(12, MenuIconRes.main_gate_contact, getResources().getString(StringRes.contactUs), "true"));
            // Ids are not in numeric order; 16 comes before 13. The list position, not the id,
            // sets where an item appears in the grid.
            items.add(new MenuTabBean(16, DrawableRes.main_gate_refer, getResources().getString(StringRes.refer_title), "false"));
            items.add(new MenuTabBean(13, DrawableRes.main_gate_policy, getResources().getString(StringRes.termsTitle), "false"));
            items.add(new MenuTabBean(14, DrawableRes.main_gate_policy, getResources().getString(StringRes.privacyTitle), "false"));
            items.add(new MenuTabBean(15, DrawableRes.main_gate_policy, getResources().getString(StringRes.main_gate_refund), "false"));
            items.add(new MenuTabBean(18, DrawableRes.main_gate_policy, getResources().getString(StringRes.main_gate_delete_my_account), "false"));
            items.add(new MenuTabBean(23, DrawableRes.main_gate_delete, getResources().getString(StringRes.main_gate_delete_account), "false"));
            items.add(new MenuTabBean(17, MenuIconRes.main_gate_settings, getResources().getString(StringRes.settings), "true"));
            items.add(new MenuTabBean(22, DrawableRes.main_gate_update, getResources().getString(StringRes.main_gate_check_update), "false"));
            // Build.MANUFACTURER is appended directly to the logout label with no separator.
            items.add(new MenuTabBean(19, DrawableRes.main_gate_logout, getResources().getString(StringRes.main_gate_logout) + Build.MANUFACTURER, "false"));
            items.add(new MenuTabBean(20, DrawableRes.main_gate_logout_all, getResources().getString(StringRes.main_gate_logout_all), "false"));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
        }

        return items;
    }

    /**
     * Checks the network on the application context and posts the token to operatorsUrl through
     * RawResponseHandler; the answer goes to onResponse.
     */
    public void fetchUserInfo() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(getApplicationContext())) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                RawResponseHandler.getInstance(getApplicationContext()).sendRequest(apiCallback, ApiConstants.operatorsUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Posts the token to sliderImagesUrl through UserApi with a null listener, so onResponse never
     * sees the result.
     */
    public void fetchAccountDetails() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                UserApi.getInstance(context).sendRequest(null, ApiConstants.sliderImagesUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }


    /**
     * Posts the token to sliderImages2Url through MessageApi, also with a null listener.
     */
    public void fetchMessages() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                MessageApi.getInstance(context).sendRequest(null, ApiConstants.sliderImages2Url, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Posts the token to parentsUrl through HomeApi with apiCallback; it is called only from
     * onCreate, on the fresh-login and data-loaded paths.
     */
    public final void fetchServices() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                HomeApi.getInstance(getApplicationContext()).sendRequest(apiCallback, ApiConstants.parentsUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Posts the token to providerTypesUrl through BalanceApi with apiCallback.
     */
    public final void fetchBalance() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                BalanceApi.getInstance(context).sendRequest(apiCallback, ApiConstants.providerTypesUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }

        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Posts the token to offerDataUrl through ReportApi on the application context, reporting to
     * onResponse.
     */
    public final void fetchReports() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                requestData.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                ReportApi.getInstance(getApplicationContext()).sendRequest(apiCallback, ApiConstants.offerDataUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Opens the progress dialog before sending, then posts an empty map, with no API token, and
     * the argument "1" to verifyTokenUrl. Each call replaces loadDialog, so onResponse can dismiss
     * only the most recent dialog.
     */
    public final void fetchHomeData() {
        try {
            if (AlertDialogHelper.networkChecker.isNetworkAvailable(context)) {
                loadDialog = sessionManager.showDialog(context, DialogType.PROGRESS, 0, false);
                HashMap<String, String> requestData = new HashMap<>();
                LoginResponseHandler.getInstance(getApplicationContext()).sendRequest(apiCallback, "1", ApiConstants.verifyTokenUrl, requestData);
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);

        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request code 1100 matches the code given to AppUpdater in checkAppUpdate; result code 0
        // (Activity.RESULT_CANCELED) restarts the immediate update, so cancelling brings the
        // prompt back.
        if (i == 1100 && i2 == 0) {
            updateManager.startUpdate();
        }
        // All other results still reach the superclass, so fragments get their results.
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Handles the three header items registered in onCreate; failures are reported without setting
     * the tag first.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.P0) {
                // The drawer is looked up again and closed before the profile screen opens.
                drawerLayout = findViewById(ResourceIds.t3);
                drawerLayout.closeDrawer(8388611);
                Intent intent = new Intent(context, UserProfileActivity.class);
                ((Activity) context).startActivity(intent);
            } else if (view.getId() == ResourceIds.m1) {
                // These two header items open the same terms and privacy pages as grid ids 13 and
                // 14, with identical extras.
                Intent intent = new Intent(context, AppPolicyActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.termsTitle));
                intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/terms-conditions");
                ((Activity) context).startActivity(intent);
            } else if (view.getId() == ResourceIds.c1) {
                Intent intent = new Intent(context, AppPolicyActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.privacyTitle));
                intent.putExtra(ApiConstants.typeKey, ApiConstants.baseUrl + "/privacy-policy");
                ((Activity) context).startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logError(e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_main_gate);
        this.bundle = bundle;
        // This local helper is bound to the activity itself and only styles the window; the field
        // assigned below uses the application context for everything else.
        AlertDialogHelper sessionManager = new AlertDialogHelper(this);
        sessionManager.setupWindow(getWindow(), getWindow().getDecorView());
        this.context = this;
        this.apiCallback = this;
        this.homeListener = this;
        // Publishes this activity in a static slot of ApiConstants so that code outside this class
        // can reach it.
        ApiConstants.secondaryStore = this;
        this.sessionManager = new AlertDialogHelper(getApplicationContext());
        try {
            // Reload everything once the refresh window is open and the next refresh time has passed
            if (!this.sessionManager.isDataLoaded()) {
                // Example: if the window runs from 6 to 22, the hour is 10 and the clock is past
                // the stored millis, the next refresh time is set and seven requests go out.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hour >= this.sessionManager.getRefreshStartHour() && hour < this.sessionManager.getRefreshEndHour() && System.currentTimeMillis() > this.sessionManager.getLastRefreshMillis()) {
                    // 72,000,000 ms is 20 hours after now.
                    this.sessionManager.setNextRefreshMillis(System.currentTimeMillis() + 72000000L);
                    fetchUserInfo();
                    fetchSettings();
                    fetchBalance();
                    fetchHomeData();
                    fetchReports();
                    fetchAccountDetails();
                    fetchMessages();
                }
            }

            // isDataLoaded is not changed by the block above, so when it is false this branch also
            // runs and the same requests can be sent twice.
            if (!this.sessionManager.isDataLoaded()) {
                // A login flag other than "true" means cached data is reused: each empty cache is
                // fetched, and each non-empty one is passed back to its own setter.
                if (!this.sessionManager.getLoginFlag().equalsIgnoreCase("true")) {
                    if (this.sessionManager.getCachedUserInfo().isEmpty()) {
                        fetchUserInfo();
                    } else {
                        this.sessionManager.setCachedUserInfo(this.sessionManager.getCachedUserInfo());
                    }

                    if (this.sessionManager.getCachedSettings().isEmpty()) {
                        fetchSettings();
                    } else {
                        this.sessionManager.setCachedSettings(this.sessionManager.getCachedSettings(), null);
                    }
                    if (this.sessionManager.getCachedBalance().isEmpty()) {
                        fetchBalance();
                    } else {
                        this.sessionManager.setCachedBalance(this.sessionManager.getCachedBalance());
                    }
                    if (this.sessionManager.getCachedAccountDetails().isEmpty()) {
                        fetchAccountDetails();
                    } else {
                        this.sessionManager.setCachedAccountDetails(this.sessionManager.getCachedAccountDetails());
                    }

                    if (this.sessionManager.getCachedMessages().isEmpty()) {
                        fetchMessages();
                    } else {

                        this.sessionManager.setCachedMessages(this.sessionManager.getCachedMessages());
                    }
                } else {
                    // The flag is reset first so the next onCreate takes the cached path; this
                    // fresh-login path also calls fetchHomeData and fetchServices.
                    this.sessionManager.setLoginFlag("false");
                    fetchHomeData();
                    fetchUserInfo();
                    fetchSettings();
                    fetchServices();
                    fetchBalance();
                    fetchReports();
                    fetchAccountDetails();
                    fetchMessages();
                }

            } else {
                // When data is marked loaded, the mark is cleared, the next refresh is set 20
                // hours ahead and everything except home data is fetched again.
                this.sessionManager.setDataLoaded(false);
                this.sessionManager.setNextRefreshMillis(System.currentTimeMillis() + 72000000L);
                fetchUserInfo();
                fetchSettings();
                fetchServices();
                fetchBalance();
                fetchReports();
                fetchAccountDetails();
                fetchMessages();
            }

            if (!this.sessionManager.getCachedReports().isEmpty()) {
                this.sessionManager.setCachedReports(this.sessionManager.getCachedReports());
            }

            // The HTML dialog opens only when the stored flag is the exact string "true".
            if (this.sessionManager.getHtmlFlag().equals("true")) {
                showHtmlDialog();
            }

            // All view wiring runs after the requests are sent; onResponse writes to the header
            // texts assigned here, and any exception above skips all of this setup.
            this.drawerLayout = findViewById(ResourceIds.t3);
            // No toolbar is passed, so the toggle only follows drawer state; syncState after
            // adding the listener matches its indicator to whether the drawer is open.
            androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, this.drawerLayout, null, StringRes.main_gate_drawer_open, StringRes.main_gate_drawer_close);
            this.drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            this.navigationView = findViewById(ResourceIds.xa);
            this.headerView = this.navigationView.getHeaderView(0);
            this.textViewName = this.headerView.findViewById(ResourceIds.Xa);
            this.textViewName.setText(this.sessionManager.getUserName());
            this.textViewBalance = this.headerView.findViewById(ResourceIds.Ba);
            this.textViewBalance.setText(this.sessionManager.getBalance());
            this.textViewVersion = this.headerView.findViewById(ResourceIds.ch);
            this.textViewVersion.setText("App Version : 1.5");
            this.profileImage = this.headerView.findViewById(ResourceIds.Z6);
            // A non-empty picture path is appended to the session base URL and loaded with the
            // avatar as placeholder; an empty path shows the default avatar.
            if (!this.sessionManager.getUserProfile().getProfilepicturepath().isEmpty()) {
                Picasso.get().load(this.sessionManager.getBaseUrl() + this.sessionManager.getUserProfile().getProfilepicturepath()).placeholder(DrawableRes.main_gate_avatar).into(this.profileImage);
            } else {
                ImageUtil.setDefaultImage(this.profileImage, DrawableRes.main_gate_avatar, true);
            }

            this.txtAppVersion = this.headerView.findViewById(ResourceIds.T);
            try {
                // Flag 0 requests the basic package info; a lookup failure is reported and leaves
                // the rest of onCreate running.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = packageInfo.versionName;
                this.txtAppVersion.setText("App Version: " + versionName);
            } catch (Exception error) {
                ErrorReporter.getInstance().setTag(TAG);
                ErrorReporter.getInstance().logError(error);
                Log.e("Exception", " == " + error);
            }

            // gridView must be assigned before setupMenuGrid runs below, because setupMenuGrid
            // sets its adapter.
            this.gridView = this.headerView.findViewById(ResourceIds.w6);
            this.headerView.findViewById(ResourceIds.P0).setOnClickListener(this);
            this.headerView.findViewById(ResourceIds.m1).setOnClickListener(this);
            this.headerView.findViewById(ResourceIds.c1).setOnClickListener(this);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            HomeFragment fragment = HomeFragment.newInstance();
            // Replaces whatever is in the container with a new HomeFragment on every onCreate,
            // including after recreation.
            transaction.replace(ResourceIds.kc, fragment);
            transaction.commit();
            // From API level 33 the notification permission is requested at runtime with request
            // code 100, and only if it is not already granted (0 means granted).
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                }
            }
            // With an MPIN set and still pending, the MPIN screen opens on top of the home screen
            // while setup here continues.
            if (this.sessionManager.hasMpin() && this.sessionManager.isMpinPending()) {
                Intent mpinIntent = new Intent(this.context, ForgotMpinActivity.class);
                ((Activity) this.context).startActivity(mpinIntent);
                ((Activity) this.context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
            }
            setupMenuGrid();

            if (this.sessionManager.shouldCheckUpdate()) {
                checkAppUpdate();
            }

            // The same four hour ranges as showWelcomeDialog. The current slot's flag is passed
            // false and the other three true; for example at 14:00 the call is (true, false, true,
            // true), after the greeting check for that slot.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 0 && hour < 12) {
                if (this.sessionManager.shouldShowMorningGreeting()) {
                    showWelcomeDialog();
                }
                this.sessionManager.setGreetingShown(false, true, true, true);
                return;
            } else if (hour >= 12 && hour < 16) {
                if (this.sessionManager.shouldShowAfternoonGreeting()) {
                    showWelcomeDialog();

                }
                this.sessionManager.setGreetingShown(true, false, true, true);
                return;
            } else if (hour >= 16 && hour < 21) {
                if (this.sessionManager.shouldShowEveningGreeting()) {
                    showWelcomeDialog();
                }
                this.sessionManager.setGreetingShown(true, true, false, true);
                return;
            } else if (hour >= 21 && hour < 24) {
                if (this.sessionManager.shouldShowNightGreeting()) {
                    showWelcomeDialog();

                }
                this.sessionManager.setGreetingShown(true, true, true, false);
                return;
            }
            return;
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            item.getItemId();
            ((DrawerLayout) findViewById(ResourceIds.t3)).closeDrawer(8388611);
            return true;
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
            Log.e("Exception", " == " + e);
            return false;
        }
    }


    @Override
    public void onHomeAction(AlertDialogHelper alertDialogHelper, RechargeBean bean, String action, String str2, String str3) {
        try {
            if (action.equals("Menu")) {
                ((DrawerLayout) findViewById(ResourceIds.t3)).openDrawer(8388611);
                setupMenuGrid();
            } else if (action.equals("AUTO")) {
                fetchHomeData();
                fetchSettings();
            } else if (action.equals("REFRESH")) {
                fetchSettings();
                fetchBalance();
                fetchReports();
                fetchAccountDetails();
                fetchMessages();
                fetchHomeData();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().logError(e);
        }
    }
}

/*
 * Builds the app's home screen: a header with the user's name, wallet balance and notification
 * badge, two banner sliders, an optional scrolling notice, up to six grids of service entries, and
 * a horizontal list of recent transactions. Each grid's entries are built from session feature
 * flags, and a tap is mapped back to a numeric entry id that picks the activity or chooser dialog
 * to open. Requests carry the session's api token and a format pair and name this fragment as
 * their listener, so replies arrive in onResponse. onResponse dispatches on the response code to
 * update the badge, recent list or balance, or to send the user to login or KYC. onCreate must run
 * before onCreateView because initViews reads the session it creates. onEvent lets other code hide
 * the badge or rebuild the whole view.
 */
package app.home;

import static app.config.ApiConstants.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.views.BannerSlider;

import dialog.DialogBuilder;
import dialog.DialogType;
import callback.DialogCallback;

import com.nex3z.notificationbadge.NotificationBadge;
import com.renterio.activity.BbpsBillsActivity;
import com.renterio.activity.KycUpdateActivity;
import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MobileRechActivity;
import com.renterio.activity.NotificationActivity;
import com.renterio.activity.OperatorsSelectActivity;
import com.renterio.activity.ScanPayNormalActivity;
import com.renterio.clare.clareactivity.ClareMoneyActivity;
import com.renterio.codeupi.AcceptPaymentActivity;
import com.renterio.ekodmr.eko.EkoMoneyActivity;
import com.renterio.ekosettlement.act.EkoSettlementActivity;
import com.renterio.ipaydmr.activity.MoneyIPayActivity;
import com.renterio.ipaykyc.KYCIPayActivity;
import com.renterio.model.Banner2Model;
import com.renterio.model.BannerModel;
import com.renterio.model.LastTenBean;
import com.renterio.model.MenuTabBean;
import com.renterio.model.RechargeBean;
import com.renterio.model.TabBean;
import com.renterio.upiqrcode.UPIPayActivity;
import com.renterio.usingupi.activity.AcceptPaymentPayuActivity;
import com.renterio.usingupi.activity.CashFreePgActivity;
import com.renterio.usingupi.activity.PhonePePgActivity;
import com.renterio.usingupi.activity.UsingMobRobIntentUPIActivity;
import com.renterio.usingupi.activity.UsingMobRobUPIActivity;
import com.renterio.usingupi.activity.UsingSabPaisaPGActivity;
import com.renterio.usingupi.activity.UsingTazUPIActivity;
import com.renterio.usingupi.activity.UsingUPIActivity;
import com.renterio.usingupi.activity.UsingUPIAirpayActivity;
import com.renterio.usingupi.activity.UsingUPIPayuActivity;
import com.renterio.usingupi.activity.UsingUPIZaakpayActivity;

import app.login.LastTenHandler;
import app.login.ReportApi;
import app.login.StatementApi;
import app.login.WalletApi;

import app.kyc.EkoKycApi;

import app.adapter.MenuGridAdapter;
import app.adapter.TabGridAdapter;
import app.base.BaseGridAdapter;

import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.MenuIconRes;
import app.res.ResourceIds;
import app.res.StringRes;

import app.config.ApiConstants;

import helper.AlertDialogHelper;

import app.util.DateUtil;
import app.util.HomeCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.EventListener;
import listener.ResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Acts as the click listener for the two header buttons wired in initViews, as the
 * ResponseListener handed to every request that has one, and as the EventListener reached through
 * ApiConstants.primaryStore. A single instance therefore takes part in UI setup, network replies
 * and outside events.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListener, EventListener {

    /**
     * Used as the message logged to Crashlytics just before each recorded exception, so crash
     * reports from this screen carry the same marker string.
     */
    public static final String TAG = "a";

    /**
     * Both listener fields are set to this fragment in onCreate. resultListener is the one passed
     * to the api singletons, so any reply they deliver to it runs onResponse below.
     */
    public EventListener eventListener;
    /**
     * Created in onCreate from the host activity and read by every request, menu builder and
     * dialog here. It stays null until onCreate runs, so nothing that reads it can be called
     * earlier.
     */
    public AlertDialogHelper session;
    public ResponseListener resultListener;
    /**
     * Holds the progress dialog most recently created by a request method. onResponse calls
     * dismissProgress first, which closes it whatever the response code. requestReport and
     * requestWalletBalance don't create one.
     */
    public DialogBuilder progressDialog;
    public TextView nameText, balanceText, marqueeText, extraMenuTitle;
    public BannerSlider topBannerSlider, bottomBannerSlider;
    /**
     * Each grid is filled by its own load method and sits inside a layout section that the load
     * method hides when its builder returns no entries.
     */
    public GridView topMenuGrid, rechargeGrid, operatorGrid, billGrid, linkGrid, extraMenuGrid;
    public View rootView;
    public NotificationBadge notificationBadge;
    public RecyclerView recentList;
    /**
     * Wraps the shared util.SessionData.lastTen list. A new adapter over that list replaces this
     * one whenever a LAST response arrives.
     */
    public LastTenAdapter lastTenAdapter;
    /**
     * Reassigned by every load method that finds entries. initViews loads the link grid last and
     * buildLinkMenu adds three fixed entries, so after a normal run this field holds the link
     * grid's adapter.
     */
    public MenuGridAdapter menuAdapter;

    /**
     * Opens a no-title dialog showing the server's message above a text field, used for response
     * codes 1282 and 302. Confirm sends the trimmed text through requestWithMessage only when it
     * is longer than one character; cancel only closes the dialog.
     */
    private void showErrorDialog(String message) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelable off, the back key and outside taps leave the dialog open, so only
            // the two buttons can close it.
            dialog.setCancelable(false);
            // A transparent window background lets the shape drawn by the layout show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(LayoutRes.dialog_input);
            final TextView messageText = (TextView) dialog.findViewById(ResourceIds.dialog_message);
            messageText.setText(message);
            final EditText otpText = (EditText) dialog.findViewById(ResourceIds.dialog_input_text);
            final Button cancelButton = (Button) dialog.findViewById(ResourceIds.btn_cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final Button yesButton = (Button) dialog.findViewById(ResourceIds.btn_confirm);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input is trimmed before the length test. For example, "  7 " trims to "7" of
                    // length 1, so nothing happens and the dialog stays open; "4821" has length 4,
                    // so the dialog closes and the code is sent.
                    if (otpText.getText().toString().trim().length() > 1) {
                        dialog.dismiss();
                        // The text is read and trimmed again here, so surrounding spaces never
                        // reach the request.
                        requestWithMessage(otpText.getText().toString().trim());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the code typed into the input dialog to the KYC verification url. The map holds the
     * api token, the entered text under otpKey, and the format pair; the reply goes to
     * resultListener.
     */
    private void requestWithMessage(String text) {
        try {
            // The network check comes first. When offline, an alert is shown and neither a
            // progress dialog nor a request is created.
            if (AlertDialogHelper.network.isNetworkAvailable(getActivity())) {
                // The progress dialog is created before the request is sent, so the
                // dismissProgress call at the top of onResponse has a dialog to close.
                progressDialog = session.createDialog(getActivity(), DialogType.PROGRESS, 0, false);
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(apiTokenKey, session.getApiToken());
                requestParams.put(otpKey, text);
                // Every request map built in this class carries the same base: the session's api
                // token plus formatKey set to jsonKey, with extra keys only where a request needs
                // them.
                requestParams.put(formatKey, jsonKey);
                EkoKycApi.getInstance(getActivity()).sendRequest(resultListener, ekoKycVerifyUrl, requestParams);
            } else {
                session.showMessage(getActivity(), DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Bound to the refresh-balance button in initViews. It posts the token and format pair to
     * balanceUrl through StatementApi, with a progress dialog shown while waiting. onResponse's
     * SUCCESS branch reads the new figure from the session, not from the reply text.
     */
    private void requestStatement() {
        try {
            if (AlertDialogHelper.network.isNetworkAvailable(getActivity())) {
                progressDialog = session.createDialog(getActivity(), DialogType.PROGRESS, 0, false);
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(apiTokenKey, session.getApiToken());
                requestParams.put(formatKey, jsonKey);
                StatementApi.getInstance(getActivity()).sendRequest(resultListener, balanceUrl, requestParams);
            } else {
                session.showMessage(getActivity(), DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // This catch logs to Logcat rather than printing a stack trace, unlike the two methods
            // above; both record the exception to Crashlytics first.
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The null check covers responses that arrive before any request in this fragment has created
     * a progress dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Bound to the last-ten refresh button through onClick. It posts the token and format pair to
     * lastTenTxnsUrl through LastTenHandler. The LAST branch of onResponse rebuilds the recent
     * list from util.SessionData.lastTen.
     */
    private void requestQrPayment() {
        try {
            if (AlertDialogHelper.network.isNetworkAvailable(getActivity())) {
                progressDialog = session.createDialog(getActivity(), DialogType.PROGRESS, 0, false);
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(apiTokenKey, session.getApiToken());
                requestParams.put(formatKey, jsonKey);
                LastTenHandler.getInstance(getActivity()).sendRequest(resultListener, lastTenTxnsUrl, requestParams);
            } else {
                session.showMessage(getActivity(), DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * No argument bundle is attached; all state is built in onCreate and onCreateView.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Fired from the top-menu add-money entry just before the payment-method dialog opens. It
     * passes null in the listener slot instead of resultListener and creates no progress dialog.
     */
    public final void requestReport() {
        try {
            if (AlertDialogHelper.network.isNetworkAvailable(getActivity())) {
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(apiTokenKey, session.getApiToken());
                requestParams.put(formatKey, jsonKey);
                // Nothing after this call waits for it, so the dialog opened next reads the
                // session's gateway flags as they stand at that moment.
                ReportApi.getInstance(getActivity()).sendRequest(null, pgSettingsUrl, requestParams);
            } else {
                session.showMessage(getActivity(), DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Runs on every initViews pass. It posts the token and format pair to notificationsCountUrl
     * through WalletApi with no progress dialog; onResponse's ND branch is the one that sets the
     * badge number.
     */
    public final void requestWalletBalance() {
        try {
            if (AlertDialogHelper.network.isNetworkAvailable(getActivity())) {
                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(apiTokenKey, session.getApiToken());
                requestParams.put(formatKey, jsonKey);
                WalletApi.getInstance(getActivity()).sendRequest(resultListener, notificationsCountUrl, requestParams);
            } else {
                session.showMessage(getActivity(), DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Binds the whole screen into rootView, so it needs onCreateView to have inflated the layout
     * and onCreate to have created the session. It runs from onCreateView and again on a HOME
     * event. Each run finds the views again, replaces their listeners and adapters, and sends a
     * fresh notification-count request.
     */
    public void initViews() {
        try {
            nameText = (TextView) rootView.findViewById(ResourceIds.name_text);
            nameText.setText(session.getUserName());
            balanceText = (TextView) rootView.findViewById(ResourceIds.balance_text);
            // The balance shown comes from the session's stored value; the refresh button below
            // asks the server again.
            balanceText.setText(session.getWalletBalance());
            notificationBadge = (NotificationBadge) rootView.findViewById(ResourceIds.notification_badge);
            // The badge starts hidden on every pass and becomes visible only once onResponse
            // receives a non-zero count.
            notificationBadge.setVisibility(View.INVISIBLE);
            requestWalletBalance();
            rootView.findViewById(ResourceIds.notification_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // where getActivity would return null.
                    Intent intent = new Intent(requireActivity(), NotificationActivity.class);
                    requireActivity().startActivity(intent);
                }
            });
            rootView.findViewById(ResourceIds.refresh_balance).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestStatement();
                }
            });
            topBannerSlider = (BannerSlider) rootView.findViewById(ResourceIds.top_banner_slider);
            // Each slider field is assigned before its setup method is called, because the setup
            // methods read the field rather than taking the view as a parameter.
            setupTopBanners();
            bottomBannerSlider = (BannerSlider) rootView.findViewById(ResourceIds.bottom_banner_slider);
            setupBottomBanners();
            marqueeText = (TextView) rootView.findViewById(ResourceIds.marquee_text);
            // The notice row appears only when the stored HTML is longer than one character. An
            // empty string or a single character hides the whole row.
            if (session.getMarqueeHtml().length() > 1) {
                rootView.findViewById(ResourceIds.marquee_layout).setVisibility(View.VISIBLE);
                // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists on Android from
                // API level 24.
                marqueeText.setText(Html.fromHtml(session.getMarqueeHtml(), Html.FROM_HTML_MODE_LEGACY));
                marqueeText.setSingleLine(true);
                // A TextView whose ellipsize mode is marquee scrolls only while it is selected or
                // focused, so selecting it starts the scroll without taking focus.
                marqueeText.setSelected(true);
            } else {
                rootView.findViewById(ResourceIds.marquee_layout).setVisibility(View.GONE);
            }
            // Each grid is found before its load method runs, because the load methods use the
            // grid fields directly.
            topMenuGrid = (GridView) rootView.findViewById(ResourceIds.top_menu_grid);
            loadTopMenu();
            extraMenuGrid = (GridView) rootView.findViewById(ResourceIds.extra_menu_grid);
            extraMenuTitle = (TextView) rootView.findViewById(ResourceIds.extra_menu_title);
            loadExtraMenu();
            rechargeGrid = (GridView) rootView.findViewById(ResourceIds.recharge_grid);
            loadRechargeMenu();
            operatorGrid = (GridView) rootView.findViewById(ResourceIds.operator_grid);
            loadOperatorMenu();
            billGrid = (GridView) rootView.findViewById(ResourceIds.bill_grid);
            loadBillMenu();
            linkGrid = (GridView) rootView.findViewById(ResourceIds.link_grid);
            loadLinkMenu();
            if (!session.getNoticeList().isEmpty()) {
                session.setNoticeList(session.getNoticeList());
            }
            recentList = (RecyclerView) rootView.findViewById(ResourceIds.recent_list);
            // The adapter keeps the list object it is given without copying it, so later changes
            // to util.SessionData.lastTen show up the next time rows are bound.
            lastTenAdapter = new LastTenAdapter(util.SessionData.lastTen);
            // The horizontal manager lays out the recent transactions as a side-scrolling strip.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recentList.setLayoutManager(manager);
            recentList.setAdapter(lastTenAdapter);
            // Both buttons go to this fragment's onClick(View), which tells them apart by view id.
            rootView.findViewById(ResourceIds.last_ten_refresh).setOnClickListener(this);
            rootView.findViewById(ResourceIds.menu_button).setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Fills the top grid with add-money, scan-and-pay and money-transfer entries, or hides the top
     * section when none apply. A tap rebuilds the list and reads the id at the tapped position.
     * The rebuilt list must come out in the same order as the one given to the adapter, and the
     * id, not the position, picks the action.
     */
    public final void loadTopMenu() {
        try {
            if (!buildTopMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildTopMenu(), "");
                topMenuGrid.setAdapter(menuAdapter);
                topMenuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // To add an entry, add a line to buildTopMenu with a new id and a matching
                        // branch below; a new id without a branch is a tap that does nothing.
                        int tabId = ((MenuTabBean) buildTopMenu().get(position)).getId();
                        ((MenuTabBean) buildTopMenu().get(position)).getName();

                        if (tabId == 901) {

                            // The add-money id runs three steps in order: send the report request,
                            // open the payment-method chooser, then call refreshWallet on the
                            // session.
                            openReport(HomeFragment.this);
                            openUpiMethods(HomeFragment.this);
                            getSession(HomeFragment.this).refreshWallet();


                        } else if (tabId == 902) {
                            // Scan-and-pay starts its activity with no extras.
                            Intent intent = new Intent(getActivity(), ScanPayNormalActivity.class);
                            requireActivity().startActivity(intent);
                        }else if (tabId == 903) {
                            Intent intent = new Intent(getActivity(), UPIPayActivity.class);
                            requireActivity().startActivity(intent);
                        } else if (tabId == 904) {
                            // Opens the money-transfer chooser, which lists one entry per enabled
                            // transfer provider.
                            openMoneyServices(HomeFragment.this);
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.top_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses the same pattern as the top grid for two ids, 1001 and 1002, which open the first and
     * second chooser dialogs further down.
     */
    public final void loadExtraMenu() {
        try {
            if (!buildExtraMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildExtraMenu(), "");
                extraMenuGrid.setAdapter(menuAdapter);
                extraMenuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int tabId = ((MenuTabBean) buildExtraMenu().get(position)).getId();
                        ((MenuTabBean) buildExtraMenu().get(position)).getName();

                        if (tabId == 1001) {
                            openAepsDialog(HomeFragment.this);
                        } else if (tabId == 1002) {
                            openSettlementDialog(HomeFragment.this);
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.extra_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the operator grid with up to six bill categories. A tap opens OperatorsSelectActivity
     * with a localized title, the category constant under opTypeKey and an empty fieldKey1.
     */
    public final void loadOperatorMenu() {
        try {
            if (!buildOperatorMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildOperatorMenu(), "");
                operatorGrid.setAdapter(menuAdapter);
                operatorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int tabId = ((MenuTabBean) buildOperatorMenu().get(position)).getId();
                        ((MenuTabBean) buildOperatorMenu().get(position)).getName();

                        // For example, tapping the electricity entry (id 204) sends
                        // title_electricity as the title and electricityCategory as the operator
                        // type.
                        if (tabId == 201) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_postpaid));
                            intent.putExtra(opTypeKey, postpaidCategory);
                            // Every operator-grid branch passes an empty fieldKey1; only the title
                            // and category differ between them.
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 202) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_landline));
                            intent.putExtra(opTypeKey, landlineCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 203) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_broadband));
                            intent.putExtra(opTypeKey, broadbandCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 204) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_electricity));
                            intent.putExtra(opTypeKey, electricityCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 205) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_gas));
                            intent.putExtra(opTypeKey, gasCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 206) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_water));
                            intent.putExtra(opTypeKey, waterBillCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.operator_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the bill grid with ids 299 to 315, each opening OperatorsSelectActivity with its own
     * title and category. buildBillMenu adds 300 and 301 before 299, so the screen order differs
     * from the id order; the dispatch below matches ids, so the order has no effect on which
     * screen opens.
     */
    public final void loadBillMenu() {
        try {
            if (!buildBillMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildBillMenu(), "");
                billGrid.setAdapter(menuAdapter);
                billGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int tabId = ((MenuTabBean) buildBillMenu().get(position)).getId();
                        ((MenuTabBean) buildBillMenu().get(position)).getName();

                        // Id 299 is the utilities entry, added third by the builder even though
                        // its id is the lowest.
                        if (tabId == 299) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_utilities));
                            intent.putExtra(opTypeKey, utilitiesCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 300) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_dth_connection));
                            intent.putExtra(opTypeKey, dthConnectionCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 301) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_insurance));
                            intent.putExtra(opTypeKey, insurancePaymentCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 302) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_traffic_challan));
                            intent.putExtra(opTypeKey, trafficChallanCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 303) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_loan_repayment));
                            intent.putExtra(opTypeKey, loanRepaymentCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 304) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_clubs));
                            intent.putExtra(opTypeKey, clubsCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 305) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_credit_card));
                            intent.putExtra(opTypeKey, creditCardBillCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 306) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_education_fees));
                            intent.putExtra(opTypeKey, educationFeesCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 307) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_health_insurance));
                            intent.putExtra(opTypeKey, healthInsuranceCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 308) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_hospital));
                            intent.putExtra(opTypeKey, hospitalCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 309) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_housing_society));
                            intent.putExtra(opTypeKey, housingSocietyCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 310) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_life_insurance));
                            intent.putExtra(opTypeKey, lifeInsuranceCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 311) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_lpg));
                            intent.putExtra(opTypeKey, lpgCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 312) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_municipal_services));
                            intent.putExtra(opTypeKey, municipalServicesCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 313) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_municipal_taxes));
                            intent.putExtra(opTypeKey, municipalTaxesCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 314) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_mutual_fund));
                            intent.putExtra(opTypeKey, mutualFundCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 315) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_subscription_fees));
                            intent.putExtra(opTypeKey, subscriptionFeesCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.bill_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the recharge grid from the session's recharge flags plus a refresh entry that is
     * always added. A tap launches mobile recharge, an operator picker, the bills activity, or
     * forwards a refresh action.
     */
    public final void loadRechargeMenu() {
        try {
            if (!buildRechargeMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildRechargeMenu(), "");
                rechargeGrid.setAdapter(menuAdapter);
                rechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int tabId = ((MenuTabBean) buildRechargeMenu().get(position)).getId();
                        // The tapped entry's label is kept here because ids 102 and 103 reuse it
                        // as the title of the next screen.
                        String tabName = ((MenuTabBean) buildRechargeMenu().get(position)).getName();

                        // Id 101 opens mobile recharge with no extras.
                        if (tabId == 101) {
                            Intent intent = new Intent(getActivity(), MobileRechActivity.class);
                            requireActivity().startActivity(intent);
                        } else if (tabId == 102) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            // The label read from the rebuilt list is the same string resource the
                            // builder used, so the next screen's title matches the tile.
                            intent.putExtra(titleKey, tabName);
                            intent.putExtra(opTypeKey, dthCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 103) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, tabName);
                            intent.putExtra(opTypeKey, dataCardCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 104) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_wallets));
                            intent.putExtra(opTypeKey, walletsCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 105) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_fastag));
                            intent.putExtra(opTypeKey, fastagCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 106) {
                            Intent intent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            intent.putExtra(titleKey, requireActivity().getResources().getString(StringRes.title_cable_tv));
                            intent.putExtra(opTypeKey, cableTvCategory);
                            intent.putExtra(fieldKey1, "");
                            requireActivity().startActivity(intent);
                        } else if (tabId == 107) {
                            // Id 107 opens the bills activity with the wallets category, a fixed
                            // operator code of "999", and playStoreName as operator name and
                            // title. It then applies the enter and exit transition.
                            Intent intent = new Intent(getActivity(), BbpsBillsActivity.class);
                            intent.putExtra(opTypeKey, walletsCategory);
                            intent.putExtra(opCodeKey, "999");
                            // The icon address is a plain concatenation: baseUrl, then the user
                            // code, then playStoreName, then pngExtension. Any separators have to
                            // come from those values.
                            intent.putExtra(opIconKey, baseUrl + getSession(HomeFragment.this).getUserCode() + playStoreName + pngExtension);
                            intent.putExtra(opNameKey, playStoreName);
                            intent.putExtra(titleKey, playStoreName);
                            requireActivity().startActivity(intent);
                            requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                        } else if (tabId == 2100) {
                            try {
                                if (ApiConstants.secondaryStore != null) {
                                    ApiConstants.secondaryStore.onHomeAction(getSession(HomeFragment.this), null, "REFRESH", "", "");
                                }
                            } catch (Exception e) {
                                Log.e("Exception", " == " + e);
                            }
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.recharge_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the link grid with three fixed entries. Each tap hands a url to the system with
     * ACTION_VIEW, which picks the app that opens it.
     */
    public final void loadLinkMenu() {
        try {
            if (!buildLinkMenu().isEmpty()) {
                menuAdapter = new MenuGridAdapter(getActivity(), buildLinkMenu(), "");
                linkGrid.setAdapter(menuAdapter);
                linkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int tabId = ((MenuTabBean) buildLinkMenu().get(position)).getId();
                        ((MenuTabBean) buildLinkMenu().get(position)).getName();

                        if (tabId == 800) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            // The telegramUrl constant is used unchanged as the intent data.
                            browserIntent.setData(Uri.parse(telegramUrl));
                            startActivity(browserIntent);
                        } else if (tabId == 801) {
                            // Every occurrence of the literal "TEXT" in the share template is
                            // replaced by the session's share text as returned, and the result is
                            // parsed as the intent's Uri.
                            Uri uri = Uri.parse(whatsappShareUrl.replace("TEXT", getSession(HomeFragment.this).getShareText()));
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(browserIntent);
                        } else if (tabId == 802) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(whatsappChannelUrl));
                            startActivity(browserIntent);
                        }
                    }
                });
            } else {
                rootView.findViewById(ResourceIds.link_menu_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Loads the top slider from HomeCache.bannerList, with one remote banner per cached entry in
     * list order. An empty cache yields one placeholder drawable instead.
     */
    public final void setupTopBanners() {
        try {
            List<ss.com.bannerslider.banners.Banner> topBanners = new ArrayList<>();
            if (!HomeCache.bannerList.isEmpty()) {
                for (int index = 0; index < HomeCache.bannerList.size(); index++) {
                    // replaceAll treats " " as a pattern matching each single space, so "summer
                    // sale.png" becomes "summer%20sale.png"; other characters are left unchanged.
                    String bannerUrl = ((BannerModel) HomeCache.bannerList.get(index)).getBannerurl().replaceAll(" ", "%20");
                    topBanners.add(new ss.com.bannerslider.banners.RemoteBanner(bannerUrl));
                }
            } else {
                // The placeholder keeps the slider from being empty when the cache has no banners.
                topBanners.add(new ss.com.bannerslider.banners.DrawableBanner(DrawableRes.banner_placeholder));
            }
            topBannerSlider.setBanners(topBanners);
            // The click listener is set with an empty body, so taps on banners do nothing.
            topBannerSlider.setOnBannerClickListener(new ss.com.bannerslider.events.OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                    // Banner clicks are not handled.
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Does the same for the bottom slider, reading Banner2Model entries from HomeCache.banner2List
     * and falling back to the same placeholder.
     */
    public final void setupBottomBanners() {
        try {
            List<ss.com.bannerslider.banners.Banner> topBanners = new ArrayList<>();
            if (!HomeCache.banner2List.isEmpty()) {
                for (int index = 0; index < HomeCache.banner2List.size(); index++) {
                    String bannerUrl = ((Banner2Model) HomeCache.banner2List.get(index)).getBannerurl().replaceAll(" ", "%20");
                    topBanners.add(new ss.com.bannerslider.banners.RemoteBanner(bannerUrl));
                }
            } else {
                topBanners.add(new ss.com.bannerslider.banners.DrawableBanner(DrawableRes.banner_placeholder));
            }
            bottomBannerSlider.setBanners(topBanners);
            bottomBannerSlider.setOnBannerClickListener(new ss.com.bannerslider.events.OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                    // Banner clicks are not handled.
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Handles the menu button and the last-ten refresh button, both registered at the end of
     * initViews. Each branch has its own catch that logs to Logcat; the outer catch also records
     * to Crashlytics.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.menu_button) {
                try {
                    if (ApiConstants.secondaryStore != null) {
                        // The menu button forwards a "Menu" action with the session to
                        // ApiConstants.secondaryStore. When no store is set, nothing happens.
                        ApiConstants.secondaryStore.onHomeAction(session, null, "Menu", "", "");
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.last_ten_refresh) {
                try {
                    // Asks the server again for the recent transactions; the strip is rebuilt once
                    // the LAST reply reaches onResponse.
                    requestQrPayment();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This changes the soft-input mode of the host activity's window, so it applies to the
        // whole activity, keeping the keyboard hidden when the window gains focus.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // The session is created here, before onCreateView, so initViews and the menu builders can
        // read it on the first pass.
        session = new AlertDialogHelper(getActivity());
        resultListener = this;
        eventListener = this;
        // Publishes this instance in the static ApiConstants.primaryStore so code elsewhere can
        // reach it as an EventListener. Each new instance's onCreate replaces the reference.
        ApiConstants.primaryStore = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutRes.fragment_home, container, false);
        initViews();
        return rootView;
    }

    /**
     * Reacts to two actions from other code. READ hides the notification badge, and HOME reruns
     * initViews to rebuild the screen from current session data. Other actions and the remaining
     * parameters are ignored.
     */
    @Override
    public void onEvent(AlertDialogHelper sharedPreferences, RechargeBean rechargeBean, String action, String param1, String param2) {
        try {
            // A null action throws on equals and lands in the catch below, so the event is dropped
            // and the exception recorded.
            if (action.equals("READ")) {
                notificationBadge.setVisibility(View.INVISIBLE);
            } else if (action.equals("HOME")) {
                initViews();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches a reply on its response code. The comparisons are case-sensitive except for
     * FAILED, and are tried in order. A code that matches no branch falls to the last one, which
     * builds an alert titled with the code itself.
     */
    @Override
    public void onResponse(String responseCode, String responseText) {
        try {
            // Closing the progress dialog first means it closes whichever branch follows,
            // including the error branches.
            dismissProgress();
            // ND carries a notification count. "0" hides the badge, an empty string hides it too,
            // and any other text is parsed as the number shown.
            if (responseCode.equals("ND")) {
                if (responseText.equals("0")) {
                    notificationBadge.setVisibility(View.INVISIBLE);
                } else if (!responseText.isEmpty()) {
                    // For example, "12" makes the badge visible with 12. A non-numeric text such
                    // as "x" throws NumberFormatException, which reaches the outer catch and
                    // leaves the badge unchanged.
                    int count = Integer.parseInt(responseText);
                    notificationBadge.setVisibility(View.VISIBLE);
                    notificationBadge.setNumber(count);
                } else {
                    notificationBadge.setVisibility(View.INVISIBLE);
                }
            } else if (responseCode.equals("LAST")) {
                // A new adapter and layout manager are built over the same shared list rather than
                // notifying the old adapter, so the strip shows whatever util.SessionData.lastTen
                // holds now.
                lastTenAdapter = new LastTenAdapter(util.SessionData.lastTen);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recentList.setLayoutManager(manager);
                recentList.setAdapter(lastTenAdapter);
            } else if (responseCode.equals("SUCCESS")) {
                // The balance text is read back from the session, not from responseText, and a
                // success message follows.
                balanceText.setText(session.getWalletBalance());
                session.showSuccess(getActivity());
            } else if (responseCode.equalsIgnoreCase("FAILED") && responseText.equalsIgnoreCase("LOGIN FAILED")) {
                // The session is cleared first, then login starts, the host activity finishes and
                // the transition runs. The toast repeats the server text.
                session.clearSession(emptyString);
                startActivity(new Intent(getActivity(), LoginPageActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                Toast.makeText(getActivity(), "" + responseText, Toast.LENGTH_LONG).show();
            } else if (responseCode.equals("1317")) {
                // This code needs no action here.
            } else if (responseCode.equals("1282")) {
                // Codes 1282 and 302 both open the input dialog with the server text as its
                // message. Code 1317 just above has an empty branch, so it produces no alert.
                showErrorDialog(responseText);
            } else if (responseCode.equals("876")) {
                // Code 876 shows the server text in a centered short toast, then opens
                // KycUpdateActivity with "false" under opTypeKey and the enter and exit
                // transition.
                Toast toast = Toast.makeText(getActivity(), responseText, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Intent intent = new Intent(getActivity(), KycUpdateActivity.class);
                intent.putExtra(opTypeKey, "false");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
            } else if (responseCode.equals("302")) {
                showErrorDialog(responseText);
            } else if (responseCode.equals("ERROR")) {

                // ERROR builds a non-cancelable alert titled with the localized alert title and
                // carrying the server text; the callback only passes dismissal to its parent.
                DialogBuilder.create(getActivity())
                        .setType(DialogType.ALERT)
                        .setTitle(getString(StringRes.alert_title))
                        .setMessage(responseText)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onDismissed(Dialog dialog) {
                                super.onDismissed(dialog);
                            }
                        });
            } else {
                // For any other code the alert uses the code itself as the title. For example,
                // code "500" with "Server busy" yields a dialog titled "500" showing "Server
                // busy".
                DialogBuilder.create(getActivity())
                        .setType(DialogType.ALERT)
                        .setTitle(responseCode)
                        .setMessage(responseText)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onDismissed(Dialog dialog) {
                                super.onDismissed(dialog);
                            }
                        });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Declared as an inner, non-static class so row binding can reach the fragment's session
     * through getSession(HomeFragment.this) for the image prefix and user code.
     */
    public class LastTenAdapter extends RecyclerView.Adapter<LastTenAdapter.LastTenViewHolder> {

        /**
         * A raw List whose elements are cast to LastTenBean on each read. It is the same object
         * passed to the constructor, never a copy.
         */
        public List items;

        public LastTenAdapter(List list) {
            items = list;
        }

        @NonNull
        @Override
        public LastTenViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The parent is passed so the row gets its layout params, while attachToRoot false
            // leaves adding the row to RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_last_ten, viewGroup, false);
            return new LastTenViewHolder(v);
        }

        /**
         * Fills one row from the transaction at index. The status picks one of five branches that
         * set the same fields and differ only in status color, with the progress spinner shown
         * only for pending. The branches are tried in the order success, pending, failed, refund;
         * anything else is shown in black.
         */
        public void bindTransaction(LastTenViewHolder holder, int index) {
            try {
                if (!items.isEmpty()) {
                    // Status is compared with equals on the bean's value, so a null status throws
                    // here and lands in the outer catch with the row left as it was.
                    if (((LastTenBean) items.get(index)).getStatus().equals(statusSuccess)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        // The amount goes through Double.valueOf before display, so 50 shows as
                        // "50.0" and 12.5 as "12.5". A non-numeric amount throws
                        // NumberFormatException into the outer catch, after the spinner has been
                        // set.
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(index)).getAmt()).toString());
                        holder.mobileText.setText(((LastTenBean) items.get(index)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(index)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(colorGreen));
                        holder.providerName.setText(((LastTenBean) items.get(index)).getProvidername());
                        // The provider icon address is the session's image prefix, the user code,
                        // the provider name and pngExtension joined with nothing in between.
                        String iconUrl = getSession(HomeFragment.this).getImagePrefix() + getSession(HomeFragment.this).getUserCode() + ((LastTenBean) items.get(index)).getProvidername() + pngExtension;
                        // Picasso loads the image in the background and sets it on the ImageView
                        // once it arrives.
                        com.squareup.picasso.Picasso.get().load(iconUrl).into(holder.providerIcon);
                        try {
                            // A timestamp equal to the nullString constant is shown as is; any
                            // other value is parsed by DateUtil and shown in DateUtil's output
                            // format.
                            if (!((LastTenBean) items.get(index)).getTimestamp().equals(nullString)) {
                                String dateString = ((LastTenBean) items.get(index)).getTimestamp();
                                Date originDate = DateUtil.parse(dateString);
                                holder.dateText.setText(DateUtil.format(originDate));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(index)).getStatus().equals(statusPending)) {
                        // Pending is the only status that shows the progress spinner; every other
                        // branch hides it, so a reused row loses a spinner set by an earlier
                        // binding.
                        holder.statusProgress.setVisibility(View.VISIBLE);
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(index)).getAmt()).toString());
                        holder.mobileText.setText(((LastTenBean) items.get(index)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(index)).getStatus());
                        // Pending rows use the colorBlue constant; the other branches use
                        // colorGreen, colorRed, colorPurple or plain black.
                        holder.statusText.setTextColor(Color.parseColor(colorBlue));
                        holder.providerName.setText(((LastTenBean) items.get(index)).getProvidername());
                        String iconUrl = getSession(HomeFragment.this).getImagePrefix() + getSession(HomeFragment.this).getUserCode() + ((LastTenBean) items.get(index)).getProvidername() + pngExtension;
                        com.squareup.picasso.Picasso.get().load(iconUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(index)).getTimestamp().equals(nullString)) {
                                String dateString = ((LastTenBean) items.get(index)).getTimestamp();
                                Date originDate = DateUtil.parse(dateString);
                                holder.dateText.setText(DateUtil.format(originDate));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(index)).getStatus().equals(statusFailed)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        // Failed rows set the number before the amount, the reverse of the success
                        // branch. The fields set are the same, so the order only matters if the
                        // amount throws.
                        holder.mobileText.setText(((LastTenBean) items.get(index)).getMn());
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(index)).getAmt()).toString());
                        holder.statusText.setText(((LastTenBean) items.get(index)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(colorRed));
                        holder.providerName.setText(((LastTenBean) items.get(index)).getProvidername());
                        String iconUrl = getSession(HomeFragment.this).getImagePrefix() + getSession(HomeFragment.this).getUserCode() + ((LastTenBean) items.get(index)).getProvidername() + pngExtension;
                        com.squareup.picasso.Picasso.get().load(iconUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(index)).getTimestamp().equals(nullString)) {
                                String dateString = ((LastTenBean) items.get(index)).getTimestamp();
                                Date originDate = DateUtil.parse(dateString);
                                holder.dateText.setText(DateUtil.format(originDate));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(index)).getStatus().equals(statusRefund)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        holder.mobileText.setText(((LastTenBean) items.get(index)).getMn());
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(index)).getAmt()).toString());
                        holder.statusText.setText(((LastTenBean) items.get(index)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(colorPurple));
                        holder.providerName.setText(((LastTenBean) items.get(index)).getProvidername());
                        String iconUrl = getSession(HomeFragment.this).getImagePrefix() + getSession(HomeFragment.this).getUserCode() + ((LastTenBean) items.get(index)).getProvidername() + pngExtension;
                        com.squareup.picasso.Picasso.get().load(iconUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(index)).getTimestamp().equals(nullString)) {
                                String dateString = ((LastTenBean) items.get(index)).getTimestamp();
                                Date originDate = DateUtil.parse(dateString);
                                holder.dateText.setText(DateUtil.format(originDate));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        // A status matching none of the four constants still shows all fields,
                        // with the status text in black.
                        holder.statusProgress.setVisibility(View.GONE);
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(index)).getAmt()).toString());
                        holder.mobileText.setText(((LastTenBean) items.get(index)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(index)).getStatus());
                        holder.statusText.setTextColor(Color.BLACK);
                        holder.providerName.setText(((LastTenBean) items.get(index)).getProvidername());
                        String iconUrl = getSession(HomeFragment.this).getImagePrefix() + getSession(HomeFragment.this).getUserCode() + ((LastTenBean) items.get(index)).getProvidername() + pngExtension;
                        com.squareup.picasso.Picasso.get().load(iconUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(index)).getTimestamp().equals(nullString)) {
                                String dateString = ((LastTenBean) items.get(index)).getTimestamp();
                                Date originDate = DateUtil.parse(dateString);
                                holder.dateText.setText(DateUtil.format(originDate));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(index)).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * The row count is the shared list's current size, so the strip grows or shrinks with it
         * when the adapter is rebuilt.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull LastTenViewHolder holder, int index) {
            // All binding is delegated to bindTransaction so its catch blocks cover every row.
            bindTransaction(holder, index);
        }

        /**
         * Looks up the row's seven views once, when the row is created, so binding only sets their
         * contents.
         */
        public class LastTenViewHolder extends RecyclerView.ViewHolder {

            public TextView statusText, dateText, providerName, mobileText, amountText;
            public ProgressBar statusProgress;
            public ImageView providerIcon;

            public LastTenViewHolder(View view) {
                super(view);
                statusProgress = (ProgressBar) view.findViewById(ResourceIds.status_progress);
                mobileText = (TextView) view.findViewById(ResourceIds.mobile_text);
                amountText = (TextView) view.findViewById(ResourceIds.amount_text);
                statusText = (TextView) view.findViewById(ResourceIds.status_text);
                providerIcon = (ImageView) view.findViewById(ResourceIds.provider_icon);
                providerName = (TextView) view.findViewById(ResourceIds.provider_name);
                dateText = (TextView) view.findViewById(ResourceIds.date_text);
            }
        }
    }

    /**
     * Returns the top-grid entries whose session flags allow them, in the order tested. An
     * exception partway through returns the entries added so far.
     */
    public List buildTopMenu() {
        List items = new ArrayList();
        try {
            // The add-money entry needs either flag, so a user allowed only to add balance still
            // sees it.
            if (session.canAddMoney() || session.canAddBalance()) {
                items.add(new MenuTabBean(901, DrawableRes.ic_add_money, getResources().getString(StringRes.title_add_money), "false"));
            }
            if (session.canScanPay()) {
                items.add(new MenuTabBean(902, MenuIconRes.ic_scan_pay, getResources().getString(StringRes.title_scan_pay), "true"));
            }
            // The money-transfer entry appears when any of the three transfer-provider flags is
            // set; the chooser then lists only the enabled ones.
            if(session.hasIpayDmr() || session.hasEkoDmr() || session.hasClareDmr()){
                items.add(new MenuTabBean(904, MenuIconRes.ic_money_transfer, getResources().getString(StringRes.title_money_transfer), "true"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return items;
    }

    public List buildExtraMenu() {
        return new ArrayList<>();
    }

    /**
     * Adds operator entries 201 to 206 in id order, each gated by its own session flag; the grid
     * shows them in this order.
     */
    public List buildOperatorMenu() {
        List items = new ArrayList();
        try {
            if (session.isPostpaidEnabled()) {
                items.add(new MenuTabBean(201, DrawableRes.ic_mobile, getResources().getString(StringRes.title_postpaid), "false"));
            }
            if (session.hasLandline()) {
                items.add(new MenuTabBean(202, DrawableRes.ic_landline, getResources().getString(StringRes.title_landline), "false"));
            }
            if (session.hasBroadband()) {
                items.add(new MenuTabBean(203, DrawableRes.ic_broadband, getResources().getString(StringRes.title_broadband), "false"));
            }
            if (session.hasElectricity()) {
                items.add(new MenuTabBean(204, DrawableRes.ic_electricity, getResources().getString(StringRes.title_electricity), "false"));
            }
            if (session.hasGas()) {
                items.add(new MenuTabBean(205, DrawableRes.ic_gas, getResources().getString(StringRes.title_gas), "false"));
            }
            if (session.hasWaterBill()) {
                items.add(new MenuTabBean(206, DrawableRes.ic_water, getResources().getString(StringRes.title_water), "false"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return items;
    }

    public List buildBillMenu() {
        List items = new ArrayList();
        try {
            // Id 300 is gated by hasSubscriptionFeesOrUtilities, while id 315 further down uses
            // hasSubscriptionFees, so the two entries can appear independently.
            if (session.hasSubscriptionFeesOrUtilities()) {
                items.add(new MenuTabBean(300, DrawableRes.ic_dth_connection, getResources().getString(StringRes.title_dth_connection), "false"));
            }
            if (session.hasInsurancePayment()) {
                items.add(new MenuTabBean(301, DrawableRes.ic_insurance, getResources().getString(StringRes.title_insurance), "false"));
            }
            if (session.hasUtilities()) {
                items.add(new MenuTabBean(299, DrawableRes.ic_utilities, getResources().getString(StringRes.title_utilities), "false"));
            }
            if (session.hasTrafficChallan()) {
                items.add(new MenuTabBean(302, DrawableRes.ic_traffic_challan, getResources().getString(StringRes.title_traffic_challan), "false"));
            }
            if (session.hasLoanRepayment()) {
                items.add(new MenuTabBean(303, DrawableRes.ic_loan, getResources().getString(StringRes.title_loan_repayment), "false"));
            }
            if (session.hasClubs()) {
                items.add(new MenuTabBean(304, DrawableRes.ic_clubs, getResources().getString(StringRes.title_clubs), "302"));
            }
            if (session.hasCreditCardBill()) {
                items.add(new MenuTabBean(305, DrawableRes.ic_credit_card, getResources().getString(StringRes.title_credit_card), "false"));
            }
            if (session.hasEducationFees()) {
                items.add(new MenuTabBean(306, DrawableRes.ic_education, getResources().getString(StringRes.title_education_fees), "false"));
            }
            if (session.hasHealthInsurance()) {
                items.add(new MenuTabBean(307, DrawableRes.ic_health_insurance, getResources().getString(StringRes.title_health_insurance), "false"));
            }
            if (session.hasHospital()) {
                items.add(new MenuTabBean(308, DrawableRes.ic_hospital, getResources().getString(StringRes.title_hospital), "false"));
            }
            if (session.hasHousingSociety()) {
                items.add(new MenuTabBean(309, DrawableRes.ic_housing_society, getResources().getString(StringRes.title_housing_society), "false"));
            }
            if (session.hasLifeInsurance()) {
                items.add(new MenuTabBean(310, DrawableRes.ic_life_insurance, getResources().getString(StringRes.title_life_insurance), "false"));
            }
            if (session.hasLpg()) {
                items.add(new MenuTabBean(311, DrawableRes.ic_lpg, getResources().getString(StringRes.title_lpg), "false"));
            }
            if (session.hasMunicipalServices()) {
                items.add(new MenuTabBean(312, DrawableRes.ic_municipal_services, getResources().getString(StringRes.title_municipal_services), "false"));
            }
            if (session.hasMunicipalTaxes()) {
                items.add(new MenuTabBean(313, DrawableRes.ic_municipal_taxes, getResources().getString(StringRes.title_municipal_taxes), "false"));
            }
            if (session.hasMutualFund()) {
                items.add(new MenuTabBean(314, DrawableRes.ic_mutual_fund, getResources().getString(StringRes.title_mutual_fund), "false"));
            }
            if (session.hasSubscriptionFees()) {
                items.add(new MenuTabBean(315, DrawableRes.ic_subscription, getResources().getString(StringRes.title_subscription_fees), "false"));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return items;
    }

    /**
     * Adds recharge entries in the order tested. Id 107 is tested before 106, so when both apply
     * the bills tile comes before cable TV.
     */
    public List buildRechargeMenu() {
        List items = new ArrayList();
        try {
            if (session.hasMobileRecharge()) {
                items.add(new MenuTabBean(101, DrawableRes.ic_mobile, getResources().getString(StringRes.title_mobile), "false"));
            }
            if (session.hasDth()) {
                items.add(new MenuTabBean(102, DrawableRes.ic_dth, getResources().getString(StringRes.title_dth), "false"));
            }
            if (session.hasDataCard()) {
                items.add(new MenuTabBean(103, DrawableRes.ic_data_card, getResources().getString(StringRes.title_data_card), "false"));
            }
            if (session.hasWallets()) {
                items.add(new MenuTabBean(104, DrawableRes.ic_wallet, getResources().getString(StringRes.title_wallets), "false"));
            }
            if (session.hasFastag()) {
                items.add(new MenuTabBean(105, DrawableRes.ic_fastag, getResources().getString(StringRes.title_fastag), "false"));
            }
            if (session.hasBbps()) {
                // This label comes from the gameRechargeLabel constant, not from a string resource
                // like the other tiles.
                items.add(new MenuTabBean(107, DrawableRes.ic_game, gameRechargeLabel, "false"));
            }
            if (session.hasCableTv()) {
                items.add(new MenuTabBean(106, DrawableRes.ic_cable_tv, getResources().getString(StringRes.title_cable_tv), "false"));
            }
            // The refresh entry is added with no flag check, so unless an earlier call throws, the
            // list is never empty and the recharge section stays visible.
            items.add(new MenuTabBean(2100, DrawableRes.ic_refresh, getResources().getString(StringRes.title_refresh), "false"));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return items;
    }

    public List buildLinkMenu() {
        List items = new ArrayList();
        try {
            // All three link entries are added with no flag checks, so this section is hidden only
            // when building it throws.
            items.add(new MenuTabBean(800, DrawableRes.ic_telegram, getResources().getString(StringRes.title_telegram), "false"));
            items.add(new MenuTabBean(801, DrawableRes.ic_whatsapp, getResources().getString(StringRes.title_whatsapp_share), "false"));
            items.add(new MenuTabBean(802, DrawableRes.ic_whatsapp, getResources().getString(StringRes.title_whatsapp_channel), "false"));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return items;
    }

    /**
     * These static helpers take a fragment and forward to its instance method, so the anonymous
     * listeners above can call them with HomeFragment.this.
     */
    public static void openUpiMethods(HomeFragment obj) {
        obj.showUpiMethods();
    }

    public static void openAepsDialog(HomeFragment obj) {
        obj.showAepsDialog();
    }

    public static void openSettlementDialog(HomeFragment obj) {
        obj.showSettlementDialog();
    }

    public static void openMoneyServices(HomeFragment obj) {
        obj.showMoneyServices();
    }

    /**
     * Forwards a code to requestWithMessage, so the network check, progress dialog and KYC request
     * all run as they do from the input dialog's confirm button.
     */
    public static void sendRequestFromDialog(HomeFragment obj, String msg) {
        obj.requestWithMessage(msg);
    }

    public static void openStatement(HomeFragment obj) {
        obj.requestStatement();
    }

    public static void openReport(HomeFragment obj) {
        obj.requestReport();
    }

    /**
     * Returns the fragment's session field as it is, which is null until that fragment's onCreate
     * has run.
     */
    public static AlertDialogHelper getSession(HomeFragment obj) {
        return obj.session;
    }

    /**
     * Opens a cancelable chooser of add-money and add-balance payment methods. Each entry appears
     * only when its permission flag holds and the session reports its gateway key as enabled. A
     * tap launches the matching activity by entry id and then closes the dialog.
     */
    public final void showUpiMethods() {
        try {
            final Dialog menuDialog = new Dialog(requireActivity());
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setCancelable(true);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            menuDialog.setContentView(LayoutRes.dialog_tab_grid);
            final GridView menuGrid = (GridView) menuDialog.findViewById(ResourceIds.dialog_grid);
            final List<TabBean> menuList = new ArrayList<>();
            // Each entry pairs one permission check, canAddMoney or canAddBalance, with one
            // gateway key string. Entries show in the order of these checks, not in id order.
            if (session.canAddMoney() &&  session.isGatewayEnabled("tezupi")) {
                menuList.add(new TabBean(14, DrawableRes.ic_upi, "Add Money QR UPI", session.getQrUpiDesc(), "#eef5ff"));
            }
            if (session.canAddBalance() &&  session.isGatewayEnabled("zaakpaypg")) {
                menuList.add(new TabBean(13, DrawableRes.ic_upi, "Auto Balance UPI", session.getAutoBalanceDesc(), "#eef5ff"));
            }
            if (session.canAddBalance() &&  session.isGatewayEnabled("sabpaisapg")) {
                menuList.add(new TabBean(21, DrawableRes.ic_upi, "Add Balance UPI", session.getAddBalanceDesc(), "#eef5ff"));
            }
            if (session.canAddMoney() && session.isGatewayEnabled("airpay")) {
                menuList.add(new TabBean(10, DrawableRes.ic_upi, "Add Money UPI", session.getAddMoneyDesc(), "#eef5ff"));
            }
            if (session.canAddMoney() &&  session.isGatewayEnabled("mrobo")) {
                menuList.add(new TabBean(4, DrawableRes.ic_upi, "Add UPI QR", session.getAddUpiQrDesc(), "#eef5ff"));
            }
            if (session.canAddMoney() && session.isGatewayEnabled("payumoney")) {
                menuList.add(new TabBean(7, DrawableRes.ic_upi, session.getPayuName(), session.getPayuDesc(), "#eef5ff"));
            }
            if (session.canAddMoney() &&  session.isGatewayEnabled("icici")) {
                menuList.add(new TabBean(1, DrawableRes.ic_upi, session.getIciciName(), session.getIciciDesc(), "#eef5ff"));
            }
            if (session.canAddBalance() && session.isGatewayEnabled("phonepepg")) {
                menuList.add(new TabBean(11, DrawableRes.ic_upi, session.getPhonePeName(), session.getPhonePeDesc(), "#eef5ff"));
            }
            if (session.canAddBalance() && session.isGatewayEnabled("cashfreepg")) {
                menuList.add(new TabBean(12, DrawableRes.ic_upi, session.getCashfreeName(), session.getCashfreeDesc(), "#eef5ff"));
            }
            // The adapter gets the list built above; its click handler reads ids from that same
            // list object, so positions and ids always line up here.
            final BaseGridAdapter tabAdapter = new TabGridAdapter(getActivity(), menuList, "0");
            tabAdapter.notifyDataSetChanged();
            menuGrid.setAdapter(tabAdapter);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The id is widened to long and compared with int literals, which Java widens
                    // before comparing.
                    long tabId = menuList.get(position).getId();
                    if (tabId == 1) {
                        Intent intent = new Intent(getActivity(), UsingUPIActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);

                    } else if (tabId == 2) {

                    } else if (tabId == 3) {

                    } else if (tabId == 4) {
                        Intent intent = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);

                    } else if (tabId == 5) {

                        Intent intent = new Intent(getActivity(), UsingMobRobIntentUPIActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 6) {

                    }
                    else if (tabId == 7) {
                        Intent intent = new Intent(getActivity(), UsingUPIPayuActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 8) {
                        Intent intent = new Intent(getActivity(), AcceptPaymentActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 9) {
                        Intent intent = new Intent(getActivity(), AcceptPaymentPayuActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 10) {
                        Intent intent = new Intent(getActivity(), UsingUPIAirpayActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 11) {
                        Intent intent = new Intent(getActivity(), PhonePePgActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 12) {
                        // Id 12 is the one branch that adds an extra, "intent" under typeKey, and
                        // it uses the alternate enter animation.
                        Intent intent = new Intent(requireActivity(), CashFreePgActivity.class);
                        intent.putExtra(typeKey, "intent");
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter_alternate, AnimIds.exit);
                    }
                    else if (tabId == 13) {
                        Intent intent = new Intent(getActivity(), UsingUPIZaakpayActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    else if (tabId == 14) {
                        Intent intent = new Intent(getActivity(), UsingTazUPIActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }

                    else if (tabId == 21) {
                        Intent intent = new Intent(getActivity(), UsingSabPaisaPGActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    // The dialog closes after every tap, including ids with no matching branch.
                    menuDialog.dismiss();
                }
            });
            // The dialog is shown even when no entry qualifies, in which case the grid is empty.
            menuDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens a cancelable chooser with at most one entry, present when hasAeps is true and labelled
     * from the session's provider info. A tap reads the entry's id and closes the dialog.
     */
    public final void showAepsDialog() {
        try {
            final Dialog menuDialog = new Dialog(requireActivity());
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setCancelable(true);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            menuDialog.setContentView(LayoutRes.dialog_tab_grid);
            final GridView menuGrid = (GridView) menuDialog.findViewById(ResourceIds.dialog_grid);
            final List<TabBean> menuList = new ArrayList<>();
            if (session.hasAeps()) {
                menuList.add(new TabBean(1, DrawableRes.ic_aeps, session.getEkoInfo().getAepsname(), session.getEkoInfo().getAepsdesc(), "#eef5ff"));
            }
            final BaseGridAdapter tabAdapter = new TabGridAdapter(getActivity(), menuList, "0");
            tabAdapter.notifyDataSetChanged();
            menuGrid.setAdapter(tabAdapter);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    menuList.get(position).getId();
                    menuDialog.dismiss();
                }
            });
            menuDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens a cancelable chooser with at most one entry, present when hasEkoSettlement is true and
     * labelled from the session's provider info; tapping it opens the settlement activity.
     */
    public final void showSettlementDialog() {
        try {
            final Dialog menuDialog = new Dialog(requireActivity());
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setCancelable(true);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            menuDialog.setContentView(LayoutRes.dialog_tab_grid);
            final GridView menuGrid = (GridView) menuDialog.findViewById(ResourceIds.dialog_grid);
            final List<TabBean> menuList = new ArrayList<>();
            if (session.hasEkoSettlement()) {
                menuList.add(new TabBean(1, DrawableRes.ic_settlement, session.getEkoInfo().getSettlementname(), session.getEkoInfo().getSettlementnamedesc(), "#eef5ff"));
            }
            final BaseGridAdapter tabAdapter = new TabGridAdapter(getActivity(), menuList, "0");
            tabAdapter.notifyDataSetChanged();
            menuGrid.setAdapter(tabAdapter);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    long tabId = menuList.get(position).getId();
                    // Id 1 is the only entry this dialog can hold, so any tap on a shown entry
                    // opens the settlement screen before the dialog closes.
                    if (tabId == 1) {
                        Intent intent = new Intent(getActivity(), EkoSettlementActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    menuDialog.dismiss();
                }
            });
            menuDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens a cancelable chooser with one entry per enabled transfer provider, ids 1 to 3, each
     * labelled with the name and display message from that provider's info object. A tap opens the
     * matching flow and closes the dialog.
     */
    public final void showMoneyServices() {
        try {
            final Dialog menuDialog = new Dialog(requireActivity());
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setCancelable(true);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            menuDialog.setContentView(LayoutRes.dialog_tab_grid);
            final GridView menuGrid = (GridView) menuDialog.findViewById(ResourceIds.dialog_grid);
            final List<TabBean> menuList = new ArrayList<>();
            if (session.hasIpayDmr()) {
                menuList.add(new TabBean(1, DrawableRes.ic_money_transfer, session.getIpayInfo().getName(), session.getIpayInfo().getDisplaymessage(), "#eef5ff"));
            }
            if (session.hasEkoDmr()) {
                menuList.add(new TabBean(2, DrawableRes.ic_money_transfer, session.getEkoInfo().getName(), session.getEkoInfo().getDisplaymessage(), "#eef5ff"));
            }
            if (session.hasClareDmr()) {
                menuList.add(new TabBean(3, DrawableRes.ic_money_transfer, session.getClareInfo().getName(), session.getClareInfo().getDisplaymessage(), "#eef5ff"));
            }
            final BaseGridAdapter tabAdapter = new TabGridAdapter(getActivity(), menuList, "0");
            tabAdapter.notifyDataSetChanged();
            menuGrid.setAdapter(tabAdapter);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    long tabId = menuList.get(position).getId();
                    if (tabId == 1) {
                        // The provider is stored on the session before the KYC check, so whichever
                        // activity opens next sees it set.
                        getSession(HomeFragment.this).setProvider(ApiConstants.ipayProvider);
                        // Three outcomes: KYC required and done opens the transfer activity;
                        // required and not done opens the KYC activity; not required opens the
                        // transfer activity directly.
                        if (getSession(HomeFragment.this).isIpayKycRequired()) {
                            if (getSession(HomeFragment.this).isIpayKycDone()) {
                                Intent intent = new Intent(requireActivity(), MoneyIPayActivity.class);
                                requireActivity().startActivity(intent);
                                requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                            } else {
                                Intent intent = new Intent(requireActivity(), KYCIPayActivity.class);
                                requireActivity().startActivity(intent);
                                requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                            }
                        } else {
                            Intent intent = new Intent(requireActivity(), MoneyIPayActivity.class);
                            requireActivity().startActivity(intent);
                            requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                        }
                    } else if(tabId == 2) {
                        // Ids 2 and 3 open their transfer activities with no KYC check and without
                        // setting a provider on the session.
                        Intent intent = new Intent(requireActivity(), EkoMoneyActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    } else if(tabId == 3) {
                        Intent intent = new Intent(requireActivity(), ClareMoneyActivity.class);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    }
                    // The dialog closes after any tap, once the chosen activity has been started.
                    menuDialog.dismiss();
                }
            });
            menuDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}

/*
 * Runs a prepaid mobile recharge screen: the user types or picks a number, the operator is looked
 * up or chosen, the form is reconfigured for that operator, and a validated recharge is either
 * passed to a PIN screen or posted directly. onCreate wires the views and registers this instance
 * as the listener for every asynchronous reply. A ten-character number starts an operator lookup,
 * whose "OPCODE" reply goes through selectOperator into setupOperator. setupOperator reads the
 * matching operator record to set length and amount limits, up to two extra fields (textbox or
 * dropdown), plan buttons, balance and the last-ten list. The recharge button runs the validators
 * in a fixed order, asks for confirmation and calls doRecharge, whose reply in onRechargeResponse
 * shows the result and rebuilds the form. Shared mutable state, mainly providerCode and the field
 * flags, links these steps, so the order of calls matters.
 */
package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import com.renterio.model.GetOperatorBean;
import com.renterio.model.LastTenBean;
import com.renterio.model.ProviderTypes;
import com.renterio.model.RechargeBean;
import com.renterio.plan.activity.PlanActivity;
import com.renterio.secure.TransactionPinActivity;

import app.login.LastTenHandler;
import app.login.OperatorHandler;
import app.login.RequestSender;

import callback.BillSelectionListener;

import base.BaseActivity;

import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import helper.AlertDialogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;

import data.AppData;
import app.util.DateUtil;

import com.squareup.picasso.Picasso;

import app.config.ApiConstants;

import reporting.ErrorReporter;

import mplan.OperatorPlan;

import amount.AmountListener;

import util.SessionData;

/**
 * Lint is silenced because several TextViews, such as the balance and the recharge button label,
 * get text built by string concatenation instead of from formatted resources.
 */
@SuppressLint("SetTextI18n")
public class MobileRechActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, BillSelectionListener, ResponseListener, EventListener, AmountListener {

    public static final String LOG_TAG = "MobileRechActivity";
    public ResponseListener responseListener;
    public OnDialogActionListener rechargeListener;
    public AmountListener amountListener;
    public RecyclerView recyclerView;
    public LastTenAdapter lastTenAdapter;
    /**
     * Holds OperatorPlan objects parsed from stored JSON; loadPlanOperator rebuilds it from
     * scratch on every call, so it never carries entries over between operators.
     */
    public List planOperators;
    /**
     * The two extra fields each have a textbox layout and a separate dropdown layout;
     * setupOperator makes at most one of each pair visible.
     */
    public LinearLayout fieldOneLayout;
    public LinearLayout fieldTwoLayout;
    public EditText fieldOneInput;
    public EditText fieldTwoInput;
    public TextView fieldOneError;
    public TextView fieldTwoError;
    public LinearLayout fieldOneDropdownLayout;
    public LinearLayout fieldTwoDropdownLayout;
    public EditText mobileNumber;
    public EditText fieldOneDropdownInput;
    public EditText amount;
    public EditText fieldTwoDropdownInput;
    public TextView mobileNumberError;
    /**
     * Stores the value of the chosen dropdown entry, not its displayed name; the recharge request
     * sends this value while the dropdown EditText only shows the name. It stays null until an
     * entry is tapped in the selection dialog.
     */
    public String fieldOneValue;
    public TextView amountError;
    public String fieldTwoValue;
    public Button rechargeButton;
    public TextView newsText;
    public TextView balance;
    /**
     * Names of the field-one dropdown entries that belong to the current providerCode;
     * loadFieldOneNames replaces it with a new list, and search filtering swaps it again for a
     * filtered list.
     */
    public ArrayList fieldOneNames;
    public TextView operatorName;
    public ArrayList fieldTwoNames;
    public TextView customerNameView;
    public ListView dialogList;
    public ImageView operatorIcon;
    public ArrayAdapter dialogAdapter;
    public Context context;
    public AlertDialog.Builder dialogBuilder;
    public DialogBuilder progressDialog;
    public EditText dialogSearch;
    public AlertDialogHelper appUtils;
    public TextView dialogValue;
    /**
     * Fixed to "Prepaid"; showBalance uses it to pick a wallet and doRecharge uses it to ask
     * whether a transaction PIN is needed.
     */
    public String providerType = "Prepaid";
    /**
     * The provider fields describe the operator currently selected; an empty providerCode means
     * none is selected, which validateOperator rejects before any recharge.
     */
    public String providerName = "";
    public String providerCode = "";
    public String providerIcon = "";
    public String customerName = "";
    public String location = "";
    public String lastRecharge = "";
    /**
     * Server id of the operator, sent by fetchLastTen; only selectOperator sets it, from the
     * matched operator record.
     */
    public String operatorId = "";
    /**
     * Gate so typing does not start a second operator lookup while one is pending; the text
     * watcher clears it when it sends a lookup, and only an "OPCODE" reply in onResponse sets it
     * back to true.
     */
    public boolean canFetchOperator = true;
    public String serviceType = "MOBILE";
    /**
     * planCode and planOperator are cleared by selectOperator and filled by loadPlanOperator; both
     * must be non-empty for the plan buttons to be shown.
     */
    public String planCode = "";
    public String planOperator = "";
    public String simpleCode = "";
    public String rofferCode = "";
    /**
     * Defaults used until setupOperator copies the operator's limits; validateNumber and
     * validateAmount treat both bounds as inclusive.
     */
    public int minLength = 1;
    public int maxLength = 9;
    public int minAmount = 1;
    public int maxAmount = 100000;
    public boolean fetchBillEnabled = false;
    /**
     * For each extra field, when the has-flag is true, setupOperator sets exactly one of the
     * textbox and dropdown flags; when it is false, both are false. The confirm handler in onClick
     * relies on this to choose which values to send.
     */
    public boolean hasFieldOne = false;
    public boolean fieldOneIsDropdown = false;
    public boolean fieldOneIsTextbox = false;
    public boolean hasFieldTwo = false;
    public boolean fieldTwoIsDropdown = false;
    public boolean fieldTwoIsTextbox = false;
    public boolean fieldOneMandatory = false;
    public boolean fieldTwoMandatory = false;
    public String fieldOneLabel = "";
    public String fieldTwoLabel = "";
    /**
     * Each error text is rebuilt by setupOperator as "invalid " followed by the operator's label
     * for that input, so it stays just "invalid " until an operator is configured.
     */
    public String numberErrorText = "invalid ";
    public String fieldOneErrorText = "invalid ";
    public String fieldTwoErrorText = "invalid ";
    public String amountErrorText = "invalid ";
    public BillSelectionListener billSelectionListener = null;
    public EventListener eventListener = null;

    /**
     * Checks the trimmed number length against minLength and maxLength, both inclusive, showing
     * the inline error and focusing the field on failure. With minLength 10 and maxLength 10,
     * "98765" fails the lower bound, eleven digits fail the upper bound and exactly ten pass. An
     * empty field also fails. If reading the views throws, the error is reported and the method
     * returns true.
     */
    private boolean validateNumber() {
        try {
            if (mobileNumber.getText().toString().trim().length() > 0) {
                if (mobileNumber.getText().toString().trim().length() < minLength) {
                    mobileNumberError.setText(numberErrorText);
                    mobileNumberError.setVisibility(View.VISIBLE);
                    // Every branch focuses the number field; focusView raises the keyboard only
                    // when focus is actually granted.
                    focusView(mobileNumber);
                    return false;
                }
                if (mobileNumber.getText().toString().trim().length() > maxLength) {
                    mobileNumberError.setText(numberErrorText);
                    mobileNumberError.setVisibility(View.VISIBLE);
                    focusView(mobileNumber);
                    return false;
                }
                mobileNumberError.setVisibility(View.GONE);
                focusView(mobileNumber);
                return true;
            }
            mobileNumberError.setText(numberErrorText);
            mobileNumberError.setVisibility(View.VISIBLE);
            focusView(mobileNumber);
            return false;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  validateNumber");
            ErrorReporter.getInstance().logException(e);
            return true;
        }
    }

    /**
     * Uses a modal alert rather than an inline error, because no operator has been resolved yet
     * and there is no operator-specific field to mark.
     */
    private boolean validateOperator() {
        try {
            if (providerCode.equals("")) {
                appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.selectOperator));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  validateOP");
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Only a mandatory textbox is checked; an optional or hidden field always passes, and
     * dropdowns are handled by validateFieldOneDropdown. Any non-blank trimmed text passes, and
     * the inline error is hidden.
     */
    private boolean validateFieldOne() {
        try {
            if (fieldOneMandatory && fieldOneIsTextbox) {
                if (fieldOneInput.getText().toString().trim().length() < 1) {
                    fieldOneError.setText(fieldOneErrorText);
                    fieldOneError.setVisibility(View.VISIBLE);
                    focusView(fieldOneInput);
                    return false;
                }
                fieldOneError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + " VTO");
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Mirrors validateFieldOne for the second extra field, checking only when it is a mandatory
     * textbox.
     */
    private boolean validateFieldTwo() {
        try {
            if (fieldTwoMandatory && fieldTwoIsTextbox) {
                if (fieldTwoInput.getText().toString().trim().length() < 1) {
                    fieldTwoError.setText(fieldTwoErrorText);
                    fieldTwoError.setVisibility(View.VISIBLE);
                    focusView(fieldTwoInput);
                    return false;
                }
                fieldTwoError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + " VDT");
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Checks the dropdown's displayed name, not fieldOneValue, so an entry must have been tapped
     * in the dialog to fill this text. The alert's message is the field label itself, which
     * setupOperator saved as fieldOneLabel.
     */
    private boolean validateFieldOneDropdown() {
        try {
            if (fieldOneMandatory && fieldOneIsDropdown && fieldOneDropdownInput.getText().toString().trim().length() < 1) {
                appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), fieldOneLabel);
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + " VDO");
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Second-field counterpart of validateFieldOneDropdown, using fieldTwoLabel as the alert
     * message.
     */
    private boolean validateFieldTwoDropdown() {
        try {
            if (fieldTwoMandatory && fieldTwoIsDropdown && fieldTwoDropdownInput.getText().toString().trim().length() < 1) {
                appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), fieldTwoLabel);
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + " VDT");
            ErrorReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * Rebuilds the name list from the shared AppData.fieldOneContents, keeping only entries whose
     * id equals the current providerCode, in their original order. For contents with ids A, B, A
     * and providerCode A, the result holds the first and third names. If the shared list is null
     * or empty, the result is an empty list, not null.
     */
    private void loadFieldOneNames() {
        fieldOneNames = new ArrayList<>();
        List list = AppData.fieldOneContents;
        if (list != null && list.size() > 0) {
            int index = 0;
            for (int i = 0; i < AppData.fieldOneContents.size(); i++) {
                if (AppData.fieldOneContents.get(i).getId().equals(providerCode)) {
                    // Inserting at a counter that grows by one per match is equivalent to
                    // appending.
                    fieldOneNames.add(index, AppData.fieldOneContents.get(i).getName());
                    index++;
                }
            }
        }
    }

    /**
     * Same filtering as loadFieldOneNames, applied to AppData.fieldTwoContents.
     */
    private void loadFieldTwoNames() {
        fieldTwoNames = new ArrayList<>();
        List list = AppData.fieldTwoContents;
        if (list != null && list.size() > 0) {
            int index = 0;
            for (int i = 0; i < AppData.fieldTwoContents.size(); i++) {
                if (AppData.fieldTwoContents.get(i).getId().equals(providerCode)) {
                    fieldTwoNames.add(index, AppData.fieldTwoContents.get(i).getName());
                    index++;
                }
            }
        }
    }

    /**
     * Looks up the operator for a number. It shows a progress dialog, then sends the API token,
     * the number and the source marker to the operator-check endpoint. The reply reaches
     * onResponse through responseListener, where the "OPCODE" branch dismisses the dialog and
     * selects the operator. Offline, only an alert is shown and no dialog is opened.
     */
    private void fetchOperator(String number) {
        try {
            if (AlertDialogHelper.connectivity.isConnected(context)) {
                progressDialog = appUtils.showProgress(context, DialogType.PROGRESS, 0, false);
                Map map = new HashMap<>();
                map.put(ApiConstants.tokenKey, appUtils.getApiToken());
                map.put(ApiConstants.mnKey, number);
                map.put(ApiConstants.sourceKey, ApiConstants.sourceValue);
                OperatorHandler.getInstance(context).sendRequest(responseListener, ApiConstants.operatorCheckUrl, map);
                return;
            }
            appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
        } catch (Exception e) {
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Reconfigures the whole form for the operator in the providerCode field; selectOperator and
     * onOperatorSelected set that field before calling. It also refreshes the balance, requests
     * the last-ten list and reloads the plan data, and both recharge replies and onEvent rerun it.
     * The two try blocks keep the outer view setup in place even if applying the operator record
     * fails.
     */
    private void setupOperator(String code) {
        try {
            recyclerView = (RecyclerView) findViewById(ResourceIds.recentList);
            // The recent list starts horizontal; the "LAST" reply in onResponse later swaps in a
            // vertical layout manager.
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            showBalance();
            fetchLastTen();
            loadPlanOperator(providerCode);
            Picasso.get().load(providerIcon).into(operatorIcon);
            operatorName.setText(providerName);
            findViewById(ResourceIds.operatorLayout).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.inputLayout).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.amountLayout).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.rechargeButton).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.rechargeButton).setOnClickListener(this);
            findViewById(ResourceIds.planButton).setOnClickListener(this);
            findViewById(ResourceIds.rofferButton).setOnClickListener(this);
            // The keyboard stays hidden after an operator is chosen; focusView turns it back on
            // when a validation error needs the user's input.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                fieldOneDropdownLayout = (LinearLayout) findViewById(ResourceIds.fieldOneDropdownLayout);
                fieldOneDropdownInput = (EditText) findViewById(ResourceIds.fieldOneDropdown);
                findViewById(ResourceIds.fieldOneDropdownButton).setOnClickListener(this);
                fieldOneLayout = (LinearLayout) findViewById(ResourceIds.fieldOneLayout);
                fieldOneInput = (EditText) findViewById(ResourceIds.fieldOneInput);
                fieldOneError = (TextView) findViewById(ResourceIds.fieldOneError);
                fieldTwoDropdownLayout = (LinearLayout) findViewById(ResourceIds.fieldTwoDropdownLayout);
                fieldTwoDropdownInput = (EditText) findViewById(ResourceIds.fieldTwoDropdown);
                findViewById(ResourceIds.fieldTwoDropdownButton).setOnClickListener(this);
                fieldTwoLayout = (LinearLayout) findViewById(ResourceIds.fieldTwoLayout);
                fieldTwoInput = (EditText) findViewById(ResourceIds.fieldTwoInput);
                fieldTwoError = (TextView) findViewById(ResourceIds.fieldTwoError);
                // Every enabled record whose providercode matches is applied in list order, so if
                // the list holds duplicates, the last one wins. If none matches, the limits, hints
                // and extra fields keep their previous values.
                List list = AppData.operators;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < AppData.operators.size(); i++) {
                        GetOperatorBean operator = AppData.operators.get(i);
                        if (operator.getProvidercode().equals(providerCode) && operator.getIsenabled().equals("true")) {
                            mobileNumber.setHint(operator.getMnlabel());
                            // These limits drive validateNumber; for example, a record with 10 and
                            // 10 accepts only ten-character numbers.
                            minLength = operator.getMnlengthmin();
                            maxLength = operator.getMnlengthmax();
                            if (operator.getMndatatype().equals("ALPHANUMERIC")) {
                                // Any other data type leaves the number field's input type
                                // unchanged.
                                mobileNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (operator.getMndatatype().equals("NUMERIC")) {
                                mobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                            amount.setHint(operator.getAmtlabel());
                            // The amount bounds feed validateAmount; the server gives them as
                            // whole numbers, and they are compared as doubles there.
                            minAmount = operator.getMinamt();
                            maxAmount = operator.getMaxamt();
                            // Field one becomes a textbox when shown with type "textbox", a
                            // dropdown with type "dropdown", and is hidden otherwise, including
                            // when it is shown with an unknown type. The flags and visibilities
                            // are set together so validation and submission agree with what is on
                            // screen.
                            if (operator.getShowfield1().equals("true") && operator.getField1type().equals("textbox")) {
                                hasFieldOne = true;
                                fieldOneIsTextbox = true;
                                fieldOneLayout.setVisibility(View.VISIBLE);
                                fieldOneIsDropdown = false;
                                fieldOneDropdownLayout.setVisibility(View.GONE);
                                fieldOneInput.setHint(operator.getField1label());
                                // The textbox input type follows the record's data type, and
                                // unknown types fall back to plain text.
                                if (operator.getField1datatype().equals("ALPHANUMERIC")) {
                                    fieldOneInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (operator.getField1datatype().equals("NUMERIC")) {
                                    fieldOneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    fieldOneInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                fieldOneMandatory = operator.isField1ismandatory();
                            } else if (operator.getShowfield1().equals("true") && operator.getField1type().equals("dropdown")) {
                                hasFieldOne = true;
                                fieldOneIsDropdown = true;
                                fieldOneDropdownLayout.setVisibility(View.VISIBLE);
                                fieldOneIsTextbox = false;
                                fieldOneLayout.setVisibility(View.GONE);
                                fieldOneLabel = operator.getField1label();
                                fieldOneDropdownInput.setHint(fieldOneLabel);
                                // Names are loaded here so the dropdown dialog lists this
                                // operator's entries; the dialog reloads them itself when it
                                // opens.
                                loadFieldOneNames();
                                fieldOneMandatory = operator.isField1ismandatory();
                            } else {
                                hasFieldOne = false;
                                fieldOneIsTextbox = false;
                                fieldOneLayout.setVisibility(View.GONE);
                                fieldOneIsDropdown = false;
                                fieldOneDropdownLayout.setVisibility(View.GONE);
                            }
                            // Field two follows the same three-way rule as field one, using the
                            // field-two attributes of the record.
                            if (operator.getShowfield2().equals("true") && operator.getField2type().equals("textbox")) {
                                hasFieldTwo = true;
                                fieldTwoIsTextbox = true;
                                fieldTwoLayout.setVisibility(View.VISIBLE);
                                fieldTwoIsDropdown = false;
                                fieldTwoDropdownLayout.setVisibility(View.GONE);
                                fieldTwoInput.setHint(operator.getField2label());
                                if (operator.getField2datatype().equals("ALPHANUMERIC")) {
                                    fieldTwoInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (operator.getField2datatype().equals("NUMERIC")) {
                                    fieldTwoInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    fieldTwoInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                fieldTwoMandatory = operator.isField2ismandatory();
                            } else if (operator.getShowfield2().equals("true") && operator.getField2type().equals("dropdown")) {
                                hasFieldTwo = true;
                                fieldTwoIsDropdown = true;
                                fieldTwoDropdownLayout.setVisibility(View.VISIBLE);
                                fieldTwoIsTextbox = false;
                                fieldTwoLayout.setVisibility(View.GONE);
                                fieldTwoLabel = operator.getField2label();
                                fieldTwoDropdownInput.setHint(fieldTwoLabel);
                                loadFieldTwoNames();
                                fieldTwoMandatory = operator.isField2ismandatory();
                            } else {
                                hasFieldTwo = false;
                                fieldTwoIsDropdown = false;
                                fieldTwoDropdownLayout.setVisibility(View.GONE);
                                fieldTwoIsTextbox = false;
                                fieldTwoLayout.setVisibility(View.GONE);
                            }
                            // The operator's labels are reused to build the inline error messages,
                            // e.g. a number label "Mobile Number" gives "invalid Mobile Number".
                            fetchBillEnabled = operator.isEnablefetchbill();
                            numberErrorText = "invalid " + operator.getMnlabel();
                            fieldOneErrorText = "invalid " + operator.getField1label();
                            fieldTwoErrorText = "invalid " + operator.getField2label();
                            amountErrorText = "invalid " + operator.getAmtlabel();
                            // Watchers on the extra textboxes validate as the user types, and only
                            // show an error for non-empty input.
                            fieldOneInput.addTextChangedListener(new MyTextWatcher(fieldOneInput));
                            fieldTwoInput.addTextChangedListener(new MyTextWatcher(fieldTwoInput));
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().logMessage(LOG_TAG);
                ErrorReporter.getInstance().logException(e);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Requests the recent transactions for operatorId without a progress dialog; the reply arrives
     * as type "LAST" in onResponse, which reads the list from SessionData.
     */
    private void fetchLastTen() {
        try {
            if (AlertDialogHelper.connectivity.isConnected(context)) {
                Map map = new HashMap<>();
                map.put(ApiConstants.tokenKey, appUtils.getApiToken());
                map.put(ApiConstants.operatorIdKey, operatorId);
                map.put(ApiConstants.sourceKey, ApiConstants.sourceValue);
                LastTenHandler.getInstance(context).sendRequest(responseListener, ApiConstants.lastTenUrl, map);
                return;
            }
            appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Sends a validated recharge. When the PIN setting for providerType is "true" and the user has
     * set a PIN, it hands every parameter to TransactionPinActivity and stops. Otherwise it shows
     * a progress dialog and posts the request itself, with the reply going to onRechargeResponse
     * through rechargeListener. fieldOne and fieldTwo arrive already resolved by the confirm
     * handler, empty for hidden fields.
     */
    private void doRecharge(String number, String rechargeAmount, String operatorCode, String fieldOne, String fieldTwo) {
        try {
            if (AlertDialogHelper.connectivity.isConnected(context)) {
                if (AlertDialogHelper.getPinRequired(providerType).equals("true") && appUtils.isPinSet()) {
                    // The summary text shown on the PIN screen uses planOperator, which is empty
                    // when no plan entry matched the operator code.
                    String message = "Operator : " + planOperator + "\nMobile Number : " + number + "\nAmount " + ApiConstants.rupeePrefix + rechargeAmount;
                    Intent intent = new Intent(context, TransactionPinActivity.class);
                    intent.putExtra(ApiConstants.typeKey, ApiConstants.mobileType);
                    intent.putExtra(ApiConstants.mnKey, number);
                    intent.putExtra(ApiConstants.opKey, operatorCode);
                    intent.putExtra(ApiConstants.amountKey, rechargeAmount);
                    intent.putExtra(ApiConstants.custMnKey, "");
                    intent.putExtra(ApiConstants.fieldKey1, fieldOne);
                    intent.putExtra(ApiConstants.fieldKey2, fieldTwo);
                    // The PIN screen receives fields three to ten as "0" and an empty customer
                    // number, because this screen collects only two extra fields.
                    intent.putExtra(ApiConstants.fieldKey3, "0");
                    intent.putExtra(ApiConstants.fieldKey4, "0");
                    intent.putExtra(ApiConstants.fieldKey5, "0");
                    intent.putExtra(ApiConstants.fieldKey6, "0");
                    intent.putExtra(ApiConstants.fieldKey7, "0");
                    intent.putExtra(ApiConstants.fieldKey8, "0");
                    intent.putExtra(ApiConstants.fieldKey9, "0");
                    intent.putExtra(ApiConstants.fieldKey10, "0");
                    intent.putExtra(ApiConstants.opIconKey, providerIcon);
                    intent.putExtra(ApiConstants.textKey, message);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.slideIn, AnimIds.slideOut);
                    // The inputs are cleared right away on the PIN path, because the result is
                    // handled by the other screen rather than by onRechargeResponse.
                    mobileNumber.setText("");
                    amount.setText("");
                    return;
                }
                progressDialog = appUtils.showProgress(context, DialogType.PROGRESS, 0, false);
                Map map = new HashMap<>();
                map.put(ApiConstants.tokenKey, appUtils.getApiToken());
                map.put(ApiConstants.mnKey, number);
                map.put(ApiConstants.opKey, operatorCode);
                map.put(ApiConstants.amountKey, rechargeAmount);
                map.put(ApiConstants.fieldKey1, fieldOne);
                map.put(ApiConstants.fieldKey2, fieldTwo);
                map.put(ApiConstants.sourceKey, ApiConstants.sourceValue);
                RequestSender.getInstance(context).sendRequest(rechargeListener, ApiConstants.rechargeUrl, map);
                return;
            }
            appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternet));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  oRC");
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Resolves an operator code to the first enabled "Prepaid" record in AppData.operators, copies
     * its code, name, icon and id, and rebuilds the form. The plan fields are cleared first so
     * loadPlanOperator recomputes them for the new operator. If no record matches, nothing changes
     * and the form is not rebuilt.
     */
    private void selectOperator(String code) {
        try {
            List list = AppData.operators;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < AppData.operators.size(); i++) {
                    GetOperatorBean operator = AppData.operators.get(i);
                    if (operator.getProvidercode().equals(code)
                            && operator.getProvidertype().equals("Prepaid")
                            && operator.getIsenabled().equals("true")) {
                        providerCode = operator.getProvidercode();
                        providerName = operator.getProvidername();
                        providerIcon = operator.getProvidericon();
                        operatorId = operator.getId();
                        planCode = "";
                        planOperator = "";
                        setupOperator(providerCode);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Raises the soft keyboard only when the view actually accepted focus, for example not when it
     * is hidden.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Parses the stored plan-operator JSON array into OperatorPlan items, then finds the entry
     * whose code equals the given operator code. A stored string of length 0 or 1 is skipped,
     * leaving an empty list. Each object must have string keys operator, code, simple and roffer,
     * or parsing throws and the catch only reports the error. If several entries match, the last
     * one wins.
     */
    private void loadPlanOperator(String code) {
        try {
            planOperators = new ArrayList<>();
            if (appUtils.getPlanOperatorJson().length() > 1) {
                JSONArray array = new JSONArray(appUtils.getPlanOperatorJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    OperatorPlan item = new OperatorPlan();
                    item.setOperator(jsonObject.getString("operator"));
                    item.setCode(jsonObject.getString("code"));
                    item.setSimple(jsonObject.getString("simple"));
                    item.setRoffer(jsonObject.getString("roffer"));
                    planOperators.add(item);
                }
            }
            if (planOperators.size() > 0) {
                for (int i = 0; i < planOperators.size(); i++) {
                    if (((OperatorPlan) planOperators.get(i)).getCode().equals(code)) {
                        planOperator = ((OperatorPlan) planOperators.get(i)).getOperator();
                        planCode = ((OperatorPlan) planOperators.get(i)).getCode();
                        simpleCode = ((OperatorPlan) planOperators.get(i)).getSimple();
                        rofferCode = ((OperatorPlan) planOperators.get(i)).getRoffer();
                    }
                }
                // The plan button needs a non-empty simple code and the offer button a non-empty
                // roffer code; with no match, both are hidden.
                if (planCode.length() > 0 && planOperator.length() > 0) {
                    if (simpleCode.length() > 0) {
                        findViewById(ResourceIds.planButton).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(ResourceIds.planButton).setVisibility(View.GONE);
                    }
                    if (rofferCode.length() > 0) {
                        findViewById(ResourceIds.rofferButton).setVisibility(View.VISIBLE);
                        return;
                    }
                    findViewById(ResourceIds.rofferButton).setVisibility(View.GONE);
                    return;
                }
                findViewById(ResourceIds.planButton).setVisibility(View.GONE);
                findViewById(ResourceIds.rofferButton).setVisibility(View.GONE);
                return;
            }
            // When no plan data was parsed, only the plan fields are cleared, and both buttons
            // keep their current visibility.
            planCode = "";
            planOperator = "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Accepts a trimmed, non-empty amount that is not the literal text "null" and lies within
     * minAmount and maxAmount inclusive, compared as doubles. With bounds 10 and 5000, "9.5"
     * fails, "10" passes and "5000.01" fails. Each failure shows the inline error and focuses the
     * field.
     */
    private boolean validateAmount() {
        try {
            if (amount.getText().toString().trim().length() > 0 && !amount.getText().toString().trim().equals("null")) {
                if (Double.parseDouble(amount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount))) {
                    amountError.setText(amountErrorText);
                    amountError.setVisibility(View.VISIBLE);
                    focusView(amount);
                    return false;
                }
                if (Double.parseDouble(amount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxAmount))) {
                    amountError.setText(amountErrorText);
                    amountError.setVisibility(View.VISIBLE);
                    focusView(amount);
                    return false;
                }
                amountError.setVisibility(View.GONE);
                return true;
            }
            amountError.setText(amountErrorText);
            amountError.setVisibility(View.VISIBLE);
            focusView(amount);
            return false;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  validateAmount");
            ErrorReporter.getInstance().logException(e);
            // If parsing fails, for example on "12a", the exception is logged and the amount
            // counts as invalid.
            return false;
        }
    }

    /**
     * Handles replies to the operator lookup and to the last-ten request, and shows any other
     * reply type as an alert with the message. The progress dialog is dismissed first, whatever
     * the reply, so an error reply does not leave it spinning.
     */
    @Override
    public void onResponse(String type, String message) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (type.equals("OPCODE")) {
                try {
                    // Reset before parsing, so a lookup can be retried when the reply turns out to
                    // be empty or malformed.
                    canFetchOperator = true;
                    if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                        JSONObject object = new JSONObject(message);
                        // These reads are not stored, but a reply missing code, provider or state
                        // throws here and abandons the selection.
                        object.getString("code");
                        object.getString("provider");
                        object.getString("state");
                        String opid = object.getString("opid");
                        String cname = object.getString("cname");
                        // An empty opid leaves the current operator untouched; otherwise
                        // selectOperator runs before the customer name is shown.
                        if (!opid.isEmpty()) {
                            selectOperator(opid);
                            findViewById(ResourceIds.customerName).setVisibility(View.VISIBLE);
                            // Any case of "null" is kept out of the visible label, but
                            // customerName still stores it, and it is later sent to the plan
                            // screen.
                            if (!cname.equalsIgnoreCase("null")) {
                                customerNameView.setText(cname);
                                customerName = cname;
                            } else {
                                customerName = cname;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (type.equals("LAST")) {
                // The list is read from SessionData.lastTen, which the last-ten handler fills
                // before reporting "LAST".
                lastTenAdapter = new LastTenAdapter(SessionData.lastTen);
                // This replaces the horizontal layout manager that setupOperator installed, so the
                // list is shown vertically once data arrives.
                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(lastTenAdapter);
            } else {
                // Types other than "OPCODE" and "LAST", for example error replies, are shown to
                // the user as plain alerts.
                appUtils.showAlert(context, DialogType.ALERT, getString(StringRes.alertTitle), message);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Reports a recharge reply. A "RECHARGE" reply with a bean opens a dialog chosen by status:
     * SUCCESS and PENDING both use the success style, FAILED the failure style, and anything else
     * a plain alert. The bean's status is the title and its remark the message. Afterwards the
     * inputs are cleared and setupOperator runs again to refresh the balance and recent list. An
     * "ERROR" reply gets the standard alert title; any other reply, including "RECHARGE" with a
     * null bean, uses the type as its title.
     */
    @Override
    public void onRechargeResponse(String type, String message, RechargeBean bean) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (type.equals("RECHARGE") && bean != null) {
                if (bean.getStatus().equals("SUCCESS")) {
                    DialogBuilder.with(this).type(DialogType.SUCCESS).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).callback(new DialogCallback() {
                        @Override
                        public void onClose(Dialog dialog) {
                            super.onClose(dialog);
                        }
                    });
                } else if (bean.getStatus().equals("PENDING")) {
                    DialogBuilder.with(this).type(DialogType.SUCCESS).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).callback(new DialogCallback() {
                        @Override
                        public void onClose(Dialog dialog) {
                            super.onClose(dialog);
                        }
                    });
                } else if (bean.getStatus().equals("FAILED")) {
                    DialogBuilder.with(this).type(DialogType.FAILED).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).callback(new DialogCallback() {
                        @Override
                        public void onClose(Dialog dialog) {
                            super.onClose(dialog);
                        }
                    });
                } else {
                    DialogBuilder.with(this).type(DialogType.ALERT).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).callback(new DialogCallback() {
                        @Override
                        public void onClose(Dialog dialog) {
                            super.onClose(dialog);
                        }
                    });
                }
                // The form is reset only after a reply that carries a bean; error replies keep the
                // typed number and amount.
                mobileNumber.setText("");
                amount.setText("");
                setupOperator(providerCode);
                return;
            }
            // Error replies keep the standard alert title and show the server message as the body.
            if (type.equals("ERROR")) {
                DialogBuilder.with(this).type(DialogType.ALERT).setTitle(getString(StringRes.alertTitle)).setMessage(message).setCancelable(false).callback(new DialogCallback() {
                    @Override
                    public void onClose(Dialog dialog) {
                        super.onClose(dialog);
                    }
                });
                return;
            }
            DialogBuilder.with(this).type(DialogType.ALERT).setTitle(type).setMessage(message).setCancelable(false).callback(new DialogCallback() {
                @Override
                public void onClose(Dialog dialog) {
                    super.onClose(dialog);
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  oR");
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Only the amount of a chosen plan is used, and the plan type and details are ignored. A null
     * or empty amount changes nothing. The cursor is moved to the end so the user can edit the
     * amount, and setting the text also runs the amount watcher, which updates the button label.
     */
    @Override
    public void onPlanSelected(String planAmount, String planType, String planDetails) {
        try {
            if (planAmount != null && planAmount.length() > 0) {
                amount.setText(planAmount);
                amount.setSelection(amount.length());
                focusView(amount);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Opens a searchable list of field-one names for the current operator. Each search keystroke
     * reloads the names from AppData and keeps those containing the query case-insensitively, e.g.
     * "mu" keeps "Mumbai" but not "Delhi". Tapping a row fills the dropdown text and fieldOneValue
     * at once, so the Select and Cancel buttons only close the dialog.
     */
    public void showFieldOneDialog(Context dialogContext) {
        try {
            View view = View.inflate(dialogContext, LayoutRes.searchDialog, null);
            loadFieldOneNames();
            dialogValue = (TextView) view.findViewById(ResourceIds.dialogValue);
            dialogList = (ListView) view.findViewById(ResourceIds.dialogList);
            dialogAdapter = new ArrayAdapter<>(dialogContext, android.R.layout.simple_list_item_1, fieldOneNames);
            dialogSearch = (EditText) view.findViewById(ResourceIds.dialogSearch);
            dialogSearch.setHint(fieldOneLabel);
            dialogSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Clearing the query restores the full list for the operator.
                    if (sequence.length() == 0) {
                        loadFieldOneNames();
                        dialogList.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, fieldOneNames));
                    } else {
                        loadFieldOneNames();
                        ArrayList list = new ArrayList<>(fieldOneNames.size());
                        for (int i = 0; i < fieldOneNames.size(); i++) {
                            String name = (String) fieldOneNames.get(i);
                            if (name.toLowerCase().contains(sequence.toString().toLowerCase())) {
                                list.add(name);
                            }
                        }
                        // The filtered list becomes fieldOneNames, so item positions in the click
                        // handler refer to the list currently shown.
                        fieldOneNames.clear();
                        fieldOneNames = list;
                        dialogList.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, fieldOneNames));
                    }
                    dialogAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            });
            dialogList.setAdapter(dialogAdapter);
            dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View itemView, int position, long id) {
                    // Names are matched back to AppData within the current providerCode; if two
                    // entries share a name, the first one's value is used.
                    List list = AppData.fieldOneContents;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < AppData.fieldOneContents.size(); i++) {
                            // The tapped row is mapped back by name within the current
                            // operator's contents.
                            if (AppData.fieldOneContents.get(i).getId().equals(providerCode)
                                    && AppData.fieldOneContents.get(i).getName().equals(fieldOneNames.get(position))) {
                                fieldOneDropdownInput.setText(AppData.fieldOneContents.get(i).getName());
                                fieldOneValue = AppData.fieldOneContents.get(i).getValue();
                                dialogValue.setText(AppData.fieldOneContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }
            });
            (dialogBuilder = new AlertDialog.Builder(dialogContext).setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            })).create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Any event routed to this screen rebuilds the form for the current providerCode, which
     * refreshes the balance, recent list and plan buttons; the event's type, message and params
     * are not read.
     */
    @Override
    public void onEvent(AlertDialogHelper helper, String type, String message, Map params) {
        try {
            setupOperator(providerCode);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  oRC");
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Field-two counterpart of showFieldOneDialog, searching, filtering and resolving values
     * through AppData.fieldTwoContents and fieldTwoNames.
     */
    public void showFieldTwoDialog(Context dialogContext) {
        try {
            View view = View.inflate(dialogContext, LayoutRes.searchDialog, null);
            loadFieldTwoNames();
            dialogValue = (TextView) view.findViewById(ResourceIds.dialogValue);
            dialogList = (ListView) view.findViewById(ResourceIds.dialogList);
            dialogAdapter = new ArrayAdapter<>(dialogContext, android.R.layout.simple_list_item_1, fieldTwoNames);
            dialogSearch = (EditText) view.findViewById(ResourceIds.dialogSearch);
            dialogSearch.setHint(fieldTwoLabel);
            dialogSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // An empty query restores every field-two name for the operator.
                    if (sequence.length() == 0) {
                        loadFieldTwoNames();
                        dialogList.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, fieldTwoNames));
                    } else {
                        loadFieldTwoNames();
                        ArrayList list = new ArrayList<>(fieldTwoNames.size());
                        for (int i = 0; i < fieldTwoNames.size(); i++) {
                            String name = (String) fieldTwoNames.get(i);
                            if (name.toLowerCase().contains(sequence.toString().toLowerCase())) {
                                list.add(name);
                            }
                        }
                        // The filtered list replaces fieldTwoNames so the click handler indexes
                        // the rows on screen.
                        fieldTwoNames.clear();
                        fieldTwoNames = list;
                        dialogList.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, fieldTwoNames));
                    }
                    dialogAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            });
            dialogList.setAdapter(dialogAdapter);
            dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View itemView, int position, long id) {
                    List list = AppData.fieldTwoContents;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < AppData.fieldTwoContents.size(); i++) {
                            // A tapped row resolves to the first field-two entry with the current
                            // providerCode and the same name.
                            if (AppData.fieldTwoContents.get(i).getId().equals(providerCode)
                                    && AppData.fieldTwoContents.get(i).getName().equals(fieldTwoNames.get(position))) {
                                fieldTwoDropdownInput.setText(AppData.fieldTwoContents.get(i).getName());
                                fieldTwoValue = AppData.fieldTwoContents.get(i).getValue();
                                dialogValue.setText(AppData.fieldTwoContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }
            });
            (dialogBuilder = new AlertDialog.Builder(dialogContext).setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            })).create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG);
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Fills the number field from the phone contact that the user picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Request code 91 must match the startActivityForResult call for the contact button;
            // a cancelled pick leaves the number field untouched.
            if (requestCode == 91 && resultCode == Activity.RESULT_OK) {
                Uri data = intent.getData();
                // The picked contact's phone number is read from the "data1" column, the column
                // used for phone numbers in the platform's contacts provider. If there is no row,
                // the text "null" marks that no number was found.
                Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                String number;
                if (cursor.moveToFirst()) {
                    number = cursor.getString(cursor.getColumnIndex("data1"));
                } else {
                    number = "null";
                }
                cursor.close();
                if (!number.equals("null")) {
                    // Spaces and dashes are removed before checking the prefix, e.g. "+91
                    // 12345-67890" becomes "+911234567890".
                    String cleaned = number.replace(" ", "").replace("-", "");
                    // Numbers of eight characters or fewer are rejected with a toast. Longer ones
                    // lose a leading prefix: "01234567890" becomes "1234567890", "+911234567890"
                    // becomes "1234567890", and "+910" is checked before "+91" so that both prefix
                    // forms are removed.
                    if (cleaned.length() > 8) {
                        String firstChar = cleaned.substring(0, 1);
                        String firstThree = cleaned.substring(0, 3);
                        String firstFour = cleaned.substring(0, 4);
                        // strip leading 0 or +91 country prefix
                        if (firstChar.equals("0")) {
                            mobileNumber.setText(cleaned.substring(1));
                        } else if (firstFour.equals("+910")) {
                            mobileNumber.setText(cleaned.substring(4));
                        } else if (firstThree.equals("+91")) {
                            mobileNumber.setText(cleaned.substring(3));
                        } else {
                            mobileNumber.setText(cleaned);
                        }
                    } else {
                        Toast.makeText(context, getString(StringRes.invalidNumber) + cleaned, Toast.LENGTH_LONG).show();
                    }
                }
                // Setting the text runs the number watcher, so a result of exactly ten characters
                // also starts an operator lookup; the cursor is placed at the end of numbers
                // longer than seven characters.
                if (mobileNumber.length() > 7) {
                    mobileNumber.setSelection(mobileNumber.length());
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logMessage(LOG_TAG + " == " + e.toString());
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Dispatches clicks by view id for contact picking, operator selection, plan browsing, the
     * dropdown dialogs and the recharge button. Each branch has its own try block so that an error
     * in one is reported under its own tag.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.contactButton) {
                startActivityForResult(new Intent("android.intent.action.PICK",
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 91, null);
            } else if (view.getId() == ResourceIds.operatorSelect) {
                findViewById(ResourceIds.customerName).setVisibility(View.GONE);
                Intent intent = new Intent(context, OperatorsSelectActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.mobileRecharge));
                intent.putExtra(ApiConstants.selectTypeKey, ApiConstants.mobileType);
                intent.putExtra(ApiConstants.fieldKey1, "");
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(AnimIds.slideIn, AnimIds.slideOut);
            } else if (view.getId() == ResourceIds.planButton) {
                // Both plan screens need a valid number first; planCode and planOperator come from
                // loadPlanOperator. The keyboard is hidden whether or not validation passed.
                if (validateNumber()) {
                    Intent intent = new Intent(context, PlanActivity.class);
                    intent.putExtra(ApiConstants.selectTypeKey, ApiConstants.planType);
                    intent.putExtra(ApiConstants.planModeKey, ApiConstants.simplePlan);
                    intent.putExtra(ApiConstants.planCodeKey, planCode);
                    intent.putExtra(ApiConstants.planOperatorKey, planOperator);
                    intent.putExtra(ApiConstants.planNumberKey, mobileNumber.getText().toString().trim());
                    // Only the simple plan request carries the customer name from the operator
                    // lookup; the offer request does not send it.
                    intent.putExtra(ApiConstants.customerNameKey, customerName);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.slideIn, AnimIds.slideOut);
                }
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(amount.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == ResourceIds.rofferButton) {
                if (validateNumber()) {
                    Intent intent = new Intent(context, PlanActivity.class);
                    intent.putExtra(ApiConstants.selectTypeKey, ApiConstants.planType);
                    intent.putExtra(ApiConstants.planModeKey, ApiConstants.rofferPlan);
                    intent.putExtra(ApiConstants.planCodeKey, planCode);
                    intent.putExtra(ApiConstants.planOperatorKey, planOperator);
                    intent.putExtra(ApiConstants.planNumberKey, mobileNumber.getText().toString().trim());
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.slideIn, AnimIds.slideOut);
                }
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(amount.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == ResourceIds.fieldOneDropdownButton) {
                try {
                    // The dialog opens only when some field-one contents exist; they are not
                    // checked against the current operator, so the list may be empty.
                    List list = AppData.fieldOneContents;
                    if (list != null && !list.isEmpty()) {
                        showFieldOneDialog(context);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.fieldTwoDropdownButton) {
                try {
                    List list = AppData.fieldTwoContents;
                    if (list != null && list.size() > 0) {
                        showFieldTwoDialog(context);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.rechargeButton) {
                try {
                    // The validators run in this order and stop at the first failure, so the user
                    // sees one problem at a time: operator, number, field one, field two, then
                    // amount. Only when all pass is the confirmation dialog built.
                    if (validateOperator() && validateNumber() && validateFieldOneDropdown() && validateFieldOne()
                            && validateFieldTwoDropdown() && validateFieldTwo() && validateAmount()) {
                        // The confirmation title stacks the operator name, the trimmed number and
                        // the amount after rupeePrefix on three lines, and shows the operator icon
                        // already loaded into the form.
                        DialogBuilder.with(this).type(DialogType.STANDARD)
                                .setTitle(providerName + "\n" + mobileNumber.getText().toString().trim() + "\n" + ApiConstants.rupeePrefix
                                + amount.getText().toString().trim()).setMessage(getString(StringRes.confirmRecharge)).icon(operatorIcon.getDrawable())
                                .positiveText(getResources().getString(StringRes.proceed)).negativeText(getResources().getString(StringRes.cancel)).setCancelable(false)
                                .callback(new DialogCallback() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                super.onNegative(dialog);
                                // Declining the confirmation clears the number and amount but
                                // keeps the operator and extra fields.
                                mobileNumber.setText("");
                                amount.setText("");
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                super.onPositive(dialog);
                                // pick the extra field values by which field types the operator shows
                                if (hasFieldOne && hasFieldTwo) {
                                    // For each shown field, a dropdown sends its stored value
                                    // (fieldOneValue or fieldTwoValue), a textbox its trimmed
                                    // text, and a hidden field an empty string; each branch calls
                                    // doRecharge once and returns.
                                    if (fieldOneIsDropdown && fieldTwoIsDropdown) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneValue, fieldTwoValue);
                                        return;
                                    }
                                    if (fieldOneIsDropdown && fieldTwoIsTextbox) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneValue, fieldTwoInput.getText().toString().trim());
                                        return;
                                    }
                                    if (fieldOneIsTextbox && fieldTwoIsDropdown) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneInput.getText().toString().trim(), fieldTwoValue);
                                        return;
                                    }
                                    if (fieldOneIsTextbox && fieldTwoIsTextbox) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneInput.getText().toString().trim(),
                                                fieldTwoInput.getText().toString().trim());
                                    }
                                    // Given the flag rule kept by setupOperator, one of the four
                                    // combinations above always matches when both fields are
                                    // shown.
                                    return;
                                }
                                if (hasFieldOne) {
                                    if (fieldOneIsTextbox) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneInput.getText().toString().trim(), "");
                                        return;
                                    }
                                    if (fieldOneIsDropdown) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode,
                                                fieldOneValue, "");
                                        return;
                                    }
                                    // This call runs only if field one is marked present but
                                    // neither type flag is set, and it sends both extras empty.
                                    doRecharge(mobileNumber.getText().toString().trim(),
                                            amount.getText().toString().trim(), providerCode, "", "");
                                    return;
                                }
                                if (hasFieldTwo) {
                                    if (fieldTwoIsTextbox) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode, "",
                                                fieldTwoInput.getText().toString().trim());
                                        return;
                                    }
                                    if (fieldTwoIsDropdown) {
                                        doRecharge(mobileNumber.getText().toString().trim(),
                                                amount.getText().toString().trim(), providerCode, "",
                                                fieldTwoValue);
                                        return;
                                    }
                                    doRecharge(mobileNumber.getText().toString().trim(),
                                            amount.getText().toString().trim(), providerCode, "", "");
                                    return;
                                }
                                // With no extra fields shown, the recharge carries only the
                                // number, amount and operator code.
                                doRecharge(mobileNumber.getText().toString().trim(),
                                        amount.getText().toString().trim(), providerCode, "", "");
                            }
                        });
                    }
                    ((InputMethodManager) getSystemService("input_method"))
                            .hideSoftInputFromWindow(amount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().logMessage(LOG_TAG + "  rechclk()");
                    ErrorReporter.getInstance().logException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().logMessage(LOG_TAG + "  onClk");
            ErrorReporter.getInstance().logException(e);
        }
    }

    /**
     * Sets up the screen before any operator is known. It registers this instance in every
     * listener field, loads the operator list, shows the news ticker and balance, and hides the
     * operator and input sections until setupOperator reveals them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the keyboard does not appear when the window is first
        // shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        setContentView(LayoutRes.activityMobileRecharge);
        new AlertDialogHelper(this).applyWindowStyle(getWindow(), getWindow().getDecorView());
        context = this;
        responseListener = this;
        rechargeListener = this;
        billSelectionListener = this;
        // The static ApiConstants fields let other components call this screen without holding a
        // reference, and each new instance overwrites them.
        ApiConstants.billSelectionListener = this;
        amountListener = this;
        ApiConstants.amountListener = this;
        eventListener = this;
        ApiConstants.eventListener = this;
        // appUtils must exist before loadOperators and showBalance, which both use it.
        appUtils = new AlertDialogHelper(context);
        OperatorsSelectActivity.loadOperators(appUtils);
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.mobileRecharge));
        toolbar.setNavigationIcon(DrawableRes.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileRechActivity.this.finish();
            }
        });
        newsText = (TextView) findViewById(ResourceIds.newsText);
        // News text longer than one character is shown as HTML; single-line mode with the view
        // selected allows a marquee-style ticker to scroll.
        if (appUtils.getNewsText().length() > 1) {
            newsText.setVisibility(View.VISIBLE);
            newsText.setText(Html.fromHtml(appUtils.getNewsText(), 0));
            newsText.setSingleLine(true);
            newsText.setSelected(true);
        } else {
            newsText.setVisibility(View.GONE);
        }
        balance = (TextView) findViewById(ResourceIds.balance);
        showBalance();
        operatorIcon = (ImageView) findViewById(ResourceIds.operatorIcon);
        operatorName = (TextView) findViewById(ResourceIds.operatorName);
        customerNameView = (TextView) findViewById(ResourceIds.customerName);
        // The operator and input sections stay hidden until setupOperator makes them visible for a
        // chosen operator.
        findViewById(ResourceIds.operatorLayout).setVisibility(View.GONE);
        findViewById(ResourceIds.inputLayout).setVisibility(View.GONE);
        mobileNumber = (EditText) findViewById(ResourceIds.mobileNumber);
        mobileNumberError = (TextView) findViewById(ResourceIds.mobileNumberError);
        // The number watcher starts the operator lookup and the amount watcher updates the
        // recharge button label.
        mobileNumber.addTextChangedListener(new MyTextWatcher(mobileNumber));
        amount = (EditText) findViewById(ResourceIds.amount);
        amountError = (TextView) findViewById(ResourceIds.amountError);
        amount.addTextChangedListener(new MyTextWatcher(amount));
        rechargeButton = (Button) findViewById(ResourceIds.rechargeButton);
        findViewById(ResourceIds.contactButton).setOnClickListener(this);
        findViewById(ResourceIds.operatorSelect).setOnClickListener(this);
    }

    /**
     * Stores the chosen operator's code, name and icon, then lets selectOperator look up the full
     * record. If no enabled prepaid record matches, these three fields keep the passed values, but
     * the form is not rebuilt.
     */
    @Override
    public void onOperatorSelected(AlertDialogHelper helper, RechargeBean bean, String code, String name, String icon) {
        try {
            providerCode = code;
            providerName = name;
            providerIcon = icon;
            selectOperator(code);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Shows the wallet balance that pays for this providerType. Without provider-type data, the
     * second wallet is used when appUtils says so, and the main wallet otherwise. With data, the
     * entry matching providerType decides through its usemainwallet flag, and the last matching
     * entry wins. If none matches, the balance text is left unchanged.
     */
    public void showBalance() {
        try {
            List list = AppData.providerTypes;
            if (list == null || list.isEmpty()) {
                if (appUtils.useSecondWallet()) {
                    balance.setText(ApiConstants.rupeePrefix + appUtils.getSecondBalance());
                    return;
                }
                balance.setText(ApiConstants.rupeePrefix + appUtils.getMainBalance());
                return;
            }
            for (int i = 0; i < AppData.providerTypes.size(); i++) {
                if (((ProviderTypes) AppData.providerTypes.get(i)).getProvidertype().equals(providerType)) {
                    if (((ProviderTypes) AppData.providerTypes.get(i)).getUsemainwallet().equals("true")) {
                        balance.setText(ApiConstants.rupeePrefix + appUtils.getMainBalance());
                    } else {
                        balance.setText(ApiConstants.rupeePrefix + appUtils.getSecondBalance());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * A single watcher class serves several inputs and dispatches on the watched view's id, using
     * this screen's fields directly, so it only works while attached to this screen's views.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // For the number field, an empty entry hides the error, and a number of exactly ten
            // characters starts one operator lookup while canFetchOperator is true. Other lengths
            // neither validate nor clear the error while typing.
            if (view.getId() == ResourceIds.mobileNumber) {
                try {
                    if (mobileNumber.getText().toString().trim().isEmpty()) {
                        mobileNumberError.setVisibility(View.GONE);
                        return;
                    }
                    // The length here is measured before trimming, so spaces count toward the ten
                    // characters that start a lookup.
                    String number = mobileNumber.getText().toString().toLowerCase(Locale.getDefault());
                    if (number.length() == 10 && canFetchOperator) {
                        canFetchOperator = false;
                        fetchOperator(number);
                        return;
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().logMessage(LOG_TAG + "  input_pn");
                    ErrorReporter.getInstance().logException(e);
                }
            } else {
                // Non-empty text in an extra textbox is validated immediately, and clearing it
                // hides the error, so an empty mandatory field is reported only when the recharge
                // button is pressed.
                if (view.getId() == ResourceIds.fieldOneInput) {
                    try {
                        if (!fieldOneInput.getText().toString().trim().isEmpty()) {
                            validateFieldOne();
                            return;
                        }
                        fieldOneError.setVisibility(View.GONE);
                        return;
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        ErrorReporter.getInstance().logMessage(LOG_TAG + "  input_pn");
                        ErrorReporter.getInstance().logException(e);
                        return;
                    }
                }
                if (view.getId() == ResourceIds.fieldTwoInput) {
                    try {
                        if (!fieldTwoInput.getText().toString().trim().isEmpty()) {
                            validateFieldTwo();
                            return;
                        }
                        fieldTwoError.setVisibility(View.GONE);
                        return;
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        ErrorReporter.getInstance().logMessage(LOG_TAG + "  input_pn");
                        ErrorReporter.getInstance().logException(e);
                        return;
                    }
                }
                // A non-empty amount is validated on each change, and the button label shows it,
                // e.g. typing 250 gives the recharge label, two spaces, rupeePrefix and 250. An
                // amount of exactly "0" is cleared, and that change runs the watcher again with
                // empty text, which hides the error and restores the plain label.
                if (view.getId() == ResourceIds.amount) {
                    if (!amount.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        if (amount.getText().toString().trim().equals("0")) {
                            amount.setText("");
                            return;
                        }
                        rechargeButton.setText(getString(StringRes.recharge) + "  " + ApiConstants.rupeePrefix
                                + amount.getText().toString().trim());
                        return;
                    }
                    amountError.setVisibility(View.GONE);
                    rechargeButton.setText(getString(StringRes.recharge));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
    }

    /**
     * Binds the recent transactions list to rows showing number, amount, status, operator name and
     * icon, and time.
     */
    public class LastTenAdapter extends RecyclerView.Adapter<LastTenAdapter.ViewHolder> {
        public List list;

        public LastTenAdapter(List list) {
            this.list = list;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                // Rows differ only in the status color and spinner: success, failed and refunded
                // hide the spinner with their own colors, pending shows it, and an unknown status
                // is drawn in black.
                if (!list.isEmpty()) {
                    if (((LastTenBean) list.get(position)).getStatus().equals(ApiConstants.statusSuccess)) {
                        holder.progress.setVisibility(View.GONE);
                        // The amount goes through Double, so a value of 250 is shown as "250.0".
                        holder.amount.setText(Double.valueOf(((LastTenBean) list.get(position)).getAmt()).toString());
                        holder.number.setText(((LastTenBean) list.get(position)).getMn());
                        holder.status.setText(((LastTenBean) list.get(position)).getStatus());
                        holder.status.setTextColor(Color.parseColor(ApiConstants.colorSuccess));
                        holder.operator.setText(((LastTenBean) list.get(position)).getProvidername());
                        // The icon is fetched by URL, built from the base URL, the image path, the
                        // provider name and the icon extension.
                        String url = appUtils.getBaseUrl()
                                + appUtils.getImagePath()
                                + ((LastTenBean) list.get(position)).getProvidername() + ApiConstants.iconExtension;
                        Picasso.get().load(url).into(holder.icon);
                        try {
                            // Timestamps other than the null marker are parsed and reformatted by
                            // DateUtil; when parsing fails, the raw timestamp is shown instead.
                            if (!((LastTenBean) list.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                Date date = DateUtil.parse(((LastTenBean) list.get(position)).getTimestamp());
                                holder.time.setText(DateUtil.format(date));
                            } else {
                                holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            ErrorReporter.getInstance().logException(e);
                        }
                    } else if (((LastTenBean) list.get(position)).getStatus().equals(ApiConstants.statusPending)) {
                        holder.progress.setVisibility(View.VISIBLE);
                        holder.amount.setText(Double.valueOf(((LastTenBean) list.get(position)).getAmt()).toString());
                        holder.number.setText(((LastTenBean) list.get(position)).getMn());
                        holder.status.setText(((LastTenBean) list.get(position)).getStatus());
                        holder.status.setTextColor(Color.parseColor(ApiConstants.colorPending));
                        holder.operator.setText(((LastTenBean) list.get(position)).getProvidername());
                        String url = appUtils.getBaseUrl()
                                + appUtils.getImagePath()
                                + ((LastTenBean) list.get(position)).getProvidername() + ApiConstants.iconExtension;
                        Picasso.get().load(url).into(holder.icon);
                        try {
                            if (!((LastTenBean) list.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                Date date = DateUtil.parse(((LastTenBean) list.get(position)).getTimestamp());
                                holder.time.setText(DateUtil.format(date));
                            } else {
                                holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            ErrorReporter.getInstance().logException(e);
                        }
                    } else if (((LastTenBean) list.get(position)).getStatus().equals(ApiConstants.statusFailed)) {
                        holder.progress.setVisibility(View.GONE);
                        holder.number.setText(((LastTenBean) list.get(position)).getMn());
                        holder.amount.setText(Double.valueOf(((LastTenBean) list.get(position)).getAmt()).toString());
                        holder.status.setText(((LastTenBean) list.get(position)).getStatus());
                        holder.status.setTextColor(Color.parseColor(ApiConstants.colorFailed));
                        holder.operator.setText(((LastTenBean) list.get(position)).getProvidername());
                        String url = appUtils.getBaseUrl()
                                + appUtils.getImagePath()
                                + ((LastTenBean) list.get(position)).getProvidername() + ApiConstants.iconExtension;
                        Picasso.get().load(url).into(holder.icon);
                        try {
                            if (!((LastTenBean) list.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                Date date = DateUtil.parse(((LastTenBean) list.get(position)).getTimestamp());
                                holder.time.setText(DateUtil.format(date));
                            } else {
                                holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            ErrorReporter.getInstance().logException(e);
                        }
                    } else if (((LastTenBean) list.get(position)).getStatus().equals(ApiConstants.statusRefunded)) {
                        holder.progress.setVisibility(View.GONE);
                        holder.number.setText(((LastTenBean) list.get(position)).getMn());
                        holder.amount.setText(Double.valueOf(((LastTenBean) list.get(position)).getAmt()).toString());
                        holder.status.setText(((LastTenBean) list.get(position)).getStatus());
                        holder.status.setTextColor(Color.parseColor(ApiConstants.colorRefunded));
                        holder.operator.setText(((LastTenBean) list.get(position)).getProvidername());
                        String url = appUtils.getBaseUrl()
                                + appUtils.getImagePath()
                                + ((LastTenBean) list.get(position)).getProvidername() + ApiConstants.iconExtension;
                        Picasso.get().load(url).into(holder.icon);
                        try {
                            if (!((LastTenBean) list.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                Date date = DateUtil.parse(((LastTenBean) list.get(position)).getTimestamp());
                                holder.time.setText(DateUtil.format(date));
                            } else {
                                holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            ErrorReporter.getInstance().logException(e);
                        }
                    } else {
                        holder.progress.setVisibility(View.GONE);
                        holder.amount.setText(Double.valueOf(((LastTenBean) list.get(position)).getAmt()).toString());
                        holder.number.setText(((LastTenBean) list.get(position)).getMn());
                        holder.status.setText(((LastTenBean) list.get(position)).getStatus());
                        holder.status.setTextColor(Color.BLACK);
                        holder.operator.setText(((LastTenBean) list.get(position)).getProvidername());
                        String url = appUtils.getBaseUrl()
                                + appUtils.getImagePath()
                                + ((LastTenBean) list.get(position)).getProvidername() + ApiConstants.iconExtension;
                        Picasso.get().load(url).into(holder.icon);
                        try {
                            if (!((LastTenBean) list.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                Date date = DateUtil.parse(((LastTenBean) list.get(position)).getTimestamp());
                                holder.time.setText(DateUtil.format(date));
                            } else {
                                holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(((LastTenBean) list.get(position)).getTimestamp());
                            ErrorReporter.getInstance().logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().logException(e);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            // Rows are inflated from the last-ten item layout without attaching them, as
            // RecyclerView requires.
            View view = LayoutInflater.from(group.getContext()).inflate(LayoutRes.itemLastTen, group, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The list is shared with SessionData.lastTen and is not copied.
            return list.size();
        }

        /**
         * Caches each row's views once, so binding does not look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progress;
            public TextView number;
            public TextView amount;
            public TextView status;
            public ImageView icon;
            public TextView operator;
            public TextView time;

            public ViewHolder(View view) {
                super(view);
                progress = (ProgressBar) view.findViewById(ResourceIds.itemProgress);
                number = (TextView) view.findViewById(ResourceIds.itemNumber);
                amount = (TextView) view.findViewById(ResourceIds.itemAmount);
                status = (TextView) view.findViewById(ResourceIds.itemStatus);
                icon = (ImageView) view.findViewById(ResourceIds.itemIcon);
                operator = (TextView) view.findViewById(ResourceIds.itemOperator);
                time = (TextView) view.findViewById(ResourceIds.itemTime);
            }
        }
    }
}

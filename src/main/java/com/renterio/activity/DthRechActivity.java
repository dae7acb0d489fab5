/*
 * Runs a DTH recharge form: the user chooses an operator or has one detected from the typed
 * account number, fills in the account number (or finds it from a mobile number), any extra fields
 * the operator needs and an amount, then confirms and submits. onCreate wires the views and
 * applies intent extras through selectOperator, which resolves the operator in AppData.operators
 * and calls loadOperatorDetails to show the form, set validation limits from the operator's
 * metadata and request recent transactions. The request helpers send through handler singletons
 * with this activity as the callback, and replies arrive in onResponse keyed by a title string, or
 * in onRechargeResponse for submissions. State lives in public fields: the provider fields name
 * the current operator, the field1/field2 flags describe the extra inputs, and fetchAllowed stops
 * automatic lookups from repeating. A helper that opens progressDialog relies on the reply
 * callback to dismiss it.
 */
package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import app.config.ApiConstants;

import app.login.LastTenHandler;
import app.login.RequestSender;
import app.login.OperatorHandler;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import com.renterio.model.LastTenBean;
import com.renterio.model.ProviderTypes;
import com.renterio.model.RechargeBean;
import com.renterio.plan.activity.PlanActivity;
import com.renterio.secure.TransactionPinActivity;

import fetch.CurrentBillHandler;
import fetch.PendingBillHandler;
import fetch.RofferHandler;

import callback.BillSelectionListener;

import base.BaseActivity;

import helper.AlertDialogHelper;

import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;

import data.AppData;
import app.util.DateUtil;

import com.squareup.picasso.Picasso;

import reporting.ErrorReporter;

import mplan.OperatorPlan;

import amount.AmountListener;

import util.SessionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity implements every callback interface it uses, so each request started here reports
 * back to a method on this same instance; onCreate stores this in each interface-typed field
 * below.
 */
@SuppressLint("SetTextI18n")
public class DthRechActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, BillSelectionListener, ResponseListener, EventListener, AmountListener {
    /**
     * Used as the prefix of the messages sent to ErrorReporter, often with a short suffix naming
     * the method that failed.
     */
    public static final String TAG = "DthRechActivity";
    /**
     * Passed to RequestSender.sendRequest when a recharge is submitted directly, without the PIN
     * screen; set to this in onCreate.
     */
    public OnDialogActionListener listener;
    /**
     * Set to this in onCreate and not read anywhere else in this class.
     */
    public BillSelectionListener networkListener = null;
    /**
     * Given to the bill, pending-bill, operator-lookup, roffer and last-ten handlers as the object
     * to report to; set to this in onCreate.
     */
    public ResponseListener responseCallback;
    public EventListener optionListener = null;
    public AmountListener tapListener;
    /**
     * Replaced by each request helper that shows a progress dialog; onResponse and
     * onRechargeResponse dismiss whichever one is current, if it is not null.
     */
    public DialogBuilder progressDialog;
    /**
     * Created in onCreate and used for dialogs, the token, wallet balances, URL templates and the
     * plan-operator JSON.
     */
    public AlertDialogHelper utils;
    public Context context;
    public TextView topMessageText;
    public AlertDialog.Builder dialogBuilder;
    public ListView dialogListView;
    public ArrayAdapter listAdapter;
    public EditText searchEditText;
    /**
     * Defaults to "DTH" and is overwritten by the intent extra in onCreate; it selects the wallet
     * in updateWalletBalance and the PIN rule in startRecharge.
     */
    public String providerType = "DTH";
    /**
     * Shown in the operator header and in the confirmation title; selectOperator copies it from
     * the matched operator entry.
     */
    public String providerName = "";
    /**
     * Empty until an operator is applied, and validateOperator refuses to submit while it is
     * empty; it also keys the plan lookup, the extra-field contents and the roffer request.
     */
    public String providerCode = "";
    public String providerIcon = "";
    /**
     * Id of the operator last applied by selectOperator; compared there to tell whether the
     * operator changed, and sent with the last-ten request.
     */
    public String providerId = "";
    /**
     * Gate for the automatic lookups in DthInputWatcher: a lookup clears it when it fires, and the
     * OPCODE and DTH_MOB replies set it again, so a second lookup cannot start before the first
     * reply.
     */
    public boolean fetchAllowed = true;
    public ImageView operatorIcon;
    public TextView walletBalanceText;
    public TextView operatorNameText;
    public TextView stateText;
    public LinearLayout mobileLayout;
    public EditText mobileEdit;
    public TextView mobileInfoText;
    public RecyclerView historyRecycler;
    public LastTenAdapter historyAdapter;
    /**
     * Rebuilt from utils.getPlanOperators() on every findPlanInfo and findCustomerInfo call and
     * holds OperatorPlan entries.
     */
    public List plans;
    public TextView nameText;
    public TextView statusText;
    public TextView planNameText;
    public TextView balanceText;
    public TextView nextRechargeDateText;
    public TextView monthlyRechargeText;
    public EditText accountEdit;
    public TextView customerNameText;
    public TextView numberErrorText;
    public EditText amountEdit;
    public TextView amountErrorText;
    public Button rechargeButton;
    public LinearLayout dropdown1Layout;
    public EditText dropdown1Edit;
    public TextView selectedValueText;
    public LinearLayout field1Layout;
    public EditText field1Edit;
    public TextView field1ErrorText;
    public LinearLayout dropdown2Layout;
    public EditText dropdown2Edit;
    public LinearLayout field2Layout;
    public EditText field2Edit;
    public TextView field2ErrorText;
    /**
     * Code and operator name of the plan entry whose code equals providerCode; selectOperator
     * clears both, and findPlanInfo shows the plans button only when both are non-empty.
     */
    public String planKey = "";
    public String planName = "";
    /**
     * Both hold the custinfo string of the matching plan entry; they are substituted into the
     * customer-info and refresh URL templates in onClick.
     */
    public String custInfo = "";
    public String custInfoValue = "";
    /**
     * Length limits for the account number, overwritten per operator in loadOperatorDetails; the
     * maximum is also the length at which the account watcher starts an operator lookup.
     */
    public int numberMinLength = 1;
    public int numberMaxLength = 16;
    /**
     * Amount limits, compared inclusively in validateAmount and overwritten with the operator's
     * minamt and maxamt.
     */
    public int amountMin = 1;
    public int amountMax = 100000;
    /**
     * Copied from the operator entry in loadOperatorDetails.
     */
    public boolean fetchBillEnabled = false;
    /**
     * For each extra field, Shown is true with exactly one of IsTextbox or IsDropdown when the
     * operator shows it, and all three are false when hidden; loadOperatorDetails sets them and
     * onConfirm chooses the submitted values from them.
     */
    public boolean field1Shown = false;
    public boolean field1IsDropdown = false;
    public boolean field1IsTextbox = false;
    public boolean field2Shown = false;
    public boolean field2IsDropdown = false;
    public boolean field2IsTextbox = false;
    /**
     * Only assigned in the branches of loadOperatorDetails that show the field; the validators
     * combine them with the type flags, so a hidden field never blocks submission.
     */
    public boolean field1Mandatory = false;
    public boolean field2Mandatory = false;
    /**
     * Dropdown labels, used as the hint, the search hint and the alert message when a mandatory
     * dropdown is empty.
     */
    public String field1Label = "";
    /**
     * Value behind the chosen dropdown entry, set by the item click in showField1Dialog; null
     * until a choice is made and reset to null when another operator is applied.
     */
    public String field1Value;
    public String field2Label = "";
    public String field2Value;
    /**
     * Error texts shown under the inputs; loadOperatorDetails rebuilds each as "invalid " plus the
     * operator's label for that input.
     */
    public String numberError = "invalid ";
    public String field1Error = "invalid ";
    public String field2Error = "invalid ";
    public String amountError = "invalid ";
    /**
     * "0" while the account number is typed directly and "1" while the mobile-number row is shown;
     * the mobile toggle in onClick flips it.
     */
    public String mobileModeFlag = "0";
    /**
     * Names offered in the dropdown dialogs, rebuilt by loadField1Items and loadField2Items and
     * replaced by the filtered list while searching.
     */
    public ArrayList field1Items;
    public ArrayList field2Items;

    /**
     * Moves focus to the view and forces the soft keyboard visible, but only when the focus
     * request succeeded.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks the trimmed account number against numberMinLength and numberMaxLength, shows or
     * hides numberErrorText and focuses the field. Example with limits 10 and 12: "12345" (5)
     * fails as too short, "1234567890" (10) passes and hides the error, "1234567890123" (13) fails
     * as too long.
     */
    private boolean validateNumber() {
        try {
            boolean valid = false;
            // Empty input and the literal text "null" both count as missing and take the else
            // branch below.
            if (accountEdit.getText().toString().trim().length() > 0 && !accountEdit.getText().toString().trim().equals("null")) {
                if (accountEdit.getText().toString().trim().length() < numberMinLength) {
                    numberErrorText.setText(numberError);
                    numberErrorText.setVisibility(View.VISIBLE);
                    focusView(accountEdit);
                } else {
                    valid = true;
                    // The upper bound is tested after valid has been set, so this branch returns
                    // false directly instead of through valid.
                    if (accountEdit.getText().toString().trim().length() > numberMaxLength) {
                        numberErrorText.setText(numberError);
                        numberErrorText.setVisibility(View.VISIBLE);
                        focusView(accountEdit);
                        return false;
                    }
                    numberErrorText.setVisibility(View.GONE);
                    focusView(accountEdit);
                }
                return valid;
            } else {
                numberErrorText.setText(numberError);
                numberErrorText.setVisibility(View.VISIBLE);
                focusView(accountEdit);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  validateNumber");
            ErrorReporter.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * Parses the trimmed amount as a double and checks it against amountMin and amountMax, both
     * inclusive. Example with 10 and 5000: "9.5" fails, "10" and "5000" pass, "5000.01" fails.
     * Text that does not parse, such as ".", throws NumberFormatException, which the catch turns
     * into false.
     */
    private boolean validateAmount() {
        try {
            boolean valid = false;
            if (amountEdit.getText().toString().trim().length() > 0 && !amountEdit.getText().toString().trim().equals("null")) {
                if (Double.parseDouble(amountEdit.getText().toString().trim()) < Double.parseDouble(Integer.toString(amountMin))) {
                    amountErrorText.setText(amountError);
                    amountErrorText.setVisibility(View.VISIBLE);
                    focusView(amountEdit);
                } else {
                    valid = true;
                    if (Double.parseDouble(amountEdit.getText().toString().trim()) > Double.parseDouble(Integer.toString(amountMax))) {
                        amountErrorText.setText(amountError);
                        amountErrorText.setVisibility(View.VISIBLE);
                        focusView(amountEdit);
                        return false;
                    }
                    amountErrorText.setVisibility(View.GONE);
                }
                return valid;
            } else {
                amountErrorText.setText(amountError);
                amountErrorText.setVisibility(View.VISIBLE);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  validateAmount");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Fails with an alert until an operator has been applied, because providerCode stays empty
     * until then.
     */
    private boolean validateOperator() {
        try {
            if (providerCode.equals("")) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.selectOperatorMessage));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  validateOP");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Only a mandatory text-box field 1 is checked, and only for being non-empty after trimming; a
     * hidden, optional or dropdown field 1 passes.
     */
    public final boolean validateField1() {
        try {
            if (field1Mandatory && field1IsTextbox) {
                if (field1Edit.getText().toString().trim().length() < 1) {
                    field1ErrorText.setText(field1Error);
                    field1ErrorText.setVisibility(View.VISIBLE);
                    focusView(field1Edit);
                    return false;
                }
                field1ErrorText.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VTO");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same rule as validateField1 for the second extra field.
     */
    public final boolean validateField2() {
        try {
            if (field2Mandatory && field2IsTextbox) {
                if (field2Edit.getText().toString().trim().length() < 1) {
                    field2ErrorText.setText(field2Error);
                    field2ErrorText.setVisibility(View.VISIBLE);
                    focusView(field2Edit);
                    return false;
                }
                field2ErrorText.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VDT");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * A mandatory dropdown counts as chosen when dropdown1Edit has text; the alert shows
     * field1Label as its message because there is no error line under a dropdown.
     */
    public final boolean validateDropdown1() {
        try {
            if (field1Mandatory && field1IsDropdown) {
                if (dropdown1Edit.getText().toString().trim().length() < 1) {
                    utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), field1Label);
                    return false;
                }
                return true;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same rule as validateDropdown1 for the second dropdown, with field2Label as the alert
     * message.
     */
    public final boolean validateDropdown2() {
        try {
            if (field2Mandatory && field2IsDropdown) {
                if (dropdown2Edit.getText().toString().trim().length() < 1) {
                    utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), field2Label);
                    return false;
                }
                return true;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VDT");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Puts a picked amount into amountEdit, moves the cursor to the end and focuses it; null or
     * empty input changes nothing. Setting the text runs the amount watcher, which validates it
     * and updates the button label.
     */
    @Override
    public void onAmountSelected(String input, String operatorType, String errorMessage) {
        try {
            if (input != null && input.length() > 0) {
                amountEdit.setText(input);
                amountEdit.setSelection(amountEdit.length());
                focusView(amountEdit);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * With a non-empty AppData.providerTypes list, the entry whose type equals providerType
     * decides the wallet: usemainwallet "true" shows the main balance, anything else the secondary
     * one. Without that list, the user's default-wallet setting decides.
     */
    public void updateWalletBalance() {
        try {
            if (AppData.providerTypes != null && AppData.providerTypes.size() > 0) {
                for (int i = 0; i < AppData.providerTypes.size(); i++) {
                    if (((ProviderTypes) AppData.providerTypes.get(i)).getProvidertype().equals(providerType)) {
                        if (((ProviderTypes) AppData.providerTypes.get(i)).getUsemainwallet().equals("true")) {
                            walletBalanceText.setText(ApiConstants.rupeePrefix + utils.getMainBalance());
                        } else {
                            walletBalanceText.setText(ApiConstants.rupeePrefix + utils.getSecondaryBalance());
                        }
                    }
                }
                // Returns even when no entry matched providerType, leaving the balance text as it
                // was instead of using the default-wallet fallback.
                return;
            }

            if (utils.isSecondaryWalletDefault()) {
                walletBalanceText.setText(ApiConstants.rupeePrefix + utils.getSecondaryBalance());
            } else {
                walletBalanceText.setText(ApiConstants.rupeePrefix + utils.getMainBalance());
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Dismisses the progress dialog, then picks the dialog by status: "RECHARGE" with a bean shows
     * the bean's own status and remark, "ERROR" shows message under the alert title, and any other
     * status becomes the title itself.
     */
    @Override
    public void onRechargeResponse(String status, String message, RechargeBean bean) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (status.equals("RECHARGE") && bean != null) {
                // SUCCESS and PENDING both use the SUCCESS dialog type; FAILED uses FAILED, and
                // any other bean status uses ALERT.
                if (bean.getStatus().equals("SUCCESS")) {
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onOk(Dialog dialog) {
                            super.onOk(dialog);
                        }
                    });
                } else if (bean.getStatus().equals("PENDING")) {
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onOk(Dialog dialog) {
                            super.onOk(dialog);
                        }
                    });
                } else if (bean.getStatus().equals("FAILED")) {
                    DialogBuilder.with(this).setType(DialogType.FAILED).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onOk(Dialog dialog) {
                            super.onOk(dialog);
                        }
                    });
                } else {
                    DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(bean.getStatus()).setMessage(bean.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onOk(Dialog dialog) {
                            super.onOk(dialog);
                        }
                    });
                }
                // Only after a recharge result are the inputs cleared and the operator reloaded,
                // which also refreshes the wallet balance and the last-ten list.
                mobileEdit.setText("");
                accountEdit.setText("");
                amountEdit.setText("");
                loadOperatorDetails(providerCode);
            } else if (status.equals("ERROR")) {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(StringRes.alertTitle)).setMessage(message).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onOk(Dialog dialog) {
                        super.onOk(dialog);
                    }
                });
            } else {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(status).setMessage(message).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onOk(Dialog dialog) {
                        super.onOk(dialog);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oR");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Despite the parameter name, the argument is compared with providercode. The first enabled
     * DTH operator with that code supplies code, name and icon, and loadOperatorDetails then
     * rebuilds the form for it. Without a match nothing here changes, although callers may already
     * have set the provider fields.
     */
    public final void selectOperator(String mobile) {
        try {
            int i;
            if (AppData.operators != null && AppData.operators.size() > 0) {
                for (i = 0; i < AppData.operators.size(); i++) {
                    if (AppData.operators.get(i).getProvidercode().equals(mobile) && AppData.operators.get(i).getProvidertype().equals("DTH") && AppData.operators.get(i).getIsenabled().equals("true")) {
                        providerCode = AppData.operators.get(i).getProvidercode();
                        providerName = AppData.operators.get(i).getProvidername();
                        providerIcon = AppData.operators.get(i).getProvidericon();
                        // The dropdown choices belong to the operator they were made for, so
                        // they are cleared when another one is applied.
                        if (!AppData.operators.get(i).getId().equals(providerId)) {
                            ((EditText) findViewById(ResourceIds.field1DropdownInput)).setText("");
                            ((EditText) findViewById(ResourceIds.field2DropdownInput)).setText("");
                            field1Value = field2Value = null;
                        }
                        // Assigned after the comparison above so that comparison still sees the
                        // previous operator's id.
                        providerId = AppData.operators.get(i).getId();
                        // Cleared so that findPlanInfo, run from loadOperatorDetails, starts from
                        // empty values when the new operator has no plan entry.
                        planKey = "";
                        planName = "";
                        loadOperatorDetails(providerCode);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Parses the plan-operator JSON into plans, takes custinfo from the entries whose code equals
     * input and shows the info and refresh buttons only when it is non-empty. Every entry needs
     * operator, code, custinfo and plan keys: getString throws JSONException on a missing key, and
     * the catch then returns "".
     */
    public final String findCustomerInfo(String input) {
        try {
            plans = new ArrayList();
            // A stored string of length 0 or 1 is not parsed, which leaves plans empty.
            if (utils.getPlanOperators().length() > 1) {
                JSONArray jsonArray = new JSONArray(utils.getPlanOperators());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    OperatorPlan plan = new OperatorPlan();
                    plan.setOperator(jsonObject.getString("operator"));
                    plan.setCode(jsonObject.getString("code"));
                    plan.setCustInfo(jsonObject.getString("custinfo"));
                    plan.setPlan(jsonObject.getString("plan"));
                    plans.add(plan);
                }
            }

            if (plans.size() > 0 && plans != null) {
                int i;
                for (i = 0; i < plans.size(); i++) {
                    // Every matching entry overwrites the values, so with several matches the last
                    // one wins.
                    if (((OperatorPlan) plans.get(i)).getCode().equals(input) && ((OperatorPlan) plans.get(i)).getCustInfo().length() > 0) {

                        custInfo = ((OperatorPlan) plans.get(i)).getCustInfo();
                        custInfoValue = ((OperatorPlan) plans.get(i)).getCustInfo();
                    }
                }

                if (custInfo.length() > 0) {
                    findViewById(ResourceIds.dthRefresh).setVisibility(View.VISIBLE);
                    findViewById(ResourceIds.dthInfo).setVisibility(View.VISIBLE);
                } else {
                    findViewById(ResourceIds.dthRefresh).setVisibility(View.GONE);
                    findViewById(ResourceIds.dthInfo).setVisibility(View.GONE);
                }

                return custInfo;
            }
            // Reached only when no entries were parsed; custInfo is cleared, the buttons keep
            // their visibility and the method returns "" below.
            custInfo = "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * Parses the same plan-operator JSON and takes planName (from the entry's operator key) and
     * planKey from the last entry whose code equals input; the plans button is shown only when
     * both are non-empty.
     */
    public final void findPlanInfo(String input) {
        try {
            plans = new ArrayList();
            if (utils.getPlanOperators().length() > 1) {
                JSONArray jsonArray = new JSONArray(utils.getPlanOperators());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    OperatorPlan plan = new OperatorPlan();
                    plan.setOperator(jsonObject.getString("operator"));
                    plan.setCode(jsonObject.getString("code"));
                    plan.setCustInfo(jsonObject.getString("custinfo"));
                    plan.setPlan(jsonObject.getString("plan"));
                    plans.add(plan);
                }
            }

            if (plans.size() > 0 && plans != null) {
                int i;
                for (i = 0; i < plans.size(); i++) {
                    if (((OperatorPlan) plans.get(i)).getCode().equals(input)) {
                        planName = ((OperatorPlan) plans.get(i)).getOperator();
                        planKey = ((OperatorPlan) plans.get(i)).getCode();
                    }
                }

                if (planKey.length() > 0 && planName.length() > 0) {
                    findViewById(ResourceIds.dthPlans).setVisibility(View.VISIBLE);
                } else {
                    findViewById(ResourceIds.dthPlans).setVisibility(View.GONE);
                }
            } else {
                planKey = "";
                planName = "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Needs a connection, then opens a progress dialog and requests the fully built URL with empty
     * parameters; the reply goes to responseCallback, and onResponse dismisses the dialog.
     */
    public final void fetchCurrentBill(String url) {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }

            progressDialog = utils.createDialog(context, DialogType.PROGRESS, 0, false);
            HashMap params = new HashMap();
            CurrentBillHandler.getInstance(context).request(responseCallback, url, params);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Same steps as fetchCurrentBill, through PendingBillHandler; onClick sends the refresh URL
     * here.
     */
    public final void fetchPendingBill(String url) {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }

            progressDialog = utils.createDialog(context, DialogType.PROGRESS, 0, false);
            HashMap params = new HashMap();
            PendingBillHandler.getInstance(context).request(responseCallback, url, params);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Submits a recharge in one of two ways. When the PIN rule for providerType is "true" and the
     * user has a PIN, TransactionPinActivity receives every value and this screen finishes.
     * Otherwise the request is posted at once with the API token, and listener receives the reply.
     */
    private void startRecharge(String number, String amount, String provider, String field1, String field2) {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }
            if (AlertDialogHelper.getPinRequired(providerType).equals("true") && utils.hasPin()) {
                // Summary for the PIN screen; with planName "X", number "123" and amount "200" it
                // reads "Operator : X", "DTH Number : 123" and "Amount " plus the rupee prefix and
                // "200", on three lines.
                String details = "Operator : " + planName + "\nDTH Number : " + number + "\nAmount " + ApiConstants.rupeePrefix + amount;
                Intent intent = new Intent(context, TransactionPinActivity.class);
                intent.putExtra(ApiConstants.typeKey, providerType);
                intent.putExtra(ApiConstants.mnKey, number);
                intent.putExtra(ApiConstants.opKey, provider);
                intent.putExtra(ApiConstants.amountKey, amount);
                // Only two extra fields exist on this screen, so the customer mobile is sent empty
                // and fields 3 to 10 are sent as "0".
                intent.putExtra(ApiConstants.custMnKey, "");
                intent.putExtra(ApiConstants.fieldKey1, field1);
                intent.putExtra(ApiConstants.fieldKey2, field2);
                intent.putExtra(ApiConstants.fieldKey3, "0");
                intent.putExtra(ApiConstants.fieldKey4, "0");
                intent.putExtra(ApiConstants.fieldKey5, "0");
                intent.putExtra(ApiConstants.fieldKey6, "0");
                intent.putExtra(ApiConstants.fieldKey7, "0");
                intent.putExtra(ApiConstants.fieldKey8, "0");
                intent.putExtra(ApiConstants.fieldKey9, "0");
                intent.putExtra(ApiConstants.fieldKey10, "0");
                intent.putExtra(ApiConstants.opIconKey, providerIcon);
                intent.putExtra(ApiConstants.textKey, details);
                ((Activity) context).startActivity(intent);
                ((Activity) context).finish();
                // The inputs are cleared after finish() has been requested; the reply to the
                // recharge goes to the PIN screen, not here.
                accountEdit.setText("");
                amountEdit.setText("");
            } else {
                // Direct path: the progress dialog opened here is dismissed in onRechargeResponse.
                progressDialog = utils.createDialog(context, DialogType.PROGRESS, 0, false);
                Map submitParams = new HashMap();
                submitParams.put(ApiConstants.apiTokenKey, utils.getToken());
                submitParams.put(ApiConstants.mnKey, number);
                submitParams.put(ApiConstants.opKey, provider);
                submitParams.put(ApiConstants.amountKey, amount);
                submitParams.put(ApiConstants.fieldKey1, field1);
                submitParams.put(ApiConstants.fieldKey2, field2);
                submitParams.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                RequestSender.getInstance(context).sendRequest(listener, ApiConstants.rechargeUrl, submitParams);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Looks up the operator for the account number; the provider type "dth" is added only when
     * providerType equals ApiConstants.dthCategory. fetchAllowed, cleared by the account watcher
     * before this call, stays false until an onResponse branch that resets it (OPCODE or DTH_MOB)
     * runs.
     */
    public final void fetchDthDetails(String number) {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }

            progressDialog = utils.createDialog(context, DialogType.PROGRESS, 0, false);
            Map params = new HashMap();
            params.put(ApiConstants.apiTokenKey, utils.getToken());
            params.put(ApiConstants.mnKey, number);
            if (providerType.equals(ApiConstants.dthCategory)) {
                params.put(ApiConstants.providerTypeKey, "dth");
            }
            params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
            OperatorHandler.getInstance(context).sendRequest(responseCallback, ApiConstants.getOperatorUrl, params);
        } catch (Exception e) {
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Asks the customer-info endpoint for a "roffer" lookup of the mobile number under the current
     * providerCode; the mobile watcher calls it once ten characters have been typed.
     */
    public final void requestRoffer(String number) {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }

            progressDialog = utils.createDialog(context, DialogType.PROGRESS, 0, false);
            Map params = new HashMap();
            params.put(ApiConstants.apiTokenKey, utils.getToken());
            params.put(ApiConstants.offerKey, "roffer");
            params.put(ApiConstants.telKey, number);
            params.put(ApiConstants.operatorKey, providerCode);
            params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
            RofferHandler.getInstance(context).request(responseCallback, ApiConstants.dthCustomerInfoUrl, params);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Ignores its arguments and rebuilds the form for the current operator.
     */
    @Override
    public void onRefresh(AlertDialogHelper helper, String title, String message, Map list) {
        try {
            loadOperatorDetails(providerCode);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Single click handler for every clickable view, chosen by view id; an exception in any branch
     * is logged and reported rather than thrown.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ResourceIds.operatorSelect) {
                // The detected-state label belongs to automatic detection, so it is hidden when
                // the user chooses an operator by hand.
                findViewById(ResourceIds.operatorState).setVisibility(View.GONE);
                Intent intent = new Intent(context, OperatorsSelectActivity.class);
                intent.putExtra(ApiConstants.titleKey, context.getResources().getString(StringRes.dthRecharge));
                intent.putExtra(ApiConstants.opTypeKey, ApiConstants.dthCategory);
                intent.putExtra(ApiConstants.fieldKey1, "1");
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
            } else if (view.getId() == ResourceIds.dthInfo) {
                // The customer-info, refresh and plans actions all need a valid account number
                // first; validateNumber shows the error line when it fails.
                if (validateNumber()) {
                    // Fills the customer-info URL template by replacing its placeholders with the
                    // token, the trimmed account number and custInfoValue, then encodes spaces as
                    // %20. replaceAll matches each placeholder as a regular expression.
                    String fetchUrl = ApiConstants.webRootUrl + utils.getCustomerInfoUrl()
                            .replaceAll(ApiConstants.mplanTokenKey, utils.getToken())
                            .replaceAll(ApiConstants.mplanNoKey, accountEdit.getText().toString().trim())
                            .replaceAll(ApiConstants.mplanOpKey, custInfoValue)
                            .replaceAll(" ", "%20");
                    fetchCurrentBill(fetchUrl);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                // The keyboard is hidden whether or not validation passed, undoing the keyboard
                // that focusView forced on the account field.
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == ResourceIds.dthRefresh) {
                if (validateNumber()) {
                    // Same substitution as the customer-info URL but on the refresh template,
                    // using custInfo, and sent through fetchPendingBill.
                    String fetchUrl = ApiConstants.webRootUrl + utils.getRefreshUrl()
                            .replaceAll(ApiConstants.mplanTokenKey, utils.getToken())
                            .replaceAll(ApiConstants.mplanNoKey, accountEdit.getText().toString().trim())
                            .replaceAll(ApiConstants.mplanOpKey, custInfo)
                            .replaceAll(" ", "%20");
                    fetchPendingBill(fetchUrl);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == ResourceIds.dthPlans) {
                if (validateNumber()) {
                    // Opens the plan browser with the DTH category key, planKey, planName and the
                    // trimmed account number.
                    Intent intent = new Intent(context, PlanActivity.class);
                    intent.putExtra(ApiConstants.opTypeKey, ApiConstants.dthCategoryKey);
                    intent.putExtra(ApiConstants.opCodeKey, planKey);
                    intent.putExtra(ApiConstants.opNameKey, planName);
                    intent.putExtra(ApiConstants.inputNumberKey, accountEdit.getText().toString().trim());
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == ResourceIds.field1Select) {
                try {
                    // The dialog opens only when some extra-field content exists at all; filtering
                    // to the current operator happens inside showField1Dialog.
                    if (AppData.fieldOneContents != null && AppData.fieldOneContents.size() > 0) showField1Dialog(context);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.field2Select) {
                try {
                    if (AppData.fieldTwoContents != null && AppData.fieldTwoContents.size() > 0) showField2Dialog(context);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.mobileToggle) {
                try {
                    // Switching between typing the account id and looking it up by mobile number
                    // clears both inputs and the customer name found by an earlier lookup.
                    accountEdit.setText("");
                    mobileEdit.setText("");
                    customerNameText.setVisibility(View.GONE);
                    customerNameText.setText("");

                    // toggles between entering the account id and looking it up by mobile number
                    if (mobileModeFlag.equals("0")) {
                        mobileModeFlag = "1";
                        mobileLayout.setVisibility(View.VISIBLE);
                        focusView(mobileEdit);
                    } else {
                        mobileModeFlag = "0";
                        mobileLayout.setVisibility(View.GONE);
                        focusView(accountEdit);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.rechargeButton) {
                try {
                    // The checks short-circuit in this order, so only the first failing input
                    // shows an error or alert. On success a confirmation titled with the operator
                    // name, account number and amount on three lines asks the user to proceed.
                    if (validateOperator() && validateNumber() && validateDropdown1() && validateField1() && validateDropdown2() && validateField2() && validateAmount()) {
                        DialogBuilder.with(this).setType(DialogType.STANDARD).setTitle(providerName + "\n" + accountEdit.getText().toString().trim() + "\n" + ApiConstants.rupeePrefix + amountEdit.getText().toString().trim()).setMessage(this.getString(StringRes.confirmRecharge)).icon(operatorIcon.getDrawable()).positiveText(this.getResources().getString(StringRes.proceed)).negativeText(this.getResources().getString(StringRes.cancel)).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling clears the account, mobile and amount inputs, so a
                                // new entry starts empty.
                                super.onCancel(dialog);
                                mobileEdit.setText("");
                                accountEdit.setText("");
                                amountEdit.setText("");
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                super.onConfirm(dialog);
                                // the extra fields are sent from either the dropdown value or the text input
                                if (field1Shown && field2Shown) {
                                    if (field1IsDropdown && field2IsDropdown) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Value, field2Value);
                                    } else if (field1IsDropdown && field2IsTextbox) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Value, field2Edit.getText().toString().trim());
                                    } else if (field1IsTextbox && field2IsDropdown) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Edit.getText().toString().trim(), field2Value);
                                    } else if (field1IsTextbox && field2IsTextbox) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Edit.getText().toString().trim(), field2Edit.getText().toString().trim());
                                    }
                                } else if (field1Shown) {
                                    if (field1IsTextbox) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Edit.getText().toString().trim(), "");
                                    } else if (field1IsDropdown) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, field1Value, "");
                                    } else {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, "", "");
                                    }
                                } else if (field2Shown) {
                                    if (field2IsTextbox) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, "", field2Edit.getText().toString().trim());
                                    } else if (field2IsDropdown) {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, "", field2Value);
                                    } else {
                                        startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, "", "");
                                    }
                                } else {
                                    startRecharge(accountEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), providerCode, "", "");
                                }
                            }
                        });
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
                    // Runs after every recharge click, whether or not the confirmation was shown.
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  rechclk()");
                    ErrorReporter.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  onClk");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Wires the screen in order: keyboard mode, layout, window setup, the callback fields, utils,
     * the operator list, toolbar, news line and balance, then the inputs and their watchers, and
     * finally the operator from the intent. The form sections stay hidden until
     * loadOperatorDetails shows them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard does not pop up when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityDthRecharge);
        (new AlertDialogHelper(this)).setupWindow(this.getWindow(), this.getWindow().getDecorView());
        context = this;
        responseCallback = this;
        listener = this;
        networkListener = this;
        // Publishes this instance through static fields of ApiConstants, where other code can
        // reach it.
        ApiConstants.sessionHandle = this;
        tapListener = this;
        ApiConstants.thumbnailCache = this;
        optionListener = this;
        ApiConstants.tertiaryStore = this;
        utils = new AlertDialogHelper(context);
        // Runs before the intent extras are applied, since selectOperator looks operators up in
        // AppData.operators.
        OperatorsSelectActivity.loadOperators(utils);

        final Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(this.getString(StringRes.dthRecharge));
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DthRechActivity.this.finish();
            }
        });

        topMessageText = findViewById(ResourceIds.newsText);
        // The news line is shown only when its text is longer than one character; it is rendered
        // from HTML and kept on a single selected line so a marquee set in the layout can scroll.
        if (utils.getNewsText().length() > 1) {
            topMessageText.setVisibility(View.VISIBLE);
            topMessageText.setText(Html.fromHtml(utils.getNewsText(), Html.FROM_HTML_MODE_LEGACY));
            topMessageText.setSingleLine(true);
            topMessageText.setSelected(true);
        } else {
            topMessageText.setVisibility(View.GONE);
        }

        walletBalanceText = findViewById(ResourceIds.balanceText);
        updateWalletBalance();

        operatorIcon = findViewById(ResourceIds.operatorIcon);
        operatorNameText = findViewById(ResourceIds.operatorName);
        stateText = findViewById(ResourceIds.operatorState);
        findViewById(ResourceIds.operatorState).setVisibility(View.GONE);

        mobileLayout = findViewById(ResourceIds.mobileLayout);
        mobileEdit = findViewById(ResourceIds.mobileInput);
        mobileInfoText = findViewById(ResourceIds.mobileInfo);
        // Each DthInputWatcher keeps the view it wraps and branches on that view's id, so one
        // class serves all inputs.
        mobileEdit.addTextChangedListener(new DthInputWatcher(mobileEdit));
        findViewById(ResourceIds.mobileToggle).setOnClickListener(this);

        customerNameText = findViewById(ResourceIds.customerName);

        accountEdit = findViewById(ResourceIds.accountInput);
        numberErrorText = findViewById(ResourceIds.accountError);
        accountEdit.addTextChangedListener(new DthInputWatcher(accountEdit));
        amountEdit = findViewById(ResourceIds.amountInput);
        amountErrorText = findViewById(ResourceIds.amountError);
        amountEdit.addTextChangedListener(new DthInputWatcher(amountEdit));
        rechargeButton = findViewById(ResourceIds.rechargeButton);

        // Hidden until an operator is applied; loadOperatorDetails makes these sections visible.
        findViewById(ResourceIds.operatorSection).setVisibility(View.GONE);
        findViewById(ResourceIds.accountSection).setVisibility(View.GONE);
        findViewById(ResourceIds.amountSection).setVisibility(View.GONE);
        findViewById(ResourceIds.mobileToggle).setVisibility(View.GONE);
        findViewById(ResourceIds.operatorSelect).setOnClickListener(this);
        Bundle extras;

        try {
            // Missing extras come back as null; a null providerCode matches no operator in
            // selectOperator, so the form stays hidden.
            extras = this.getIntent().getExtras();
            if (extras != null) {
                providerType = (String) extras.get(ApiConstants.opTypeKey);
                providerCode = (String) extras.get(ApiConstants.opCodeKey);
                providerIcon = (String) extras.get(ApiConstants.opIconKey);
                providerName = (String) extras.get(ApiConstants.opNameKey);
                selectOperator(providerCode);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * The parameters arrive in unusual positions: title carries the operator code and mobile
     * carries its name. selectOperator then resolves the code again against AppData.operators.
     */
    @Override
    public void onOperatorSelected(AlertDialogHelper helper, RechargeBean bean, String title, String mobile, String icon) {
        try {
            providerCode = title;
            providerName = mobile;
            providerIcon = icon;
            selectOperator(title);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Every request sent with responseCallback ends here; the progress dialog is dismissed first,
     * then the title chooses how message is read.
     */
    @Override
    public void onResponse(String title, String message) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (title.equals("OPCODE")) {
                // operator detected from the entered number
                try {
                    // Allows the next automatic lookup whatever the reply contains.
                    fetchAllowed = true;
                    // Empty replies, the text "null" and an empty JSON array are skipped without
                    // changing the form.
                    if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                        JSONObject jsonObject = new JSONObject(message);
                        // code and provider are read and discarded, but getString still throws if
                        // either key is missing, which lands in the inner catch and skips the
                        // selection.
                        jsonObject.getString("code");
                        jsonObject.getString("provider");
                        String state = jsonObject.getString("state");
                        String opId = jsonObject.getString("opid");

                        // selectOperator compares opId with providercode, so the detected id must
                        // equal an operator's code to be applied.
                        if (opId.length() > 0) {
                            findViewById(ResourceIds.operatorState).setVisibility(View.VISIBLE);
                            stateText.setText("" + state);
                            selectOperator(opId);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                return;
            }

            if (title.equals("LAST")) {
                // Builds the history list from SessionData.lastTen and replaces the horizontal
                // layout manager set in loadOperatorDetails with a vertical one.
                historyAdapter = new LastTenAdapter(SessionData.lastTen);
                LinearLayoutManager histLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                historyRecycler.setLayoutManager(histLayoutManager);
                historyRecycler.setAdapter(historyAdapter);
                return;
            }

            // Shows the customer-info panel; when status is "1" and records exist, each record
            // overwrites the text views, so the last record is the one shown. A missing status
            // counts as "0" and hides the panel.
            if (title.equals("SUCCESS")) {
                findViewById(ResourceIds.customerInfoLayout).setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(message);
                String telNumber = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                if (jsonObject.has("operator")) {
                    jsonObject.getString("operator");
                }
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";

                if (status.equals("1")) {
                    if (jsonObject.has("records")) {
                        JSONArray recordsArray = new JSONArray(jsonObject.getString("records"));

                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject recordObj = recordsArray.getJSONObject(i);
                            // Missing record keys show as empty text, except NextRechargeDate,
                            // which shows "N/A".
                            String monthlyRecharge = recordObj.has("MonthlyRecharge") ? recordObj.getString("MonthlyRecharge") : "";
                            String balance = recordObj.has("Balance") ? recordObj.getString("Balance") : "";
                            String cusName = recordObj.has("customerName") ? recordObj.getString("customerName") : "";
                            String accounStatus = recordObj.has("status") ? recordObj.getString("status") : "";
                            String nextRechargeDate = recordObj.has("NextRechargeDate") ? recordObj.getString("NextRechargeDate") : "N/A";
                            String planname = recordObj.has("planname") ? recordObj.getString("planname") : "";

                            // With name "X" and tel "123" the line reads "Name : X [123]"; tel
                            // comes from the outer object, not from the record.
                            nameText.setText("Name : " + cusName + " [" + telNumber + "]");
                            balanceText.setText("=> Balance (\u20b9) : " + balance);
                            nextRechargeDateText.setText("=> NextRechargeDate : " + nextRechargeDate);
                            planNameText.setText("=> Plan Name : " + planname);
                            statusText.setText("=> Status : " + accounStatus);
                            monthlyRechargeText.setText("=> MonthlyRecharge (\u20b9) : " + monthlyRecharge);
                        }
                    }
                } else {
                    findViewById(ResourceIds.customerInfoLayout).setVisibility(View.GONE);
                }
            } else if (title.equals("DTH_MOB")) {
                // The mobile lookup cleared the flag; its reply gives it back, as OPCODE does.
                fetchAllowed = true;
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("tel")) {
                    jsonObject.getString("tel");
                }
                if (jsonObject.has("operator")) {
                    jsonObject.getString("operator");
                }

                if (jsonObject.has("records")) {
                    JSONArray recordsArray = new JSONArray(jsonObject.getString("records"));

                    for (int i = 0; i < recordsArray.length(); i++) {
                        JSONObject recordObj = recordsArray.getJSONObject(i);
                        // Each record overwrites the account field, so the last record's customer
                        // id and name stay. Setting the account text runs its watcher, and since
                        // fetchAllowed was just set again, an id whose length equals
                        // numberMaxLength starts an operator lookup.
                        String customerId = recordObj.has("Custmerid") ? recordObj.getString("Custmerid") : "";
                        String cusName = recordObj.has("customerName") ? recordObj.getString("customerName") : "";
                        accountEdit.setText(customerId);
                        accountEdit.setSelection(customerId.length());
                        customerNameText.setText("Name : " + cusName);
                        customerNameText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without records the raw reply text is shown in an alert.
                    DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(this.getString(StringRes.alertTitle)).setMessage(message).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onOk(Dialog dialog) {
                            super.onOk(dialog);
                        }
                    });
                }
            } else if (title.equals("DTHH")) {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("tel")) {
                    jsonObject.getString("tel");
                }
                if (jsonObject.has("operator")) {
                    jsonObject.getString("operator");
                }
                // A missing status counts as "0", and any status other than "1" ends this branch
                // without a dialog.
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";
                String description = "";

                if (status.equals("1")) {
                    if (jsonObject.has("records")) {
                        // records may come as an array or as a single object
                        if (jsonObject.get("records") instanceof JSONArray) {
                            JSONArray recordsArray = new JSONArray(jsonObject.getString("records"));

                            for (int i = 0; i < recordsArray.length(); i++) {
                                JSONObject recordObj = recordsArray.getJSONObject(i);
                                // Each array element overwrites description, so the last element's
                                // desc is shown.
                                description = recordObj.has("desc") ? recordObj.getString("desc") : "";
                            }

                            DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(this.getString(StringRes.successTitle)).setMessage(description).setCancelable(false).show(new DialogCallback() {
                                @Override
                                public void onOk(Dialog dialog) {
                                    super.onOk(dialog);
                                }
                            });
                        } else {
                            JSONObject recordObj = new JSONObject(jsonObject.getString("records"));
                            description = recordObj.has("desc") ? recordObj.getString("desc") : "";

                            DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(this.getString(StringRes.successTitle)).setMessage(description).setCancelable(false).show(new DialogCallback() {
                                @Override
                                public void onOk(Dialog dialog) {
                                    super.onOk(dialog);
                                }
                            });
                        }
                    } else {
                        // Status "1" without records shows the raw reply text as the success
                        // message.
                        DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(this.getString(StringRes.successTitle)).setMessage(message).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onOk(Dialog dialog) {
                                super.onOk(dialog);
                            }
                        });
                    }
                }
            } else if (title.equals("FAILED")) {
                // FAILED, ERROR and any other title each show the message in an alert and hide the
                // customer-info panel.
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(this.getString(StringRes.alertTitle)).setMessage(message).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onOk(Dialog dialog) {
                        super.onOk(dialog);
                    }
                });
                findViewById(ResourceIds.customerInfoLayout).setVisibility(View.GONE);
            } else if (title.equals("ERROR")) {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(this.getString(StringRes.alertTitle)).setMessage(message).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onOk(Dialog dialog) {
                        super.onOk(dialog);
                    }
                });
                findViewById(ResourceIds.customerInfoLayout).setVisibility(View.GONE);
            } else {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(title).setMessage(message).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onOk(Dialog dialog) {
                        super.onOk(dialog);
                    }
                });
                findViewById(ResourceIds.customerInfoLayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception above, for example a reply that is not valid JSON, hides the
            // customer-info panel instead of leaving stale data visible.
            findViewById(ResourceIds.customerInfoLayout).setVisibility(View.GONE);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The argument is not read; the current providerCode drives everything. The order matters:
     * plan and customer-info buttons are set first, the sections are shown, the last-ten request
     * is sent, the info and extra-field views are bound, and only then are the operator's limits,
     * input types and extra fields applied, which need those views.
     */
    public final void loadOperatorDetails(String input) {
        try {
            findPlanInfo(providerCode);
            findCustomerInfo(providerCode);
            Picasso.get().load(providerIcon).into(operatorIcon);
            operatorNameText.setText(providerName);
            findViewById(ResourceIds.operatorSection).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.accountSection).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.amountSection).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.mobileToggle).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.historySection).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.rechargeButton).setVisibility(View.VISIBLE);
            // historyRecycler is assigned here, and the LAST branch of onResponse sets its
            // adapter.
            historyRecycler = findViewById(ResourceIds.historyList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            historyRecycler.setLayoutManager(layoutManager);
            updateWalletBalance();
            // Requests the recent transactions for providerId, which selectOperator has already
            // updated before calling this method.
            fetchOperatorPlans();
            findViewById(ResourceIds.rechargeButton).setOnClickListener(this);
            findViewById(ResourceIds.dthRefresh).setOnClickListener(this);
            findViewById(ResourceIds.dthPlans).setOnClickListener(this);
            findViewById(ResourceIds.dthInfo).setOnClickListener(this);
            accountEdit.addTextChangedListener(new DthInputWatcher(accountEdit));
            amountEdit.addTextChangedListener(new DthInputWatcher(amountEdit));
            nameText = findViewById(ResourceIds.infoName);
            statusText = findViewById(ResourceIds.infoStatus);
            planNameText = findViewById(ResourceIds.infoPlanName);
            balanceText = findViewById(ResourceIds.infoBalance);
            monthlyRechargeText = findViewById(ResourceIds.infoMonthlyRecharge);
            nextRechargeDateText = findViewById(ResourceIds.infoNextRechargeDate);
            dropdown1Layout = findViewById(ResourceIds.field1DropdownLayout);
            dropdown1Edit = findViewById(ResourceIds.field1DropdownInput);
            findViewById(ResourceIds.field1Select).setOnClickListener(this);
            field1Layout = findViewById(ResourceIds.field1Layout);
            field1Edit = findViewById(ResourceIds.field1Input);
            field1ErrorText = findViewById(ResourceIds.field1Error);
            dropdown2Layout = findViewById(ResourceIds.field2DropdownLayout);
            dropdown2Edit = findViewById(ResourceIds.field2DropdownInput);
            findViewById(ResourceIds.field2Select).setOnClickListener(this);
            field2Layout = findViewById(ResourceIds.field2Layout);
            field2Edit = findViewById(ResourceIds.field2Input);
            field2ErrorText = findViewById(ResourceIds.field2Error);
            int i;

            // Every enabled operator whose code matches is applied in turn, so with duplicate
            // codes the last one wins; the provider type is not checked here.
            if (AppData.operators != null && AppData.operators.size() > 0) {
                for (i = 0; i < AppData.operators.size(); i++) {
                    if (AppData.operators.get(i).getProvidercode().equals(providerCode) && AppData.operators.get(i).getIsenabled().equals("true")) {
                        // Example: mnlengthmin 10 and mnlengthmax 12 make validateNumber accept 10
                        // to 12 characters and start the operator lookup at the 12th typed
                        // character.
                        accountEdit.setHint(AppData.operators.get(i).getMnlabel());
                        numberMinLength = AppData.operators.get(i).getMnlengthmin();
                        numberMaxLength = AppData.operators.get(i).getMnlengthmax();

                        // A data type other than ALPHANUMERIC or NUMERIC leaves the account
                        // field's input type unchanged.
                        if (AppData.operators.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                            accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (AppData.operators.get(i).getMndatatype().equals("NUMERIC")) {
                            accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }

                        amountEdit.setHint(AppData.operators.get(i).getAmtlabel());
                        amountMin = AppData.operators.get(i).getMinamt();
                        amountMax = AppData.operators.get(i).getMaxamt();

                        // Field 1 becomes a text box, a dropdown or hidden; the layout of the
                        // unused form is hidden, and a text box with an unknown data type gets
                        // plain text input.
                        if (AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("textbox")) {
                            field1Shown = true;
                            field1IsTextbox = true;
                            field1IsDropdown = false;
                            dropdown1Layout.setVisibility(View.GONE);
                            field1Layout.setVisibility(View.VISIBLE);
                            field1Edit.setHint(AppData.operators.get(i).getField1label());
                            if (AppData.operators.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                field1Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField1datatype().equals("NUMERIC")) {
                                field1Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                field1Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();
                        } else if (AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("dropdown")) {
                            field1Shown = true;
                            field1IsDropdown = true;
                            field1IsTextbox = false;
                            field1Layout.setVisibility(View.GONE);
                            dropdown1Layout.setVisibility(View.VISIBLE);
                            field1Label = AppData.operators.get(i).getField1label();
                            dropdown1Edit.setHint(field1Label);
                            // Collects the dropdown names for the current providerCode so the
                            // dialog opens with them.
                            loadField1Items();
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();
                        } else {
                            field1Shown = false;
                            field1IsTextbox = false;
                            field1Layout.setVisibility(View.GONE);
                            field1IsDropdown = false;
                            dropdown1Layout.setVisibility(View.GONE);
                        }

                        // Field 2 is set up by the same three-way rule as field 1.
                        if (AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("textbox")) {
                            field2Shown = true;
                            field2IsTextbox = true;
                            field2IsDropdown = false;
                            dropdown2Layout.setVisibility(View.GONE);
                            field2Layout.setVisibility(View.VISIBLE);
                            field2Edit.setHint(AppData.operators.get(i).getField2label());
                            if (AppData.operators.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                field2Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField2datatype().equals("NUMERIC")) {
                                field2Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                field2Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();
                        } else if (AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("dropdown")) {
                            field2Shown = true;
                            field2IsDropdown = true;
                            field2IsTextbox = false;
                            field2Layout.setVisibility(View.GONE);
                            dropdown2Layout.setVisibility(View.VISIBLE);
                            field2Label = AppData.operators.get(i).getField2label();
                            dropdown2Edit.setHint(field2Label);
                            loadField2Items();
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();
                        } else {
                            field2Shown = false;
                            field2IsDropdown = false;
                            dropdown2Layout.setVisibility(View.GONE);
                            field2IsTextbox = false;
                            field2Layout.setVisibility(View.GONE);
                        }

                        fetchBillEnabled = AppData.operators.get(i).isEnablefetchbill();
                        // Example: a label "Customer ID" gives the error text "invalid Customer
                        // ID".
                        numberError = "invalid " + AppData.operators.get(i).getMnlabel();
                        field1Error = "invalid " + AppData.operators.get(i).getField1label();
                        field2Error = "invalid " + AppData.operators.get(i).getField2label();
                        amountError = "invalid " + AppData.operators.get(i).getAmtlabel();
                        // Watchers on the extra text boxes validate them as the user types.
                        field1Edit.addTextChangedListener(new DthInputWatcher(field1Edit));
                        field2Edit.addTextChangedListener(new DthInputWatcher(field2Edit));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Despite the name, this asks for the last ten transactions for providerId; the LAST reply in
     * onResponse fills the history list. It opens no progress dialog and stops with an alert when
     * offline.
     */
    public final void fetchOperatorPlans() {
        try {
            if (!AlertDialogHelper.network.isConnected(context)) {
                utils.showDialog(context, DialogType.ALERT, this.getString(StringRes.alertTitle), this.getString(StringRes.noInternet));
                return;
            }

            Map params = new HashMap();
            params.put(ApiConstants.apiTokenKey, utils.getToken());
            params.put(ApiConstants.serviceProviderIdKey, providerId);
            params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
            LastTenHandler.getInstance(context).sendRequest(responseCallback, ApiConstants.lastTenTxnsUrl, params);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Shows a searchable list of field 1 names for the current operator. Tapping a name stores its
     * value in field1Value and its name in dropdown1Edit; the Select and Cancel buttons only close
     * the dialog.
     */
    public void showField1Dialog(Context context) {
        try {
            View dialogView = View.inflate(context, LayoutRes.dialogSelectList, null);
            // Reloaded on every opening so the list matches the current providerCode.
            loadField1Items();
            selectedValueText = dialogView.findViewById(ResourceIds.selectedValue);
            dialogListView = dialogView.findViewById(ResourceIds.selectList);
            listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, field1Items);
            searchEditText = dialogView.findViewById(ResourceIds.searchInput);
            searchEditText.setHint(field1Label);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query restores the full list for the operator.
                    if (s.length() == 0) {
                        loadField1Items();
                        dialogListView.setAdapter(new ArrayAdapter<>(DthRechActivity.this.context, android.R.layout.simple_list_item_1, field1Items));
                    } else {
                        loadField1Items();
                        // Each change rebuilds the full list and keeps the names whose lowercased
                        // text contains the query; "al" keeps "Alpha" but drops "Beta".
                        ArrayList searchList = new ArrayList(field1Items.size());

                        for (int j = 0; j < field1Items.size(); j++) {
                            String text = (String) field1Items.get(j);
                            if (text.toLowerCase().contains(s)) {
                                searchList.add(text);
                            }
                        }
                        // field1Items is replaced by the filtered list so the position of a tapped
                        // row indexes the same list the user sees.
                        field1Items.clear();
                        field1Items = searchList;

                        dialogListView.setAdapter(new ArrayAdapter<>(DthRechActivity.this.context, android.R.layout.simple_list_item_1, field1Items));
                    }

                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The first adapter shows the unfiltered list; later searches set new adapters.
            dialogListView.setAdapter(listAdapter);
            dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    int i;
                    if (AppData.fieldOneContents != null && AppData.fieldOneContents.size() > 0) {
                        for (i = 0; i < AppData.fieldOneContents.size(); i++) {
                            // The tapped name is matched back to the current operator's content
                            // entry by name. The first such entry supplies the stored value.
                            if (AppData.fieldOneContents.get(i).getId().equals(providerCode) && AppData.fieldOneContents.get(i).getName().equals(field1Items.get(position))) {
                                dropdown1Edit.setText(AppData.fieldOneContents.get(i).getName());
                                field1Value = AppData.fieldOneContents.get(i).getValue();
                                selectedValueText.setText(AppData.fieldOneContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }
            });
            // Both buttons have empty handlers, so either one simply closes the dialog; the choice
            // is already applied when a row is tapped.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Same dialog as showField1Dialog for field 2, storing the tapped entry's value in field2Value
     * and its name in dropdown2Edit.
     */
    public void showField2Dialog(Context context) {
        try {
            View dialogView = View.inflate(context, LayoutRes.dialogSelectList, null);
            loadField2Items();
            selectedValueText = dialogView.findViewById(ResourceIds.selectedValue);
            dialogListView = dialogView.findViewById(ResourceIds.selectList);
            listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, field2Items);
            searchEditText = dialogView.findViewById(ResourceIds.searchInput);
            searchEditText.setHint(field2Label);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        loadField2Items();
                        dialogListView.setAdapter(new ArrayAdapter<>(DthRechActivity.this.context, android.R.layout.simple_list_item_1, field2Items));
                    } else {
                        loadField2Items();
                        // Filters by the same lowercase contains rule as the field 1 search.
                        ArrayList searchList = new ArrayList(field2Items.size());

                        for (int j = 0; j < field2Items.size(); j++) {
                            String text = (String) field2Items.get(j);
                            if (text.toLowerCase().contains(s)) {
                                searchList.add(text);
                            }
                        }

                        // Replaced for the same reason as in the field 1 search: tapped positions
                        // index into field2Items.
                        field2Items.clear();
                        field2Items = searchList;

                        dialogListView.setAdapter(new ArrayAdapter<>(DthRechActivity.this.context, android.R.layout.simple_list_item_1, field2Items));
                    }
                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            dialogListView.setAdapter(listAdapter);
            dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    int i;
                    if (AppData.fieldTwoContents != null && AppData.fieldTwoContents.size() > 0) {
                        for (i = 0; i < AppData.fieldTwoContents.size(); i++) {
                            // The first content entry of the current operator whose name matches
                            // the tapped item supplies field2Value.
                            if (AppData.fieldTwoContents.get(i).getId().equals(providerCode) && AppData.fieldTwoContents.get(i).getName().equals(field2Items.get(position))) {
                                dropdown2Edit.setText(AppData.fieldTwoContents.get(i).getName());
                                field2Value = AppData.fieldTwoContents.get(i).getValue();
                                selectedValueText.setText(AppData.fieldTwoContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }
            });
            // As in the field 1 dialog, both buttons only close it.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds field1Items from the AppData.fieldOneContents entries whose id equals providerCode,
     * keeping their order; j always equals the list size, so each add appends. Without content the
     * list is empty.
     */
    public final void loadField1Items() {
        field1Items = new ArrayList();
        int j = 0;
        int i;
        if (AppData.fieldOneContents != null && AppData.fieldOneContents.size() > 0) {
            for (i = 0; i < AppData.fieldOneContents.size(); i++) {
                if (AppData.fieldOneContents.get(i).getId().equals(providerCode)) {
                    field1Items.add(j, AppData.fieldOneContents.get(i).getName());
                    ++j;
                }
            }
        }
    }

    /**
     * Same as loadField1Items for AppData.fieldTwoContents and field2Items.
     */
    public final void loadField2Items() {
        field2Items = new ArrayList();
        int j = 0;
        int i;
        if (AppData.fieldTwoContents != null && AppData.fieldTwoContents.size() > 0) {
            for (i = 0; i < AppData.fieldTwoContents.size(); i++) {
                if (AppData.fieldTwoContents.get(i).getId().equals(providerCode)) {
                    field2Items.add(j, AppData.fieldTwoContents.get(i).getName());
                    ++j;
                }
            }
        }
    }

    /**
     * Text watcher shared by all inputs; only onTextChanged does work, choosing its branch by the
     * id of the view it was built with.
     */
    public class DthInputWatcher implements TextWatcher {
        public View view;

        public DthInputWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence input, int start, int before, int count) {
            // Mobile input: clearing it hides the info line, and at exactly 10 characters, with
            // fetchAllowed set, one roffer lookup starts and fetchAllowed is cleared.
            if (view.getId() == ResourceIds.mobileInput) {
                try {
                    if (mobileEdit.getText().toString().trim().isEmpty()) {
                        mobileInfoText.setVisibility(View.GONE);
                    } else if (mobileEdit.getText().toString().toLowerCase(Locale.getDefault()).length() == 10 && fetchAllowed) {
                        fetchAllowed = false;
                        requestRoffer(mobileEdit.getText().toString().trim());
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.accountInput) {
                try {
                    if (accountEdit.getText().toString().trim().isEmpty()) {
                        numberErrorText.setVisibility(View.GONE);
                    } else {
                        String inputText = accountEdit.getText().toString().toLowerCase(Locale.getDefault());
                        // The untrimmed, lowercased text must be exactly numberMaxLength long;
                        // with a maximum of 10, typing the 10th character starts one operator
                        // lookup and clears fetchAllowed.
                        if (inputText.length() == numberMaxLength && fetchAllowed) {
                            fetchAllowed = false;
                            fetchDthDetails(inputText);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.field1Input) {
                try {
                    // A non-empty text box is validated while typing; an emptied one only hides
                    // its error, so a missing mandatory value is reported on submit.
                    if (!field1Edit.getText().toString().trim().isEmpty()) {
                        validateField1();
                    } else {
                        field1ErrorText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.field2Input) {
                try {
                    if (!field2Edit.getText().toString().trim().isEmpty()) {
                        validateField2();
                    } else {
                        field2ErrorText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (view.getId() == ResourceIds.amountInput) {
                // A non-empty amount is validated on each change and written into the button
                // label, for example "250" gives the recharge text, two spaces, the rupee prefix
                // and "250". A bare "0" is cleared, which runs this watcher again with empty text
                // and resets the label.
                if (!amountEdit.getText().toString().trim().isEmpty()) {
                    validateAmount();
                    if (amountEdit.getText().toString().trim().equals("0")) {
                        amountEdit.setText("");
                    } else {
                        rechargeButton.setText(DthRechActivity.this.getString(StringRes.recharge) + "  " + ApiConstants.rupeePrefix + amountEdit.getText().toString().trim());
                    }
                } else {
                    amountErrorText.setVisibility(View.GONE);
                    rechargeButton.setText(DthRechActivity.this.getString(StringRes.recharge));
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Shows the recent transactions; the status decides the text colour and spinner: success
     * green, pending blue with the spinner shown, refund purple, failed red, any other status
     * black.
     */
    public class LastTenAdapter extends RecyclerView.Adapter {
        public List items;

        public LastTenAdapter(List orders) {
            this.items = orders;
        }

        /**
         * Each status branch fills the same views; they differ only in spinner visibility and
         * colour. An empty list binds nothing.
         */
        public void bindItem(LastTenViewHolder holder, int position) {
            try {
                if (!items.isEmpty()) {
                    Date date;
                    if (((LastTenBean) items.get(position)).getStatus().equals(ApiConstants.statusSuccess)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        // The amount is rendered through Double, so "100" shows as "100.0".
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(position)).getAmt()).toString());
                        holder.numberText.setText(((LastTenBean) items.get(position)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(position)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(ApiConstants.colorGreen));
                        holder.providerNameText.setText(((LastTenBean) items.get(position)).getProvidername());
                        // The operator icon is fetched from the base URL, the icon path, the
                        // provider name and the png extension joined together.
                        String imageUrl = utils.getBaseUrl() + utils.getIconPath() + ((LastTenBean) items.get(position)).getProvidername() + ApiConstants.pngExtension;
                        Picasso.get().load(imageUrl).into(holder.providerIcon);
                        try {
                            // A timestamp equal to ApiConstants.nullString is shown as it is; any
                            // other is parsed and reformatted by DateUtil, and a parse failure
                            // falls back to the raw text in the catch.
                            if (!((LastTenBean) items.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                date = DateUtil.parse((((LastTenBean) items.get(position)).getTimestamp()));
                                holder.dateText.setText(DateUtil.format(date));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            ErrorReporter.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(position)).getStatus().equals(ApiConstants.statusPending)) {
                        // Pending rows are the only ones that show the progress spinner.
                        holder.statusProgress.setVisibility(View.VISIBLE);
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(position)).getAmt()).toString());
                        holder.numberText.setText(((LastTenBean) items.get(position)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(position)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(ApiConstants.colorBlue));
                        holder.providerNameText.setText(((LastTenBean) items.get(position)).getProvidername());
                        String imageUrl = utils.getBaseUrl() + utils.getIconPath() + ((LastTenBean) items.get(position)).getProvidername() + ApiConstants.pngExtension;
                        Picasso.get().load(imageUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                date = DateUtil.parse((((LastTenBean) items.get(position)).getTimestamp()));
                                holder.dateText.setText(DateUtil.format(date));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            ErrorReporter.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(position)).getStatus().equals(ApiConstants.statusRefund)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        holder.numberText.setText(((LastTenBean) items.get(position)).getMn());
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(position)).getAmt()).toString());
                        holder.statusText.setText(((LastTenBean) items.get(position)).getStatus());
                        // Refund rows set the number before the amount; the result is the same as
                        // in the other branches.
                        holder.statusText.setTextColor(Color.parseColor(ApiConstants.colorPurple));
                        holder.providerNameText.setText(((LastTenBean) items.get(position)).getProvidername());
                        String imageUrl = utils.getBaseUrl() + utils.getIconPath() + ((LastTenBean) items.get(position)).getProvidername() + ApiConstants.pngExtension;
                        Picasso.get().load(imageUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                date = DateUtil.parse((((LastTenBean) items.get(position)).getTimestamp()));
                                holder.dateText.setText(DateUtil.format(date));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            ErrorReporter.getInstance().recordException(e);
                        }
                    } else if (((LastTenBean) items.get(position)).getStatus().equals(ApiConstants.statusFailed)) {
                        holder.statusProgress.setVisibility(View.GONE);
                        holder.numberText.setText(((LastTenBean) items.get(position)).getMn());
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(position)).getAmt()).toString());
                        holder.statusText.setText(((LastTenBean) items.get(position)).getStatus());
                        holder.statusText.setTextColor(Color.parseColor(ApiConstants.colorRed));
                        holder.providerNameText.setText(((LastTenBean) items.get(position)).getProvidername());
                        String imageUrl = utils.getBaseUrl() + utils.getIconPath() + ((LastTenBean) items.get(position)).getProvidername() + ApiConstants.pngExtension;
                        Picasso.get().load(imageUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                date = DateUtil.parse((((LastTenBean) items.get(position)).getTimestamp()));
                                holder.dateText.setText(DateUtil.format(date));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            ErrorReporter.getInstance().recordException(e);
                        }
                    } else {
                        holder.statusProgress.setVisibility(View.GONE);
                        holder.amountText.setText(Double.valueOf(((LastTenBean) items.get(position)).getAmt()).toString());
                        holder.numberText.setText(((LastTenBean) items.get(position)).getMn());
                        holder.statusText.setText(((LastTenBean) items.get(position)).getStatus());
                        // Unknown statuses keep the row in black.
                        holder.statusText.setTextColor(Color.BLACK);
                        holder.providerNameText.setText(((LastTenBean) items.get(position)).getProvidername());
                        String imageUrl = utils.getBaseUrl() + utils.getIconPath() + ((LastTenBean) items.get(position)).getProvidername() + ApiConstants.pngExtension;
                        Picasso.get().load(imageUrl).into(holder.providerIcon);
                        try {
                            if (!((LastTenBean) items.get(position)).getTimestamp().equals(ApiConstants.nullString)) {
                                date = DateUtil.parse((((LastTenBean) items.get(position)).getTimestamp()));
                                holder.dateText.setText(DateUtil.format(date));
                            } else {
                                holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.dateText.setText(((LastTenBean) items.get(position)).getTimestamp());
                            ErrorReporter.getInstance().recordException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().recordException(e);
            }
        }

        @Override
        public LastTenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(LayoutRes.itemLastTen, parent, false);
            LastTenViewHolder viewHolder = new LastTenViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // The list passed to the constructor is read directly, so it must not be null.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast to LastTenViewHolder always
            // holds.
            bindItem((LastTenViewHolder) viewHolder, position);
        }

        /**
         * Caches the row's views so bindItem does not look them up again for each bind.
         */
        public class LastTenViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar statusProgress;
            public TextView numberText;
            public TextView amountText;
            public TextView statusText;
            public ImageView providerIcon;
            public TextView providerNameText;
            public TextView dateText;

            public LastTenViewHolder(View itemView) {
                super(itemView);

                statusProgress = itemView.findViewById(ResourceIds.itemProgress);
                numberText = itemView.findViewById(ResourceIds.itemNumber);
                amountText = itemView.findViewById(ResourceIds.itemAmount);
                statusText = itemView.findViewById(ResourceIds.itemStatus);
                providerIcon = itemView.findViewById(ResourceIds.itemIcon);
                providerNameText = itemView.findViewById(ResourceIds.itemOperator);
                dateText = itemView.findViewById(ResourceIds.itemTime);
            }
        }
    }
}

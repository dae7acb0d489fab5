/*
 * Collects a new user's details on a form, checks them field by field, and posts them as a
 * create-user request through UserService. Picking a role on the role spinner sets selectedRole
 * and a parent id. The parent id comes either from an id held by AlertDialogHelper or from the
 * package spinner, which is filled after fetchDealers and its "PK" response. Both spinners are
 * built from the static lists in SessionData, and all network replies come back through onResponse
 * because this activity registers itself as the ResponseListener. On submit, onClick runs the
 * validators in a fixed short-circuit chain and sends the trimmed field values only when every one
 * of them passes.
 */
package com.renterio.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.AppInit;
import base.BaseActivity;

import callback.DialogCallback;

import com.renterio.model.PackageBean;
import com.renterio.model.RoleTypeBean;

import app.config.ApiConstants;

import dialog.DialogBuilder;
import dialog.DialogType;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import network.PackageService;
import network.UserService;

import reporting.ErrorReporter;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import util.SessionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the submit button and its own ResponseListener, so the
 * service calls made in fetchDealers and submitRegistration report back to onResponse here.
 */
public class CreateAccountActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Set to this activity in onCreate; dialogs, network checks, adapters and services all receive
     * it as their Context.
     */
    public Context context;
    /**
     * Display strings for the package spinner, rebuilt on each populatePackageSpinner call; index
     * 0 holds a placeholder entry and the package names follow.
     */
    public ArrayList packageNames;
    /**
     * Display strings for the role spinner: index 0 is userTypePlaceholder and the role display
     * names follow in SessionData.roles order.
     */
    public ArrayList roleNames;
    public static final String TAG = CreateAccountActivity.class.getSimpleName();

    public EditText nameInput;
    public EditText lastNameInput;
    public EditText mobileInput;
    public EditText emailInput;
    public EditText addressInput;
    public EditText shopNameInput;
    public EditText pincodeInput;
    public EditText panInput;
    public EditText idNumberInput;
    public TextView nameErrorView;
    public TextView lastNameErrorView;
    public TextView mobileErrorView;
    public TextView emailErrorView;
    public TextView addressErrorView;
    public TextView shopNameErrorView;
    public TextView pincodeErrorView;
    public TextView panErrorView;
    public TextView idNumberErrorView;

    public Spinner packageSpinner;
    public Spinner roleSpinner;
    /**
     * Holds the progress dialog from the latest request; onResponse dismisses it when a reply
     * arrives. A second request replaces the reference.
     */
    public DialogBuilder progressDialog;
    /**
     * Built in onCreate from the application context. It supplies the token, the stored parent
     * ids, the role-permission checks, the network checker and the message dialogs.
     */
    public AlertDialogHelper utils;
    public LinearLayout roleLayout;
    public LinearLayout dealerLayout;
    /**
     * Points to this activity (set in onCreate) and is the listener handed to PackageService and
     * UserService.
     */
    public ResponseListener responseListener;

    /**
     * Role code sent as the first argument of submitRegistration; the role spinner's listener
     * overwrites it with a code from SessionData.roles, or with "" when the placeholder is picked.
     */
    public String selectedRole = "Vendor";
    public String userTypePlaceholder = "Select User Type";
    /**
     * Starts equal to the placeholder, so validateUserType fails until the user selects a real
     * entry on the role spinner.
     */
    public String selectedUserType = userTypePlaceholder;
    /**
     * Parent id sent with the registration; validateRole rejects it when it is "" or the literal
     * text "null", which blocks submit until a role or package supplies one.
     */
    public String selectedParentId = "";
    /**
     * Used both as the first entry of the package spinner and as the name of the last chosen
     * package, which the package listener writes back into this field.
     */
    public String selectedPackageName = "Select Package";

    static {

        // Runs once when the class is loaded, before any instance exists, to switch the app's
        // debug flag on.
        AppInit.setDebugEnabled(true);
    }

    /**
     * Uses Android's built-in email pattern; an empty or null input returns false before the
     * pattern is run.
     */
    public static boolean isValidEmail(String input) {

        return ! TextUtils.isEmpty( input ) && Patterns.EMAIL_ADDRESS.matcher( input ).matches();
    }

    /**
     * requestFocus returns false if the view cannot take focus, and then the soft input mode stays
     * as it is; otherwise the window is switched to keep the keyboard showing, overriding the
     * hidden mode set in onCreate.
     */
    private void focusAndShowKeyboard(View view){
        if(view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Fails, and shows an alert, while the role spinner still shows its placeholder entry; any
     * exception is logged and reported and counts as a failure.
     */
    public final boolean validateUserType() {
        try {
            if (selectedUserType.equals(userTypePlaceholder)) {
                utils.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.selectUserTypeMessage));
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().addTag(TAG);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }
    /**
     * Dispatches on the reply type string sent by the services. "PK" refreshes the package list,
     * "SUCCESS" resets the form, "FAILED" and "ERROR" show the message under the alert title, and
     * any other type is shown with the type itself as the dialog title.
     */
    @Override
    public void onResponse(String type, String message) {
        try {
            // The progress dialog is dismissed first so it closes whatever the reply type is; the
            // null check covers a reply arriving when no request has set it.
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
            // fetchDealers leads here: the package list in SessionData is read again and the
            // package spinner is rebuilt with it.
            if (type.equals("PK")) {
                populatePackageSpinner();
            } else if (type.equals("SUCCESS")) {
                DialogBuilder.create(this)
                        .setType(DialogType.SUCCESS)
                        .setTitle(type)
                        .setMessage(message)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onShow(Dialog dialog) {
                                super.onShow(dialog);
                            }
                        });
                // Rebuilding both spinners puts them back at their placeholder entries; the
                // setText("") calls then fire each FieldWatcher, which sees the empty text and
                // hides that field's error view.
                populatePackageSpinner();
                populateRoleSpinner();
                nameInput.setText("");
                addressInput.setText("");
                lastNameInput.setText("");
                mobileInput.setText("");
                shopNameInput.setText("");
                emailInput.setText("");
                // Hides the package picker again, since a fresh role selection decides whether it
                // is needed.
                dealerLayout.setVisibility(View.GONE);
            }
            else if (type.equals("FAILED")) {
                utils.showMessage(context,DialogType.FAILED,getString(StringRes.alertTitle),message);
            }
            else if (type.equals("ERROR")) {
                utils.showMessage(context,DialogType.FAILED,getString(StringRes.alertTitle),message);
            } else {
                // For an unknown type, e.g. "TIMEOUT" with message "retry", the dialog title is
                // "TIMEOUT" and its body is "retry".
                utils.showMessage(context, DialogType.FAILED,type, message);
            }
        }
        catch (Exception e){
            ErrorReporter.getInstance().addTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }
    /**
     * Requests the package list only when the device is online, sending the API token and the JSON
     * format key. Offline, it shows a no-internet alert and no progress dialog is created.
     */
    public final void fetchDealers() {
        try {
            if(AlertDialogHelper.networkChecker.isOnline(context)){
                // Shown before the post so that onResponse has a dialog to dismiss when the reply
                // comes back.
                progressDialog = utils.showProgress(context, DialogType.PROGRESS,0,false);
                Map<String,String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey,utils.getToken());
                params.put(ApiConstants.formatKey,ApiConstants.jsonKey);

                PackageService.getInstance(context).post(responseListener,ApiConstants.packagesUrl,params);
            }
            else {
                utils.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().addTag(TAG);
            ErrorReporter.getInstance().report(e);

            Log.e("Exception", " == " + e.toString());
        }
    }
    /**
     * Builds the create-user request from the arguments and the stored token and posts it to the
     * create-user URL, or shows a no-internet alert when offline. The result is delivered later to
     * onResponse.
     */
    public final void submitRegistration(String role,String distributorId,String packageId,String name,String mobile,String businessname,String email,String pinCode,String address,String panNumber,String adhaarNumber){
        try {
            if(AlertDialogHelper.networkChecker.isOnline(context)){
                // The progress dialog opens before the post and stays open until onResponse
                // dismisses it.
                progressDialog = utils.showProgress(context, DialogType.PROGRESS,0,false);
                Map<String,String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey,utils.getToken());
                params.put(ApiConstants.roleKey,role);
                params.put(ApiConstants.packageIdKey,distributorId);
                params.put(ApiConstants.mobileKey,mobile);
                params.put(ApiConstants.nameKey,name);
                params.put(ApiConstants.emailKey,email);
                params.put(ApiConstants.businessNameKey,businessname);
                params.put(ApiConstants.addressKey,address);
                params.put(ApiConstants.pinKey,pinCode);
                params.put(ApiConstants.aadhaarNumberKey,adhaarNumber);
                params.put(ApiConstants.panKey,panNumber);
                params.put(ApiConstants.formatKey,ApiConstants.jsonKey);

                // The reply arrives asynchronously through responseListener, so this method
                // returns before the user is created.
                UserService.getInstance(context).post(responseListener,ApiConstants.createUserUrl,params);
            }
            else {
                utils.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.noInternetMessage));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().addTag(TAG);
            ErrorReporter.getInstance().report(e);

            Log.e("Exception", " == " + e.toString());
        }
    }
    /**
     * Does nothing when context is null or SessionData.packages is null or empty, so the spinner
     * keeps its previous adapter in those cases.
     */
    public final void populatePackageSpinner() {
        try {
            if (context != null && SessionData.packages != null && SessionData.packages.size() > 0) {
                packageNames = new ArrayList<>();
                // The current value of selectedPackageName is put at index 0 ahead of the package
                // names.
                packageNames.add(0,selectedPackageName);
                int n = 1;
                // n runs one ahead of i, so each package lands one slot after the first entry; for
                // packages [A, B] the list is [first entry, A, B].
                for (int i = 0; i < SessionData.packages.size(); i++, n++) {
                    packageNames.add(n,SessionData.packages.get(i).getName());
                }
                // The same single-choice row layout is used for the closed spinner and for its
                // drop-down.
                ArrayAdapter c_adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, packageNames);
                c_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                packageSpinner.setAdapter(c_adapter);
            }
        } catch (Exception e) {
            // Failures here are only logged, not sent to ErrorReporter.
            Log.e("Exception", " == " + e.toString());
        }
    }
    /**
     * Mirrors populatePackageSpinner for roles. It needs SessionData.roles to be set first, which
     * onCreate does just before calling it.
     */
    public final void populateRoleSpinner() {
        try {
            if (context != null && SessionData.roles != null && SessionData.roles.size() > 0) {
                roleNames = new ArrayList<>();
                // The placeholder at index 0 is what validateUserType and the role listener
                // compare against to tell "nothing chosen" apart from a real role.
                roleNames.add(0,userTypePlaceholder);
                int n = 1;
                for (int i = 0; i < SessionData.roles.size(); i++, n++) {
                    roleNames.add(n,SessionData.roles.get(i).getRolename());
                }
                ArrayAdapter c_adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, roleNames);
                c_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                roleSpinner.setAdapter(c_adapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
        }
    }

    /**
     * Only the submit button is handled; clicks from any other view pass through without effect.
     */
    @Override
    public void onClick(View v) {
        try
        {
            if (v.getId() == ResourceIds.submitButton)
            {
                    try
                    {
                        // The checks short-circuit from left to right, so only the first failing
                        // validator runs. That one shows its error and focuses its field, and
                        // later fields keep whatever error state they had.
                        if (selectedRole != null && validateUserType() && selectedParentId!= null && validateRole() && validateMobile() && validateName() && validateLastName() && validateEmail() && validatePincode() && validateAddress() && validateShopName() && validateIdNumber())
                        {
                            // The third argument is sent as an empty string; the values passed
                            // here are the trimmed text of each field, and the name is the first
                            // and last name joined by a space.
                            submitRegistration(selectedRole,selectedParentId,"",nameInput.getText().toString().trim() + " " + lastNameInput.getText().toString().trim(),mobileInput.getText().toString().trim(),shopNameInput.getText().toString().trim(),emailInput.getText().toString().trim(),pincodeInput.getText().toString().trim(),addressInput.getText().toString().trim(),panInput.getText().toString().trim(),idNumberInput.getText().toString().trim());
                        }
                    }
                    catch (Exception e)
                    {
                        Log.e("Exception", " == " + e.toString());
                    }
            }
        } catch (Exception e)
        {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
    }
    /**
     * Sets up the window, toolbar, fields and watchers, builds the role list from the user's
     * permissions, and wires both spinner listeners. The submit listener is attached last, once
     * every field it reads has been found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; focusAndShowKeyboard switches it to visible later when a
        // validator focuses a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutRes.activityCreateAccount);
        // This helper, built from the activity, is used only to set up the window; the one kept in
        // utils is built separately from the application context.
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
        alertDialogHelper.setupWindow(getWindow(), getWindow().getDecorView());
        this.context = this;
        // Stored so the anonymous listeners and the service calls can pass this activity as the
        // ResponseListener.
        this.responseListener=this;
        this.utils = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar =  findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getResources().getString(StringRes.createAccountTitle));
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mobileInput =  findViewById(ResourceIds.mobileInput);
        mobileErrorView =  findViewById(ResourceIds.mobileError);

        lastNameInput =  findViewById(ResourceIds.lastNameInput);
        lastNameErrorView =  findViewById(ResourceIds.lastNameError);

        emailInput =  findViewById(ResourceIds.emailInput);
        emailErrorView =  findViewById(ResourceIds.emailError);

        nameInput =  findViewById(ResourceIds.nameInput);
        nameErrorView =  findViewById(ResourceIds.nameError);

        addressInput =  findViewById(ResourceIds.addressInput);
        addressErrorView =  findViewById(ResourceIds.addressError);

        shopNameInput =  findViewById(ResourceIds.shopNameInput);
        shopNameErrorView =  findViewById(ResourceIds.shopNameError);

        pincodeInput =  findViewById(ResourceIds.pincodeInput);
        pincodeErrorView =  findViewById(ResourceIds.pincodeError);

        panInput =  findViewById(ResourceIds.panInput);
        panErrorView =  findViewById(ResourceIds.panError);

        idNumberInput =  findViewById(ResourceIds.idNumberInput);
        idNumberErrorView =  findViewById(ResourceIds.idNumberError);

        // Each watcher keeps the field it was created for, and afterTextChanged uses that field's
        // id to run the matching validator. The pincode field has no watcher, so it is checked
        // only on submit.
        mobileInput.addTextChangedListener(new FieldWatcher(mobileInput));
        lastNameInput.addTextChangedListener(new FieldWatcher(lastNameInput));
        emailInput.addTextChangedListener(new FieldWatcher(emailInput));
        nameInput.addTextChangedListener(new FieldWatcher(nameInput));
        addressInput.addTextChangedListener(new FieldWatcher(addressInput));
        shopNameInput.addTextChangedListener(new FieldWatcher(shopNameInput));
        panInput.addTextChangedListener(new FieldWatcher(panInput));
        idNumberInput.addTextChangedListener(new FieldWatcher(idNumberInput));

        roleLayout =  findViewById(ResourceIds.roleLayout);
        roleSpinner =  findViewById(ResourceIds.roleSpinner);

        dealerLayout =  findViewById(ResourceIds.dealerLayout);
        packageSpinner = (Spinner) findViewById(ResourceIds.packageSpinner);

        // Roles are added in a fixed order, each only if the stored permission allows it. Each
        // entry pairs a role code with a display label, and the label is what the spinner shows.
        List<RoleTypeBean> roles = new ArrayList<>();
        if (utils.canCreateSDealer()) {
            roles.add(new RoleTypeBean("SDealer", ApiConstants.superDistributorLabel));
        }
        if (utils.canCreateMDealer()) {
            roles.add(new RoleTypeBean("MDealer", ApiConstants.masterDistributorLabel));
        }
        if (utils.canCreateDealer()) {
            roles.add(new RoleTypeBean("Dealer", ApiConstants.distributorPanelLabel));
        }
        if (utils.canCreateVendor()) {
            roles.add(new RoleTypeBean("Vendor", ApiConstants.retailerPanelLabel));
        }
        // When no role is allowed, the role area is hidden and the spinner shows only its
        // placeholder. validateUserType then keeps failing, because selectedUserType never leaves
        // the placeholder.
        if (!utils.canCreateSDealer() && !utils.canCreateMDealer() && !utils.canCreateDealer() && !utils.canCreateVendor()) {
            roleLayout.setVisibility(View.GONE);
            roleSpinner.setVisibility(View.GONE);
        }
       // Writes the list into shared static state; populateRoleSpinner and the role listener read
       // it from there, not from the local variable.
       SessionData.roles = roles;
        populateRoleSpinner();

        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The spinner holds display names, so the chosen text is matched below against
                    // getRolename to find the role code.
                    selectedUserType = roleSpinner.getSelectedItem().toString();
                    // The placeholder clears selectedRole, but selectedParentId keeps whatever
                    // value it had.
                    if (selectedUserType.equals(userTypePlaceholder)) {
                        selectedRole = "";
                    } else if (SessionData.roles != null && SessionData.roles.size() > 0) {

                        for (int i = 0; i < SessionData.roles.size(); i++) {
                            if (SessionData.roles.get(i).getRolename().equals(selectedUserType)) {
                                selectedRole=SessionData.roles.get(i).getRole();
                                // The parent id is cleared as soon as a role matches, so an id
                                // from an earlier role cannot carry over when no stored id or
                                // package is found.
                                selectedParentId = "";

                                if (selectedRole.equals("MDealer")) {
                                    // A stored id counts as present only if it is neither "" nor
                                    // the text "null". Then the package picker stays hidden and
                                    // that id becomes the parent; otherwise the picker is shown
                                    // and the package list is requested.
                                    if ( !utils.getMasterDistributorId().equals("null") &&  !utils.getMasterDistributorId().equals("") ) {
                                        dealerLayout.setVisibility(View.GONE);
                                        selectedParentId=utils.getMasterDistributorId();
                                    } else {
                                        dealerLayout.setVisibility(View.VISIBLE);
                                        fetchDealers();
                                    }
                                } else if (selectedRole.equals("Dealer")) {
                                    if (!utils.getDistributorId().equals("null") && !utils.getDistributorId().equals("") ) {
                                        dealerLayout.setVisibility(View.GONE);
                                        selectedParentId=utils.getDistributorId();
                                    } else {
                                        dealerLayout.setVisibility(View.VISIBLE);
                                        fetchDealers();
                                    }
                                } else if (selectedRole.equals("Vendor")) {
                                    if ( !utils.getRetailerId().equals("null") && !utils.getRetailerId().equals("") ) {
                                        dealerLayout.setVisibility(View.GONE);
                                        selectedParentId=utils.getRetailerId();
                                    }
                                    else {
                                        dealerLayout.setVisibility(View.VISIBLE);
                                        fetchDealers();
                                    }
                                } else {
                                    // Any role code other than the three handled above always
                                    // shows the package picker and requests packages.
                                    dealerLayout.setVisibility(View.VISIBLE);
                                    fetchDealers();
                                }
                            }
                        }
                    } else {
                        // Reached when SessionData.roles is null or empty, so no role code can be
                        // found.
                        selectedRole = "";
                    }
                }
                catch (Exception e)
                {
                    Log.e("Exception", " == " + e.toString());
                    ErrorReporter.getInstance().addTag(TAG);
                    ErrorReporter.getInstance().report(e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Turns the chosen package name into selectedParentId by looking up its id in
        // SessionData.packages.
        packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    selectedPackageName = packageSpinner.getSelectedItem().toString();
                    // An empty name clears the parent id; a name that matches no package leaves
                    // selectedParentId unchanged.
                    if (selectedPackageName.isEmpty())
                    {
                        selectedParentId = "";
                    }
                    else if (SessionData.packages != null && !SessionData.packages.isEmpty())
                    {

                        for (int i = 0; i < SessionData.packages.size(); i++)
                        {
                            // The loop does not stop at the first match, so if two packages share
                            // a name, the id of the last one wins.
                            if (SessionData.packages.get(i).getName().equals(selectedPackageName))
                            {
                                 selectedParentId=SessionData.packages.get(i).getId();
                            }
                        }
                    }
                    else
                    {
                        selectedParentId = "";
                    }
                }
                catch (Exception e)
                {
                    Log.e("Exception", " == " + e.toString());
                    ErrorReporter.getInstance().addTag(TAG);
                    ErrorReporter.getInstance().report(e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(ResourceIds.submitButton).setOnClickListener(this);
    }

    /**
     * Only calls the superclass; selectedRole, selectedParentId and the other selection fields are
     * not read from the bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only calls the superclass; none of this activity's selection fields are written to the
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Validates a single field live as the user types. It is an inner class so it can reach the
     * activity's inputs, error views and validators.
     */
    public class FieldWatcher implements TextWatcher {
        public final View view;
        public FieldWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Non-blank text runs that field's validator. Blank or whitespace-only text just hides the
         * error view, so clearing a field (including the resets in onResponse) never shows a
         * "required" message.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (view.getId() == ResourceIds.nameInput) {
                    if (!nameInput.getText().toString().trim().isEmpty()) {
                        validateName();
                    } else {
                        nameErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.lastNameInput) {
                    if (!lastNameInput.getText().toString().trim().isEmpty()) {
                        validateLastName();
                    } else {
                        lastNameErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.mobileInput) {
                    if (!mobileInput.getText().toString().trim().isEmpty()) {
                        validateMobile();
                    } else {
                        mobileErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.addressInput) {
                    if (!addressInput.getText().toString().trim().isEmpty()) {
                        validateAddress();
                    } else {
                        addressErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.shopNameInput) {
                    if (!shopNameInput.getText().toString().trim().isEmpty()) {
                        validateShopName();
                    } else {
                        shopNameErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.emailInput) {
                    if (!emailInput.getText().toString().trim().isEmpty()) {
                        validateEmail();
                    } else {
                        emailErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.idNumberInput) {
                    if (!idNumberInput.getText().toString().trim().isEmpty()) {
                        validateIdNumber();
                    } else {
                        idNumberErrorView.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.panInput) {
                    if (!panInput.getText().toString().trim().isEmpty()) {
                        validatePan();
                    } else {
                        panErrorView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e.toString());
                ErrorReporter.getInstance().report(e);
            }
        }
    }

    /**
     * Fails for empty or whitespace-only input and shows the required text; unlike the other
     * validators it does not move focus or show the keyboard.
     */
    public final boolean validatePincode() {
        try {
            if (pincodeInput.getText().toString().trim().length()<1) {
                pincodeErrorView.setText(getString(StringRes.pincodeRequired));
                pincodeErrorView.setVisibility(View.VISIBLE);
                return false;
            } else {
                pincodeErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            // The tag has a suffix so reports from this validator can be told apart from the
            // others.
            ErrorReporter.getInstance().addTag(TAG + " VA");
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }

    /**
     * Fails, shows the required text and focuses the field when the trimmed shop name is empty.
     */
    public final boolean validateShopName() {
        try {
            if (shopNameInput.getText().toString().trim().isEmpty()) {
                shopNameErrorView.setText(getString(StringRes.shopNameRequired));
                shopNameErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(shopNameInput);
                return false;
            } else {
                shopNameErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
    /**
     * Runs three checks in order: the field is non-empty, AlertDialogHelper.isValidAadhaar accepts
     * the trimmed text, and the length is at least 12. There is no try/catch, so exceptions reach
     * the caller's handler.
     */
    public final boolean validateIdNumber() {
        if (idNumberInput.getText().toString().trim().length() < 1) {
            idNumberErrorView.setText(getString(StringRes.idNumberRequired));
            idNumberErrorView.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(idNumberInput);
            return false;
        } else if (!AlertDialogHelper.isValidAadhaar(idNumberInput.getText().toString().trim())) {
            idNumberErrorView.setText(getString(StringRes.idNumberInvalid));
            idNumberErrorView.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(idNumberInput);
            return false;
        }
        // Applied even after the format check passes; e.g. trimmed text of length 11 fails here
        // with the invalid message, while length 12 passes.
        if (idNumberInput.getText().toString().trim().length() < 12) {
            idNumberErrorView.setText(getString(StringRes.idNumberInvalid));
            idNumberErrorView.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(idNumberInput);
            return false;
        } else {
            idNumberErrorView.setVisibility(View.GONE);
            return true;
        }
    }
    /**
     * Called only from the live watcher. An empty field shows the required text; otherwise
     * AlertDialogHelper.isValidPan decides between the invalid text and hiding the error.
     */
    public final boolean validatePan() {
        if (panInput.getText().toString().trim().isEmpty()) {
            panErrorView.setText(getString(StringRes.panRequired));
            panErrorView.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(panInput);
            return false;
        } else if (!AlertDialogHelper.isValidPan(panInput.getText().toString().trim())){

            panErrorView.setText(getString(StringRes.panInvalid));
            panErrorView.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(panInput);
            return false;
        } else {
            panErrorView.setVisibility(View.GONE);
            return true;
        }
    }
    /**
     * Trims the text first; empty and badly formed addresses get the same invalid-email message.
     */
    public final boolean validateEmail() {
        try {
            String email = emailInput.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                emailErrorView.setText(getString(StringRes.emailInvalid));
                emailErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(emailInput);
                return false;
            } else {
                emailErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
    /**
     * Fails when nothing is left after trimming; e.g. "   " trims to "" with length 0 and shows
     * the address-required error.
     */
    public final boolean validateAddress() {
        try {
            if (addressInput.getText().toString().trim().length() < 1) {
                addressErrorView.setText(getString(StringRes.addressRequired));
                addressErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(addressInput);
                return false;
            } else {
                addressErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }

    /**
     * Required-field check for the last name, which onClick joins to the first name with one space
     * before sending.
     */
    public final boolean validateLastName() {
        try {
            if (lastNameInput.getText().toString().trim().isEmpty()) {
                lastNameErrorView.setText(getString(StringRes.lastNameRequired));
                lastNameErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(lastNameInput);
                return false;
            } else {
                lastNameErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
    /**
     * Required-field check for the first name; on failure it also moves focus to the field and
     * raises the keyboard.
     */
    public final boolean validateName() {
        try {
            if (nameInput.getText().toString().trim().isEmpty()) {
                nameErrorView.setText(getString(StringRes.nameRequired));
                nameErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(nameInput);
                return false;
            } else {
                nameErrorView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
    /**
     * Empty input shows the required text. Otherwise the trimmed length must be greater than 9:
     * "98765" (5) fails with the invalid message and "9876543210" (10) passes. Only the length is
     * checked, not which characters are used.
     */
    public final boolean validateMobile() {
        try {
            if (mobileInput.getText().toString().trim().isEmpty()) {
                mobileErrorView.setText(getString(StringRes.mobileRequired));
                mobileErrorView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(mobileInput);
                return false;
            } else {
                if (mobileInput.getText().toString().trim().length() > 9) {
                    mobileErrorView.setVisibility(View.GONE);
                    return true;
                } else {
                    mobileErrorView.setText(getString(StringRes.mobileInvalid));
                    mobileErrorView.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(mobileInput);
                    return false;
                }
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }

    /**
     * Despite the name, this checks selectedParentId, which the role or package listener sets, and
     * alerts the user to pick a package when it is missing.
     */
    public final boolean validateRole() {
        try {
            // "null" is rejected along with "" because stored ids can hold that literal text, as
            // the role listener's checks also assume.
            if (selectedParentId.isEmpty() || selectedParentId.equals("null")) {
                utils.showMessage(context, DialogType.ALERT, getString(StringRes.alertTitle), getString(StringRes.selectPackageMessage));
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e.toString());
            ErrorReporter.getInstance().addTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
}

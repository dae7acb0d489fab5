/*
 * Shows a form made of a mobile number and up to fifteen server-configured fields, checks it,
 * posts it to a provider-specific remitter endpoint, and then collects an OTP for a second
 * request. loadFieldList copies the enabled FormField entries from the shared FieldCache into
 * fieldList. Every lookup helper (isFieldEnabled, isFieldRequired, getFieldLimit,
 * getFieldProperty) reads that list by the keys field1 to field15. initViews inflates the layout
 * and uses those helpers to show, hint, prefill and type each slot, while the text watchers and
 * the two buttons run the validators that fill the matching error views. submitSender and
 * verifyOtp both send through DmrApiClient with this activity as listener, so each reply arrives
 * in onResponse, which switches between the form step and the OTP step by status.
 */
package com.renterio.ipaydmr.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.AppInit;
import base.BaseActivity;

import app.config.ApiConstants;

import data.FieldCache;

import dialog.DialogBuilder;
import dialog.DialogType;

import callback.DialogCallback;

import helper.AlertDialogHelper;

import listener.ResponseListener;

import model.FormField;

import reporting.ErrorReporter;

import requestmanager.DmrApiClient;

import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the submit and verify buttons and as the ResponseListener for
 * both network calls. All view references are public fields that initViews reassigns each time it
 * rebuilds the layout, so a reference kept elsewhere can point to a detached view after a rebuild.
 */
public class IPayCreateSenderActivity extends BaseActivity implements
        View.OnClickListener, ResponseListener {
    /**
     * Passed to ErrorReporter.setTag before reports from loadFieldList, the four field lookups and
     * the two request methods, so those reports carry this class's simple name; the other catch
     * blocks report without setting it.
     */
    public static final String TAG = IPayCreateSenderActivity.class.getSimpleName();
    /**
     * Holds the progress dialog opened by the latest submitSender or verifyOtp call; onResponse
     * dismisses it when a reply comes in, and stays null until the first request is sent.
     */
    public DialogBuilder progressDialog;
    /**
     * Set to this activity in initViews and used as the Context for the network check, the
     * dialogs, DmrApiClient and the casts back to Activity inside the dialog callbacks.
     */
    public Context context;

    /**
     * Built from the application context in initViews and replaced on every rebuild; it supplies
     * the stored mobile, API token, remitter id, provider and result flag, and opens the progress
     * and alert dialogs.
     */
    public AlertDialogHelper sessionManager;

    /**
     * Prefilled from the session in initViews and checked by validateMobile; the request bodies
     * read the mobile from the session rather than from this input's text.
     */
    public EditText mobileInput;
    public TextView mobileError;

    /**
     * Each fieldN input and error pair belongs to the FormField whose key equals fieldNKey; both
     * views are looked up whether or not the field is enabled, and a disabled slot only has its
     * surrounding layout set to GONE.
     */
    public EditText field1Input;
    public TextView field1Error;

    public EditText field2Input;
    public TextView field2Error;

    public EditText field3Input;
    public TextView field3Error;

    public EditText field4Input;
    public TextView field4Error;

    public EditText field5Input;
    public TextView field5Error;

    public EditText field6Input;
    public TextView field6Error;

    public EditText field7Input;
    public TextView field7Error;

    public EditText field8Input;
    public TextView field8Error;

    public EditText field9Input;
    public TextView field9Error;

    public EditText field10Input;
    public TextView field10Error;

    public EditText field11Input;
    public TextView field11Error;

    public EditText field12Input;
    public TextView field12Error;

    public EditText field13Input;
    public TextView field13Error;

    public EditText field14Input;
    public TextView field14Error;

    public EditText field15Input;
    public TextView field15Error;


    /**
     * Read by validateOtp for emptiness and passed, trimmed, to verifyOtp when the verify button
     * is pressed.
     */
    public EditText otpInput;
    public LinearLayout successLayout;
    public TextView otpError;


    /**
     * Always this activity; handed to DmrApiClient so the replies to both the sender request and
     * the OTP request come back to onResponse.
     */
    public ResponseListener responseListener;

    /**
     * Joined with the field title for every fieldN error message, for example a title of "Name"
     * gives "Please enter the Name"; the same text is used for a value that is too short and one
     * that is too long.
     */
    public String errorPrefix = "Please enter the ";
    /**
     * These four strings are passed as the property argument of getFieldProperty and must equal
     * the literals it compares against, or every lookup with them returns an empty string.
     */
    public String titleKey = "title";
    public String defaultValueKey = "defaultvalue";
    public String typeKey = "type";
    public String parameterNameKey = "parametername";

    /**
     * Compared exactly with FormField.getKey() in every lookup; a key that is not among the
     * enabled cached fields leaves its slot hidden, counted as not required and left out of the
     * request.
     */
    public String field1Key = "field1";
    public String field2Key = "field2";
    public String field3Key = "field3";
    public String field4Key = "field4";
    public String field5Key = "field5";
    public String field6Key = "field6";
    public String field7Key = "field7";
    public String field8Key = "field8";
    public String field9Key = "field9";
    public String field10Key = "field10";
    public String field11Key = "field11";
    public String field12Key = "field12";
    public String field13Key = "field13";
    public String field14Key = "field14";
    public String field15Key = "field15";

    /**
     * Rebuilt by loadFieldList on every initViews call and holding copies of only the enabled
     * cached fields, so a lookup for a disabled key finds nothing and falls back to its default
     * result.
     */
    public List<FormField> fieldList;

    public String genderMaleValue = "MALE";

    static {
        // Runs once when the class is first loaded, before any instance of the activity is
        // created.
        AppInit.setDebug(true);
    }

    /**
     * Hides the soft keyboard for the first layout; focusView later switches the mode to always
     * visible when a failed check moves focus to an input.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
    }

    /**
     * This method is called again from onResponse. Each call runs setContentView again,
     * so all the view fields below point to a new hierarchy. Text typed earlier is lost, and the
     * OTP layout and buttons go back to their starting state.
     */
    private void initViews() {
        try {
            // setContentView must come first because every findViewById below reads the freshly
            // inflated hierarchy; on a rebuild it replaces the previous views entirely.
            setContentView(LayoutRes.activity_create_sender);
            // A short-lived helper bound to the activity only applies window styling here; the
            // helper kept in sessionManager is created separately from the application context.
            AlertDialogHelper helper = new AlertDialogHelper(this);
            helper.applyStyle(getWindow(), getWindow().getDecorView());

            context = this;
            responseListener = this;
            sessionManager = new AlertDialogHelper(getApplicationContext());


            // The back arrow finishes the activity directly without asking for confirmation.
            Toolbar toolbar = findViewById(ResourceIds.toolbar);
            toolbar.setTitle(getResources().getString(StringRes.toolbar_title));
            toolbar.setNavigationIcon(DrawableRes.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // loadFieldList has to run before the slot setup because isFieldEnabled and
            // getFieldProperty read fieldList; on the first call fieldList is still null, so
            // calling the lookups earlier would hide every slot.
            loadFieldList();
            mobileInput = findViewById(ResourceIds.input_mobile);
            // Setting the session mobile here fires no validation because the text watchers are
            // attached only further down, after all prefills.
            mobileInput.setText(sessionManager.getMobile());

            mobileError = findViewById(ResourceIds.error_mobile);

            field1Input = findViewById(ResourceIds.input_field1);
            field1Error = findViewById(ResourceIds.error_field1);
            // Slot pattern for each field: an enabled slot is shown with its title as hint,
            // prefilled with its default value and given a text or number keyboard, while a
            // disabled or unknown key collapses the whole slot layout with GONE.
            if (isFieldEnabled(field1Key)) {
                findViewById(ResourceIds.layout_field1).setVisibility(View.VISIBLE);
                field1Input.setHint(getFieldProperty(field1Key, titleKey));

                // Skips the prefill when the default is empty or the literal text "null", so a
                // field with no default starts blank instead of showing that word.
                if (!getFieldProperty(field1Key, defaultValueKey).isEmpty() && !getFieldProperty(field1Key, defaultValueKey).equals("null")) {
                    field1Input.setText(getFieldProperty(field1Key, defaultValueKey));
                }

                // Only the exact types "text" and "numeric" change the input type; any other
                // value, including "null", keeps whatever input type the layout defines for this
                // input.
                if (getFieldProperty(field1Key, typeKey).equals("text")) {
                    field1Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field1Key, typeKey).equals("numeric")) {
                    field1Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field1).setVisibility(View.GONE);
            }

            // Slots 2 to 15 repeat the field1 steps with their own ids and keys, so a change to
            // how one slot is set up has to be copied into each block.
            field2Input = findViewById(ResourceIds.input_field2);
            field2Error = findViewById(ResourceIds.error_field2);
            if (isFieldEnabled(field2Key)) {
                findViewById(ResourceIds.layout_field2).setVisibility(View.VISIBLE);
                field2Input.setHint(getFieldProperty(field2Key, titleKey));

                if (getFieldProperty(field2Key, defaultValueKey).length() > 0 && !getFieldProperty(field2Key, defaultValueKey).equals("null")) {
                    field2Input.setText(getFieldProperty(field2Key, defaultValueKey));
                }

                if (getFieldProperty(field2Key, typeKey).equals("text")) {
                    field2Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field2Key, typeKey).equals("numeric")) {
                    field2Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field2).setVisibility(View.GONE);
            }

            field3Input = findViewById(ResourceIds.input_field3);
            field3Error = findViewById(ResourceIds.error_field3);
            if (isFieldEnabled(field3Key)) {
                findViewById(ResourceIds.layout_field3).setVisibility(View.VISIBLE);
                field3Input.setHint(getFieldProperty(field3Key, titleKey));

                if (getFieldProperty(field3Key, defaultValueKey).length() > 0 && !getFieldProperty(field3Key, defaultValueKey).equals("null")) {
                    field3Input.setText(getFieldProperty(field3Key, defaultValueKey));
                }

                if (getFieldProperty(field3Key, typeKey).equals("text")) {
                    field3Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field3Key, typeKey).equals("numeric")) {
                    field3Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field3).setVisibility(View.GONE);
            }

            field4Input = findViewById(ResourceIds.input_field4);
            field4Error = findViewById(ResourceIds.error_field4);
            if (isFieldEnabled(field4Key)) {
                findViewById(ResourceIds.layout_field4).setVisibility(View.VISIBLE);
                field4Input.setHint(getFieldProperty(field4Key, titleKey));

                if (getFieldProperty(field4Key, defaultValueKey).length() > 0 && !getFieldProperty(field4Key, defaultValueKey).equals("null")) {
                    field4Input.setText(getFieldProperty(field4Key, defaultValueKey));
                }

                if (getFieldProperty(field4Key, typeKey).equals("text")) {
                    field4Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field4Key, typeKey).equals("numeric")) {
                    field4Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field4).setVisibility(View.GONE);
            }

            field5Input = findViewById(ResourceIds.input_field5);
            field5Error = findViewById(ResourceIds.error_field5);
            if (isFieldEnabled(field5Key)) {
                findViewById(ResourceIds.layout_field5).setVisibility(View.VISIBLE);
                field5Input.setHint(getFieldProperty(field5Key, titleKey));

                if (getFieldProperty(field5Key, defaultValueKey).length() > 0 && !getFieldProperty(field5Key, defaultValueKey).equals("null")) {
                    field5Input.setText(getFieldProperty(field5Key, defaultValueKey));
                }

                if (getFieldProperty(field5Key, typeKey).equals("text")) {
                    field5Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field5Key, typeKey).equals("numeric")) {
                    field5Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field5).setVisibility(View.GONE);
            }

            field6Input = findViewById(ResourceIds.input_field6);
            field6Error = findViewById(ResourceIds.error_field6);
            if (isFieldEnabled(field6Key)) {
                findViewById(ResourceIds.layout_field6).setVisibility(View.VISIBLE);
                field6Input.setHint(getFieldProperty(field6Key, titleKey));

                if (getFieldProperty(field6Key, defaultValueKey).length() > 0 && !getFieldProperty(field6Key, defaultValueKey).equals("null")) {
                    field6Input.setText(getFieldProperty(field6Key, defaultValueKey));
                }

                if (getFieldProperty(field6Key, typeKey).equals("text")) {
                    field6Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field6Key, typeKey).equals("numeric")) {
                    field6Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field6).setVisibility(View.GONE);
            }

            field7Input = findViewById(ResourceIds.input_field7);
            field7Error = findViewById(ResourceIds.error_field7);
            if (isFieldEnabled(field7Key)) {
                findViewById(ResourceIds.layout_field7).setVisibility(View.VISIBLE);
                field7Input.setHint(getFieldProperty(field7Key, titleKey));

                if (getFieldProperty(field7Key, defaultValueKey).length() > 0 && !getFieldProperty(field7Key, defaultValueKey).equals("null")) {
                    field7Input.setText(getFieldProperty(field7Key, defaultValueKey));
                }

                if (getFieldProperty(field7Key, typeKey).equals("text")) {
                    field7Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field7Key, typeKey).equals("numeric")) {
                    field7Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field7).setVisibility(View.GONE);
            }

            field8Input = findViewById(ResourceIds.input_field8);
            field8Error = findViewById(ResourceIds.error_field8);
            if (isFieldEnabled(field8Key)) {
                findViewById(ResourceIds.layout_field8).setVisibility(View.VISIBLE);
                field8Input.setHint(getFieldProperty(field8Key, titleKey));

                if (getFieldProperty(field8Key, defaultValueKey).length() > 0 && !getFieldProperty(field8Key, defaultValueKey).equals("null")) {
                    field8Input.setText(getFieldProperty(field8Key, defaultValueKey));
                }

                if (getFieldProperty(field8Key, typeKey).equals("text")) {
                    field8Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field8Key, typeKey).equals("numeric")) {
                    field8Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field8).setVisibility(View.GONE);
            }

            field9Input = findViewById(ResourceIds.input_field9);
            field9Error = findViewById(ResourceIds.error_field9);
            if (isFieldEnabled(field9Key)) {
                findViewById(ResourceIds.layout_field9).setVisibility(View.VISIBLE);
                field9Input.setHint(getFieldProperty(field9Key, titleKey));

                if (getFieldProperty(field9Key, defaultValueKey).length() > 0 && !getFieldProperty(field9Key, defaultValueKey).equals("null")) {
                    field9Input.setText(getFieldProperty(field9Key, defaultValueKey));
                }

                if (getFieldProperty(field9Key, typeKey).equals("text")) {
                    field9Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field9Key, typeKey).equals("numeric")) {
                    field9Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field9).setVisibility(View.GONE);
            }

            field10Input = findViewById(ResourceIds.input_field10);
            field10Error = findViewById(ResourceIds.error_field10);
            if (isFieldEnabled(field10Key)) {
                findViewById(ResourceIds.layout_field10).setVisibility(View.VISIBLE);
                field10Input.setHint(getFieldProperty(field10Key, titleKey));

                if (getFieldProperty(field10Key, defaultValueKey).length() > 0 && !getFieldProperty(field10Key, defaultValueKey).equals("null")) {
                    field10Input.setText(getFieldProperty(field10Key, defaultValueKey));
                }

                if (getFieldProperty(field10Key, typeKey).equals("text")) {
                    field10Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field10Key, typeKey).equals("numeric")) {
                    field10Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field10).setVisibility(View.GONE);
            }

            field11Input = findViewById(ResourceIds.input_field11);
            field11Error = findViewById(ResourceIds.error_field11);
            if (isFieldEnabled(field11Key)) {
                findViewById(ResourceIds.layout_field11).setVisibility(View.VISIBLE);
                field11Input.setHint(getFieldProperty(field11Key, titleKey));

                if (getFieldProperty(field11Key, defaultValueKey).length() > 0 && !getFieldProperty(field11Key, defaultValueKey).equals("null")) {
                    field11Input.setText(getFieldProperty(field11Key, defaultValueKey));
                }

                if (getFieldProperty(field11Key, typeKey).equals("text")) {
                    field11Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field11Key, typeKey).equals("numeric")) {
                    field11Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field11).setVisibility(View.GONE);
            }

            field12Input = findViewById(ResourceIds.input_field12);
            field12Error = findViewById(ResourceIds.error_field12);
            if (isFieldEnabled(field12Key)) {
                findViewById(ResourceIds.layout_field12).setVisibility(View.VISIBLE);
                field12Input.setHint(getFieldProperty(field12Key, titleKey));

                if (getFieldProperty(field12Key, defaultValueKey).length() > 0 && !getFieldProperty(field12Key, defaultValueKey).equals("null")) {
                    field12Input.setText(getFieldProperty(field12Key, defaultValueKey));
                }

                if (getFieldProperty(field12Key, typeKey).equals("text")) {
                    field12Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field12Key, typeKey).equals("numeric")) {
                    field12Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field12).setVisibility(View.GONE);
            }

            field13Input = findViewById(ResourceIds.input_field13);
            field13Error = findViewById(ResourceIds.error_field13);
            if (isFieldEnabled(field13Key)) {
                findViewById(ResourceIds.layout_field13).setVisibility(View.VISIBLE);
                field13Input.setHint(getFieldProperty(field13Key, titleKey));

                if (getFieldProperty(field13Key, defaultValueKey).length() > 0 && !getFieldProperty(field13Key, defaultValueKey).equals("null")) {
                    field13Input.setText(getFieldProperty(field13Key, defaultValueKey));
                }

                if (getFieldProperty(field13Key, typeKey).equals("text")) {
                    field13Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field13Key, typeKey).equals("numeric")) {
                    field13Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field13).setVisibility(View.GONE);
            }

            field14Input = findViewById(ResourceIds.input_field14);
            field14Error = findViewById(ResourceIds.error_field14);
            if (isFieldEnabled(field14Key)) {
                findViewById(ResourceIds.layout_field14).setVisibility(View.VISIBLE);
                field14Input.setHint(getFieldProperty(field14Key, titleKey));

                if (getFieldProperty(field14Key, defaultValueKey).length() > 0 && !getFieldProperty(field14Key, defaultValueKey).equals("null")) {
                    field14Input.setText(getFieldProperty(field14Key, defaultValueKey));
                }

                if (getFieldProperty(field14Key, typeKey).equals("text")) {
                    field14Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field14Key, typeKey).equals("numeric")) {
                    field14Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                findViewById(ResourceIds.layout_field14).setVisibility(View.GONE);
            }

            field15Input = findViewById(ResourceIds.input_field15);
            field15Error = findViewById(ResourceIds.error_field15);
            if (isFieldEnabled(field15Key)) {
                findViewById(ResourceIds.layout_field15).setVisibility(View.VISIBLE);
                field15Input.setHint(getFieldProperty(field15Key, titleKey));

                if (getFieldProperty(field15Key, defaultValueKey).length() > 0 && !getFieldProperty(field15Key, defaultValueKey).equals("null")) {
                    field15Input.setText(getFieldProperty(field15Key, defaultValueKey));
                }

                if (getFieldProperty(field15Key, typeKey).equals("text")) {
                    field15Input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (getFieldProperty(field15Key, typeKey).equals("numeric")) {
                    field15Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                // A hidden slot keeps its input and error views, so the watcher attached below
                // still exists for it; its validator passes because the key is not in fieldList.
                findViewById(ResourceIds.layout_field15).setVisibility(View.GONE);
            }


            // The OTP section starts hidden. Only the "TXN11" branch of onResponse makes
            // it visible.
            successLayout = findViewById(ResourceIds.layout_otp);
            successLayout.setVisibility(View.GONE);
            otpInput = findViewById(ResourceIds.input_otp);
            otpError = findViewById(ResourceIds.error_otp);

            // Submit starts visible and verify hidden; a TXN11 reply swaps them, and any later
            // initViews call restores this starting pair.
            findViewById(ResourceIds.btn_submit).setOnClickListener(this);
            findViewById(ResourceIds.btn_submit).setVisibility(View.VISIBLE);

            findViewById(ResourceIds.btn_verify).setOnClickListener(this);
            findViewById(ResourceIds.btn_verify).setVisibility(View.GONE);

            // Watchers are attached after every prefill so the session mobile and default values
            // do not trigger checks or error messages when the form first appears; every input
            // gets one, including those in hidden slots.
            mobileInput.addTextChangedListener(new FieldTextWatcher(mobileInput));

            field1Input.addTextChangedListener(new FieldTextWatcher(field1Input));
            field2Input.addTextChangedListener(new FieldTextWatcher(field2Input));
            field3Input.addTextChangedListener(new FieldTextWatcher(field3Input));
            field4Input.addTextChangedListener(new FieldTextWatcher(field4Input));
            field5Input.addTextChangedListener(new FieldTextWatcher(field5Input));
            field6Input.addTextChangedListener(new FieldTextWatcher(field6Input));
            field7Input.addTextChangedListener(new FieldTextWatcher(field7Input));
            field8Input.addTextChangedListener(new FieldTextWatcher(field8Input));
            field9Input.addTextChangedListener(new FieldTextWatcher(field9Input));
            field10Input.addTextChangedListener(new FieldTextWatcher(field10Input));
            field11Input.addTextChangedListener(new FieldTextWatcher(field11Input));
            field12Input.addTextChangedListener(new FieldTextWatcher(field12Input));
            field13Input.addTextChangedListener(new FieldTextWatcher(field13Input));
            field14Input.addTextChangedListener(new FieldTextWatcher(field14Input));
            field15Input.addTextChangedListener(new FieldTextWatcher(field15Input));

        } catch (Exception e) {
            // Any exception ends the setup at the point where it occurred; it is logged and
            // reported and the activity stays open with whatever was configured so far.
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
        }
    }

    private void loadFieldList() {
        // Starts from a new list on each call, so a rebuild never keeps entries from an earlier
        // load.
        fieldList = new ArrayList();
        try {
            // An absent or empty cache leaves fieldList empty, which hides all fifteen slots,
            // sends no field parameters and lets every field check pass.
            if (FieldCache.fields != null && FieldCache.fields.size() > 0) {
                for (int i = 0; i < FieldCache.fields.size(); i++) {
                    // Only enabled entries are copied, each into a new FormField with every
                    // property set from the cached one, so fieldList holds its own objects rather
                    // than the cached ones.
                    if (((FormField) FieldCache.fields.get(i)).isEnabled()) {
                        FormField field = new FormField();
                        field.setKey(((FormField) FieldCache.fields.get(i)).getKey());
                        field.setTitle(((FormField) FieldCache.fields.get(i)).getTitle());
                        field.setType(((FormField) FieldCache.fields.get(i)).getType());
                        field.setRequired(((FormField) FieldCache.fields.get(i)).isRequired());
                        field.setMinLength(((FormField) FieldCache.fields.get(i)).getMinLength());
                        field.setMaxLength(((FormField) FieldCache.fields.get(i)).getMaxLength());
                        field.setValue(((FormField) FieldCache.fields.get(i)).getValue());
                        field.setDefaultValue(((FormField) FieldCache.fields.get(i)).getDefaultValue());
                        field.setEnabled(((FormField) FieldCache.fields.get(i)).isEnabled());
                        field.setParameterName(((FormField) FieldCache.fields.get(i)).getParameterName());
                        field.setSubtitle(((FormField) FieldCache.fields.get(i)).getSubtitle());
                        fieldList.add(field);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Submit checks the mobile and then each field in order; && stops at the first
            // failure, so only that input shows its error and takes focus, and submitSender runs
            // only when all sixteen checks pass.
            if (view.getId() == ResourceIds.btn_submit) {
                try {
                    if (validateMobile() && validateField1() && validateField2() && validateField3() && validateField4() &&
                            validateField5() && validateField6() && validateField7() && validateField8() && validateField9() &&
                            validateField10() && validateField11() && validateField12() && validateField13() && validateField14() &&
                            validateField15()) {
                        submitSender();
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.btn_verify) {
                // Verify re-runs every form check before the OTP check, so a form edited after the
                // first submit must still pass, although verifyOtp sends only the OTP and session
                // values.
                try {
                    if (validateMobile() && validateField1() && validateField2() && validateField3() && validateField4() &&
                            validateField5() && validateField6() && validateField7() && validateField8() && validateField9() &&
                            validateField10() && validateField11() && validateField12() && validateField13() && validateField14() &&
                            validateField15() && validateOtp()) {
                        verifyOtp(otpInput.getText().toString().trim());
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Raises the keyboard only when focus was actually taken; the mode then stays always visible,
     * since nothing after onCreate sets it back to hidden.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Scans the whole list without stopping, so with duplicate keys the last match decides; no
     * match gives false. Because fieldList holds only enabled copies, any match returns true.
     */
    private boolean isFieldEnabled(String key) {
        boolean value = false;
        try {
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getKey().equals(key)) {
                        value = fieldList.get(i).isEnabled();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
        return value;
    }

    /**
     * Same scan as isFieldEnabled; a key that is not found, or an empty list, counts as not
     * required, and its validator then returns true even for empty text.
     */
    private boolean isFieldRequired(String key) {
        boolean value = false;
        try {
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getKey().equals(key)) {
                        value = fieldList.get(i).isRequired();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
        return value;
    }

    /**
     * Returns the min or max length for the key, or 0 when the key is absent or limitType is
     * neither "min" nor "max"; the validators treat 0 for both limits as no length rule at all.
     */
    private int getFieldLimit(String key, String limitType) {
        int value = 0;
        try {
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getKey().equals(key)) {
                        if (limitType.equals("min")) {
                            value = fieldList.get(i).getMinLength();
                        } else if (limitType.equals("max")) {
                            value = fieldList.get(i).getMaxLength();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
        return value;
    }

    /**
     * property must be one of "title", "type", "defaultvalue" or "parametername". Anything else,
     * or an unknown key, returns "". A null title or parameter name is returned as null, while a
     * null type or default value is returned as the text "null".
     */
    private String getFieldProperty(String key, String property) {
        // Like the other lookups it keeps scanning after a match, so duplicate keys resolve to the
        // last matching entry.
        String value = "";
        try {
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getKey().equals(key)) {
                        if (property.equals("title")) {
                            value = fieldList.get(i).getTitle();
                        } else if (property.equals("type")) {
                            value = String.valueOf(fieldList.get(i).getType());
                        } else if (property.equals("defaultvalue")) {
                            value = String.valueOf(fieldList.get(i).getDefaultValue());
                        } else if (property.equals("parametername")) {
                            value = fieldList.get(i).getParameterName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
        }
        return value;
    }

    /**
     * Checks one input as the user types; the view passed in only serves to pick, by its id, which
     * input, error view and validator to use.
     */
    public class FieldTextWatcher implements TextWatcher {
        public View view;

        public FieldTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Clearing an input hides its error instead of showing an empty-field message, so that
         * message only appears through the buttons. Non-empty text runs the same validator as
         * submit, which can show the error, move focus and raise the keyboard on each keystroke;
         * with min 4, typing "ab" shows the error and "abcd" hides it.
         */
        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == ResourceIds.input_mobile) { // Mobile Input
                    if (!mobileInput.getText().toString().trim().isEmpty()) {
                        validateMobile();
                    } else {
                        mobileError.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field1) {
                    if (!field1Input.getText().toString().trim().isEmpty()) {
                        validateField1();
                    } else {
                        field1Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field2) {
                    if (!field2Input.getText().toString().trim().isEmpty()) {
                        validateField2();
                    } else {
                        field2Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field3) {
                    if (!field3Input.getText().toString().trim().isEmpty()) {
                        validateField3();
                    } else {
                        field3Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field4) {
                    if (!field4Input.getText().toString().trim().isEmpty()) {
                        validateField4();
                    } else {
                        field4Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field5) {
                    if (!field5Input.getText().toString().trim().isEmpty()) {
                        validateField5();
                    } else {
                        field5Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field6) {
                    if (!field6Input.getText().toString().trim().isEmpty()) {
                        validateField6();
                    } else {
                        field6Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field7) {
                    if (!field7Input.getText().toString().trim().isEmpty()) {
                        validateField7();
                    } else {
                        field7Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field8) {
                    if (!field8Input.getText().toString().trim().isEmpty()) {
                        validateField8();
                    } else {
                        field8Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field9) {
                    if (!field9Input.getText().toString().trim().isEmpty()) {
                        validateField9();
                    } else {
                        field9Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field10) {
                    if (!field10Input.getText().toString().trim().isEmpty()) {
                        validateField10();
                    } else {
                        field10Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field11) {
                    if (!field11Input.getText().toString().trim().isEmpty()) {
                        validateField11();
                    } else {
                        field11Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field12) {
                    if (!field12Input.getText().toString().trim().isEmpty()) {
                        validateField12();
                    } else {
                        field12Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field13) {
                    if (!field13Input.getText().toString().trim().isEmpty()) {
                        validateField13();
                    } else {
                        field13Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field14) {
                    if (!field14Input.getText().toString().trim().isEmpty()) {
                        validateField14();
                    } else {
                        field14Error.setVisibility(View.GONE);
                    }
                } else if (view.getId() == ResourceIds.input_field15) {
                    if (!field15Input.getText().toString().trim().isEmpty()) {
                        validateField15();
                    } else {
                        field15Error.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Exceptions from a check are logged and reported so typing never crashes the
                // activity.
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().report(e);
            }


        }
    }

    /**
     * Sends the mobile, token and every enabled field, keyed by its configured parameter name. The
     * reply comes back through onResponse on this activity.
     */
    public final void submitSender() {
        try {
            // With no connection only an alert is shown; no progress dialog is opened and no
            // request is sent.
            if (AlertDialogHelper.networkChecker.isConnected(context)) {
                // The progress dialog is kept in progressDialog so that onResponse can
                // dismiss it.
                progressDialog = sessionManager.showDialog(context, DialogType.PROGRESS,
                        0, false);

                Map<String, String> params = new HashMap<>();

                // The fixed entries go in first, so a field whose parameter name equals one of
                // their keys replaces that entry; two fields with the same parameter name collide
                // the same way, and the later slot wins.
                params.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                // The mobile value comes from the session, not from mobileInput's text.
                params.put("mobile", sessionManager.getMobile());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                // Only enabled slots are sent, each under its configured parameter name with its
                // trimmed text; a null parameter name becomes a null map key, which HashMap
                // accepts.
                if (isFieldEnabled(field1Key)) {
                    params.put(getFieldProperty(field1Key, parameterNameKey), field1Input.getText().toString().trim());
                }
                if (isFieldEnabled(field2Key)) {
                    params.put(getFieldProperty(field2Key, parameterNameKey), field2Input.getText().toString().trim());
                }
                if (isFieldEnabled(field3Key)) {
                    params.put(getFieldProperty(field3Key, parameterNameKey), field3Input.getText().toString().trim());
                }
                if (isFieldEnabled(field4Key)) {
                    params.put(getFieldProperty(field4Key, parameterNameKey), field4Input.getText().toString().trim());
                }
                if (isFieldEnabled(field5Key)) {
                    params.put(getFieldProperty(field5Key, parameterNameKey), field5Input.getText().toString().trim());
                }
                if (isFieldEnabled(field6Key)) {
                    params.put(getFieldProperty(field6Key, parameterNameKey), field6Input.getText().toString().trim());
                }
                if (isFieldEnabled(field7Key)) {
                    params.put(getFieldProperty(field7Key, parameterNameKey), field7Input.getText().toString().trim());
                }
                if (isFieldEnabled(field8Key)) {
                    params.put(getFieldProperty(field8Key, parameterNameKey), field8Input.getText().toString().trim());
                }
                if (isFieldEnabled(field9Key)) {
                    params.put(getFieldProperty(field9Key, parameterNameKey), field9Input.getText().toString().trim());
                }
                if (isFieldEnabled(field10Key)) {
                    params.put(getFieldProperty(field10Key, parameterNameKey), field10Input.getText().toString().trim());
                }
                if (isFieldEnabled(field11Key)) {
                    params.put(getFieldProperty(field11Key, parameterNameKey), field11Input.getText().toString().trim());
                }
                if (isFieldEnabled(field12Key)) {
                    params.put(getFieldProperty(field12Key, parameterNameKey), field12Input.getText().toString().trim());
                }
                if (isFieldEnabled(field13Key)) {
                    params.put(getFieldProperty(field13Key, parameterNameKey), field13Input.getText().toString().trim());
                }
                if (isFieldEnabled(field14Key)) {
                    params.put(getFieldProperty(field14Key, parameterNameKey), field14Input.getText().toString().trim());
                }
                if (isFieldEnabled(field15Key)) {
                    params.put(getFieldProperty(field15Key, parameterNameKey), field15Input.getText().toString().trim());
                }

                // Picks the endpoint by provider; only these two provider values lead to a request
                // being sent.
                if (sessionManager.getProvider().equals(ApiConstants.ipayProvider)) {
                    DmrApiClient.getInstance(context).post(responseListener, ApiConstants.ipayRemitterUrl, params);
                } else if (sessionManager.getProvider().equals(ApiConstants.dmr6Name)) {
                    DmrApiClient.getInstance(context).post(responseListener, ApiConstants.dmr6RemitterUrl, params);
                }
            } else {
                // The alert uses the shared network-error strings, and the form keeps its contents
                // so the user can press submit again.
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends the OTP together with the remitter id from the session. The OTP request goes through
     * DmrApiClient too, and its reply also lands in onResponse.
     */
    public final void verifyOtp(String otp) {
        try {
            if (AlertDialogHelper.networkChecker.isConnected(context)) {
                // Stored in the same field as the sender request's dialog, so onResponse dismisses
                // whichever dialog was opened last.
                progressDialog = sessionManager.showDialog(context, DialogType.PROGRESS,
                        0, false);

                Map<String, String> params = new HashMap<>();

                params.put(ApiConstants.apiTokenKey, sessionManager.getApiToken());
                params.put("mobile", sessionManager.getMobile());
                // remitter_id is read from the session, so it must have been stored there before
                // verify is pressed; nothing in this class writes it.
                params.put("remitter_id", sessionManager.getRemitterId());
                params.put("otp", otp);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                // Same provider switch as submitSender, pointing at the validate endpoints instead
                // of the registration ones.
                if (sessionManager.getProvider().equals(ApiConstants.ipayProvider)) {
                    DmrApiClient.getInstance(context).post(responseListener, ApiConstants.ipayRemitterValidateUrl, params);
                } else if (sessionManager.getProvider().equals(ApiConstants.dmr6Name)) {
                    DmrApiClient.getInstance(context).post(responseListener, ApiConstants.dmr6RemitterValidateUrl, params);
                }
            } else {
                sessionManager.showAlert(context, DialogType.ALERT, getString(StringRes.alert_title), getString(StringRes.network_error));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().setTag(TAG);
            ErrorReporter.getInstance().report(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Checks only the trimmed length: empty gives the empty message, 1 to 9 characters give the
     * invalid message, and 10 or more pass whatever the characters are. For example "98765" fails
     * as invalid and "9876543210" passes.
     */
    private boolean validateMobile() {
        try {
            if (mobileInput.getText().toString().trim().length() < 1) {
                mobileError.setText(getString(StringRes.error_mobile_empty));
                mobileError.setVisibility(View.VISIBLE);
                focusView(mobileInput);
                return false;
            } else if (mobileInput.getText().toString().trim().length() <= 9) {
                mobileError.setText(getString(StringRes.error_mobile_invalid));
                mobileError.setVisibility(View.VISIBLE);
                focusView(mobileInput);
                return false;
            } else {
                // Hiding the error on success clears a message left by an earlier failed check.
                mobileError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            // Any exception counts as a failed check, so the submit or verify chain stops here.
            return false;
        }
        return true;
    }

    /**
     * Applies length rules only to required fields with a non-zero min or max. With min 4 and max
     * 10, "abc" fails the min check, "abcd" passes, and an 11-character value fails the max check,
     * all with the errorPrefix plus title message. A field that is not required, or has both
     * limits 0, passes even when empty.
     */
    private boolean validateField1() {
        try {
            if (isFieldRequired(field1Key)) {
                if (getFieldLimit(field1Key, "min") != 0 || getFieldLimit(field1Key, "max") != 0) {
                    // The trimmed length is compared, so leading or trailing spaces never count
                    // toward the minimum.
                    if (field1Input.getText().toString().trim().length() < getFieldLimit(field1Key, "min")) {
                        field1Error.setText(errorPrefix + getFieldProperty(field1Key, titleKey));
                        field1Error.setVisibility(View.VISIBLE);
                        focusView(field1Input);
                        return false;
                    } else {
                        if (field1Input.getText().toString().trim().length() > getFieldLimit(field1Key, "max")) {
                            field1Error.setText(errorPrefix + getFieldProperty(field1Key, titleKey));
                            field1Error.setVisibility(View.VISIBLE);
                            focusView(field1Input);
                            return false;
                        } else {
                            field1Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Reached both when the value is within its limits and when no rule applies; in the
            // second case an error shown earlier is left as it was.
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Same rules as validateField1, using the field2 key, input and error views; all fifteen field
     * validators differ only in those references.
     */
    private boolean validateField2() {
        try {
            if (isFieldRequired(field2Key)) {
                if (getFieldLimit(field2Key, "min") != 0 || getFieldLimit(field2Key, "max") != 0) {
                    if (field2Input.getText().toString().trim().length() < getFieldLimit(field2Key, "min")) {
                        field2Error.setText(errorPrefix + getFieldProperty(field2Key, titleKey));
                        field2Error.setVisibility(View.VISIBLE);
                        focusView(field2Input);
                        return false;
                    } else {
                        if (field2Input.getText().toString().trim().length() > getFieldLimit(field2Key, "max")) {
                            field2Error.setText(errorPrefix + getFieldProperty(field2Key, titleKey));
                            field2Error.setVisibility(View.VISIBLE);
                            focusView(field2Input);
                            return false;
                        } else {
                            field2Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField3() {
        try {
            if (isFieldRequired(field3Key)) {
                if (getFieldLimit(field3Key, "min") != 0 || getFieldLimit(field3Key, "max") != 0) {
                    if (field3Input.getText().toString().trim().length() < getFieldLimit(field3Key, "min")) {
                        field3Error.setText(errorPrefix + getFieldProperty(field3Key, titleKey));
                        field3Error.setVisibility(View.VISIBLE);
                        focusView(field3Input);
                        return false;
                    } else {
                        if (field3Input.getText().toString().trim().length() > getFieldLimit(field3Key, "max")) {
                            field3Error.setText(errorPrefix + getFieldProperty(field3Key, titleKey));
                            field3Error.setVisibility(View.VISIBLE);
                            focusView(field3Input);
                            return false;
                        } else {
                            field3Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Same length rules as validateField1, applied to field4.
     */
    private boolean validateField4() {
        try {
            if (isFieldRequired(field4Key)) {
                if (getFieldLimit(field4Key, "min") != 0 || getFieldLimit(field4Key, "max") != 0) {
                    if (field4Input.getText().toString().trim().length() < getFieldLimit(field4Key, "min")) {
                        field4Error.setText(errorPrefix + getFieldProperty(field4Key, titleKey));
                        field4Error.setVisibility(View.VISIBLE);
                        focusView(field4Input);
                        return false;
                    } else {
                        if (field4Input.getText().toString().trim().length() > getFieldLimit(field4Key, "max")) {
                            field4Error.setText(errorPrefix + getFieldProperty(field4Key, titleKey));
                            field4Error.setVisibility(View.VISIBLE);
                            focusView(field4Input);
                            return false;
                        } else {
                            field4Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField5() {
        try {
            if (isFieldRequired(field5Key)) {
                if (getFieldLimit(field5Key, "min") != 0 || getFieldLimit(field5Key, "max") != 0) {
                    if (field5Input.getText().toString().trim().length() < getFieldLimit(field5Key, "min")) {
                        field5Error.setText(errorPrefix + getFieldProperty(field5Key, titleKey));
                        field5Error.setVisibility(View.VISIBLE);
                        focusView(field5Input);
                        return false;
                    } else {
                        if (field5Input.getText().toString().trim().length() > getFieldLimit(field5Key, "max")) {
                            field5Error.setText(errorPrefix + getFieldProperty(field5Key, titleKey));
                            field5Error.setVisibility(View.VISIBLE);
                            focusView(field5Input);
                            return false;
                        } else {
                            field5Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField6() {
        try {
            if (isFieldRequired(field6Key)) {
                if (getFieldLimit(field6Key, "min") != 0 || getFieldLimit(field6Key, "max") != 0) {
                    if (field6Input.getText().toString().trim().length() < getFieldLimit(field6Key, "min")) {
                        field6Error.setText(errorPrefix + getFieldProperty(field6Key, titleKey));
                        field6Error.setVisibility(View.VISIBLE);
                        focusView(field6Input);
                        return false;
                    } else {
                        if (field6Input.getText().toString().trim().length() > getFieldLimit(field6Key, "max")) {
                            field6Error.setText(errorPrefix + getFieldProperty(field6Key, titleKey));
                            field6Error.setVisibility(View.VISIBLE);
                            focusView(field6Input);
                            return false;
                        } else {
                            field6Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField7() {
        try {
            if (isFieldRequired(field7Key)) {
                if (getFieldLimit(field7Key, "min") != 0 || getFieldLimit(field7Key, "max") != 0) {
                    if (field7Input.getText().toString().trim().length() < getFieldLimit(field7Key, "min")) {
                        field7Error.setText(errorPrefix + getFieldProperty(field7Key, titleKey));
                        field7Error.setVisibility(View.VISIBLE);
                        focusView(field7Input);
                        return false;
                    } else {
                        if (field7Input.getText().toString().trim().length() > getFieldLimit(field7Key, "max")) {
                            field7Error.setText(errorPrefix + getFieldProperty(field7Key, titleKey));
                            field7Error.setVisibility(View.VISIBLE);
                            focusView(field7Input);
                            return false;
                        } else {
                            field7Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField8() {
        try {
            if (isFieldRequired(field8Key)) {
                if (getFieldLimit(field8Key, "min") != 0 || getFieldLimit(field8Key, "max") != 0) {
                    if (field8Input.getText().toString().trim().length() < getFieldLimit(field8Key, "min")) {
                        field8Error.setText(errorPrefix + getFieldProperty(field8Key, titleKey));
                        field8Error.setVisibility(View.VISIBLE);
                        focusView(field8Input);
                        return false;
                    } else {
                        if (field8Input.getText().toString().trim().length() > getFieldLimit(field8Key, "max")) {
                            field8Error.setText(errorPrefix + getFieldProperty(field8Key, titleKey));
                            field8Error.setVisibility(View.VISIBLE);
                            focusView(field8Input);
                            return false;
                        } else {
                            field8Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField9() {
        try {
            if (isFieldRequired(field9Key)) {
                if (getFieldLimit(field9Key, "min") != 0 || getFieldLimit(field9Key, "max") != 0) {
                    if (field9Input.getText().toString().trim().length() < getFieldLimit(field9Key, "min")) {
                        field9Error.setText(errorPrefix + getFieldProperty(field9Key, titleKey));
                        field9Error.setVisibility(View.VISIBLE);
                        focusView(field9Input);
                        return false;
                    } else {
                        if (field9Input.getText().toString().trim().length() > getFieldLimit(field9Key, "max")) {
                            field9Error.setText(errorPrefix + getFieldProperty(field9Key, titleKey));
                            field9Error.setVisibility(View.VISIBLE);
                            focusView(field9Input);
                            return false;
                        } else {
                            field9Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Same length rules as validateField1, applied to field10.
     */
    private boolean validateField10() {
        try {
            if (isFieldRequired(field10Key)) {
                if (getFieldLimit(field10Key, "min") != 0 || getFieldLimit(field10Key, "max") != 0) {
                    if (field10Input.getText().toString().trim().length() < getFieldLimit(field10Key, "min")) {
                        field10Error.setText(errorPrefix + getFieldProperty(field10Key, titleKey));
                        field10Error.setVisibility(View.VISIBLE);
                        focusView(field10Input);
                        return false;
                    } else {
                        if (field10Input.getText().toString().trim().length() > getFieldLimit(field10Key, "max")) {
                            field10Error.setText(errorPrefix + getFieldProperty(field10Key, titleKey));
                            field10Error.setVisibility(View.VISIBLE);
                            focusView(field10Input);
                            return false;
                        } else {
                            field10Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField11() {
        try {
            if (isFieldRequired(field11Key)) {
                if (getFieldLimit(field11Key, "min") != 0 || getFieldLimit(field11Key, "max") != 0) {
                    if (field11Input.getText().toString().trim().length() < getFieldLimit(field11Key, "min")) {
                        field11Error.setText(errorPrefix + getFieldProperty(field11Key, titleKey));
                        field11Error.setVisibility(View.VISIBLE);
                        focusView(field11Input);
                        return false;
                    } else {
                        if (field11Input.getText().toString().trim().length() > getFieldLimit(field11Key, "max")) {
                            field11Error.setText(errorPrefix + getFieldProperty(field11Key, titleKey));
                            field11Error.setVisibility(View.VISIBLE);
                            focusView(field11Input);
                            return false;
                        } else {
                            field11Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField12() {
        try {
            if (isFieldRequired(field12Key)) {
                if (getFieldLimit(field12Key, "min") != 0 || getFieldLimit(field12Key, "max") != 0) {
                    if (field12Input.getText().toString().trim().length() < getFieldLimit(field12Key, "min")) {
                        field12Error.setText(errorPrefix + getFieldProperty(field12Key, titleKey));
                        field12Error.setVisibility(View.VISIBLE);
                        focusView(field12Input);
                        return false;
                    } else {
                        if (field12Input.getText().toString().trim().length() > getFieldLimit(field12Key, "max")) {
                            field12Error.setText(errorPrefix + getFieldProperty(field12Key, titleKey));
                            field12Error.setVisibility(View.VISIBLE);
                            focusView(field12Input);
                            return false;
                        } else {
                            field12Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField13() {
        try {
            if (isFieldRequired(field13Key)) {
                if (getFieldLimit(field13Key, "min") != 0 || getFieldLimit(field13Key, "max") != 0) {
                    if (field13Input.getText().toString().trim().length() < getFieldLimit(field13Key, "min")) {
                        field13Error.setText(errorPrefix + getFieldProperty(field13Key, titleKey));
                        field13Error.setVisibility(View.VISIBLE);
                        focusView(field13Input);
                        return false;
                    } else {
                        if (field13Input.getText().toString().trim().length() > getFieldLimit(field13Key, "max")) {
                            field13Error.setText(errorPrefix + getFieldProperty(field13Key, titleKey));
                            field13Error.setVisibility(View.VISIBLE);
                            focusView(field13Input);
                            return false;
                        } else {
                            field13Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    private boolean validateField14() {
        try {
            if (isFieldRequired(field14Key)) {
                if (getFieldLimit(field14Key, "min") != 0 || getFieldLimit(field14Key, "max") != 0) {
                    if (field14Input.getText().toString().trim().length() < getFieldLimit(field14Key, "min")) {
                        field14Error.setText(errorPrefix + getFieldProperty(field14Key, titleKey));
                        field14Error.setVisibility(View.VISIBLE);
                        focusView(field14Input);
                        return false;
                    } else {
                        if (field14Input.getText().toString().trim().length() > getFieldLimit(field14Key, "max")) {
                            field14Error.setText(errorPrefix + getFieldProperty(field14Key, titleKey));
                            field14Error.setVisibility(View.VISIBLE);
                            focusView(field14Input);
                            return false;
                        } else {
                            field14Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Last in both button chains, so it runs only after the mobile and fields 1 to 14 have passed.
     */
    private boolean validateField15() {
        try {
            if (isFieldRequired(field15Key)) {
                if (getFieldLimit(field15Key, "min") != 0 || getFieldLimit(field15Key, "max") != 0) {
                    if (field15Input.getText().toString().trim().length() < getFieldLimit(field15Key, "min")) {
                        field15Error.setText(errorPrefix + getFieldProperty(field15Key, titleKey));
                        field15Error.setVisibility(View.VISIBLE);
                        focusView(field15Input);
                        return false;
                    } else {
                        if (field15Input.getText().toString().trim().length() > getFieldLimit(field15Key, "max")) {
                            field15Error.setText(errorPrefix + getFieldProperty(field15Key, titleKey));
                            field15Error.setVisibility(View.VISIBLE);
                            focusView(field15Input);
                            return false;
                        } else {
                            field15Error.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Only requires a non-empty trimmed OTP; no length or character check is made here.
     */
    private boolean validateOtp() {
        try {
            if (otpInput.getText().toString().trim().length() < 1) {
                otpError.setText(getString(StringRes.error_otp_empty));
                otpError.setVisibility(View.VISIBLE);
                focusView(otpInput);
                return false;
            } else {
                otpError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
        return true;
    }

    /**
     * Handles the replies to both requests by status: TXN11 moves to the OTP step, TXN0 is read
     * together with the session result flag, and any other status gets an alert. A null status
     * throws inside the try and is only logged and reported.
     */
    @Override
    public void onResponse(String status, String errorMessage) {
        try {
            // Dismissed first, so every branch below starts with the progress dialog closed, even
            // one that throws later on.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // TXN11 shows the OTP section, hides submit and shows verify, then builds a success
            // dialog whose OK button does nothing beyond the default, so the user stays on the OTP
            // step.
            if (status.equals("TXN11")) { // success
                successLayout.setVisibility(View.VISIBLE);
                findViewById(ResourceIds.btn_submit).setVisibility(View.GONE);
                findViewById(ResourceIds.btn_verify).setVisibility(View.VISIBLE);
                DialogBuilder.with(this)
                        .setType(DialogType.SUCCESS)
                        .setTitle(context.getResources().getString(StringRes.success_title))
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                            }
                        });
            } else if (status.equals("TXN0") && sessionManager.getResultFlag().equals("0")) { // fail
                // initViews rebuilds the form in its starting state and clears typed text; the
                // alert's OK button then finishes the activity.
                successLayout.setVisibility(View.GONE);
                findViewById(ResourceIds.btn_submit).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.btn_verify).setVisibility(View.GONE);
                initViews();
                DialogBuilder.with(this)
                        .setType(DialogType.ALERT)
                        .setTitle(context.getResources().getString(StringRes.alert_title))
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                                ((Activity) context).finish();
                            }
                        });

            } else if (status.equals("TXN0") && sessionManager.getResultFlag().equals("1")) { // success
                // TXN0 with flag "1" rebuilds the form and then builds a success dialog whose OK
                // opens IPayTabsActivity and finishes this screen, so back does not return here.
                initViews();
                DialogBuilder.with(this)
                        .setType(DialogType.SUCCESS)
                        .setTitle(context.getResources().getString(StringRes.success_title))
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                                // The transition is set right after startActivity so that it
                                // applies to this launch.
                                startActivity(new Intent(context, IPayTabsActivity.class));
                                ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                                ((Activity) context).finish();
                            }
                        });
            } else {
                // Any other status, including TXN0 with an unexpected flag, builds an alert whose
                // OK leaves the form, the OTP section and both buttons unchanged.
                DialogBuilder.with(this)
                        .setType(DialogType.ALERT)
                        .setTitle(context.getResources().getString(StringRes.alert_title))
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setCallback(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                            }
                        });
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().report(e);
        }
    }

}

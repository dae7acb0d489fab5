package com.renterio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import callbacks.BillSelectionListener;
import com.renterio.model.RechargeBean;
import app.config.ApiConstants;
import dialogs.AlertDialogHelper;
import java.util.ArrayList;
import reporting.ErrorReporter;
import app.res.ResourceIds;
import app.res.StringRes;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends ui.BaseActivity implements View.OnClickListener, listeners.OnDialogActionListener, listeners.ResponseListener, BillSelectionListener, listeners.EventListener {

    public static final String logTag;

    public Context context;
    public AlertDialogHelper alertDialogHelper;

    public EditText amountInput, amountMultilineInput, amountDropdownInput, amountInputA, amountInputB, amountInputC, accountInputA, accountInputB, accountInputC, cityInputA, cityInputB, cityInputC,
            emailInputA, emailInputB, emailInputC, codeInputA, codeInputB, codeInputC, field6TextInput, field6MultilineInput, field6DropdownInput,
            field4MultilineInput, field4TextInput, field4DropdownInput, field3TextInput, field3MultilineInput, field3DropdownInput;

    public TextView amountLabel2, billAmountView, field7FileLabel, billerHint;
    public ImageView amountIcon, field7FileIcon;

    public ArrayList billItems;
    public ListView billInfoListView, billDetailsListView;
    public ArrayAdapter billDetailsAdapter, billListAdapter;

    public LinearLayout accountRowLayout, cityRowLayout, amountInputRow, field7FileContainer, field3DropdownContainer, billerRowLayout;

    public String billerName = "", billerCode = "", billerId = "";

    // Each input group: shown flag, input type flags (text, multiline, dropdown, file),
    // error text, selected file value and mandatory flag.
    public boolean amountGroupA = false, amountFieldA = false, amountFieldB = false, amountFieldC = false, amountFieldD = false;
    /**
     * Every error text starts as "invalid " and is shown unchanged unless something replaces it
     * before validation runs. The file values start as null.
     */
    public String errorTextA = "invalid ", amountValueA = null;
    public boolean amountRequiredA = false;

    public boolean hasField3 = false, field3IsTextbox = false,
            field3IsMultiline = false, field3IsDropdown = false, field3IsFile = false;
    public String errorTextB = "invalid ", amountValueB = null;
    public boolean field3Mandatory = false;

    public boolean hasField4 = false, field4IsTextbox = false, field4IsMultiline = false, field4IsDropdown = false, field4IsFile = false;
    public String errorTextC = "invalid ", amountValueC = null;

    /**
     * Despite its name, validateIdGroup uses this as the mandatory flag for field 4, alongside
     * hasField4.
     */
    public boolean billDisplayedFlag = false; // whether field 4 is mandatory

    public boolean cityGroupA = false, cityFieldA = false, cityFieldB = false, cityFieldC = false, cityFieldD = false;
    public String errorTextD = "invalid ", amountValueD = null;
    public boolean cityRequiredA = false;

    public boolean nameGroupB = false, nameFieldE = false, nameFieldF = false, nameFieldG = false, nameFieldH = false;
    public String errorTextE = "invalid ", amountValueE = null;
    /**
     * validateNameGroupSecond uses this as the mandatory flag for field 6, alongside nameGroupB.
     */
    public boolean fieldSixSelected = false;

    public boolean codeGroupA = false, codeFieldA = false, codeFieldB = false, codeFieldC = false, codeFieldD = false;
    public String errorTextF = "invalid ", amountValueF = null;
    public boolean codeRequiredA = false;

    public boolean accountGroupA = false, accountFieldA = false, accountFieldB = false, accountFieldC = false, accountFieldD = false;
    public String errorTextG = "invalid ", amountValueG = null;
    public boolean accountRequiredA = false;

    public boolean emailGroupA = false, emailFieldA = false, emailFieldB = false, emailFieldC = false, emailFieldD = false;
    public String errorTextH = "invalid ", amountValueH = null;
    public boolean emailRequiredA = false;

    public boolean amountGroupB = false, amountFieldE = false, amountFieldF = false, amountFieldG = false, amountFieldH = false;
    public String errorTextI = "invalid ", amountValueI = null;
    public boolean amountRequiredB = false;

    /**
     * Stores the chosen biller's code, name and id before building the form, because
     * bindOperatorForm may read them. The bill details and dialog helper passed in are not kept
     * here. Any failure is only logged, which can leave the form unbuilt.
     */
    @Override
    public void onBillDetailsReceived(AlertDialogHelper alertDialogHelper, RechargeBean arrayList,
                                      String billerCode, String billerName, String biller_id) {
        try {
            this.billerCode = billerCode;
            this.billerName = billerName;
            this.billerId = biller_id;
            bindOperatorForm();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Validates the first amount group. Returns false and shows errorTextA in an alert on the
     * first empty mandatory input, and returns true otherwise.
     */
    public final boolean validateAmountGroupFirst () {
        boolean success = true;
        try {
            // Checks run only when the group is both shown and mandatory; a hidden or optional
            // group always passes, whatever its input holds.
            if (amountGroupA && amountRequiredA) {
                // The input-type flags are tested in the order text, multiline, dropdown, file,
                // and only the first flag that is set is checked. If two flags were set together,
                // the later input would never be validated.
                if (amountFieldA) {
                    // Input is trimmed before the length check, so a field holding only spaces
                    // counts as empty and fails validation.
                    if (amountInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextA);
                        return success;
                    }
                } else if (amountFieldB){
                    if (amountMultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextA);
                        return success;
                    }
                } else if (amountFieldC){
                    if (amountDropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextA);
                        return success;
                    }
                } else if (amountFieldD){
                    // Only length is checked here, so amountValueA must already hold a string
                    // (even "") whenever amountFieldD is set; while it still holds its initial
                    // null this throws, the catch below reports it and validation fails.
                    if (amountValueA.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextA);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a view that was never bound or a null file value, is reported
            // and counts as a failed validation, so the caller treats it like empty input.
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates field 3, using hasField3 and field3Mandatory, and shows errorTextB when the input
     * is empty.
     */
    public final boolean validateNameGroup() {
        boolean success = true;
        try {
            if (hasField3 && field3Mandatory) {
                if (field3IsTextbox) {
                    if (field3TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextB);
                        return success;
                    }
                } else if (field3IsMultiline){
                    if (field3MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextB);
                        return success;
                    }
                } else if (field3IsDropdown){
                    if (field3DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextB);
                        return success;
                    }
                } else if (field3IsFile){
                    // As with the first amount group, a file-type field 3 needs amountValueB set
                    // to a non-null string before this runs; otherwise the exception path returns
                    // false.
                    if (amountValueB.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextB);
                        return success;
                    }
                }

            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates field 4 and shows errorTextC when the input is empty. Its mandatory flag is
     * billDisplayedFlag.
     */
    public final boolean validateIdGroup() {
        boolean success = true;
        try {
            if (hasField4 && billDisplayedFlag) {
                if (field4IsTextbox) {
                    if (field4TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextC);
                        return success;
                    }
                } else if (field4IsMultiline){
                    if (field4MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextC);
                        return success;
                    }
                } else if (field4IsDropdown){
                    if (field4DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextC);
                        return success;
                    }
                } else if (field4IsFile){
                    if (amountValueC.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextC);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates the city group and shows errorTextD when the input is empty.
     */
    public final boolean validateCityGroup() {
        boolean success = true;
        try {
            if (cityGroupA && cityRequiredA) {
                if (cityFieldA) {
                    if (cityInputA.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextD);
                        return success;
                    }
                } else if (cityFieldB){
                    if (cityInputB.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextD);
                        return success;
                    }
                } else if (cityFieldC){
                    if (cityInputC.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextD);
                        return success;
                    }
                } else if (cityFieldD){
                    if (amountValueD.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextD);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates field 6 and shows errorTextE when the input is empty.
     */
    public final boolean validateNameGroupSecond() {
        boolean success = true;
        try {
            if (nameGroupB && fieldSixSelected) {
                if (nameFieldE) {
                    if (field6TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextE);
                        return success;
                    }
                } else if (nameFieldF){
                    if (field6MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextE);
                        return success;
                    }
                } else if (nameFieldG){
                    if (field6DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextE);
                        return success;
                    }
                } else if (nameFieldH){
                    if (amountValueE.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextE);
                        return success;
                    }
                }

            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates the code group and shows errorTextF when the input is empty.
     */
    public final boolean validateCodeGroup() {
        boolean success = true;
        try {
            if (codeGroupA && codeRequiredA) {
                if (codeFieldA) {
                    if (codeInputA.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextF);
                        return success;
                    }
                } else if (codeFieldB){
                    if (codeInputB.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextF);
                        return success;
                    }
                } else if (codeFieldC){
                    if (codeInputC.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextF);
                        return success;
                    }
                } else if (codeFieldD){
                    if (amountValueF.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextF);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates the account group and shows errorTextG when the input is empty.
     */
    public final boolean validateAccountGroup() {
        boolean success = true;
        try {
            if (accountGroupA && accountRequiredA) {
                if (accountFieldA) {
                    if (accountInputA.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextG);
                        return success;
                    }
                } else if (accountFieldB){
                    if (accountInputB.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextG);
                        return success;
                    }
                } else if (accountFieldC){
                    if (accountInputC.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextG);
                        return success;
                    }
                } else if (accountFieldD){
                    if (amountValueG.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextG);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates the email group. It only checks that the input is non-empty after trimming, and
     * does not check the address format.
     */
    public final boolean validateEmailGroup() {
        boolean success = true;
        try {
            if (emailGroupA && emailRequiredA) {
                if (emailFieldA) {
                    if (emailInputA.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextH);
                        return success;
                    }
                } else if (emailFieldB){
                    if (emailInputB.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextH);
                        return success;
                    }
                } else if (emailFieldC){
                    if (emailInputC.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextH);
                        return success;
                    }
                } else if (emailFieldD){
                    if (amountValueH.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextH);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * Validates the second amount group and shows errorTextI when the input is empty. It reads
     * amountInputA, B and C, not amountInput.
     */
    public final boolean validateAmountGroup () {
        boolean success = true;
        try {
            if (amountGroupB && amountRequiredB) {
                if (amountFieldE) {
                    if (amountInputA.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextI);
                        return success;
                    }
                } else if (amountFieldF){
                    if (amountInputB.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextI);
                        return success;
                    }
                } else  if (amountFieldG){
                    if (amountInputC.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextI);
                        return success;
                    }
                } else  if (amountFieldH){
                    if (amountValueI.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, types.DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                errorTextI);
                        return success;
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return success;
        }
        return success;
    }

    /**
     * One watcher class serves several inputs. The id of the bound view decides which branch runs,
     * so a view whose id matches none of the branches is ignored.
     */
    public class FieldTextWatcher implements TextWatcher {
        public View view;

        public FieldTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the main amount becomes empty after trimming, its label is hidden. Otherwise
            // the suffix helper updates it.
            if (this.view.getId() == ResourceIds.amountInputView) {
                try {
                    if (BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                        BbpsBillsActivity.getAmountLabel(BbpsBillsActivity.this).setVisibility(View.GONE);
                    } else {
                        BbpsBillsActivity.updateAmountSuffix(BbpsBillsActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(BbpsBillsActivity.loadFiveNames() + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (this.view.getId() == ResourceIds.secondaryAmountInputView) {
                try {
                    if (BbpsBillsActivity.getSecondaryAmountInput(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                        BbpsBillsActivity.getSecondaryAmountLabel(BbpsBillsActivity.this).setVisibility(View.GONE);
                    } else {
                        BbpsBillsActivity.updateSecondarySuffix(BbpsBillsActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(BbpsBillsActivity.loadFiveNames() + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            else if (this.view.getId() == ResourceIds.field3InputView) {
                if (BbpsBillsActivity.getField3Input(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                    BbpsBillsActivity.getField3Label(BbpsBillsActivity.this).setVisibility(View.GONE);
                    // When field 3 is empty, the button shows the plain pay label with no amount.
                    BbpsBillsActivity.getField3Button(BbpsBillsActivity.this).setText(getString(StringRes.payButtonLabel));
                } else {
                    BbpsBillsActivity.updateField3Suffix(BbpsBillsActivity.this);
                    // A lone "0" is cleared instead of being shown on the button. Calling setText
                    // here fires this watcher again with empty text, which takes the empty branch
                    // above and resets the label and button.
                    if (BbpsBillsActivity.getField3Input(BbpsBillsActivity.this).getText().toString().trim().equals("0")) {
                        BbpsBillsActivity.getField3Input(BbpsBillsActivity.this).setText("");
                    } else {
                        // Shows the typed amount on the button. For example, if the input is " 250
                        // ", the button reads the pay label, two spaces, the rupee prefix, then
                        // "250".
                        BbpsBillsActivity.getField3Button(BbpsBillsActivity.this).setText(getString(StringRes.payButtonLabel) + "  " + ApiConstants.rupeePrefix +
                                BbpsBillsActivity.getField3Input(BbpsBillsActivity.this).getText().toString().trim());
                    }
                }
            }
        }

        /**
         * Left empty because all handling happens in onTextChanged.
         */
        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}

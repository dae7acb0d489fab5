package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renterio.R;

import alert.DialogBuilder;
import alert.DialogType;
import alertlistener.DialogCallback;
import cache.BillCache;
import callback.BillSelectionListener;
import app.config.ApiConstants;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")

public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    public static final String TAG = BbpsBillsActivity.class.getSimpleName();
    public TextView addInfoTextView;
    public CheckBox amountCheckBox1;
    public CheckBox amountCheckBox2;
    public CheckBox amountCheckBox3;
    public CheckBox amountCheckBox4;
    public CheckBox amountCheckBox5;
    public EditText extraInput;
    public String defaultAmountText;
    public EditText accountInputA;
    public String amountValue1;
    public String amountValue2;
    public String amountValue3;
    public LinearLayout amountLayout;
    public EditText accountInputB;
    public String amountValue4;
    public EditText field6TextInput;
    public String amountValue5;
    public TextView viewBillText;
    public EditText field6MultilineInput;
    public String quinaryStoredValue;
    public EditText field4TextInput;
    public DialogBuilder loadingDialog;
    public EditText field4MultilineInput;
    public String fieldSixValue;
    public String fieldFourValue;
    public String mainFieldName;
    public ArrayList billItemList;
    public ListView billListView;
    public ArrayAdapter billAdapter;
    public EditText amountInput3;
    public EditText eleventhInputEdit;
    public EditText emailInputB;
    public EditText codeInputA;
    public EditText codeInputB;
    public String senaryStoredValue;
    public EditText amountInputB;
    public Button payButton;
    public LinearLayout accountRowLayout;
    public EditText amountMultilineInput;
    public String quaternaryStoredValue;
    public TextView amountText;
    public TextView billNumberView;
    public TextView billAmountView;
    public ListView billInfoListView;
    public TextView billDateView;
    public String secondaryStoredValue;
    public TextView billPeriodView;
    public TextView hiddenInfoView1;
    public TextView billDueDateView;
    public TextView hintView;
    public TextView detailView;
    public TextView descriptionText;
    public ArrayList categoryItemsData;
    public boolean billDisplayed = false;
    public String mainFieldValue = null;
    public boolean hasMainField = false;
    public boolean mainFieldIsTextbox = false;
    public boolean mainFieldIsMultiline = false;
    public boolean mainFieldIsDropdown = false;
    public boolean mainFieldIsFile = false;
    public String mainFieldLabel = "";
    public String field4Name = null;
    public boolean field4Required = false;
    public boolean hasField4 = false;
    public boolean field4IsTextbox = false;
    public boolean field4IsMultiline = false;
    public boolean field4IsDropdown = false;
    public boolean field4IsFile = false;
    public String previousValue = null;
    public boolean amountRequiredA = false;
    public boolean amountFieldA = false;
    public boolean amountGroupA = false;
    public boolean amountFieldB = false;
    public boolean amountFieldC = false;
    public boolean amountOption1Selected = false;
    public String amountValueD = null;
    public boolean nameGroupB = false;
    public boolean nameFieldE = false;
    public boolean nameFieldF = false;
    public boolean nameFieldG = false;
    public boolean nameFieldH = false;
    public String errorTextE = "invalid ";
    public String amountValueE = null;
    public boolean codeGroupA = false;
    public boolean codeFieldA = false;
    public boolean codeFieldB = false;
    public boolean codeFieldC = false;
    public boolean codeFieldD = false;
    public String amountValueF = null;
    public boolean accountGroupA = false;
    public boolean accountFieldA = false;
    public boolean accountFieldB = false;
    public boolean accountFieldC = false;
    public boolean accountFieldD = false;
    public String amountValueG = null;
    public boolean emailGroupA = false;
    public boolean emailFieldA = false;
    public boolean emailFieldB = false;
    public boolean emailFieldC = false;
    public boolean emailFieldD = false;
    public String amountValueH = null;

    /**
     * Returns the field-4 value from whichever input kind the flags select, checked in a fixed
     * order: textbox, multiline, dropdown, file. If several flags are set, only the first one
     * counts. Returns "" when hasField4 is false or no kind flag is set. It may return null in the
     * dropdown or file case, because fieldFourValue and previousValue are only copied here, and
     * previousValue starts out null.
     */
    public final String primaryInputValue() {
        String value = "";
        try {
            if (hasField4) {
                if (field4IsTextbox) {
                    value = field4TextInput.getText().toString().trim();
                } else if (field4IsMultiline) {
                    value = field4MultilineInput.getText().toString().trim();
                } else if (field4IsDropdown) {
                    value = fieldFourValue;
                } else if (field4IsFile) {
                    value = previousValue;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Works the same way as primaryInputValue for the amount group. amountFieldA enables the
     * group. After that, amountGroupA, amountFieldB, amountFieldC and amountOption1Selected are
     * tried in that order. amountValueD starts out null, so the last branch can return null.
     */
    public final String secondaryInputValue() {
        String value = "";
        try {
            if (amountFieldA) {
                if (amountGroupA) {
                    value = amountInputB.getText().toString().trim();
                } else if (amountFieldB) {
                    value = amountMultilineInput.getText().toString().trim();
                } else if (amountFieldC) {
                    value = secondaryStoredValue;
                } else if (amountOption1Selected) {
                    value = amountValueD;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Works the same way as primaryInputValue for the group gated by nameGroupB. It reads field6
     * text, field6 multiline, fieldSixValue or amountValueE, in that order. amountValueE starts
     * out null.
     */
    public final String tertiaryInputValue() {
        String value = "";
        try {
            if (nameGroupB) {
                if (nameFieldE) {
                    value = field6TextInput.getText().toString().trim();
                } else if (nameFieldF) {
                    value = field6MultilineInput.getText().toString().trim();
                } else if (nameFieldG) {
                    value = fieldSixValue;
                } else if (nameFieldH) {
                    value = amountValueE;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Works the same way as primaryInputValue for the group gated by codeGroupA. The two EditTexts
     * come first, then the stored values. amountValueF starts out null.
     */
    public final String quaternaryInputValue() {
        String value = "";
        try {
            if (codeGroupA) {
                if (codeFieldA) {
                    value = codeInputA.getText().toString().trim();
                } else if (codeFieldB) {
                    value = codeInputB.getText().toString().trim();
                } else if (codeFieldC) {
                    value = this.quaternaryStoredValue;
                } else if (codeFieldD) {
                    value = amountValueF;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Works the same way as primaryInputValue for the group gated by accountGroupA. It tries
     * accountInputA, accountInputB, quinaryStoredValue and amountValueG, in that order.
     */
    public final String quinaryInputValue() {
        String value = "";
        try {
            if (accountGroupA) {
                if (accountFieldA) {
                    value = accountInputA.getText().toString().trim();
                } else if (accountFieldB) {
                    value = accountInputB.getText().toString().trim();
                } else if (accountFieldC) {
                    value = quinaryStoredValue;
                } else if (accountFieldD) {
                    value = amountValueG;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Works the same way as primaryInputValue for the group gated by emailGroupA. It tries
     * eleventhInputEdit, emailInputB, senaryStoredValue and amountValueH, in that order.
     */
    public final String senaryInputValue() {
        String value = "";
        try {
            if (emailGroupA) {
                if (emailFieldA) {
                    value = eleventhInputEdit.getText().toString().trim();
                } else if (emailFieldB) {
                    value = emailInputB.getText().toString().trim();
                } else if (emailFieldC) {
                    value = senaryStoredValue;
                } else if (emailFieldD) {
                    value = amountValueH;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return value;
    }

    /**
     * Handles every server reply for this screen. type selects the branch. For "BILL", message is
     * "true", "false" or free error text. For "ERROR" and any other type, message is shown to the
     * user as it is.
     */
    @Override
    public void onResponse(String type, String message) {
        try {
            // The loading dialog is closed first, before any branch runs. This means it also
            // closes when the reply is an error or when the code below throws.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // type is compared without a null check. A null type throws and lands in the outer
            // catch, with no dialog shown.
            if (type.equals("BILL")) {
                try {
                    // The string "true" means BillCache has been filled. The bill is rendered from
                    // the first entry in billDetails only.
                    if (message.equals("true")) {
                        // If the list is empty on "true", nothing is rendered and no dialog is
                        // shown.
                        if (BillCache.billDetails != null && !BillCache.billDetails.isEmpty()) {
                            findViewById(R.id.bill_details_layout).setVisibility(View.VISIBLE);
                            // Every optional bill field goes through the same test: not null, not
                            // the literal text "null", and not empty. The literal "null" is
                            // checked because the value can arrive as that text. A field that
                            // fails the test is hidden with GONE.
                            if (BillCache.billDetails.get(0).getCustomername() != null &&
                                    !BillCache.billDetails.get(0).getCustomername().equals("null") &&
                                    BillCache.billDetails.get(0).getCustomername().length() > 0) {

                                amountText.setText(BillCache.billDetails.get(0).getCustomername());
                            } else {
                                amountText.setText("");
                                amountText.setVisibility(View.GONE);
                            }

                            if (BillCache.billDetails.get(0).getBillnumber() != null &&
                                    !BillCache.billDetails.get(0).getBillnumber().equals("null") &&
                                    BillCache.billDetails.get(0).getBillnumber().length() > 0) {

                                billNumberView.setText("Bill Number : " + BillCache.billDetails.get(0).getBillnumber());
                            } else {
                                billNumberView.setText("Bill Number : ");
                                billNumberView.setVisibility(View.GONE);
                            }

                            if (BillCache.billDetails.get(0).getBillAmount() != null &&
                                    !BillCache.billDetails.get(0).getBillAmount().equals("null") &&
                                    BillCache.billDetails.get(0).getBillAmount().length() > 0) {

                                // The bill amount does three jobs. It shows as "₹ <amount>", it
                                // pre-fills the editable amount field with the cursor placed at
                                // the end, and it becomes defaultAmountText. An unchecked amount
                                // option later restores that text. For example, an amount of
                                // "450.00" shows "₹ 450.00", puts "450.00" in the input, and
                                // places the cursor at 7.
                                billAmountView.setText("₹ " + BillCache.billDetails.get(0).getBillAmount());
                                amountInput3.setText(BillCache.billDetails.get(0).getBillAmount());
                                amountInput3.setSelection(BillCache.billDetails.get(0).getBillAmount().length());
                                setupAmountField(amountInput3);
                                // defaultAmountText changes only when a bill amount is present.
                                // Without one, it keeps any earlier value.
                                defaultAmountText = BillCache.billDetails.get(0).getBillAmount();
                                findViewById(R.id.bill_amount_layout).setVisibility(View.VISIBLE);
                            } else {
                                billAmountView.setText("N/A");
                                billAmountView.setVisibility(View.GONE);
                                amountInput3.setText("");
                                findViewById(R.id.bill_amount_layout).setVisibility(View.GONE);
                            }

                            if (BillCache.billDetails.get(0).getBilldate() != null &&
                                    !BillCache.billDetails.get(0).getBilldate().equals("null") &&
                                    BillCache.billDetails.get(0).getBilldate().length() > 0) {
                                billDateView.setText("Bill Date : " + BillCache.billDetails.get(0).getBilldate());
                            } else {
                                billDateView.setText("Bill Date : ");
                                billDateView.setVisibility(View.GONE);
                            }
                            if (BillCache.billDetails.get(0).getBillperiod() != null &&
                                    !BillCache.billDetails.get(0).getBillperiod().equals("null") &&
                                    BillCache.billDetails.get(0).getBillperiod().length() > 0) {
                                billPeriodView.setText("Bill Period : " + BillCache.billDetails.get(0).getBillperiod());
                            } else {
                                billPeriodView.setText("Bill Period : ");
                                billPeriodView.setVisibility(View.GONE);
                            }
                            hiddenInfoView1.setVisibility(View.GONE);
                            // The due date also treats the literal "NA" as absent. None of the
                            // other fields do this.
                            if (BillCache.billDetails.get(0).getDueDate() != null &&
                                    !BillCache.billDetails.get(0).getDueDate().equals("null")&&
                                    !BillCache.billDetails.get(0).getDueDate().equals("NA") &&
                                    BillCache.billDetails.get(0).getDueDate().length() > 0) {
                                String billDueDateInfo = BillCache.billDetails.get(0).getDueDate();
                                billDueDateView.setText("Bill Due Date : " + BillCache.billDetails.get(0).getDueDate());
                            } else {
                                billDueDateView.setText("");
                                billDueDateView.setVisibility(View.GONE);
                            }
                            BillCache.billDetails.get(0).getMaxBillAmount();
                            if (BillCache.billDetails.get(0).getMaxBillAmount() != null &&
                                    !BillCache.billDetails.get(0).getMaxBillAmount().equals("null") &&
                                    BillCache.billDetails.get(0).getMaxBillAmount().length() > 0) {
                                hintView.setText("Max Bill Amt : " + BillCache.billDetails.get(0).getMaxBillAmount());
                            } else {
                                hintView.setText("");
                                hintView.setVisibility(View.GONE);
                            }
                            detailView.setVisibility(View.GONE);
                            descriptionText.setVisibility(View.GONE);
                            // Both branches set the pay button text from the amount input. That is
                            // why this step must run after the amount input is filled above.
                            // Otherwise the label would show a stale amount. Only the visibility
                            // of the part-pay layout depends on the flag. If the flag is missing,
                            // the button label stays unchanged.
                            if (BillCache.billDetails.get(0).getAcceptPartPay() != null
                                    && !BillCache.billDetails.get(0).getAcceptPartPay().equals("null")
                                    && BillCache.billDetails.get(0).getAcceptPartPay().length() > 0) {
                                if (BillCache.billDetails.get(0).getAcceptPartPay().equals("true")) {
                                    findViewById(R.id.part_pay_layout).setVisibility(View.VISIBLE);
                                    payButton.setText(getString(R.string.pay_label) + "  " + ApiConstants.rupeePrefix + amountInput3.getText().toString().trim());
                                } else {
                                    findViewById(R.id.part_pay_layout).setVisibility(View.GONE);
                                    payButton.setText(getString(R.string.pay_label) + "  " + ApiConstants.rupeePrefix + amountInput3.getText().toString().trim());
                                }
                            }

                            // Each additional-info entry becomes one "name : value" line. Every
                            // line, including the last, ends with a newline. For example, two
                            // entries give "A : 1\nB : 2\n".
                            if (!BillCache.addInfos.isEmpty()) {
                                findViewById(R.id.add_info_layout).setVisibility(View.VISIBLE);
                                String addInfoStr = "";
                                for (int i = 0; i < BillCache.addInfos.size(); i++) {
                                    addInfoStr = addInfoStr + BillCache.addInfos.get(i).getName() + " : " + BillCache.addInfos.get(i).getValue() + "\n";
                                }
                                addInfoTextView.setText(addInfoStr);
                            }

                            // Only the first five amount options get a checkbox. Entries from
                            // index 5 onward are ignored. Each visible box starts unchecked, and
                            // its value is kept in amountValue1 to amountValue5.
                            if (!BillCache.amountInfos.isEmpty()) {
                                findViewById(R.id.amount_options_layout).setVisibility(View.VISIBLE);

                                // Up to five amount options, one per checkbox
                                for (int i = 0; i < BillCache.amountInfos.size(); i++) {
                                    if (i == 0) {
                                        amountCheckBox1.setVisibility(View.VISIBLE);
                                        amountCheckBox1.setText(BillCache.amountInfos.get(i).getName());
                                        amountValue1 = BillCache.amountInfos.get(i).getValue();
                                        amountCheckBox1.setChecked(false);
                                    } else if (i == 1) {
                                        amountCheckBox2.setVisibility(View.VISIBLE);
                                        amountCheckBox2.setText(BillCache.amountInfos.get(i).getName());
                                        amountValue2 = BillCache.amountInfos.get(i).getValue();
                                        amountCheckBox2.setChecked(false);
                                    } else if (i == 2) {
                                        amountCheckBox3.setVisibility(View.VISIBLE);
                                        amountCheckBox3.setText(BillCache.amountInfos.get(i).getName());
                                        amountValue3 = BillCache.amountInfos.get(i).getValue();
                                        amountCheckBox3.setChecked(false);
                                    } else if (i == 3) {
                                        amountCheckBox4.setVisibility(View.VISIBLE);
                                        amountCheckBox4.setText(BillCache.amountInfos.get(i).getName());
                                        amountValue4 = BillCache.amountInfos.get(i).getValue();
                                        amountCheckBox4.setChecked(false);
                                    } else if (i == 4) {
                                        amountCheckBox5.setVisibility(View.VISIBLE);
                                        amountCheckBox5.setText(BillCache.amountInfos.get(i).getName());
                                        amountValue5 = BillCache.amountInfos.get(i).getValue();
                                        amountCheckBox5.setChecked(false);
                                    }
                                }
                                // The five listeners make the checkboxes act as a single-choice
                                // group. Checking one clears the other four, and then the input is
                                // filled with the chosen option's text. The order matters.
                                // Clearing another box fires that box's listener with isChecked
                                // false, which writes defaultAmountText into the input. The chosen
                                // option's text must therefore be written last, so that it is the
                                // value that remains.
                                amountCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            BbpsBillsActivity.getAmountCheckBox2(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox3(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox4(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox5(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getAmountOption1Text(BbpsBillsActivity.this));
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption1Text(BbpsBillsActivity.this).length());
                                        } else {
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });

                                // Same single-choice rule for the second option. The others are
                                // cleared first, then option 2's text is written.
                                amountCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            BbpsBillsActivity.getAmountCheckBox1(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox3(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox4(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox5(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getAmountOption2Text(BbpsBillsActivity.this));
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption2Text(BbpsBillsActivity.this).length());
                                        } else {
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });

                                // Same single-choice rule for the third option.
                                amountCheckBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            BbpsBillsActivity.getAmountCheckBox2(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox1(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox4(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox5(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getAmountOption3Text(BbpsBillsActivity.this));
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption3Text(BbpsBillsActivity.this).length());
                                        } else {
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });

                                // Same single-choice rule for the fourth option.
                                amountCheckBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            BbpsBillsActivity.getAmountCheckBox2(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox3(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox1(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox5(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getAmountOption4Text(BbpsBillsActivity.this));
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption4Text(BbpsBillsActivity.this).length());
                                        } else {
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });

                                // Same single-choice rule for the fifth option.
                                amountCheckBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            BbpsBillsActivity.getAmountCheckBox2(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox3(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox4(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountCheckBox1(BbpsBillsActivity.this).setChecked(false);
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getAmountOption5Text(BbpsBillsActivity.this));
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption5Text(BbpsBillsActivity.this).length());
                                        } else {
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });
                            }

                        }
                    } else if (message.equals("false")) {
                        DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                                .setMessage(BillCache.billDetails.get(0).getStatusMessage()).setCancelable(false).show(new DialogCallback() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        super.onPositiveClick(dialog);
                                    }
                                });
                    } else {
                        DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                                .setMessage(message).setCancelable(false).show(new DialogCallback() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        super.onPositiveClick(dialog);
                                    }
                                });
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + " BILL ST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            } else if (type.equals("ERROR")) {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                        .setMessage(message).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                            }
                        });
            } else {
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(type)
                        .setMessage(message).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                            }
                        });
            }



        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " ONST");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}

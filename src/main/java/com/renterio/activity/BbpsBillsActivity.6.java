package com.renterio.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import app.base.BaseActivity;
import app.cache.OperatorCache;
import app.callback.BillSelectionListener;
import app.config.ApiConstants;
import app.helper.AlertDialogHelper;
import app.image.ImageLoader;
import app.listener.EventListener;
import app.listener.OnDialogActionListener;
import app.listener.ResponseListener;
import app.report.ErrorReporter;
import app.res.ResourceIds;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    public static final String TAG;
    public TextView detailView;
    public EditText field1DropdownInput;
    public ImageView field5FileIcon;
    public CheckBox amountCheckBox1;
    public LinearLayout field10TextContainer;
    public CheckBox amountCheckBox2;
    public LinearLayout field3FileContainer;
    public EditText field10TextInput;
    public CheckBox amountCheckBox3;
    public TextView field3FileLabel;
    public TextView field10TextLabel;
    public CheckBox amountCheckBox4;
    public ImageView field3FileIcon;
    public LinearLayout field10MultilineContainer;
    public CheckBox amountCheckBox5;
    public LinearLayout field8TextContainer;
    public EditText field10MultilineInput;
    public LinearLayout field1FileContainer;
    public EditText accountInputA;
    public TextView field10MultilineLabel;
    public TextView field1FileLabel;
    public TextView field8TextLabel;
    public LinearLayout field10DropdownContainer;
    public ImageView field1FileIcon;
    public LinearLayout field8MultilineContainer;
    public EditText field10DropdownInput;
    public LinearLayout amountLayout;
    public EditText accountInputB;
    public EditText field6TextInput;
    public TextView field8MultilineLabel;
    public TextView field6TextLabel;
    public LinearLayout field8DropdownContainer;
    public LinearLayout field6MultilineContainer;
    public EditText accountInputC;
    public TextView statusView;
    public LinearLayout field4TextContainer;
    public EditText field6MultilineInput;
    public ImageView logoImage;
    public EditText field4TextInput;
    public TextView field6MultilineLabel;
    public LinearLayout field10FileContainer;
    public TextView field4TextLabel;
    public LinearLayout field6DropdownContainer;
    public TextView field10FileLabel;
    public LinearLayout dialogLayout;
    public EditText field6DropdownInput;
    public ImageView field10FileIcon;
    public AlertDialogHelper alertDialogHelper;
    public LinearLayout field2TextContainer;
    public EditText field4MultilineInput;
    public EditText field2TextInput;
    public TextView field4MultilineLabel;
    public LinearLayout field8FileContainer;
    public TextView field2TextLabel;
    public LinearLayout field4DropdownContainer;
    public TextView field8FileLabel;
    public EditText confirmInput;
    public LinearLayout field2MultilineContainer;
    public EditText field4DropdownInput;
    public ListView fieldSixList;
    public ImageView field8FileIcon;
    public TextView confirmLabel;
    public EditText field2MultilineInput;
    public ArrayAdapter fieldSixAdapter;
    public TextView field2MultilineLabel;
    public LinearLayout field6FileContainer;
    public LinearLayout field2DropdownContainer;
    public TextView field6FileLabel;
    public EditText amountInput;
    public ImageView field6FileIcon;
    public EditText amountInput2;
    public TextView amountErrorView;
    public LinearLayout bottomLayout;
    public TextView field4FileLabel;
    public ImageView field4FileIcon;
    public LinearLayout field9TextContainer;
    public EditText amountInput3;
    public LinearLayout amountRowLayout;
    public EditText field9TextInput;
    public TextView amountLabel;
    public TextView amountLabel2;
    public TextView field9TextLabel;
    public TextView noteText;
    public ImageView amountIcon;
    public LinearLayout field9MultilineContainer;
    public LinearLayout field7TextContainer;
    public EditText field9MultilineInput;
    public EditText field7TextInput;
    public TextView field9MultilineLabel;
    public TextView field7TextLabel;
    public LinearLayout field9DropdownContainer;
    public LinearLayout field7MultilineContainer;
    public EditText field9DropdownInput;
    public LinearLayout field5TextContainer;
    public EditText field7MultilineInput;
    public EditText field5TextInput;
    public TextView field7MultilineLabel;
    public Button payButton;
    public TextView field5TextLabel;
    public LinearLayout accountRowLayout;
    public LinearLayout field5MultilineContainer;
    public EditText field7DropdownInput;
    public TextView infoText;
    public LinearLayout field3TextContainer;
    public EditText field5MultilineInput;
    public TextView infoText1;
    public EditText billNumberInput;
    public TextView field5MultilineLabel;
    public LinearLayout field9FileContainer;
    public TextView amountText;
    public TextView detailText;
    public LinearLayout field5DropdownContainer;
    public TextView field9FileLabel;
    public TextView billNumberView;
    public LinearLayout amountInputRow;
    public EditText field5DropdownInput;
    public ImageView field9FileIcon;
    public TextView billAmountView;
    public LinearLayout field1TextContainer;
    public EditText field3MultilineInput;
    public TextView billDateView;
    public EditText field1TextInput;
    public TextView dueDateText;
    public LinearLayout field7FileContainer;
    public TextView billPeriodView;
    public TextView field1TextLabel;
    public LinearLayout field3DropdownContainer;
    public TextView field7FileLabel;
    public TextView billAmountWithinDueView;
    public LinearLayout field1MultilineContainer;
    public EditText field3DropdownInput;
    public ImageView field7FileIcon;
    public TextView billAmountAfterDueView;
    public EditText field1MultilineInput;
    public TextView billDueDateView;
    public TextView field1MultilineLabel;
    public LinearLayout cityRowLayout;
    public TextView hintView;
    public LinearLayout field1DropdownContainer;
    public TextView field5FileLabel;
    public boolean billFetched = false;
    public String billType = "Recharge";
    public String billerName = "";
    public String billerCode = "";
    public String billerId = "";
    public int minLength = 1;
    public int maxLength = 9;
    public String invalidInputMessage = "invalid ";
    public int minAmount = 1;
    public int maxAmount = 100000;
    public String amountInvalidMessage = "invalid ";
    public boolean hasField1 = false;
    public boolean field1IsTextbox = false;
    public boolean field1IsMultiline = false;
    public boolean field1IsDropdown = false;
    public boolean field1IsFile = false;
    public String field1InvalidMessage = "invalid ";
    public String field1Label = "";
    public boolean amountOption1Selected = false;
    public boolean amountGroupA = false;
    public boolean amountFieldA = false;
    public boolean amountFieldB = false;
    public boolean amountFieldC = false;
    public boolean amountFieldD = false;
    public String errorTextA = "invalid ";
    public String field2Label = "";
    public boolean amountRequiredA = false;
    public boolean hasField3 = false;
    public boolean field3IsTextbox = false;
    public boolean field3IsMultiline = false;
    public boolean field3IsDropdown = false;
    public boolean field3IsFile = false;
    public String errorTextB = "invalid ";
    public String field3Label = "";
    public boolean field3Mandatory = false;
    public boolean hasField4 = false;
    public boolean field4IsTextbox = false;
    public boolean field4IsMultiline = false;
    public boolean field4IsDropdown = false;
    public boolean field4IsFile = false;
    public String errorTextC = "invalid ";
    public String field4Label = "";
    public boolean billDisplayedFlag = false;
    public boolean cityGroupA = false;
    public boolean cityFieldA = false;
    public boolean cityFieldB = false;
    public boolean cityFieldC = false;
    public boolean cityFieldD = false;
    public String errorTextD = "invalid ";
    public String field5Label = "";

    public final void bindOperatorForm() {
        TextView amountView;
        try {
            logoImage = findViewById(ResourceIds.logo);
            // The logo image is loaded using billerId as the source.
            ImageLoader.getInstance().load(billerId).into(logoImage);
            statusView = findViewById(ResourceIds.header);
            statusView.setText(billerName);

            amountInput2 = findViewById(ResourceIds.amountEdit1);
            bindEditText(amountInput2);
            amountErrorView = findViewById(ResourceIds.errorTextView1);
            amountView = amountInput2;
            // The same FieldTextWatcher class is attached to each input, given the view it
            // watches.
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            amountInput3 = findViewById(ResourceIds.amountEdit2);
            amountLabel = findViewById(ResourceIds.amountLabel2);
            noteText = findViewById(ResourceIds.note);
            amountView = amountInput3;
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            confirmInput = findViewById(ResourceIds.editText3);
            bindEditText(confirmInput);
            confirmLabel = findViewById(ResourceIds.amountLabel3);
            amountView = confirmInput;
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            payButton = findViewById(ResourceIds.paybutton);
            // Pay, fetch bill and paybutton3 clicks all go to this activity's onClick.
            findViewById(ResourceIds.paybutton).setOnClickListener(this);

            // fetch bill button
            findViewById(ResourceIds.fetchbill).setOnClickListener(this);

            findViewById(ResourceIds.paybutton3).setOnClickListener(this);

            // The soft keyboard is kept hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            infoText = findViewById(ResourceIds.infoText);
            infoText1 = findViewById(ResourceIds.infoText1);
            amountText = findViewById(ResourceIds.amount);
            billNumberView = findViewById(ResourceIds.billno);
            billAmountView = findViewById(ResourceIds.billamount);
            billDateView = findViewById(ResourceIds.billdate);
            billPeriodView = findViewById(ResourceIds.billperiod);
            billAmountWithinDueView = findViewById(ResourceIds.billamount1);
            billAmountAfterDueView = findViewById(ResourceIds.billamount2);
            billDueDateView = findViewById(ResourceIds.billDueDate);
            hintView = findViewById(ResourceIds.billamounttext);
            detailView = findViewById(ResourceIds.billtype);

            amountCheckBox1 = findViewById(ResourceIds.checkbox1);
            amountCheckBox2 = findViewById(ResourceIds.checkbox2);
            amountCheckBox3 = findViewById(ResourceIds.checkbox3);
            amountCheckBox4 = findViewById(ResourceIds.checkbox4);
            amountCheckBox5 = findViewById(ResourceIds.checkbox5);

            // This sets the fetch bill listener a second time. setOnClickListener replaces the
            // previous listener, so the result is the same single handler.
            findViewById(ResourceIds.fetchbill).setOnClickListener(this);
            // The bill details section starts hidden.
            findViewById(ResourceIds.billdetails).setVisibility(View.GONE);
            // load data fields on the labels and edit texts of the matching enabled operator
            if (OperatorCache.operators != null && OperatorCache.operators.size() > 0) {
                for (int i = 0; i < OperatorCache.operators.size(); i++) {
                    // Only an operator whose provider code equals billerCode and whose isenabled
                    // value is exactly the string "true" configures the form. The loop does not
                    // stop at the first match, so if several entries match, the last one's
                    // settings win. If none match, the defaults stay in place (length 1 to 9,
                    // amount 1 to 100000) and the field1 to field10 views are never looked up.
                    if (OperatorCache.operators.get(i).getProvidercode().equals(billerCode) && OperatorCache.operators.get(i).getIsenabled().equals("true")) {
                        amountInput2.setHint(OperatorCache.operators.get(i).getMnlabel());  //mobile number label
                        // These bounds replace the defaults for the matched operator and are the
                        // range used when the number entered in amountInput2 is checked.
                        minLength = OperatorCache.operators.get(i).getMnlengthmin();
                        maxLength = OperatorCache.operators.get(i).getMnlengthmax();
                        if (OperatorCache.operators.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                            amountInput2.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (OperatorCache.operators.get(i).getMndatatype().equals("NUMERIC")) {
                            amountInput2.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        // Apply input type restriction for fastagCategory
                        if (billType.equals(ApiConstants.fastagCategory)) {
                            // setInputType replaces the whole input type rather than adding a
                            // flag. For the fastag category this value therefore overrides the
                            // ALPHANUMERIC or NUMERIC choice made just above.
                            amountInput2.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        }
                        amountInput3.setHint(OperatorCache.operators.get(i).getAmtlabel());
                        // These bounds replace the 1 to 100000 defaults for the matched operator.
                        minAmount = OperatorCache.operators.get(i).getMinamt();
                        maxAmount = OperatorCache.operators.get(i).getMaxamt();
                        // Set fixed price if provided
                        if (OperatorCache.operators.get(i).getIsfixedprice().equals("true")) {
                            amountInput3.setText(OperatorCache.operators.get(i).getPrice());
                            amountInput3.setFocusable(false);
                            amountInput3.setEnabled(false);
                            amountInput3.setCursorVisible(false);
                            amountInput3.setKeyListener(null);
                            amountInput3.setBackgroundColor(Color.TRANSPARENT);}
                        noteText.setHint(OperatorCache.operators.get(i).getNote());

                        field1TextContainer = findViewById(ResourceIds.field1_text_container);
                        field1TextInput = findViewById(ResourceIds.field1_text_input);
                        // Clearing each input on every bind keeps text typed for an earlier
                        // operator from carrying over into this one.
                        field1TextInput.setText("");
                        field1TextLabel = findViewById(ResourceIds.field1_text_label);
                        field1MultilineContainer = findViewById(ResourceIds.field1_multiline_container);
                        field1MultilineInput = findViewById(ResourceIds.field1_multiline_input);
                        field1MultilineInput.setText("");
                        field1MultilineLabel = findViewById(ResourceIds.field1_multiline_label);
                        field1DropdownContainer = findViewById(ResourceIds.field1_dropdown_container);
                        field1DropdownInput = findViewById(ResourceIds.field1_dropdown_input);
                        field1DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field1_dropdown).setOnClickListener(this);
                        field1FileContainer = findViewById(ResourceIds.field1_file_container);
                        field1FileLabel = findViewById(ResourceIds.field1__file_label);
                        field1FileLabel.setText("");
                        findViewById(ResourceIds.ic_field1).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field1).setOnClickListener(this);
                        field1FileIcon = findViewById(ResourceIds.field1_file_icon);

                        // Check if Field 1 is enabled
                        if (OperatorCache.operators.get(i).getShowfield1().equals("true") && OperatorCache.operators.get(i).getField1type().equals("textbox")) {
                            hasField1 = true;
                            field1IsTextbox = true;
                            field1TextContainer.setVisibility(View.VISIBLE);
                            field1TextInput.setHint(OperatorCache.operators.get(i).getField1label());
                            if (OperatorCache.operators.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                field1TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField1datatype().equals("NUMERIC")) {
                                field1TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else{
                                // Any datatype other than ALPHANUMERIC or NUMERIC falls back to
                                // plain text input.
                                field1TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            // Apply input type restriction for fastagCategory
                            if (billType.equals(ApiConstants.fastagCategory)) {
                                // For the fastag category this replaces the input type chosen from
                                // field1's datatype, so the datatype setting has no effect there.
                                field1TextInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                            }
                            // The field's mandatory setting is stored in amountOption1Selected.
                            // Each variant branch sets it, and the hidden branch leaves it
                            // unchanged.
                            amountOption1Selected = OperatorCache.operators.get(i).isField1ismandatory();

                        } else if(OperatorCache.operators.get(i).getShowfield1().equals("true") && OperatorCache.operators.get(i).getField1type().equals("textboxmultiline")){
                            hasField1 = true;
                            field1IsMultiline = true;
                            field1MultilineContainer.setVisibility(View.VISIBLE);
                            field1MultilineInput.setHint(OperatorCache.operators.get(i).getField1label());
                            amountOption1Selected = OperatorCache.operators.get(i).isField1ismandatory();

                        } else if(OperatorCache.operators.get(i).getShowfield1().equals("true") && OperatorCache.operators.get(i).getField1type().equals("dropdown")){
                            hasField1 = true;
                            field1IsDropdown = true;
                            field1DropdownContainer.setVisibility(View.VISIBLE);
                            field1Label = OperatorCache.operators.get(i).getField1label();
                            field1DropdownInput.setHint(field1Label);
                            // The dropdown options are loaded only when this field is a dropdown,
                            // after its hint label has been stored.
                            loadOneNames();
                            amountOption1Selected = OperatorCache.operators.get(i).isField1ismandatory();

                        } else if(OperatorCache.operators.get(i).getShowfield1().equals("true") && OperatorCache.operators.get(i).getField1type().equals("file")){
                            hasField1 = true;
                            field1IsFile = true;
                            field1FileContainer.setVisibility(View.VISIBLE);
                            field1FileLabel.setHint(OperatorCache.operators.get(i).getField1label());
                            // For file fields the icon starts hidden, and the label shows the
                            // operator's field label as its hint.
                            field1FileIcon.setVisibility(View.GONE);
                            amountOption1Selected = OperatorCache.operators.get(i).isField1ismandatory();

                        }
                        else{ // field not shown: hide every variant
                            hasField1 = false;
                            field1IsTextbox = false;
                            field1TextContainer.setVisibility(View.GONE);
                            field1IsMultiline = false;
                            field1MultilineContainer.setVisibility(View.GONE);
                            field1IsDropdown = false;
                            field1DropdownContainer.setVisibility(View.GONE);
                            field1IsFile = false;
                            field1FileContainer.setVisibility(View.GONE);

                        }

                        field2TextContainer = findViewById(ResourceIds.field2_text_container);
                        field2TextInput = findViewById(ResourceIds.field2_text_input);
                        field2TextInput.setText("");
                        field2TextLabel = findViewById(ResourceIds.field2_text_label);
                        field2MultilineContainer = findViewById(ResourceIds.field2_multiline_container);
                        field2MultilineInput = findViewById(ResourceIds.field2_multiline_input);
                        field2MultilineInput.setText("");
                        field2MultilineLabel = findViewById(ResourceIds.field2_multiline_label);
                        field2DropdownContainer = findViewById(ResourceIds.field2_dropdown_container);
                        amountInput = findViewById(ResourceIds.field2_dropdown_input);
                        amountInput.setText("");
                        findViewById(ResourceIds.ic_field2_dropdown).setOnClickListener(this);
                        amountRowLayout = findViewById(ResourceIds.field2_file_container);
                        amountLabel2 = findViewById(ResourceIds.field2__file_label);
                        amountLabel2.setText("");
                        findViewById(ResourceIds.ic_field2).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field2).setOnClickListener(this);
                        amountIcon = findViewById(ResourceIds.field2_file_icon);

                        // Check if Field 2 is enabled
                        if (OperatorCache.operators.get(i).getShowfield2().equals("true") && OperatorCache.operators.get(i).getField2type().equals("textbox")) {
                            amountGroupA = true;
                            amountFieldA = true;
                            field2TextContainer.setVisibility(View.VISIBLE);
                            field2TextInput.setHint(OperatorCache.operators.get(i).getField2label());
                            if (OperatorCache.operators.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                field2TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField2datatype().equals("NUMERIC")) {
                                field2TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field2TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            amountRequiredA = OperatorCache.operators.get(i).isField2ismandatory();

                        }  else if(OperatorCache.operators.get(i).getShowfield2().equals("true") && OperatorCache.operators.get(i).getField2type().equals("textboxmultiline")){
                            amountGroupA = true;
                            amountFieldB = true;
                            field2MultilineContainer.setVisibility(View.VISIBLE);
                            field2MultilineInput.setHint(OperatorCache.operators.get(i).getField2label());
                            amountRequiredA = OperatorCache.operators.get(i).isField2ismandatory();

                        } else if (OperatorCache.operators.get(i).getShowfield2().equals("true") && OperatorCache.operators.get(i).getField2type().equals("dropdown")) {
                            amountGroupA = true;
                            amountFieldC = true;
                            field2DropdownContainer.setVisibility(View.VISIBLE);
                            field2Label = OperatorCache.operators.get(i).getField2label();
                            amountInput.setHint(field2Label);
                            loadTwoNames();
                            amountRequiredA = OperatorCache.operators.get(i).isField2ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield2().equals("true") && OperatorCache.operators.get(i).getField2type().equals("file")){
                            amountGroupA = true;
                            amountFieldD = true;
                            amountRowLayout.setVisibility(View.VISIBLE);
                            amountLabel2.setHint(OperatorCache.operators.get(i).getField2label());
                            amountIcon.setVisibility(View.GONE);
                            amountRequiredA = OperatorCache.operators.get(i).isField2ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            amountGroupA = false;
                            amountFieldA = false;
                            field2TextContainer.setVisibility(View.GONE);
                            amountFieldB = false;
                            field2MultilineContainer.setVisibility(View.GONE);
                            amountFieldC = false;
                            field2DropdownContainer.setVisibility(View.GONE);
                            amountFieldD = false;
                            amountRowLayout.setVisibility(View.GONE);

                        }

                        field3TextContainer = findViewById(ResourceIds.field3_text_container);
                        billNumberInput = findViewById(ResourceIds.field3_text_input);
                        billNumberInput.setText("");
                        detailText = findViewById(ResourceIds.field3_text_label);
                        amountInputRow = findViewById(ResourceIds.field3_multiline_container);
                        field3MultilineInput = findViewById(ResourceIds.field3_multiline_input);
                        field3MultilineInput.setText("");
                        dueDateText = findViewById(ResourceIds.field3_multiline_label);
                        field3DropdownContainer = findViewById(ResourceIds.field3_dropdown_container);
                        field3DropdownInput = findViewById(ResourceIds.field3_dropdown_input);
                        field3DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field3_dropdown).setOnClickListener(this);
                        field3FileContainer = findViewById(ResourceIds.field3_file_container);
                        field3FileLabel = findViewById(ResourceIds.field3__file_label);
                        field3FileLabel.setText("");
                        findViewById(ResourceIds.ic_field3).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field3).setOnClickListener(this);
                        field3FileIcon = findViewById(ResourceIds.field3_file_icon);


                        // Check if Field 3 is enabled
                        if (OperatorCache.operators.get(i).getShowfield3().equals("true") && OperatorCache.operators.get(i).getField3type().equals("textbox")){
                            hasField3 = true;
                            field3IsTextbox = true;
                            field3TextContainer.setVisibility(View.VISIBLE);
                            billNumberInput.setHint(OperatorCache.operators.get(i).getField3label());
                            if (OperatorCache.operators.get(i).getField3datatype().equals("ALPHANUMERIC")) {
                                billNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField3datatype().equals("NUMERIC")) {
                                billNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                billNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field3Mandatory = OperatorCache.operators.get(i).isField3ismandatory();

                        }else if (OperatorCache.operators.get(i).getShowfield3().equals("true") && OperatorCache.operators.get(i).getField3type().equals("textboxmultiline")){
                            hasField3 = true;
                            field3IsMultiline = true;
                            amountInputRow.setVisibility(View.VISIBLE);
                            field3MultilineInput.setHint(OperatorCache.operators.get(i).getField3label());
                            field3Mandatory = OperatorCache.operators.get(i).isField3ismandatory();

                        }else if (OperatorCache.operators.get(i).getShowfield3().equals("true") && OperatorCache.operators.get(i).getField3type().equals("dropdown")){
                            hasField3 = true;
                            field3IsDropdown = true;
                            field3DropdownContainer.setVisibility(View.VISIBLE);
                            field3Label = OperatorCache.operators.get(i).getField3label();
                            field3DropdownInput.setHint(field3Label);
                            loadThreeNames();
                            field3Mandatory = OperatorCache.operators.get(i).isField3ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield3().equals("true") && OperatorCache.operators.get(i).getField3type().equals("file")){
                            hasField3 = true;
                            field3IsFile = true;
                            field3FileContainer.setVisibility(View.VISIBLE);
                            field3FileLabel.setHint(OperatorCache.operators.get(i).getField3label());
                            field3FileIcon.setVisibility(View.GONE);
                            field3Mandatory = OperatorCache.operators.get(i).isField3ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField3 = false;
                            field3IsTextbox = false;
                            field3TextContainer.setVisibility(View.GONE);
                            field3IsMultiline = false;
                            amountInputRow.setVisibility(View.GONE);
                            field3IsDropdown = false;
                            field3DropdownContainer.setVisibility(View.GONE);
                            field3IsFile = false;
                            field3FileContainer.setVisibility(View.GONE);

                        }


                        field4TextContainer = findViewById(ResourceIds.field4_text_container);
                        field4TextInput = findViewById(ResourceIds.field4_text_input);
                        field4TextInput.setText("");
                        field4TextLabel = findViewById(ResourceIds.field4_text_label);
                       dialogLayout = findViewById(ResourceIds.field4_multiline_container);
                        field4MultilineInput = findViewById(ResourceIds.field4_multiline_input);
                        field4MultilineInput.setText("");
                       field4MultilineLabel = findViewById(ResourceIds.field4_multiline_label);
                        field4DropdownContainer = findViewById(ResourceIds.field4_dropdown_container);
                        field4DropdownInput = findViewById(ResourceIds.field4_dropdown_input);
                        field4DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field4_dropdown).setOnClickListener(this);
                        bottomLayout = findViewById(ResourceIds.field4_file_container);
                        field4FileLabel = findViewById(ResourceIds.field4__file_label);
                        field4FileLabel.setText("");
                        findViewById(ResourceIds.ic_field4).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field4).setOnClickListener(this);
                        field4FileIcon = findViewById(ResourceIds.field4_file_icon);

                        // Check if Field 4 is enabled
                        if (OperatorCache.operators.get(i).getShowfield4().equals("true") && OperatorCache.operators.get(i).getField4type().equals("textbox")){
                            hasField4 = true;
                            field4IsTextbox = true;
                            field4TextContainer.setVisibility(View.VISIBLE);
                            field4TextInput.setHint(OperatorCache.operators.get(i).getField4label());
                            if (OperatorCache.operators.get(i).getField4datatype().equals("ALPHANUMERIC")) {
                                field4TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField4datatype().equals("NUMERIC")) {
                                field4TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field4TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            billDisplayedFlag = OperatorCache.operators.get(i).isField4ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield4().equals("true")  && OperatorCache.operators.get(i).getField4type().equals("textboxmultiline")) {
                            hasField4 = true;
                            field4IsMultiline = true;
                            dialogLayout.setVisibility(View.VISIBLE);
                            field4MultilineInput.setHint(OperatorCache.operators.get(i).getField4label());
                            billDisplayedFlag = OperatorCache.operators.get(i).isField4ismandatory();

                        }  else if(OperatorCache.operators.get(i).getShowfield4().equals("true") && OperatorCache.operators.get(i).getField4type().equals("dropdown")){
                            hasField4 = true;
                            field4IsDropdown = true;
                            field4DropdownContainer.setVisibility(View.VISIBLE);
                            field4Label = OperatorCache.operators.get(i).getField4label();
                            field4DropdownInput.setHint(field4Label);
                            loadFourNames();
                            billDisplayedFlag = OperatorCache.operators.get(i).isField4ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield4().equals("true") && OperatorCache.operators.get(i).getField4type().equals("file")){
                            hasField4 = true;
                            field4IsFile = true;
                            bottomLayout.setVisibility(View.VISIBLE);
                            field4FileLabel.setHint(OperatorCache.operators.get(i).getField4label());
                            field4FileIcon.setVisibility(View.GONE);
                            billDisplayedFlag = OperatorCache.operators.get(i).isField4ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField4 = false;
                            field4IsTextbox = false;
                            field4TextContainer.setVisibility(View.GONE);
                            field4IsMultiline = false;
                            dialogLayout.setVisibility(View.GONE);
                            field4IsDropdown = false;
                            field4DropdownContainer.setVisibility(View.GONE);
                            field4IsFile = false;
                            bottomLayout.setVisibility(View.GONE);

                        }


                        field5TextContainer = findViewById(ResourceIds.field5_text_container);
                        field5TextInput = findViewById(ResourceIds.field5_text_input);
                        field5TextInput.setText("");
                        field5TextLabel = findViewById(ResourceIds.field5_text_label);
                        field5MultilineContainer = findViewById(ResourceIds.field5_multiline_container);
                        field5MultilineInput = findViewById(ResourceIds.field5_multiline_input);
                        field5MultilineInput.setText("");
                        field5MultilineLabel = findViewById(ResourceIds.field5_multiline_label);
                        field5DropdownContainer = findViewById(ResourceIds.field5_dropdown_container);
                        field5DropdownInput = findViewById(ResourceIds.field5_dropdown_input);
                        field5DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field5_dropdown).setOnClickListener(this);
                        cityRowLayout = findViewById(ResourceIds.field5_file_container);
                        field5FileLabel = findViewById(ResourceIds.field5__file_label);
                        field5FileLabel.setText("");
                        findViewById(ResourceIds.ic_field5).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field5).setOnClickListener(this);
                        field5FileIcon = findViewById(ResourceIds.field5_file_icon);

                        // Check if Field 5 is enabled
                        if (OperatorCache.operators.get(i).getShowfield5().equals("true") && OperatorCache.operators.get(i).getField5type().equals("textbox")){
                            cityGroupA = true;
                            cityFieldA = true;
                            field5TextContainer.setVisibility(View.VISIBLE);
                            field5TextInput.setHint(OperatorCache.operators.get(i).getField5label());
                            if (OperatorCache.operators.get(i).getField5datatype().equals("ALPHANUMERIC")) {
                                field5TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField5datatype().equals("NUMERIC")) {
                                field5TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field5TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            cityRequiredA = OperatorCache.operators.get(i).isField5ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield5().equals("true") && OperatorCache.operators.get(i).getField5type().equals("textboxmultiline")){
                            cityGroupA = true;
                            cityFieldB = true;
                            field5MultilineContainer.setVisibility(View.VISIBLE);
                            field5MultilineInput.setHint(OperatorCache.operators.get(i).getField5label());
                            cityRequiredA = OperatorCache.operators.get(i).isField5ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield5().equals("true") && OperatorCache.operators.get(i).getField5type().equals("dropdown")){
                            cityGroupA = true;
                            cityFieldC = true;
                            field5DropdownContainer.setVisibility(View.VISIBLE);
                            field5Label = OperatorCache.operators.get(i).getField5label();
                            field5DropdownInput.setHint(field5Label);
                            loadFiveNames();
                            cityRequiredA = OperatorCache.operators.get(i).isField5ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield5().equals("true") && OperatorCache.operators.get(i).getField5type().equals("file")){
                            cityGroupA = true;
                            cityFieldD = true;
                            cityRowLayout.setVisibility(View.VISIBLE);
                            field5FileLabel.setHint(OperatorCache.operators.get(i).getField5label());
                            field5FileIcon.setVisibility(View.GONE);
                            cityRequiredA = OperatorCache.operators.get(i).isField5ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            cityGroupA = false;
                            cityFieldA = false;
                            field5TextContainer.setVisibility(View.GONE);
                            cityFieldB = false;
                            field5MultilineContainer.setVisibility(View.GONE);
                            cityFieldC = false;
                            field5DropdownContainer.setVisibility(View.GONE);
                            cityFieldD = false;
                            cityRowLayout.setVisibility(View.GONE);

                        }


                        amountLayout = findViewById(ResourceIds.field6_text_container);
                        field6TextInput = findViewById(ResourceIds.field6_text_input);
                        field6TextInput.setText("");
                        field6TextLabel = findViewById(ResourceIds.field6_text_label);
                        field6MultilineContainer = findViewById(ResourceIds.field6_multiline_container);
                        field6MultilineInput = findViewById(ResourceIds.field6_multiline_input);
                        field6MultilineInput.setText("");
                        field6MultilineLabel = findViewById(ResourceIds.field6_multiline_label);
                        field6DropdownContainer = findViewById(ResourceIds.field6_dropdown_container);
                        field6DropdownInput = findViewById(ResourceIds.field6_dropdown_input);
                        field6DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field6_dropdown).setOnClickListener(this);
                        field6FileContainer = findViewById(ResourceIds.field6_file_container);
                        field6FileLabel = findViewById(ResourceIds.field6__file_label);
                        field6FileLabel.setText("");
                        findViewById(ResourceIds.ic_field6).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field6).setOnClickListener(this);
                        field6FileIcon = findViewById(ResourceIds.field6_file_icon);

                        // Check if Field 6 is enabled
                        if (OperatorCache.operators.get(i).getShowfield6().equals("true") &&
                                OperatorCache.operators.get(i).getField6type().equals("textbox")) {
                            nameGroupB = true;
                            nameFieldE = true;
                            amountLayout.setVisibility(View.VISIBLE);
                            field6TextInput.setHint(OperatorCache.operators.get(i).getField6label());
                            if (OperatorCache.operators.get(i).getField6datatype().equals("ALPHANUMERIC")) {
                                field6TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField6datatype().equals("NUMERIC")) {
                                field6TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field6TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            fieldSixSelected = OperatorCache.operators.get(i).isField6ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield6().equals("true") && OperatorCache.operators.get(i).getField6type().equals("textboxmultiline")){
                            nameGroupB = true;
                            nameFieldF = true;
                            field6MultilineContainer.setVisibility(View.VISIBLE);
                            field6MultilineInput.setHint(OperatorCache.operators.get(i).getField6label());
                            fieldSixSelected = OperatorCache.operators.get(i).isField6ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield6().equals("true") && OperatorCache.operators.get(i).getField6type().equals("dropdown")){
                            nameGroupB = true;
                            nameFieldG = true;
                            field6DropdownContainer.setVisibility(View.VISIBLE);
                            fieldSixHint = OperatorCache.operators.get(i).getField6label();
                            field6DropdownInput.setHint(fieldSixHint);
                            loadSixNames();
                            fieldSixSelected = OperatorCache.operators.get(i).isField6ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield6().equals("true") && OperatorCache.operators.get(i).getField6type().equals("file")){
                            nameGroupB = true;
                            nameFieldH = true;
                            field6FileContainer.setVisibility(View.VISIBLE);
                            field6FileLabel.setHint(OperatorCache.operators.get(i).getField6label());
                            field6FileIcon.setVisibility(View.GONE);
                            fieldSixSelected = OperatorCache.operators.get(i).isField6ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            nameGroupB = false;
                            nameFieldE = false;
                            amountLayout.setVisibility(View.GONE);
                            nameFieldF = false;
                            field6MultilineContainer.setVisibility(View.GONE);
                            nameFieldG = false;
                            field6DropdownContainer.setVisibility(View.GONE);
                            nameFieldH = false;
                            field6FileContainer.setVisibility(View.GONE);
                        }


                        field7TextContainer = findViewById(ResourceIds.field7_text_container);
                        field7TextInput = findViewById(ResourceIds.field7_text_input);
                        field7TextInput.setText("");
                        field7TextLabel = findViewById(ResourceIds.field7_text_label);
                        field7MultilineContainer = findViewById(ResourceIds.field7_multiline_container);
                        field7MultilineInput = findViewById(ResourceIds.field7_multiline_input);
                        field7MultilineInput.setText("");
                        field7MultilineLabel = findViewById(ResourceIds.field7_multiline_label);
                        accountRowLayout = findViewById(ResourceIds.field7_dropdown_container);
                        field7DropdownInput = findViewById(ResourceIds.field7_dropdown_input);
                        field7DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field7_dropdown).setOnClickListener(this);
                        field7FileContainer = findViewById(ResourceIds.field7_file_container);
                        field7FileLabel = findViewById(ResourceIds.field7__file_label);
                        field7FileLabel.setText("");
                        findViewById(ResourceIds.ic_field7).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field7).setOnClickListener(this);
                        field7FileIcon = findViewById(ResourceIds.field7_file_icon);


                        // Check if Field 7 is enabled
                        if (OperatorCache.operators.get(i).getShowfield7().equals("true") && OperatorCache.operators.get(i).getField7type().equals("textbox")){
                            codeGroupA = true;
                            codeFieldA = true;
                            field7TextContainer.setVisibility(View.VISIBLE);
                            field7TextInput.setHint(OperatorCache.operators.get(i).getField7label());
                            if (OperatorCache.operators.get(i).getField7datatype().equals("ALPHANUMERIC")) {
                                field7TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField7datatype().equals("NUMERIC")) {
                                field7TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field7TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            codeRequiredA = OperatorCache.operators.get(i).isField7ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield7().equals("true") && OperatorCache.operators.get(i).getField7type().equals("textboxmultiline")){
                            codeGroupA = true;
                            codeFieldB = true;
                            field7MultilineContainer.setVisibility(View.VISIBLE);
                            field7MultilineInput.setHint(OperatorCache.operators.get(i).getField7label());
                            codeRequiredA = OperatorCache.operators.get(i).isField7ismandatory();

                        } else if(OperatorCache.operators.get(i).getShowfield7().equals("true") && OperatorCache.operators.get(i).getField7type().equals("dropdown")){
                            codeGroupA = true;
                            codeFieldC = true;
                            accountRowLayout.setVisibility(View.VISIBLE);
                            fieldSevenHint = OperatorCache.operators.get(i).getField7label();
                            field7DropdownInput.setHint(fieldSevenHint);
                            loadSevenNames();
                            codeRequiredA = OperatorCache.operators.get(i).isField7ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield7().equals("true") && OperatorCache.operators.get(i).getField7type().equals("file")){
                            codeGroupA = true;
                            codeFieldD = true;
                            field7FileContainer.setVisibility(View.VISIBLE);
                            field7FileLabel.setHint(OperatorCache.operators.get(i).getField7label());
                            field7FileIcon.setVisibility(View.GONE);
                            codeRequiredA = OperatorCache.operators.get(i).isField7ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            codeGroupA = false;
                            codeFieldA = false;
                            field7TextContainer.setVisibility(View.GONE);
                            codeFieldB = false;
                            field7MultilineContainer.setVisibility(View.GONE);
                            codeFieldC = false;
                            accountRowLayout.setVisibility(View.GONE);
                            codeFieldD = false;
                            field7FileContainer.setVisibility(View.GONE);

                        }


                        field8TextContainer = findViewById(ResourceIds.field8_text_container);
                        accountInputA = findViewById(ResourceIds.field8_text_input);
                        accountInputA.setText("");
                        field8TextLabel = findViewById(ResourceIds.field8_text_label);
                        field8MultilineContainer = findViewById(ResourceIds.field8_multiline_container);
                        accountInputB = findViewById(ResourceIds.field8_multiline_input);
                        accountInputB.setText("");
                        field8MultilineLabel = findViewById(ResourceIds.field8_multiline_label);
                        field8DropdownContainer = findViewById(ResourceIds.field8_dropdown_container);
                        accountInputC = findViewById(ResourceIds.field8_dropdown_input);
                        accountInputC.setText("");
                        findViewById(ResourceIds.ic_field8_dropdown).setOnClickListener(this);
                        field8FileContainer = findViewById(ResourceIds.field8_file_container);
                        field8FileLabel = findViewById(ResourceIds.field8__file_label);
                        field8FileLabel.setText("");
                        findViewById(ResourceIds.ic_field8).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field8).setOnClickListener(this);
                        field8FileIcon = findViewById(ResourceIds.field8_file_icon);


                        // Check if Field 8 is enabled
                        if (OperatorCache.operators.get(i).getShowfield8().equals("true") && OperatorCache.operators.get(i).getField8type().equals("textbox")){
                            accountGroupA = true;
                            accountFieldA = true;
                            field8TextContainer .setVisibility(View.VISIBLE);
                            accountInputA.setHint(OperatorCache.operators.get(i).getField8label());
                            if (OperatorCache.operators.get(i).getField8datatype().equals("ALPHANUMERIC")) {
                                accountInputA.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField8datatype().equals("NUMERIC")) {
                                accountInputA.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                accountInputA.setInputType(InputType.TYPE_CLASS_TEXT);}
                            accountRequiredA = OperatorCache.operators.get(i).isField8ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield8().equals("true") && OperatorCache.operators.get(i).getField8type().equals("textboxmultiline")){
                            accountGroupA = true;
                            accountFieldB = true;
                            field8MultilineContainer.setVisibility(View.VISIBLE);
                            accountInputB.setHint(OperatorCache.operators.get(i).getField8label());
                            accountRequiredA = OperatorCache.operators.get(i).isField8ismandatory();

                        } else if(OperatorCache.operators.get(i).getShowfield8().equals("true") && OperatorCache.operators.get(i).getField8type().equals("dropdown")){
                            accountGroupA = true;
                            accountFieldC = true;
                            field8DropdownContainer.setVisibility(View.VISIBLE);
                            searchHint = OperatorCache.operators.get(i).getField8label();
                            accountInputC.setHint(searchHint);
                            loadEightNames();
                            accountRequiredA = OperatorCache.operators.get(i).isField8ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield8().equals("true") && OperatorCache.operators.get(i).getField8type().equals("file")){
                            accountGroupA = true;
                            accountFieldD = true;
                            field8FileContainer.setVisibility(View.VISIBLE);
                            field8FileLabel.setHint(OperatorCache.operators.get(i).getField8label());
                            field8FileIcon.setVisibility(View.GONE);
                            accountRequiredA = OperatorCache.operators.get(i).isField8ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            accountGroupA = false;
                            accountFieldA = false;
                            field8TextContainer.setVisibility(View.GONE);
                            accountFieldB = false;
                            field8MultilineContainer.setVisibility(View.GONE);
                            accountFieldC = false;
                            field8DropdownContainer.setVisibility(View.GONE);
                            accountFieldD = false;
                            field8FileContainer.setVisibility(View.GONE);

                        }


                        field9TextContainer = findViewById(ResourceIds.field9_text_container);
                        field9TextInput = findViewById(ResourceIds.field9_text_input);
                        field9TextInput.setText("");
                        field9TextLabel = findViewById(ResourceIds.field9_text_label);
                        field9MultilineContainer = findViewById(ResourceIds.field9_multiline_container);
                        field9MultilineInput = findViewById(ResourceIds.field9_multiline_input);
                        field9MultilineInput.setText("");
                        field9MultilineLabel = findViewById(ResourceIds.field9_multiline_label);
                        field9DropdownContainer = findViewById(ResourceIds.field9_dropdown_container);
                        field9DropdownInput = findViewById(ResourceIds.field9_dropdown_input);
                        field9DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field9_dropdown).setOnClickListener(this);
                        field9FileContainer = findViewById(ResourceIds.field9_file_container);
                        field9FileLabel = findViewById(ResourceIds.field9__file_label);
                        field9FileLabel.setText("");
                        findViewById(ResourceIds.ic_field9).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field9).setOnClickListener(this);
                        field9FileIcon = findViewById(ResourceIds.field9_file_icon);


                        // Check if Field 9 is enabled
                        if (OperatorCache.operators.get(i).getShowfield9().equals("true") && OperatorCache.operators.get(i).getField9type().equals("textbox")){
                            emailGroupA = true;
                            emailFieldA = true;
                            field9TextContainer.setVisibility(View.VISIBLE);
                            field9TextInput.setHint(OperatorCache.operators.get(i).getField9label());
                            if (OperatorCache.operators.get(i).getField9datatype().equals("ALPHANUMERIC")) {
                                field9TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField9datatype().equals("NUMERIC")) {
                                field9TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field9TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            emailRequiredA = OperatorCache.operators.get(i).isField9ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield9().equals("true") && OperatorCache.operators.get(i).getField9type().equals("textboxmultiline")){
                            emailGroupA = true;
                            emailFieldB = true;
                            field9MultilineContainer.setVisibility(View.VISIBLE);
                            field9MultilineInput.setHint(OperatorCache.operators.get(i).getField9label());
                            emailRequiredA = OperatorCache.operators.get(i).isField9ismandatory();

                        }  else if (OperatorCache.operators.get(i).getShowfield9().equals("true") && OperatorCache.operators.get(i).getField9type().equals("dropdown")) {
                            emailGroupA = true;
                            emailFieldC = true;
                            field9DropdownContainer.setVisibility(View.VISIBLE);
                            nineHint = OperatorCache.operators.get(i).getField9label();
                            field9DropdownInput.setHint(nineHint);
                            loadNineNames();
                            emailRequiredA = OperatorCache.operators.get(i).isField9ismandatory();

                        }else if(OperatorCache.operators.get(i).getShowfield9().equals("true") && OperatorCache.operators.get(i).getField9type().equals("file")){
                            emailGroupA = true;
                            emailFieldD = true;
                            field9FileContainer.setVisibility(View.VISIBLE);
                            field9FileLabel.setHint(OperatorCache.operators.get(i).getField9label());
                            field9FileIcon.setVisibility(View.GONE);
                            emailRequiredA = OperatorCache.operators.get(i).isField9ismandatory();

                        }
                        else{   // field not shown: hide every variant
                            emailGroupA = false;
                            emailFieldA = false;
                            field9TextContainer.setVisibility(View.GONE);
                            emailFieldB = false;
                            field9MultilineContainer.setVisibility(View.GONE);
                            emailFieldC = false;
                            field9DropdownContainer.setVisibility(View.GONE);
                            emailFieldD = false;
                            field9FileContainer.setVisibility(View.GONE);

                        }

                        field10TextContainer = findViewById(ResourceIds.field10_text_container);
                        field10TextInput = findViewById(ResourceIds.field10_text_input);
                        field10TextInput.setText("");
                        field10TextLabel = findViewById(ResourceIds.field10_text_label);
                        field10MultilineContainer = findViewById(ResourceIds.field10_multiline_container);
                        field10MultilineInput = findViewById(ResourceIds.field10_multiline_input);
                        field10MultilineInput.setText("");
                        field10MultilineLabel = findViewById(ResourceIds.field10_multiline_label);
                        field10DropdownContainer = findViewById(ResourceIds.field10_dropdown_container);
                        field10DropdownInput = findViewById(ResourceIds.field10_dropdown_input);
                        field10DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field10_dropdown).setOnClickListener(this);
                        field10FileContainer = findViewById(ResourceIds.field10_file_container);
                        field10FileLabel = findViewById(ResourceIds.field10__file_label);
                        field10FileLabel.setText("");
                        findViewById(ResourceIds.ic_field10).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field10).setOnClickListener(this);
                        field10FileIcon = findViewById(ResourceIds.field10_file_icon);


                        // Check if Field 10 is enabled
                        if (OperatorCache.operators.get(i).getShowfield10().equals("true") && OperatorCache.operators.get(i).getField10type().equals("textbox")){
                            amountGroupB = true;
                            amountFieldE = true;
                            field10TextContainer.setVisibility(View.VISIBLE);
                            field10TextInput.setHint(OperatorCache.operators.get(i).getField10label());
                            if (OperatorCache.operators.get(i).getField10datatype().equals("ALPHANUMERIC")) {
                                field10TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (OperatorCache.operators.get(i).getField10datatype().equals("NUMERIC")) {
                                field10TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field10TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            amountRequiredB = OperatorCache.operators.get(i).isField10ismandatory();

                        }else if (OperatorCache.operators.get(i).getShowfield10().equals("true") && OperatorCache.operators.get(i).getField10type().equals("textboxmultiline")){
                            amountGroupB = true;
                            amountFieldF = true;
                            field10MultilineContainer.setVisibility(View.VISIBLE);
                            field10MultilineInput.setHint(OperatorCache.operators.get(i).getField10label());
                            amountRequiredB = OperatorCache.operators.get(i).isField10ismandatory();

                        }else if (OperatorCache.operators.get(i).getShowfield10().equals("true") && OperatorCache.operators.get(i).getField10type().equals("dropdown")) {
                            amountGroupB = true;
                            amountFieldG = true;
                            field10DropdownContainer.setVisibility(View.VISIBLE);
                            secondHint = OperatorCache.operators.get(i).getField10label();
                            field10DropdownInput.setHint(secondHint);
                            loadTenNames();
                            amountRequiredB = OperatorCache.operators.get(i).isField10ismandatory();

                        }else if (OperatorCache.operators.get(i).getShowfield10().equals("true") &&
                                OperatorCache.operators.get(i).getField10type().equals("file")) {
                            amountGroupB = true;
                            amountFieldH = true;
                            field10FileContainer.setVisibility(View.VISIBLE);
                            field10FileLabel.setHint(OperatorCache.operators.get(i).getField10label());
                            field10FileIcon.setVisibility(View.GONE);
                            amountRequiredB = OperatorCache.operators.get(i).isField10ismandatory();

                        }
                        else{   // field not shown: hide every variant
                            amountGroupB = false;
                            amountFieldE = false;
                            field10TextContainer.setVisibility(View.GONE);
                            amountFieldF = false;
                            field10MultilineContainer.setVisibility(View.GONE);
                            amountFieldG = false;
                            field10DropdownContainer.setVisibility(View.GONE);
                            amountFieldH = false;
                            field10FileContainer.setVisibility(View.GONE);

                        }


                        // build validation messages from the labels
                        invalidInputMessage = "invalid " + OperatorCache.operators.get(i).getMnlabel();
                        amountInvalidMessage = "invalid " + OperatorCache.operators.get(i).getAmtlabel();
                        field1InvalidMessage = "invalid " + OperatorCache.operators.get(i).getField1label();
                        errorTextA = "invalid " + OperatorCache.operators.get(i).getField2label();
                        errorTextB = "invalid " + OperatorCache.operators.get(i).getField3label();
                        errorTextC = "invalid " + OperatorCache.operators.get(i).getField4label();
                        errorTextD = "invalid " + OperatorCache.operators.get(i).getField5label();
                        errorTextE = "invalid " + OperatorCache.operators.get(i).getField6label();
                        errorTextF = "invalid " + OperatorCache.operators.get(i).getField7label();
                        errorTextG = "invalid " + OperatorCache.operators.get(i).getField8label();
                        errorTextH = "invalid " + OperatorCache.operators.get(i).getField9label();
                        errorTextI = "invalid " + OperatorCache.operators.get(i).getField10label();

                        // Check if fetchbill service is enabled
                        billFetched = OperatorCache.operators.get(i).isEnablefetchbill();

                        // When bill fetching is enabled, the fetch button replaces the direct pay
                        // button, and the amount label and image layout are hidden. Otherwise the
                        // pay button and image layout are shown and the fetch button is hidden.
                        if (billFetched) {
                            findViewById(ResourceIds.fetchbill).setVisibility(View.VISIBLE); // Show the fetch bill button
                            findViewById(ResourceIds.imagelay).setVisibility(View.GONE);
                            findViewById(ResourceIds.amountLabel2).setVisibility(View.GONE);
                            findViewById(ResourceIds.paybutton).setVisibility(View.GONE);
                        } else {
                            findViewById(ResourceIds.fetchbill).setVisibility(View.GONE); // Hide the fetch bill button
                            findViewById(ResourceIds.imagelay).setVisibility(View.VISIBLE);
                            findViewById(ResourceIds.paybutton).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Show the button layout only for electricity bills when the helper reports it available
            if (alertDialogHelper.isAvailable() && billType.equals("Electricity")) {
                findViewById(ResourceIds.buttonLayout).setVisibility(View.VISIBLE);
            } else {
                findViewById(ResourceIds.buttonLayout).setVisibility(View.GONE);

            }



        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().recordMessage(TAG + "UI");
            ErrorReporter.getInstance().recordException(e);
        }
    }
}

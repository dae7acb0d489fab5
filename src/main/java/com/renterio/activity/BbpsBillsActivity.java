package com.renterio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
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

import base.BaseActivity;
import callback.BillSelectionListener;
import dialog.DialogBuilder;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;
import reporting.ErrorReporter;
import session.SessionManager;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    public static final String logTag = BbpsBillsActivity.class.getSimpleName();

    public Context context;
    public SessionManager sessionManager;
    public DialogBuilder loadingDialog;
    public ResponseListener responseCallback;
    public OnDialogActionListener resultListener;
    public BillSelectionListener billSelectionListener = null;
    public EventListener eventListener = null;
    public androidx.appcompat.app.a_2.a_3 dialogBuilder;

    /**
     * Defaults that apply until the screen is set up for a particular biller.
     */
    public String billType = "Recharge";
    public String billerName = "";
    public String billerCode = "";
    public String billerId = "";
    public String pageTitle = "Pay";
    /**
     * Starts false.
     */
    public boolean billFetched = false;

    public TextView billerNameText;
    public TextView billerTypeText;
    public ImageView billerLogo;
    public Button payButton;

    public TextView infoText1;
    public TextView infoText2;
    public TextView infoText3;
    public TextView infoText4;
    public TextView infoText5;
    public TextView infoText6;
    public TextView infoText7;
    public TextView infoText8;
    public TextView infoText9;
    public TextView infoText10;
    public TextView infoText11;
    public TextView infoText12;

    public EditText numberInput;
    public TextView numberErrorText;
    /**
     * Length bounds used when checking numberInput; they default to 1 and 9.
     */
    public int minLength = 1;
    public int maxLength = 9;
    public String invalidInputMessage = "invalid ";

    public EditText amountInput;
    public TextView amountLabel;
    public TextView amountHintText;
    /**
     * Inclusive bounds for the amount, compared as doubles in validateAmount.
     */
    public int minAmount = 1;
    public int maxAmount = 100000;
    public String amountInvalidMessage = "invalid ";

    public CheckBox amountCheckBox1;
    public CheckBox amountCheckBox2;
    public CheckBox amountCheckBox3;
    public CheckBox amountCheckBox4;
    public CheckBox amountCheckBox5;

    public EditText secondaryInput;
    public TextView secondaryErrorText;

    public EditText confirmInput;
    public TextView confirmErrorText;

    public String billDetailValue1;
    public String billDetailValue2;
    public String billDetailValue3;
    public String billDetailValue4;
    public String billDetailValue5;
    public String billDetailValue6;

    // Input fields 1 to 10 share one layout: a text entry, a second entry, a dropdown list and a file row;
    // the flags tell which of them the field uses.

    public boolean hasField1 = false;
    /**
     * At most one of the four kind flags is expected to be true. If several are set, readers use
     * the first in the order textbox, multiline, dropdown, file.
     */
    public boolean field1IsTextbox = false;
    public boolean field1IsMultiline = false;
    public boolean field1IsDropdown = false;
    public boolean field1IsFile = false;
    public boolean field1Mandatory = false;
    public String field1InvalidMessage = "invalid ";
    public LinearLayout field1TextContainer;
    public EditText field1TextInput;
    public TextView field1TextLabel;
    public LinearLayout field1MultilineContainer;
    public EditText field1MultilineInput;
    public TextView field1MultilineLabel;
    public LinearLayout field1DropdownContainer;
    public EditText field1DropdownInput;
    /**
     * Holds the chosen dropdown entry. It is null until a selection is stored through
     * setField1SelectedValue.
     */
    public String field1SelectedValue;
    public String field1Label = "";
    /**
     * Raw ArrayList of dropdown entries. The setters replace the reference rather than adding to
     * the list.
     */
    public ArrayList field1Items;
    public ListView field1ListView;
    public ArrayAdapter field1Adapter;
    public LinearLayout field1FileContainer;
    public TextView field1FileLabel;
    public ImageView field1FileIcon;
    /**
     * Value returned for a file-type field. It stays null unless something assigns it.
     */
    public String field1DefaultValue = null;

    public boolean hasField2 = false;
    public boolean field2IsTextbox = false;
    public boolean field2IsMultiline = false;
    public boolean field2IsDropdown = false;
    public boolean field2IsFile = false;
    public boolean field2Mandatory = false;
    public String field2InvalidMessage = "invalid ";
    public LinearLayout field2TextContainer;
    public EditText field2TextInput;
    public TextView field2TextLabel;
    public LinearLayout field2MultilineContainer;
    public EditText field2MultilineInput;
    public TextView field2MultilineLabel;
    public LinearLayout field2DropdownContainer;
    public EditText field2DropdownInput;
    public String field2SelectedValue;
    public String field2Label = "";
    public ArrayList field2Items;
    public ListView field2ListView;
    public ArrayAdapter field2Adapter;
    public LinearLayout field2FileContainer;
    public TextView field2FileLabel;
    public ImageView field2FileIcon;
    public String field2DefaultValue = null;

    public boolean hasField3 = false;
    public boolean field3IsTextbox = false;
    public boolean field3IsMultiline = false;
    public boolean field3IsDropdown = false;
    public boolean field3IsFile = false;
    public boolean field3Mandatory = false;
    public String field3InvalidMessage = "invalid ";
    public LinearLayout field3TextContainer;
    public EditText field3TextInput;
    public TextView field3TextLabel;
    public LinearLayout field3MultilineContainer;
    public EditText field3MultilineInput;
    public TextView field3MultilineLabel;
    public LinearLayout field3DropdownContainer;
    public EditText field3DropdownInput;
    public String field3SelectedValue;
    public String field3Label = "";
    public ArrayList field3Items;
    public ListView field3ListView;
    public ArrayAdapter field3Adapter;
    public LinearLayout field3FileContainer;
    public TextView field3FileLabel;
    public ImageView field3FileIcon;
    public String field3DefaultValue = null;

    public boolean hasField4 = false;
    public boolean field4IsTextbox = false;
    public boolean field4IsMultiline = false;
    public boolean field4IsDropdown = false;
    public boolean field4IsFile = false;
    public boolean field4Mandatory = false;
    public String field4InvalidMessage = "invalid ";
    public LinearLayout field4TextContainer;
    public EditText field4TextInput;
    public TextView field4TextLabel;
    public LinearLayout field4MultilineContainer;
    public EditText field4MultilineInput;
    public TextView field4MultilineLabel;
    public LinearLayout field4DropdownContainer;
    public EditText field4DropdownInput;
    public String field4SelectedValue;
    public String field4Label = "";
    public ArrayList field4Items;
    public ListView field4ListView;
    public ArrayAdapter field4Adapter;
    public LinearLayout field4FileContainer;
    public TextView field4FileLabel;
    public ImageView field4FileIcon;
    public String field4DefaultValue = null;

    public boolean hasField5 = false;
    public boolean field5IsTextbox = false;
    public boolean field5IsMultiline = false;
    public boolean field5IsDropdown = false;
    public boolean field5IsFile = false;
    public boolean field5Mandatory = false;
    public String field5InvalidMessage = "invalid ";
    public LinearLayout field5TextContainer;
    public EditText field5TextInput;
    public TextView field5TextLabel;
    public LinearLayout field5MultilineContainer;
    public EditText field5MultilineInput;
    public TextView field5MultilineLabel;
    public LinearLayout field5DropdownContainer;
    public EditText field5DropdownInput;
    public String field5SelectedValue;
    public String field5Label = "";
    public ArrayList field5Items;
    public ListView field5ListView;
    public ArrayAdapter field5Adapter;
    public LinearLayout field5FileContainer;
    public TextView field5FileLabel;
    public ImageView field5FileIcon;
    public String field5DefaultValue = null;

    public boolean hasField6 = false;
    public boolean field6IsTextbox = false;
    public boolean field6IsMultiline = false;
    public boolean field6IsDropdown = false;
    public boolean field6IsFile = false;
    public boolean field6Mandatory = false;
    public String field6InvalidMessage = "invalid ";
    public LinearLayout field6TextContainer;
    public EditText field6TextInput;
    public TextView field6TextLabel;
    public LinearLayout field6MultilineContainer;
    public EditText field6MultilineInput;
    public TextView field6MultilineLabel;
    public LinearLayout field6DropdownContainer;
    public EditText field6DropdownInput;
    public String field6SelectedValue;
    public String field6Label = "";
    public ArrayList field6Items;
    public ListView field6ListView;
    public ArrayAdapter field6Adapter;
    public LinearLayout field6FileContainer;
    public TextView field6FileLabel;
    public ImageView field6FileIcon;
    public String field6DefaultValue = null;

    public boolean hasField7 = false;
    public boolean field7IsTextbox = false;
    public boolean field7IsMultiline = false;
    public boolean field7IsDropdown = false;
    public boolean field7IsFile = false;
    public boolean field7Mandatory = false;
    public String field7InvalidMessage = "invalid ";
    public LinearLayout field7TextContainer;
    public EditText field7TextInput;
    public TextView field7TextLabel;
    public LinearLayout field7MultilineContainer;
    public EditText field7MultilineInput;
    public TextView field7MultilineLabel;
    public LinearLayout field7DropdownContainer;
    public EditText field7DropdownInput;
    public String field7SelectedValue;
    public String field7Label = "";
    public ArrayList field7Items;
    public ListView field7ListView;
    public ArrayAdapter field7Adapter;
    public LinearLayout field7FileContainer;
    public TextView field7FileLabel;
    public ImageView field7FileIcon;
    public String field7DefaultValue = null;

    public boolean hasField8 = false;
    public boolean field8IsTextbox = false;
    public boolean field8IsMultiline = false;
    public boolean field8IsDropdown = false;
    public boolean field8IsFile = false;
    public boolean field8Mandatory = false;
    public String field8InvalidMessage = "invalid ";
    public LinearLayout field8TextContainer;
    public EditText field8TextInput;
    public TextView field8TextLabel;
    public LinearLayout field8MultilineContainer;
    public EditText field8MultilineInput;
    public TextView field8MultilineLabel;
    public LinearLayout field8DropdownContainer;
    public EditText field8DropdownInput;
    public String field8SelectedValue;
    public String field8Label = "";
    public ArrayList field8Items;
    public ListView field8ListView;
    public ArrayAdapter field8Adapter;
    public LinearLayout field8FileContainer;
    public TextView field8FileLabel;
    public ImageView field8FileIcon;
    public String field8DefaultValue = null;

    public boolean hasField9 = false;
    public boolean field9IsTextbox = false;
    public boolean field9IsMultiline = false;
    public boolean field9IsDropdown = false;
    public boolean field9IsFile = false;
    public boolean field9Mandatory = false;
    public String field9InvalidMessage = "invalid ";
    public LinearLayout field9TextContainer;
    public EditText field9TextInput;
    public TextView field9TextLabel;
    public LinearLayout field9MultilineContainer;
    public EditText field9MultilineInput;
    public TextView field9MultilineLabel;
    public LinearLayout field9DropdownContainer;
    public EditText field9DropdownInput;
    public String field9SelectedValue;
    public String field9Label = "";
    public ArrayList field9Items;
    public ListView field9ListView;
    public ArrayAdapter field9Adapter;
    public LinearLayout field9FileContainer;
    public TextView field9FileLabel;
    public ImageView field9FileIcon;
    public String field9DefaultValue = null;

    public boolean hasField10 = false;
    public boolean field10IsTextbox = false;
    public boolean field10IsMultiline = false;
    public boolean field10IsDropdown = false;
    public boolean field10IsFile = false;
    public boolean field10Mandatory = false;
    public String field10InvalidMessage = "invalid ";
    public LinearLayout field10TextContainer;
    public EditText field10TextInput;
    public TextView field10TextLabel;
    public LinearLayout field10MultilineContainer;
    public EditText field10MultilineInput;
    public TextView field10MultilineLabel;
    public LinearLayout field10DropdownContainer;
    public EditText field10DropdownInput;
    public String field10SelectedValue;
    public String field10Label = "";
    public ArrayList field10Items;
    public ListView field10ListView;
    public ArrayAdapter field10Adapter;
    public LinearLayout field10FileContainer;
    public TextView field10FileLabel;
    public ImageView field10FileIcon;
    public String field10DefaultValue = null;

    // Static accessors used from the activity's listeners and callbacks.

    public static ArrayList getField1Items(BbpsBillsActivity activity) {
        return activity.field1Items;
    }

    public static ArrayList getField10Items(BbpsBillsActivity activity) {
        return activity.field10Items;
    }

    public static ArrayList getField2Items(BbpsBillsActivity activity) {
        return activity.field2Items;
    }

    public static ArrayList getField3Items(BbpsBillsActivity activity) {
        return activity.field3Items;
    }

    public static ArrayList getField4Items(BbpsBillsActivity activity) {
        return activity.field4Items;
    }

    public static ArrayList getField5Items(BbpsBillsActivity activity) {
        return activity.field5Items;
    }

    public static ArrayList getField6Items(BbpsBillsActivity activity) {
        return activity.field6Items;
    }

    public static ArrayList getField7Items(BbpsBillsActivity activity) {
        return activity.field7Items;
    }

    public static ArrayList getField8Items(BbpsBillsActivity activity) {
        return activity.field8Items;
    }

    public static ArrayList getField9Items(BbpsBillsActivity activity) {
        return activity.field9Items;
    }

    /**
     * Replaces the list reference. An adapter built on the previous list keeps pointing at that
     * old list.
     */
    public static void setField1Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field1Items = list;
    }

    public static void setField10Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field10Items = list;
    }

    public static void setField2Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field2Items = list;
    }

    public static void setField3Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field3Items = list;
    }

    public static void setField4Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field4Items = list;
    }

    public static void setField5Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field5Items = list;
    }

    public static void setField6Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field6Items = list;
    }

    public static void setField7Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field7Items = list;
    }

    public static void setField8Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field8Items = list;
    }

    public static void setField9Items(BbpsBillsActivity activity, ArrayList list) {
        activity.field9Items = list;
    }

    public static String getBillDetailValue1(BbpsBillsActivity activity) {
        return activity.billDetailValue1;
    }

    public static String getBillDetailValue2(BbpsBillsActivity activity) {
        return activity.billDetailValue2;
    }

    public static String getBillDetailValue3(BbpsBillsActivity activity) {
        return activity.billDetailValue3;
    }

    public static String getBillDetailValue4(BbpsBillsActivity activity) {
        return activity.billDetailValue4;
    }

    public static String getBillDetailValue5(BbpsBillsActivity activity) {
        return activity.billDetailValue5;
    }

    public static String getBillDetailValue6(BbpsBillsActivity activity) {
        return activity.billDetailValue6;
    }

    public static ArrayAdapter getField1Adapter(BbpsBillsActivity activity) {
        return activity.field1Adapter;
    }

    public static ArrayAdapter getField10Adapter(BbpsBillsActivity activity) {
        return activity.field10Adapter;
    }

    public static ArrayAdapter getField2Adapter(BbpsBillsActivity activity) {
        return activity.field2Adapter;
    }

    public static ArrayAdapter getField3Adapter(BbpsBillsActivity activity) {
        return activity.field3Adapter;
    }

    public static ArrayAdapter getField4Adapter(BbpsBillsActivity activity) {
        return activity.field4Adapter;
    }

    public static ArrayAdapter getField5Adapter(BbpsBillsActivity activity) {
        return activity.field5Adapter;
    }

    public static ArrayAdapter getField6Adapter(BbpsBillsActivity activity) {
        return activity.field6Adapter;
    }

    public static ArrayAdapter getField7Adapter(BbpsBillsActivity activity) {
        return activity.field7Adapter;
    }

    public static ArrayAdapter getField8Adapter(BbpsBillsActivity activity) {
        return activity.field8Adapter;
    }

    public static ArrayAdapter getField9Adapter(BbpsBillsActivity activity) {
        return activity.field9Adapter;
    }

    public static void setField1SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field1SelectedValue = value;
    }

    public static void setField10SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field10SelectedValue = value;
    }

    public static void setField2SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field2SelectedValue = value;
    }

    public static void setField3SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field3SelectedValue = value;
    }

    public static void setField4SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field4SelectedValue = value;
    }

    public static void setField5SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field5SelectedValue = value;
    }

    public static void setField6SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field6SelectedValue = value;
    }

    public static void setField7SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field7SelectedValue = value;
    }

    public static void setField8SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field8SelectedValue = value;
    }

    public static void setField9SelectedValue(BbpsBillsActivity activity, String value) {
        activity.field9SelectedValue = value;
    }

    public static CheckBox getAmountCheckBox1(BbpsBillsActivity activity) {
        return activity.amountCheckBox1;
    }

    public static CheckBox getAmountCheckBox2(BbpsBillsActivity activity) {
        return activity.amountCheckBox2;
    }

    public static CheckBox getAmountCheckBox3(BbpsBillsActivity activity) {
        return activity.amountCheckBox3;
    }

    public static CheckBox getAmountCheckBox4(BbpsBillsActivity activity) {
        return activity.amountCheckBox4;
    }

    public static CheckBox getAmountCheckBox5(BbpsBillsActivity activity) {
        return activity.amountCheckBox5;
    }

    /**
     * Reads field 10. Fields 1 to 9 have their own readers below.
     */
    public static String callReadAmountGroupValue(BbpsBillsActivity activity) {
        return activity.readAmountGroupValue();
    }

    public static String callReadField1Value(BbpsBillsActivity activity) {
        return activity.readField1Value();
    }

    public static String callReadField2Value(BbpsBillsActivity activity) {
        return activity.readField2Value();
    }

    public static String callReadField3Value(BbpsBillsActivity activity) {
        return activity.readField3Value();
    }

    public static String callReadField4Value(BbpsBillsActivity activity) {
        return activity.readField4Value();
    }

    public static String callReadField5Value(BbpsBillsActivity activity) {
        return activity.readField5Value();
    }

    public static String callReadField6Value(BbpsBillsActivity activity) {
        return activity.readField6Value();
    }

    public static String callReadField7Value(BbpsBillsActivity activity) {
        return activity.readField7Value();
    }

    public static String callReadField8Value(BbpsBillsActivity activity) {
        return activity.readField8Value();
    }

    public static String callReadField9Value(BbpsBillsActivity activity) {
        return activity.readField9Value();
    }

    public static TextView getAmountLabel(BbpsBillsActivity activity) {
        return activity.amountLabel;
    }

    public static TextView getNumberErrorText(BbpsBillsActivity activity) {
        return activity.numberErrorText;
    }

    public static TextView getConfirmErrorText(BbpsBillsActivity activity) {
        return activity.confirmErrorText;
    }

    public static EditText getAmountInput(BbpsBillsActivity activity) {
        return activity.amountInput;
    }

    public static ListView getField1ListView(BbpsBillsActivity activity) {
        return activity.field1ListView;
    }

    public static ListView getField10ListView(BbpsBillsActivity activity) {
        return activity.field10ListView;
    }

    public static ListView getField2ListView(BbpsBillsActivity activity) {
        return activity.field2ListView;
    }

    public static ListView getField3ListView(BbpsBillsActivity activity) {
        return activity.field3ListView;
    }

    public static ListView getField4ListView(BbpsBillsActivity activity) {
        return activity.field4ListView;
    }

    public static ListView getField5ListView(BbpsBillsActivity activity) {
        return activity.field5ListView;
    }

    public static ListView getField6ListView(BbpsBillsActivity activity) {
        return activity.field6ListView;
    }

    public static ListView getField7ListView(BbpsBillsActivity activity) {
        return activity.field7ListView;
    }

    public static ListView getField8ListView(BbpsBillsActivity activity) {
        return activity.field8ListView;
    }

    public static ListView getField9ListView(BbpsBillsActivity activity) {
        return activity.field9ListView;
    }

    public static void callLoadOneNames(BbpsBillsActivity activity) {
        activity.loadOneNames();
    }

    public static void callLoadTenNames(BbpsBillsActivity activity) {
        activity.loadTenNames();
    }

    public static void callLoadTwoNames(BbpsBillsActivity activity) {
        activity.loadTwoNames();
    }

    public static void callLoadThreeNames(BbpsBillsActivity activity) {
        activity.loadThreeNames();
    }

    public static void callLoadFourNames(BbpsBillsActivity activity) {
        activity.loadFourNames();
    }

    public static void callLoadFiveNames(BbpsBillsActivity activity) {
        activity.loadFiveNames();
    }

    public static void callLoadSixNames(BbpsBillsActivity activity) {
        activity.loadSixNames();
    }

    public static void callLoadSevenNames(BbpsBillsActivity activity) {
        activity.loadSevenNames();
    }

    public static void callLoadEightNames(BbpsBillsActivity activity) {
        activity.loadEightNames();
    }

    public static void callLoadNineNames(BbpsBillsActivity activity) {
        activity.loadNineNames();
    }

    public static EditText getNumberInput(BbpsBillsActivity activity) {
        return activity.numberInput;
    }

    public static EditText getConfirmInput(BbpsBillsActivity activity) {
        return activity.confirmInput;
    }

    public static String getBillerCode(BbpsBillsActivity activity) {
        return activity.billerCode;
    }

    public static Button getPayButton(BbpsBillsActivity activity) {
        return activity.payButton;
    }

    /**
     * Passes its thirteen values straight through to proceedWithBill in the same order.
     */
    public static void callProceedWithBill(BbpsBillsActivity activity, String value1, String value2, String value3, String value4,
            String value5, String value6, String value7, String value8, String value9, String value10, String value11,
            String value12, String value13) {
        activity.proceedWithBill(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
                value12, value13);
    }

    public static TextView getSecondaryErrorText(BbpsBillsActivity activity) {
        return activity.secondaryErrorText;
    }

    /**
     * Returns the result of validateAmount, which also reports true when parsing throws.
     */
    public static boolean callValidateAmount(BbpsBillsActivity activity) {
        return activity.validateAmount();
    }

    public static boolean callValidateNumber(BbpsBillsActivity activity) {
        return activity.validateNumber();
    }

    public static boolean callValidateFields(BbpsBillsActivity activity) {
        return activity.validateFields();
    }

    public static EditText getField1DropdownInput(BbpsBillsActivity activity) {
        return activity.field1DropdownInput;
    }

    public static EditText getField10DropdownInput(BbpsBillsActivity activity) {
        return activity.field10DropdownInput;
    }

    public static EditText getField2DropdownInput(BbpsBillsActivity activity) {
        return activity.field2DropdownInput;
    }

    public static EditText getField3DropdownInput(BbpsBillsActivity activity) {
        return activity.field3DropdownInput;
    }

    public static EditText getField4DropdownInput(BbpsBillsActivity activity) {
        return activity.field4DropdownInput;
    }

    public static EditText getField5DropdownInput(BbpsBillsActivity activity) {
        return activity.field5DropdownInput;
    }

    public static EditText getField6DropdownInput(BbpsBillsActivity activity) {
        return activity.field6DropdownInput;
    }

    public static EditText getField7DropdownInput(BbpsBillsActivity activity) {
        return activity.field7DropdownInput;
    }

    public static EditText getField8DropdownInput(BbpsBillsActivity activity) {
        return activity.field8DropdownInput;
    }

    public static EditText getField9DropdownInput(BbpsBillsActivity activity) {
        return activity.field9DropdownInput;
    }

    /**
     * Exposes the tag used in this class's error reports.
     */
    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns the file's contents as a single-line Base64 string. Any IOException, such as a
     * missing or unreadable path, is logged and turned into an empty string, so callers get ""
     * rather than an exception.
     */
    public static String encodeFileBase64(String path) {
        try {
            File file = new File(path);
            // The cast to int limits this to files whose length fits in an int.
            byte[] buffer = new byte[(int) file.length() + 100];
            // Reads the whole file in one read call into a buffer 100 bytes longer than the file's
            // reported length, and encodes only the count of bytes that call returned. NO_WRAP
            // keeps the Base64 output on one line with no line breaks. For a 3-byte file the
            // buffer holds 103 bytes, but only 3 are encoded, giving 4 Base64 characters.
            return Base64.encodeToString(buffer, 0, new FileInputStream(file).read(buffer), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e("Exception", " == " + e);
            return "";
        }
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus. If requestFocus
     * fails, the window's input mode is left as it was.
     */
    private void showInputOnFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks the amount entry against the inclusive range minAmount to maxAmount, which default to
     * 1 and 100000. On failure it shows amountInvalidMessage, moves focus to the amount entry and
     * returns false. On success it hides the message. Any exception, including a
     * NumberFormatException from text such as "12a", is reported and the method returns true.
     */
    private boolean validateAmount() {
        try {
            // Text that trims to nothing, or the literal word "null", counts as a missing amount.
            if (amountInput.getText().toString().trim().isEmpty() || amountInput.getText().toString().trim().equals("null")) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                showInputOnFocus(amountInput);
                return false;
            }
            // The comparison is made on doubles, so fractional amounts are allowed. With minAmount
            // 1, "0.5" fails this check and "1" passes.
            if (Double.parseDouble(amountInput.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount))) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                showInputOnFocus(amountInput);
                return false;
            }
            // With maxAmount 100000, "100000" passes and "100000.01" fails.
            if (Double.parseDouble(amountInput.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxAmount))) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                showInputOnFocus(amountInput);
                return false;
            }
            // The message is hidden only after all three checks pass, so a message from an earlier
            // failed attempt stays visible until the amount is valid.
            amountLabel.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // The report names this method so failures can be traced back to the amount check.
            ErrorReporter.getInstance().log(logTag + "  validateAmount");
            ErrorReporter.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * Returns the current value of field 10. The input kind is checked in a fixed order: textbox,
     * then multiline, then dropdown, then file. The first flag that is set wins, even if another
     * flag is also set.
     */
    public final String readAmountGroupValue() {
        try {
            // A field that is not present, or that has no kind flag set, yields an empty string,
            // never null.
            if (hasField10) {
                if (field10IsTextbox) {
                    return field10TextInput.getText().toString().trim();
                } else if (field10IsMultiline) {
                    return field10MultilineInput.getText().toString().trim();
                } else if (field10IsDropdown) {
                    // For a dropdown, the value is whatever was last stored through
                    // setField10SelectedValue. It is null until a selection is made, so callers
                    // can receive null here.
                    return field10SelectedValue;
                } else if (field10IsFile) {
                    // For a file field, the stored default value is returned, not the file's
                    // contents. It starts as null.
                    return field10DefaultValue;
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // Every field reader reports under the same " VDO" suffix, so these reports do not say
            // which field failed.
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Same rules as readAmountGroupValue, applied to field 1. The kind order is textbox,
     * multiline, dropdown, file. The result is "" when the field is absent, and may be null for an
     * unselected dropdown or an unset file default.
     */
    public final String readField1Value() {
        try {
            if (hasField1) {
                if (field1IsTextbox) {
                    // Text and multiline entries are trimmed, so a value made only of spaces reads
                    // as "".
                    return field1TextInput.getText().toString().trim();
                } else if (field1IsMultiline) {
                    return field1MultilineInput.getText().toString().trim();
                } else if (field1IsDropdown) {
                    return field1SelectedValue;
                } else if (field1IsFile) {
                    return field1DefaultValue;
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Same rules as readField1Value, applied to field 2.
     */
    public final String readField2Value() {
        try {
            if (hasField2) {
                if (field2IsTextbox) {
                    return field2TextInput.getText().toString().trim();
                } else if (field2IsMultiline) {
                    return field2MultilineInput.getText().toString().trim();
                } else if (field2IsDropdown) {
                    return field2SelectedValue;
                } else if (field2IsFile) {
                    return field2DefaultValue;
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Same rules as readField1Value, applied to field 3.
     */
    public final String readField3Value() {
        try {
            if (hasField3) {
                if (field3IsTextbox) {
                    return field3TextInput.getText().toString().trim();
                } else if (field3IsMultiline) {
                    return field3MultilineInput.getText().toString().trim();
                } else if (field3IsDropdown) {
                    return field3SelectedValue;
                } else if (field3IsFile) {
                    return field3DefaultValue;
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

}

/*
 * Builds and runs a bill-payment form for one biller. bindOperatorForm reads the biller's entry in
 * AppData.operators and uses it to set hints, length and amount limits, and one of four input
 * variants (text, multiline, dropdown, file) for each of up to ten extra fields. Dropdown fields
 * are filled through searchable dialogs backed by the AppData option lists for the current
 * billerCode, and file fields through system pickers whose results onActivityResult encodes as
 * Base64. The fetch button runs the validator chain and posts the values to the view-bill
 * endpoint, and onResponse then renders the first bill entry and its amount options. The pay
 * button runs the same chain plus validateAmount, asks for confirmation, and then either opens
 * TransactionPinActivity or posts to the recharge endpoint, whose outcome arrives in
 * onRechargeResult.
 */
package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.config.ApiConstants;
import com.squareup.picasso.Picasso;
import app.login.RequestSender;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import base.BaseActivity;
import callback.BillSelectionListener;
import callback.DialogCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renterio.R;
import com.renterio.model.RechargeBean;
import com.renterio.network.AppController;
import com.renterio.secure.TransactionPinActivity;
import data.AppData;
import dialog.DialogBuilder;
import dialog.DialogType;
import helper.AlertDialogHelper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;
import network.RequestService;
import reporting.ErrorReporter;

/**
 * Bill payment screen. Up to ten operator-defined fields are shown, and some of them offer a
 * searchable picker filled from the AppData option lists.
 * Hosts the searchable pickers for the bill form. Each picker fills its list from its own load
 * step, filters it as the user types and copies the chosen entry's name and value into the form.
 * setText is called with built strings throughout, so the i18n lint warning is suppressed for the
 * whole class.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    /**
     * Tag for log lines and error reports. It holds the same simple class name as TAG below, and
     * the methods in this class use the two interchangeably.
     */
    public static final String logTag = BbpsBillsActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate. The network helpers, pickers and alert helpers all take
     * it, so it must be assigned before any click handler or request runs.
     */
    public Context context;
    public AlertDialogHelper sessionManager;
    /**
     * Progress dialog shown while a fetch or payment request is in flight. onResponse and
     * onRechargeResult dismiss it only when it is non-null, so a reply that arrives without a
     * prior request is still handled.
     */
    public DialogBuilder loadingDialog;
    /**
     * Callback passed to RequestService for the view-bill request. onCreate points it at this
     * activity, which implements ResponseListener, so the reply is handled by onResponse below.
     */
    public ResponseListener responseCallback;
    /**
     * Callback passed to RequestSender for the payment request. onCreate sets it to this activity,
     * which also implements OnDialogActionListener.
     */
    public OnDialogActionListener resultListener;
    public BillSelectionListener billSelectionListener = null;
    public EventListener eventListener = null;

    /**
     * Category from the launching intent. It is compared with the fastag category and with
     * "Electricity" to pick input types and the customer-mobile check, and it is passed to the PIN
     * lookup and the PIN screen.
     */
    public String billType = "Recharge";
    /**
     * Biller display name. It is shown in the header, in the confirmation dialog and in the PIN
     * receipt, and onBillDetailsReceived replaces it when a new biller is chosen.
     */
    public String billerName = "";
    /**
     * Provider code that selects the operator config in AppData.operators and filters every option
     * list by id. An empty value makes validateOperator fail before any other check runs.
     */
    public String billerCode = "";
    /**
     * Used by Picasso as the logo source in bindOperatorForm and passed on as the operator icon
     * extra to the PIN screen.
     */
    public String billerId = "";
    public String pageTitle = "Pay";
    /**
     * Copied from the biller's fetch-bill setting. When it is true the form shows the fetch button
     * and hides the pay button and the amount error label; when false the pay button is shown
     * directly.
     */
    public boolean billFetched = false;

    public TextView billerNameText;
    public TextView billerTypeText;
    public ImageView billerLogo;
    /**
     * Pay button. The amount watcher rewrites its text with the current amount, and onResponse
     * sets it again after a bill with a part-pay flag is fetched.
     */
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
     * Inclusive bounds on the trimmed length of the number entry, checked by validateNumber.
     * bindOperatorForm replaces them with the biller's limits, for example 10 and 10 for a
     * ten-character number.
     */
    public int minLength = 1;
    public int maxLength = 9;
    /**
     * Error shown under the number entry. It is rebuilt per biller as "invalid " plus the number
     * label, so a label of "Consumer Number" gives "invalid Consumer Number".
     */
    public String invalidInputMessage = "invalid ";

    /**
     * Error text under the amount entry. bindOperatorForm points it at amountLabel2,
     * validateAmount fills and shows it, and the amount watcher hides it when the entry is empty.
     */
    public TextView amountLabel;
    public TextView amountHintText;
    /**
     * Inclusive amount range used by validateAmount and replaced per biller. With 10 and 5000, the
     * entries "9.99" and "5000.01" fail while "10" and "5000" pass.
     */
    public int minAmount = 1;
    public int maxAmount = 100000;
    /**
     * Alert text for an out-of-range amount, rebuilt per biller as "invalid " plus the amount
     * label.
     */
    public String amountInvalidMessage = "invalid ";

    /**
     * Five checkboxes for the amount options of a fetched bill. onResponse fills them in order
     * from AppData.amountInfos, and their listeners keep at most one of them checked.
     */
    public CheckBox amountCheckBox1;
    public CheckBox amountCheckBox2;
    public CheckBox amountCheckBox3;
    public CheckBox amountCheckBox4;
    public CheckBox amountCheckBox5;

    public EditText secondaryInput;
    public TextView secondaryErrorText;

    /**
     * Customer mobile entry. validateElectricityNumber checks it, and both request methods read
     * its trimmed text directly rather than taking it as a parameter.
     */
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
     * The field1Is flags name the variant that field 1 uses. bindOperatorForm clears them and then
     * sets at most one per biller, and the read and validate methods try them in textbox,
     * multiline, dropdown, file order.
     */
    public boolean field1IsTextbox = false;
    public boolean field1IsMultiline = false;
    public boolean field1IsDropdown = false;
    public boolean field1IsFile = false;
    /**
     * Copied from the biller config in each shown-variant branch of bindOperatorForm.
     * validateOptionalFields checks field 1 only when this flag and hasField1 are both true.
     */
    public boolean field1Mandatory = false;
    /**
     * Alert text for an empty mandatory field 1. It is rebuilt as "invalid " plus the biller's
     * field-1 label, for example "invalid Account Type".
     */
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
     * setFieldOneValue.
     */
    public String field1SelectedValue;
    /**
     * Field-1 label, kept so the field-1 picker can use it as the hint of its search box.
     */
    public String field1Label = "";
    public ArrayList field1Items;
    public ListView field1ListView;
    public ArrayAdapter field1Adapter;
    public LinearLayout field1FileContainer;
    public TextView field1FileLabel;
    public ImageView field1FileIcon;
    /**
     * Base64 text of the image or PDF picked for field 1, from request code 101 or 111.
     * bindOperatorForm resets it to null, and readField1Value returns it as is for the file
     * variant.
     */
    public String field1FileValue = null;

    /**
     * Fields 2 to 10 repeat the field-1 layout: a presence flag, four variant flags, a mandatory
     * flag, an alert text and the views and stored values of each variant.
     */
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

    /**
     * Same simple class name as logTag. The later methods mix the two when logging and reporting.
     */
    public static final String TAG = BbpsBillsActivity.class.getSimpleName();
    /**
     * Shows the additional-info lines of a fetched bill, one "name : value" pair per line.
     */
    public TextView addInfoTextView;
    public EditText extraInput;
    /**
     * Bill amount of the last fetched bill. Unchecking any amount option writes this back into the
     * amount entry.
     */
    public String defaultAmountText;
    /**
     * Values of up to five amount options, in checkbox order. Checking a box copies its value into
     * the amount entry, while the checkbox text shows the option's name.
     */
    public String amountValue1;
    public String amountValue2;
    public String amountValue3;
    public String amountValue4;
    public String amountValue5;
    public TextView viewBillText;
    public String mainFieldName;
    /**
     * Names shown by the field-2 picker. loadTwoNames builds it, and the field-2 filter and click
     * code read and replace it through getFieldTwoNames and setFieldTwoNames.
     */
    public ArrayList billItemList;
    public ListView billListView;
    public ArrayAdapter billAdapter;
    /**
     * Amount entry. Its text is what validateAmount checks, what the pay dialog shows and what the
     * payment request sends.
     */
    public EditText amountInput3;
    /**
     * Shows the customer name of a fetched bill.
     */
    public TextView amountText;
    /**
     * Bill-number, amount, date, period, due-date and max-amount views of the bill details block.
     * onResponse fills or hides each one from the first bill entry.
     */
    public TextView billNumberView;
    public TextView billAmountView;
    public ListView billInfoListView;
    public TextView billDateView;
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
    public String field5FileValue = null;
    public String field6FileValue = null;
    public String field7FileValue = null;
    public String field8FileValue = null;
    public String field9FileValue = null;

    public EditText fieldOneInput;
    public ListView fieldThreeListView;
    public CheckBox confirmCheckBox;
    public String operatorCode;
    public ArrayAdapter fieldThreeAdapter;
    public ArrayList fieldOneNames;
    public ListView fieldOneListView;
    public ArrayAdapter fieldOneAdapter;
    public EditText fieldTenInput;
    public TextView fieldTenLabel;
    public ArrayList fieldTenNames;
    public LinearLayout fieldTenLayout;
    public ListView fieldTenListView;
    public EditText fieldNineInput;
    public ArrayAdapter fieldTenAdapter;
    public ImageView logoImage;
    public AlertDialogHelper alertHelper;
    public LinearLayout fieldTwoLayout;
    public EditText fieldSevenInput;
    public EditText fieldTwoInput;
    public TextView fieldSixLabel;
    public LinearLayout fieldFourLayout;
    public EditText fieldEightInput;
    public ListView operatorListView;
    public ArrayAdapter operatorAdapter;
    public LinearLayout fieldEightLayout;
    public TextView fieldEightLabel;
    public ListView fieldTwoListView;
    public ArrayAdapter fieldTwoAdapter;
    public EditText fieldSixInput;
    public TextView valueText;
    /**
     * Builder of the picker dialog opened most recently. Each show method replaces it before
     * showing its dialog.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * Search box of the picker opened most recently on the searchListDialog or dialog_search_list
     * layouts. It is reassigned on every open.
     */
    public EditText searchInput;
    public LinearLayout fieldSixLayout;
    /**
     * Heading view of the picker opened most recently. Item clicks write the chosen option's value
     * into it through getValueView.
     */
    public TextView dialogTitle;
    public EditText fieldFiveInput;
    public TextView fieldFiveLabel;
    public LinearLayout fieldFiveLayout;
    public TextView titleText;
    public TextView fieldOneLabel;
    public LinearLayout fieldThreeLayout;
    public TextView fieldTwoLabel;
    public EditText fieldThreeInput;
    public TextView fieldThreeLabel;
    public TextView fieldFourLabel;
    public EditText fieldFourInput;
    public String selectedValue;
    public LinearLayout fieldOneLayout;
    public ArrayList fieldThreeNames;
    public boolean fieldOneRequired = false;
    public String invalidPrefix = "invalid ";
    public boolean hasFieldOne = false;
    public boolean hasFieldTwo = false;
    public boolean hasFieldThree = false;
    public boolean hasFieldFour = false;
    public boolean fieldOneListMode = false;
    public boolean fieldTenListMode = false;
    public boolean fieldTwoListMode = false;
    public boolean fieldThreeListMode = false;
    public boolean isPaying = false;
    public String fieldTenHint = "";

    public AlertDialogHelper alertDialogHelper;

    public ArrayAdapter fieldFiveAdapter;

    public TextView errorText;

    public ArrayList fieldFourNames;
    public ListView fieldFourSearchList;
    public ListView fieldFourList;
    public ArrayAdapter fieldFourAdapter;
    public ArrayAdapter fieldFourListAdapter;
    public ArrayList fieldFourFiltered;

    public ArrayAdapter fieldSixAdapter;
    public ArrayList fieldSixFiltered;

    public ArrayAdapter billDetailsAdapter;
    public ArrayList fieldFiveFiltered;

    public ArrayAdapter billListAdapter;
    public ArrayList billItems;

    public ListView fieldSixList;
    public ListView billDetailsListView;

    /**
     * Search hints for the field-6 and field-7 pickers, taken from the biller's field labels when
     * those fields are dropdowns. They stay "" otherwise.
     */
    public String fieldSixHint="";
    public String fieldSevenHint="";


    public TextView headerText;
    /**
     * Names shown by the field-8 picker, rebuilt by loadEightNames and replaced by the search
     * filter.
     */
    public ArrayList eightNames;
    public ListView eightListView;
    public ArrayAdapter eightAdapter;
    public ListView optionListView;
    public ArrayAdapter optionAdapter;
    public LinearLayout dateLayout;
    public LinearLayout fieldsLayout;
    public TextView dateText;
    public ImageView attachmentImage;
    public ArrayAdapter extraAdapter;
    public LinearLayout attachmentLayout;
    public LinearLayout customerLayout;
    public TextView statusText;
    /**
     * Search box of the field-8 and field-9 pickers, which use the listDialog layout instead of
     * the layouts used by the other pickers.
     */
    public EditText etDialogSearch;
    public ArrayList nineNames;
    public ListView nineListView;
    public ArrayAdapter nineAdapter;
    public TextView nameText;
    public EditText mobileInput;
    public TextView messageText;
    public LinearLayout optionsLayout;
    public String selectedOption;
    public EditText remarkInput;
    public TextView labelText;
    public boolean loaded = false;
    public String selectedBiller = null;
    public boolean fetched = false;
    public boolean submitted = false;
    public boolean validated = false;
    public String paymentMode = "";
    public String billAmount = "";
    public String billNumber = null;
    public boolean optionalShown = false;
    public boolean amountEditable = false;
    public boolean partialPayment = false;
    public boolean customerVerified = false;
    public boolean fileAttached = false;
    /**
     * Search hints for the field-8 and field-9 pickers, set from the biller's labels when those
     * fields are dropdowns.
     */
    public String eightHint = "";
    public String nineHint = "";

    public TextView statusView;
    /**
     * Error text for the customer mobile entry. validateElectricityNumber shows it, and the
     * confirmInput watcher hides it when that entry becomes empty.
     */
    public TextView confirmLabel;
    /**
     * Number entry. Its trimmed length is bounded by minLength and maxLength, and its text is sent
     * as the number in both the fetch and the payment requests.
     */
    public EditText amountInput2;
    public TextView noteText;
    public TextView infoText;
    public TextView billAmountWithinDueView;
    public TextView billAmountAfterDueView;

    /**
     * Error text under the number entry. validateNumber shows and hides it, and the number watcher
     * hides it when the entry is empty.
     */
    public TextView mobileErrorText;
    public TextView billerHint;
    public String field2FileValue = null;
    public String field3FileValue = null;
    public String field4FileValue = null;
    public String field10FileValue = null;

    public TextView tv_t11;
    public ImageView img1;
    public EditText txt_ed4;
    public TextView spin_tv1;
    public String amntD;
    public LinearLayout bill_info;
    public EditText txt_ed5;
    public TextView spin_tv2;
    public TextView tv_mr;
    public LinearLayout other_layout;
    public EditText txt_ed6;
    public TextView spin_tv3;
    public LinearLayout amount_layout;
    public EditText txt_ed7;
    public EditText txt_ed8;
    public String _cn2_textVal;
    public ArrayList mainHashMapOne;
    public LinearLayout _ll_cn1;
    public TextView spin_tv4;
    public ImageView img2;
    public EditText txt_ed9;
    public LinearLayout othr_ll1;
    public EditText txt_ed10;
    public LinearLayout othr_ll1_bt1;
    public EditText txt_ed11;
    public LinearLayout othr_ll1_tx1;
    public EditText txt_ed12;
    public String _cn3_A_val;
    public TextView spin_tv5;
    public LinearLayout _ll_cn_two;
    public EditText txt_ed13;
    public String _cn3_B_value;
    public TextView tv_t1;
    public TextView tv_t2;
    public ArrayList mainHashMapTwo;
    public TextView tv_t3;
    public LinearLayout _col6_spinConatainer;
    public EditText txt_ed14;
    public ListView lvBillInfo;
    public ImageView img3;
    public TextView tv_t4;
    public EditText txt_ed15;
    public ArrayAdapter _adapter;
    public TextView tv_t5;
    public TextView spin_tv6;
    public LinearLayout _ll_cn5_A;
    public TextView tv_t6;
    public LinearLayout _ll_cn5_B;
    public ArrayList mainHashMapThree;
    public TextView spin_tv7;
    public TextView tv_t7;
    public EditText txt_ed16;
    public ImageView img4;
    public TextView tv_t8;
    public String _cn5_B_txt;
    public TextView tv_t9;
    public TextView tv_t10;
    public ArrayList mainHashMapFour;
    public boolean flg = false;
    /**
     * Toolbar title, replaced from the launching intent and passed on to the operator selection
     * screen.
     */
    public String title = "Pay";
    public int max = 1;
    public String t1_selected_value = null;
    public boolean isBillPayable = false;
    public String _val2 = "";
    public String cn_val = "";
    public String t2_selected_value = null;
    public boolean flag2 = false;
    public boolean t2_texi = false;
    public boolean t2_textM = false;
    public boolean t2_sp = false;
    public boolean t2_fl = false;
    public boolean t2 = false;
    public String t2_err_msg = "invalid ";
    public String t2_file_path = null;
    public boolean flag3 = false;
    public boolean t3_texi = false;
    public boolean t3_textM = false;
    public boolean t3_sp = false;
    public boolean t3_fl = false;
    public boolean t3 = false;
    public String t3_err_msg = "invalid ";
    public String _cn3_ID_C_val = "";
    public boolean isDocFl1 = false;
    public String bill_amount = "";
    public String t3_file_path = null;
    public boolean isDocFl2 = false;
    public boolean isImgeFl1 = false;

    public LinearLayout billerRowLayout;

    /**
     * validateIdGroup uses this as the mandatory flag for field 4, alongside hasField4.
     */
    public boolean field4Mandatory = false; // whether field 4 is mandatory

    /**
     * The amount entry's original key listener. It is saved on the first bind, so that after a
     * fixed-price biller has set the listener to null, a later biller can make the entry editable
     * again.
     */
    private KeyListener amountKeyListener;

    // Static accessors used from the activity's listeners and callbacks.

    public static ArrayList getFieldOneNames(BbpsBillsActivity activity) {
        // The static accessors below let the anonymous listeners and the inner watcher reach
        // instance state through an explicit activity reference. Several of them map to fields
        // with different names, as noted on each.
        return activity.fieldOneNames;
    }

    public static ArrayList getFieldTenNames(BbpsBillsActivity activity) {
        return activity.fieldTenNames;
    }

    public static ArrayList getFieldTwoNames(BbpsBillsActivity activity) {
        // The field-2 picker list is stored in billItemList, so this getter and setFieldTwoNames
        // read and write that field.
        return activity.billItemList;
    }

    public static ArrayList getFieldThreeNames(BbpsBillsActivity activity) {
        return activity.fieldThreeNames;
    }

    public static ArrayList getFourNames(BbpsBillsActivity activity) {
        // Returns fieldFourFiltered, which loadFourNames rebuilds in full and the field-4 search
        // filter replaces with its matches.
        return activity.fieldFourFiltered;
    }

    public static ArrayList getFiveNames(BbpsBillsActivity activity) {
        // Returns fieldFiveFiltered, the field-5 picker list.
        return activity.fieldFiveFiltered;
    }

    public static ArrayList getSixNames(BbpsBillsActivity activity) {
        // Returns fieldSixFiltered, the field-6 picker list.
        return activity.fieldSixFiltered;
    }

    public static ArrayList getSevenNames(BbpsBillsActivity activity) {
        // The field-7 picker list is stored in billItems.
        return activity.billItems;
    }

    public static ArrayList getEightNames(BbpsBillsActivity activity) {
        return activity.eightNames;
    }

    public static ArrayList getNineNames(BbpsBillsActivity activity) {
        return activity.nineNames;
    }

    public static void setFieldOneNames(BbpsBillsActivity activity, ArrayList list) {
        // Replaces the list reference as a whole. The filter code calls it with a newly built list
        // of matches, after which the click handler resolves positions against that list.
        activity.fieldOneNames = list;
    }

    public static void setFieldTenNames(BbpsBillsActivity activity, ArrayList list) {
        activity.fieldTenNames = list;
    }

    public static void setFieldTwoNames(BbpsBillsActivity activity, ArrayList list) {
        // Writes billItemList, the backing list of the field-2 picker.
        activity.billItemList = list;
    }

    public static void setFieldThreeNames(BbpsBillsActivity activity, ArrayList list) {
        activity.fieldThreeNames = list;
    }

    public static void setFourFiltered(BbpsBillsActivity activity, ArrayList list) {
        activity.fieldFourFiltered = list;
    }

    public static void setFiveFiltered(BbpsBillsActivity activity, ArrayList list) {
        activity.fieldFiveFiltered = list;
    }

    public static void setSixFiltered(BbpsBillsActivity activity, ArrayList list) {
        activity.fieldSixFiltered = list;
    }

    public static void setSevenFiltered(BbpsBillsActivity activity, ArrayList list) {
        // Writes billItems, the backing list of the field-7 picker.
        activity.billItems = list;
    }

    public static void setEightNames(BbpsBillsActivity activity, ArrayList list) {
        activity.eightNames = list;
    }

    public static void setNineNames(BbpsBillsActivity activity, ArrayList list) {
        activity.nineNames = list;
    }

    public static String getAmountOption1Text(BbpsBillsActivity activity) {
        // The amount option getters return the raw option values that onResponse stored. The
        // checkbox listeners put them into the amount entry and use their length to place the
        // cursor.
        return activity.amountValue1;
    }

    public static String getAmountOption2Text(BbpsBillsActivity activity) {
        return activity.amountValue2;
    }

    public static String getAmountOption3Text(BbpsBillsActivity activity) {
        return activity.amountValue3;
    }

    public static String getAmountOption4Text(BbpsBillsActivity activity) {
        return activity.amountValue4;
    }

    public static String getAmountOption5Text(BbpsBillsActivity activity) {
        return activity.amountValue5;
    }

    public static String getDefaultAmountText(BbpsBillsActivity activity) {
        // The billed amount from the last fetch, which a checkbox listener restores when its box
        // is unchecked.
        return activity.defaultAmountText;
    }

    public static ArrayAdapter getFieldOneAdapter(BbpsBillsActivity activity) {
        return activity.fieldOneAdapter;
    }

    public static ArrayAdapter getFieldTenAdapter(BbpsBillsActivity activity) {
        return activity.fieldTenAdapter;
    }

    public static ArrayAdapter getFieldTwoAdapter(BbpsBillsActivity activity) {
        return activity.fieldTwoAdapter;
    }

    public static ArrayAdapter getFieldThreeAdapter(BbpsBillsActivity activity) {
        return activity.fieldThreeAdapter;
    }

    public static ArrayAdapter getFourAdapter(BbpsBillsActivity activity) {
        // The field-4 picker binds fieldFourListAdapter, not fieldFourAdapter, so this returns the
        // former.
        return activity.fieldFourListAdapter;
    }

    public static ArrayAdapter getFiveAdapter(BbpsBillsActivity activity) {
        // The field-5 picker's adapter is stored in billDetailsAdapter.
        return activity.billDetailsAdapter;
    }

    public static ArrayAdapter getSixAdapter(BbpsBillsActivity activity) {
        return activity.fieldSixAdapter;
    }

    public static ArrayAdapter getSevenAdapter(BbpsBillsActivity activity) {
        // The field-7 picker's adapter is stored in billListAdapter.
        return activity.billListAdapter;
    }

    public static ArrayAdapter getEightAdapter(BbpsBillsActivity activity) {
        return activity.eightAdapter;
    }

    public static ArrayAdapter getNineAdapter(BbpsBillsActivity activity) {
        return activity.nineAdapter;
    }

    public static void setFieldOneValue(BbpsBillsActivity activity, String value) {
        // Stores the value half of a picked field-1 option. readField1Value returns it when field
        // 1 is a dropdown, while the dropdown entry shows the option's name.
        activity.field1SelectedValue = value;
    }

    public static void setFieldTenValue(BbpsBillsActivity activity, String value) {
        // field10SelectedValue is what readAmountGroupValue returns for a dropdown field 10.
        activity.field10SelectedValue = value;
    }

    public static void setFieldTwoValue(BbpsBillsActivity activity, String value) {
        activity.field2SelectedValue = value;
    }

    public static void setFieldThreeValue(BbpsBillsActivity activity, String value) {
        activity.field3SelectedValue = value;
    }

    public static void setFieldFourValue(BbpsBillsActivity activity, String value) {
        activity.field4SelectedValue = value;
    }

    public static void setFieldFiveValue(BbpsBillsActivity activity, String value) {
        activity.field5SelectedValue = value;
    }

    public static void setFieldSixValue(BbpsBillsActivity activity, String value) {
        activity.field6SelectedValue = value;
    }

    public static void setFieldSevenValue(BbpsBillsActivity activity, String value) {
        activity.field7SelectedValue = value;
    }

    public static void setEightValue(BbpsBillsActivity activity, String value) {
        activity.field8SelectedValue = value;
    }

    public static void setNineValue(BbpsBillsActivity activity, String value) {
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

    public static String callReadAmountGroupValue(BbpsBillsActivity activity) {
        // readAmountGroupValue reads field 10, so this wrapper supplies the tenth field value in
        // the payment call.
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
        // Returns amountLabel, the error text under the amount entry.
        return activity.amountLabel;
    }

    public static TextView getNumberErrorText(BbpsBillsActivity activity) {
        // Returns mobileErrorText, the error text under the number entry, whatever the getter's
        // name suggests.
        return activity.mobileErrorText;
    }

    public static TextView getConfirmErrorText(BbpsBillsActivity activity) {
        // Returns confirmLabel, the error text of the customer mobile entry.
        return activity.confirmLabel;
    }

    public static EditText getAmountInput(BbpsBillsActivity activity) {
        // Returns amountInput3, the amount entry.
        return activity.amountInput3;
    }

    public static ListView getFieldOneList(BbpsBillsActivity activity) {
        return activity.fieldOneListView;
    }

    public static ListView getFieldTenList(BbpsBillsActivity activity) {
        return activity.fieldTenListView;
    }

    public static ListView getFieldTwoList(BbpsBillsActivity activity) {
        return activity.fieldTwoListView;
    }

    public static ListView getFieldThreeList(BbpsBillsActivity activity) {
        return activity.fieldThreeListView;
    }

    public static ListView getFourListView(BbpsBillsActivity activity) {
        return activity.fieldFourList;
    }

    public static ListView getFiveListView(BbpsBillsActivity activity) {
        // The field-5 picker's list view is stored in billDetailsListView.
        return activity.billDetailsListView;
    }

    public static ListView getSixListView(BbpsBillsActivity activity) {
        return activity.fieldSixList;
    }

    public static ListView getSevenListView(BbpsBillsActivity activity) {
        // The field-7 picker's list view is stored in billInfoListView.
        return activity.billInfoListView;
    }

    public static ListView getEightListView(BbpsBillsActivity activity) {
        return activity.eightListView;
    }

    public static ListView getNineListView(BbpsBillsActivity activity) {
        return activity.nineListView;
    }

    public static void resetFieldOneFilter(BbpsBillsActivity activity) {
        // Rebuilds the full field-1 list from AppData. The search watcher calls it before every
        // filter pass, so each pass starts from every option of the current biller.
        activity.loadOneNames();
    }

    public static void resetFieldTenFilter(BbpsBillsActivity activity) {
        activity.loadTenNames();
    }

    public static void resetFieldTwoFilter(BbpsBillsActivity activity) {
        // Rebuilds billItemList, the field-2 list, from AppData.fieldTwoContents.
        activity.loadTwoNames();
    }

    public static void resetFieldThreeFilter(BbpsBillsActivity activity) {
        activity.loadThreeNames();
    }

    public static void resetFourFilter(BbpsBillsActivity activity) {
        activity.loadFourNames();
    }

    public static void resetFiveFilter(BbpsBillsActivity activity) {
        activity.loadFiveNames();
    }

    public static void resetSixFilter(BbpsBillsActivity activity) {
        activity.loadSixNames();
    }

    public static void resetSevenFilter(BbpsBillsActivity activity) {
        activity.loadSevenNames();
    }

    public static void resetEightNames(BbpsBillsActivity activity) {
        activity.loadEightNames();
    }

    public static void resetNineNames(BbpsBillsActivity activity) {
        activity.loadNineNames();
    }

    public static EditText getNumberInput(BbpsBillsActivity activity) {
        // Returns amountInput2, the number entry.
        return activity.amountInput2;
    }

    public static EditText getConfirmInput(BbpsBillsActivity activity) {
        return activity.confirmInput;
    }

    public static String getBillerCode(BbpsBillsActivity activity) {
        // Returns the current biller code, which the pay dialog passes as the operator code.
        return activity.billerCode;
    }

    public static Button getPayButton(BbpsBillsActivity activity) {
        return activity.payButton;
    }

    /**
     * Passes its thirteen values straight through to submitBillPayment in the same order.
     */
    public static void callProceedWithBill(BbpsBillsActivity activity, String value1, String value2, String value3, String value4,
            String value5, String value6, String value7, String value8, String value9, String value10, String value11,
            String value12, String value13) {
        // Thirteen string arguments select the payment overload of submitBillPayment instead of
        // the twelve-argument fetch overload.
        activity.submitBillPayment(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
                value12, value13);
    }

    public static TextView getSecondaryErrorText(BbpsBillsActivity activity) {
        return activity.secondaryErrorText;
    }

    public static boolean callValidateAmount(BbpsBillsActivity activity) {
        // Wrapper that lets the amount watcher run validateAmount, which is private.
        return activity.validateAmount();
    }

    public static boolean callValidateNumber(BbpsBillsActivity activity) {
        return activity.validateNumber();
    }

    public static boolean callValidateFields(BbpsBillsActivity activity) {
        // Runs validateElectricityNumber, the customer-mobile check used by the confirmInput
        // watcher.
        return activity.validateElectricityNumber();
    }

    public static EditText getFieldOneInput(BbpsBillsActivity activity) {
        // Returns the dropdown entry of field 1, which shows the picked option's name, not its
        // value.
        return activity.field1DropdownInput;
    }

    public static EditText getFieldTenInput(BbpsBillsActivity activity) {
        return activity.field10DropdownInput;
    }

    public static EditText getFieldTwoInput(BbpsBillsActivity activity) {
        return activity.field2DropdownInput;
    }

    public static EditText getFieldThreeInput(BbpsBillsActivity activity) {
        return activity.field3DropdownInput;
    }

    public static EditText getFieldFourNameView(BbpsBillsActivity activity) {
        return activity.field4DropdownInput;
    }

    public static EditText getFieldFiveNameView(BbpsBillsActivity activity) {
        return activity.field5DropdownInput;
    }

    public static EditText getFieldSixNameView(BbpsBillsActivity activity) {
        return activity.field6DropdownInput;
    }

    public static EditText getFieldSevenNameView(BbpsBillsActivity activity) {
        return activity.field7DropdownInput;
    }

    public static EditText getEightNameField(BbpsBillsActivity activity) {
        return activity.field8DropdownInput;
    }

    public static EditText getNineNameField(BbpsBillsActivity activity) {
        return activity.field9DropdownInput;
    }

    public static TextView getValueView(BbpsBillsActivity activity) {
        // Returns dialogTitle, the heading of the most recently opened picker, where item clicks
        // echo the picked value.
        return activity.dialogTitle;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns the contents of the picked document (its content:// or file:// URI) as a single-line
     * Base64 string. Any IOException, such as a missing or unreadable document, is logged and
     * turned into an empty string, so callers get "" rather than an exception.
     */
    public static String encodeFileFromPath(String path) {
        try (InputStream file = AppController.getInstance().getContentResolver().openInputStream(Uri.parse(path))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read stops returning bytes. A 20,000-byte document is
            // appended in chunks whose sizes add up to 20,000, in file order.
            for (int count; (count = file.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, count);
            }
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // Only IOException is caught, so the caller gets "" for an unreadable document.
            Log.e("Exception", " == " + e);
            return "";
        }
    }

    private void highlightField(View view) {
        // The keyboard is forced visible only if the view actually took focus. A hidden or
        // disabled view leaves the soft-input mode unchanged.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks the amount entry against the inclusive range minAmount to maxAmount, which default to
     * 1 and 100000. On failure it shows amountInvalidMessage, moves focus to the amount entry and
     * returns false. On success it hides the message. Any exception, including a
     * NumberFormatException from text such as "12a", is reported and the method returns false.
     */
    private boolean validateAmount() {
        try {
            // Empty text, or the literal text "null", fails before any parsing, so the common
            // blank case shows the message without taking the exception path.
            if (amountInput3.getText().toString().trim().isEmpty() || amountInput3.getText().toString().trim().equals("null")) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                highlightField(amountInput3);
                return false;
            }
            // The int bound goes through Integer.toString and parseDouble so that both sides
            // compare as doubles. With minAmount 10, an entry of "9.5" fails here.
            if (Double.parseDouble(amountInput3.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount))) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                highlightField(amountInput3);
                return false;
            }
            // With the default maxAmount of 100000, "100000" passes and "100000.01" fails.
            if (Double.parseDouble(amountInput3.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxAmount))) {
                amountLabel.setText(amountInvalidMessage);
                amountLabel.setVisibility(View.VISIBLE);
                highlightField(amountInput3);
                return false;
            }
            // The label is hidden only on success, so an earlier error stays visible until the
            // entry becomes valid or the watcher sees it empty.
            amountLabel.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  validateAmount");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    public final String readAmountGroupValue() {
        try {
            // Reads field 10 despite the method's name. The fetch click and the pay dialog both
            // use it as the tenth field value.
            if (hasField10) {
                if (field10IsTextbox) {
                    return field10TextInput.getText().toString().trim();
                } else if (field10IsMultiline) {
                    return field10MultilineInput.getText().toString().trim();
                } else if (field10IsDropdown) {
                    // For a dropdown, the value is whatever was last stored through
                    // setFieldTenValue. It is null until a selection is made, so callers
                    // can receive null here.
                    return field10SelectedValue;
                } else if (field10IsFile) {
                    return field10FileValue;
                }
                // hasField10 with no variant flag gives "", the same as a hidden field.
                // bindOperatorForm sets a variant flag whenever it sets hasField10.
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

    public final String readField1Value() {
        try {
            // Text variants return trimmed text, so "  42 " is sent as "42". The dropdown and file
            // variants return the stored values unchanged.
            if (hasField1) {
                if (field1IsTextbox) {
                    return field1TextInput.getText().toString().trim();
                } else if (field1IsMultiline) {
                    return field1MultilineInput.getText().toString().trim();
                } else if (field1IsDropdown) {
                    // This is null until a picker selection is made, and it holds the option's
                    // value, not the name shown in field1DropdownInput.
                    return field1SelectedValue;
                } else if (field1IsFile) {
                    // Base64 text written by onActivityResult, or null if nothing has been picked
                    // since the last bind.
                    return field1FileValue;
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            // Any failure, such as a view not bound yet, is reported and gives "" so the request
            // can still be built.
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    public final String readField2Value() {
        try {
            // Uses the same textbox, multiline, dropdown, file order as field 1, gated on
            // hasField2.
            if (hasField2) {
                if (field2IsTextbox) {
                    return field2TextInput.getText().toString().trim();
                } else if (field2IsMultiline) {
                    return field2MultilineInput.getText().toString().trim();
                } else if (field2IsDropdown) {
                    // Set by the field-2 picker through setFieldTwoValue, and null before a
                    // selection is made.
                    return field2SelectedValue;
                } else if (field2IsFile) {
                    return field2FileValue;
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

    public final String readField3Value() {
        try {
            // Field 3 follows the same order, and the dropdown case returns field3SelectedValue
            // from the field-3 picker.
            if (hasField3) {
                if (field3IsTextbox) {
                    return field3TextInput.getText().toString().trim();
                } else if (field3IsMultiline) {
                    return field3MultilineInput.getText().toString().trim();
                } else if (field3IsDropdown) {
                    return field3SelectedValue;
                } else if (field3IsFile) {
                    return field3FileValue;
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
     * Same rules as readField1Value, applied to field 5.
     */
    public final String readField5Value() {
        try {
            if (hasField5) {
                if (field5IsTextbox) {
                    return field5TextInput.getText().toString().trim();
                } else if (field5IsMultiline) {
                    return field5MultilineInput.getText().toString().trim();
                } else if (field5IsDropdown) {
                    // field5SelectedValue is set by the field-5 picker's item click through
                    // setFieldFiveValue.
                    return field5SelectedValue;
                } else if (field5IsFile) {
                    return field5FileValue;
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
     * Returns the field-4 value from whichever input kind the flags select, checked in a fixed
     * order: textbox, multiline, dropdown, file. If several flags are set, only the first one
     * counts. Returns "" when hasField4 is false or no kind flag is set. It may return null in the
     * dropdown or file case, because field4SelectedValue and field4FileValue are only copied here, and
     * field4FileValue starts out null.
     */
    public final String readField4Value() {
        String value = "";
        try {
            if (hasField4) {
                if (field4IsTextbox) {
                    value = field4TextInput.getText().toString().trim();
                } else if (field4IsMultiline) {
                    value = field4MultilineInput.getText().toString().trim();
                } else if (field4IsDropdown) {
                    value = field4SelectedValue;
                } else if (field4IsFile) {
                    value = field4FileValue;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // The field-4, 6, 7, 8 and 9 readers report through FirebaseCrashlytics directly,
            // while the others use ErrorReporter. In either case the caller gets "".
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        // On success the local is returned as is, so "" means a hidden field or no variant flag,
        // while null means an unset dropdown or file.
        return value;
    }

    /**
     * Works the same way as readField4Value for the group gated by hasField6. It reads field6
     * text, field6 multiline, field6SelectedValue or field6FileValue, in that order. field6FileValue starts
     * out null.
     */
    public final String readField6Value() {
        String value = "";
        try {
            if (hasField6) {
                if (field6IsTextbox) {
                    // field6TextInput is trimmed the same way as the field-1 text.
                    value = field6TextInput.getText().toString().trim();
                } else if (field6IsMultiline) {
                    value = field6MultilineInput.getText().toString().trim();
                } else if (field6IsDropdown) {
                    value = field6SelectedValue;
                } else if (field6IsFile) {
                    value = field6FileValue;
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
     * Works the same way as readField4Value for the group gated by hasField7. The two EditTexts
     * come first, then the stored values. field7FileValue starts out null.
     */
    public final String readField7Value() {
        String value = "";
        try {
            if (hasField7) {
                if (field7IsTextbox) {
                    // field7 follows the readField4Value pattern, with the dropdown value coming
                    // from the field-7 picker.
                    value = field7TextInput.getText().toString().trim();
                } else if (field7IsMultiline) {
                    value = field7MultilineInput.getText().toString().trim();
                } else if (field7IsDropdown) {
                    value = this.field7SelectedValue;
                } else if (field7IsFile) {
                    value = field7FileValue;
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
     * Works the same way as readField4Value for the group gated by hasField8. It tries
     * field8TextInput, field8MultilineInput, field8SelectedValue and field8FileValue, in that order.
     */
    public final String readField8Value() {
        String value = "";
        try {
            if (hasField8) {
                if (field8IsTextbox) {
                    // field8 text entries are trimmed before returning.
                    value = field8TextInput.getText().toString().trim();
                } else if (field8IsMultiline) {
                    value = field8MultilineInput.getText().toString().trim();
                } else if (field8IsDropdown) {
                    value = field8SelectedValue;
                } else if (field8IsFile) {
                    value = field8FileValue;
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
     * Works the same way as readField4Value for the group gated by hasField9. It tries
     * field9TextInput, field9MultilineInput, field9SelectedValue and field9FileValue, in that order.
     */
    public final String readField9Value() {
        String value = "";
        try {
            if (hasField9) {
                if (field9IsTextbox) {
                    // field9 text entries are trimmed before returning.
                    value = field9TextInput.getText().toString().trim();
                } else if (field9IsMultiline) {
                    value = field9MultilineInput.getText().toString().trim();
                } else if (field9IsDropdown) {
                    value = field9SelectedValue;
                } else if (field9IsFile) {
                    value = field9FileValue;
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

    @Override
    public void onResponse(String type, String message) {
        try {
            // The progress dialog from the fetch request is closed first, whatever the reply type.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // BILL replies carry "true", "false" or an error text in message. Any other type is
            // shown as an alert with its message.
            if (type.equals("BILL")) {
                try {
                    // The string "true" means AppData.billDetails has been filled. The bill is rendered from
                    // the first entry in billDetails only.
                    if (message.equals("true")) {
                        if (AppData.billDetails != null && !AppData.billDetails.isEmpty()) {
                            // Only index 0 of AppData.billDetails is read. Every view below is
                            // filled or hidden from that one entry.
                            findViewById(R.id.bill_details_layout).setVisibility(View.VISIBLE);
                            // Each bill field is shown only when it is non-null, not the text
                            // "null" and non-empty. Otherwise its view is blanked and hidden,
                            // while the present case only sets text and leaves the view's
                            // visibility as it was.
                            if (AppData.billDetails.get(0).getCustomername() != null &&
                                    !AppData.billDetails.get(0).getCustomername().equals("null") &&
                                    AppData.billDetails.get(0).getCustomername().length() > 0) {

                                amountText.setText(AppData.billDetails.get(0).getCustomername());
                            } else {
                                amountText.setText("");
                                amountText.setVisibility(View.GONE);
                            }

                            if (AppData.billDetails.get(0).getBillnumber() != null &&
                                    !AppData.billDetails.get(0).getBillnumber().equals("null") &&
                                    AppData.billDetails.get(0).getBillnumber().length() > 0) {

                                // The bill number is shown with its "Bill Number : " prefix, for
                                // example "Bill Number : 12345".
                                billNumberView.setText("Bill Number : " + AppData.billDetails.get(0).getBillnumber());
                            } else {
                                billNumberView.setText("Bill Number : ");
                                billNumberView.setVisibility(View.GONE);
                            }

                            if (AppData.billDetails.get(0).getBillAmount() != null &&
                                    !AppData.billDetails.get(0).getBillAmount().equals("null") &&
                                    AppData.billDetails.get(0).getBillAmount().length() > 0) {

                                // The same amount goes into the summary, the amount entry and
                                // defaultAmountText, so the options below can return to it.
                                billAmountView.setText("₹ " + AppData.billDetails.get(0).getBillAmount());
                                // Setting the amount fires FieldTextWatcher on amountInput3, which
                                // validates it and writes it onto the pay button. A bill of 450
                                // shows the pay label with 450 appended.
                                amountInput3.setText(AppData.billDetails.get(0).getBillAmount());
                                // The cursor is placed after the amount, so the user can edit it
                                // directly.
                                amountInput3.setSelection(AppData.billDetails.get(0).getBillAmount().length());
                                highlightField(amountInput3);
                                defaultAmountText = AppData.billDetails.get(0).getBillAmount();
                                findViewById(R.id.bill_amount_layout).setVisibility(View.VISIBLE);
                            } else {
                                // Without an amount, the entry is emptied. The watcher then hides
                                // the amount error and resets the pay button label.
                                billAmountView.setText("N/A");
                                billAmountView.setVisibility(View.GONE);
                                amountInput3.setText("");
                                findViewById(R.id.bill_amount_layout).setVisibility(View.GONE);
                            }

                            if (AppData.billDetails.get(0).getBilldate() != null &&
                                    !AppData.billDetails.get(0).getBilldate().equals("null") &&
                                    AppData.billDetails.get(0).getBilldate().length() > 0) {
                                billDateView.setText("Bill Date : " + AppData.billDetails.get(0).getBilldate());
                            } else {
                                billDateView.setText("Bill Date : ");
                                billDateView.setVisibility(View.GONE);
                            }
                            if (AppData.billDetails.get(0).getBillperiod() != null &&
                                    !AppData.billDetails.get(0).getBillperiod().equals("null") &&
                                    AppData.billDetails.get(0).getBillperiod().length() > 0) {
                                billPeriodView.setText("Bill Period : " + AppData.billDetails.get(0).getBillperiod());
                            } else {
                                billPeriodView.setText("Bill Period : ");
                                billPeriodView.setVisibility(View.GONE);
                            }
                            hiddenInfoView1.setVisibility(View.GONE);
                            // The due date also rejects the text "NA", which the other bill fields
                            // accept.
                            if (AppData.billDetails.get(0).getDueDate() != null &&
                                    !AppData.billDetails.get(0).getDueDate().equals("null")&&
                                    !AppData.billDetails.get(0).getDueDate().equals("NA") &&
                                    AppData.billDetails.get(0).getDueDate().length() > 0) {
                                String billDueDateInfo = AppData.billDetails.get(0).getDueDate();
                                billDueDateView.setText("Bill Due Date : " + AppData.billDetails.get(0).getDueDate());
                            } else {
                                billDueDateView.setText("");
                                billDueDateView.setVisibility(View.GONE);
                            }
                            AppData.billDetails.get(0).getMaxBillAmount();
                            if (AppData.billDetails.get(0).getMaxBillAmount() != null &&
                                    !AppData.billDetails.get(0).getMaxBillAmount().equals("null") &&
                                    AppData.billDetails.get(0).getMaxBillAmount().length() > 0) {
                                // The max bill amount is shown as a hint line when present.
                                hintView.setText("Max Bill Amt : " + AppData.billDetails.get(0).getMaxBillAmount());
                            } else {
                                hintView.setText("");
                                hintView.setVisibility(View.GONE);
                            }
                            detailView.setVisibility(View.GONE);
                            descriptionText.setVisibility(View.GONE);
                            // Both branches set the same pay-button text and differ only in
                            // showing or hiding the part-payment layout. A missing or "null" flag
                            // leaves both as they were.
                            if (AppData.billDetails.get(0).getAcceptPartPay() != null
                                    && !AppData.billDetails.get(0).getAcceptPartPay().equals("null")
                                    && AppData.billDetails.get(0).getAcceptPartPay().length() > 0) {
                                if (AppData.billDetails.get(0).getAcceptPartPay().equals("true")) {
                                    findViewById(R.id.part_pay_layout).setVisibility(View.VISIBLE);
                                    payButton.setText(getString(R.string.pay_label) + "  " + ApiConstants.rupeePrefix + amountInput3.getText().toString().trim());
                                } else {
                                    findViewById(R.id.part_pay_layout).setVisibility(View.GONE);
                                    payButton.setText(getString(R.string.pay_label) + "  " + ApiConstants.rupeePrefix + amountInput3.getText().toString().trim());
                                }
                            }

                            // Builds one "name : value" line per additional info. Two infos give
                            // "A : 1\nB : 2\n", including the trailing newline.
                            if (!AppData.addInfos.isEmpty()) {
                                findViewById(R.id.add_info_layout).setVisibility(View.VISIBLE);
                                String addInfoStr = "";
                                for (int i = 0; i < AppData.addInfos.size(); i++) {
                                    addInfoStr = addInfoStr + AppData.addInfos.get(i).getName() + " : " + AppData.addInfos.get(i).getValue() + "\n";
                                }
                                addInfoTextView.setText(addInfoStr);
                            }

                            // The amount options block appears only when the bill carries options.
                            // The boxes keep whatever state they had when it does not.
                            if (!AppData.amountInfos.isEmpty()) {
                                findViewById(R.id.amount_options_layout).setVisibility(View.VISIBLE);

                                // Up to five amount options, one per checkbox
                                for (int i = 0; i < AppData.amountInfos.size(); i++) {
                                    // Only indices 0 to 4 have a checkbox, so options past the
                                    // fifth are not shown.
                                    if (i == 0) {
                                        amountCheckBox1.setVisibility(View.VISIBLE);
                                        amountCheckBox1.setText(AppData.amountInfos.get(i).getName());
                                        amountValue1 = AppData.amountInfos.get(i).getValue();
                                        // Each shown option starts unchecked, so the billed amount
                                        // stays in the entry until the user picks an option.
                                        amountCheckBox1.setChecked(false);
                                    } else if (i == 1) {
                                        amountCheckBox2.setVisibility(View.VISIBLE);
                                        amountCheckBox2.setText(AppData.amountInfos.get(i).getName());
                                        amountValue2 = AppData.amountInfos.get(i).getValue();
                                        amountCheckBox2.setChecked(false);
                                    } else if (i == 2) {
                                        amountCheckBox3.setVisibility(View.VISIBLE);
                                        amountCheckBox3.setText(AppData.amountInfos.get(i).getName());
                                        amountValue3 = AppData.amountInfos.get(i).getValue();
                                        amountCheckBox3.setChecked(false);
                                    } else if (i == 3) {
                                        amountCheckBox4.setVisibility(View.VISIBLE);
                                        amountCheckBox4.setText(AppData.amountInfos.get(i).getName());
                                        amountValue4 = AppData.amountInfos.get(i).getValue();
                                        amountCheckBox4.setChecked(false);
                                    } else if (i == 4) {
                                        amountCheckBox5.setVisibility(View.VISIBLE);
                                        amountCheckBox5.setText(AppData.amountInfos.get(i).getName());
                                        amountValue5 = AppData.amountInfos.get(i).getValue();
                                        amountCheckBox5.setChecked(false);
                                    }
                                }
                                // These listeners make the five boxes act like radio buttons.
                                // Checking box 2 while box 1 is checked first unchecks box 1,
                                // whose listener writes defaultAmountText, and then box 2's
                                // listener writes amountValue2, so the entry ends at option 2's
                                // value.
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
                                            // The cursor is moved after the inserted value, using
                                            // the option's length, so the cursor is not left at
                                            // position 0.
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setSelection(BbpsBillsActivity.getAmountOption1Text(BbpsBillsActivity.this).length());
                                        } else {
                                            // Unchecking this box, by hand or through another
                                            // box's listener, puts the billed amount back into the
                                            // entry.
                                            BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this)
                                                    .setText(BbpsBillsActivity.getDefaultAmountText(BbpsBillsActivity.this));
                                        }
                                    }
                                });

                                // Same behaviour for option 2. It clears boxes 1, 3, 4 and 5
                                // before writing its own value.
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

                                // Same behaviour for option 3, clearing the other four boxes
                                // first.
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

                                // Same behaviour for option 4, clearing the other four boxes
                                // first.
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

                                // Same behaviour for option 5, clearing the other four boxes
                                // first.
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
                        // For "false", the alert shows the status message of the first bill entry
                        // instead of the reply text.
                        DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                                .setMessage(AppData.billDetails.get(0).getStatusMessage()).setCancelable(false).show(new DialogCallback() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        super.onPositiveClick(dialog);
                                    }
                                });
                    } else {
                        // Any other message text is treated as an error description and shown as
                        // is.
                        DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                                .setMessage(message).setCancelable(false).show(new DialogCallback() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        super.onPositiveClick(dialog);
                                    }
                                });
                    }
                } catch (Exception e) {
                    // Errors while rendering the bill are logged here, so the outer handler only
                    // sees failures outside the BILL branch.
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + " BILL ST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            } else if (type.equals("ERROR")) {
                // ERROR replies show their message under the standard error title.
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(R.string.error_title))
                        .setMessage(message).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                super.onPositiveClick(dialog);
                            }
                        });
            } else {
                // Other reply types become the alert title, with the message as its body.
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

    // Shows a searchable picker for the first bill field's options.
    public void showFirstOptionDialog(final Context context) {
        try {
            // Each open inflates a new dialog view, so no list or adapter from an earlier open is
            // reused.
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            // Loading before the adapter is built gives the adapter the current biller's full name
            // list.
            loadOneNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldOneListView = en.findViewById(ResourceIds.listdata);
            fieldOneAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldOneNames);
            searchInput = en.findViewById(ResourceIds.search);
            // The search box shows the field-1 label stored by bindOperatorForm.
            searchInput.setHint(field1Label);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An empty search restores the full list by reloading it from AppData.
                    if (s.length() == 0) {
                        resetFieldOneFilter(BbpsBillsActivity.this);
                        getFieldOneList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldOneNames(BbpsBillsActivity.this)));

                    } else {
                        // Each keystroke filters a freshly reloaded full list rather than the
                        // previous result, so deleting characters brings matches back. Matching is
                        // a case-insensitive substring test: "bank" matches "State BANK" and
                        // "Banking".
                        resetFieldOneFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldOneNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldOneNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldOneNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        // The freshly loaded list is cleared and the matches take its place, so
                        // the click handler resolves positions against exactly the rows now on
                        // screen.
                        getFieldOneNames(BbpsBillsActivity.this).clear();
                        setFieldOneNames(BbpsBillsActivity.this, f);
                        // A new adapter is attached over the match list, replacing the one used
                        // when the dialog opened.
                        getFieldOneList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldOneNames(BbpsBillsActivity.this)));

                    }
                    getFieldOneAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldOneListView.setAdapter(fieldOneAdapter);
            // A click maps a list position back to its option by comparing names, because the
            // position belongs to the filtered list, not to fieldOneContents. If two of this
            // biller's options share a name, the first one always wins. Nothing happens when the
            // option list is null or empty, or when no name matches.
            fieldOneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppData.fieldOneContents != null && AppData.fieldOneContents.size() > 0) {
                        for (int i = 0; i < AppData.fieldOneContents.size(); i++) {
                            // The entry must match both the biller and the tapped name. If two
                            // billers each have an option named "Monthly", only the one whose id
                            // equals billerCode is taken.
                            if (AppData.fieldOneContents.get(i).getId().equals(billerCode) && AppData.fieldOneContents.get(i).getName().equals(getFieldOneNames(BbpsBillsActivity.this).get(position))) {

                                // The dropdown entry shows the name, while the stored value is
                                // what readField1Value returns later.
                                getFieldOneInput(BbpsBillsActivity.this).setText(AppData.fieldOneContents.get(i).getName());
                                setFieldOneValue(BbpsBillsActivity.this, AppData.fieldOneContents.get(i).getValue());
                                // The dialog heading echoes the picked value.
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldOneContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            // Both buttons have empty handlers. AlertDialog dismisses itself on either button, and
            // the selection has already been stored by the item click.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            // A failure to build or show the picker is reported, and no dialog appears.
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }


    // Shows a searchable picker for the tenth bill field's options.
    public void showSecondOptionDialog(final Context context) {
        try {
            // Despite its name, this method serves field 10. The ic_field10_dropdown click opens
            // it, and it uses the searchListDialog layout like the field-1 picker.
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            // Loads field 10's names for billerCode into fieldTenNames before the adapter is
            // built.
            loadTenNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldTenListView = en.findViewById(ResourceIds.listdata);
            fieldTenAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldTenNames);
            searchInput = en.findViewById(ResourceIds.search);
            // The hint is fieldTenHint, which bindOperatorForm sets from the field-10 label.
            searchInput.setHint(fieldTenHint);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An empty search reloads the full field-10 list and attaches a new adapter
                    // over it.
                    if (s.length() == 0) {
                        resetFieldTenFilter(BbpsBillsActivity.this);
                        getFieldTenList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTenNames(BbpsBillsActivity.this)));

                    } else {
                        // Every keystroke filters a freshly reloaded list with the same
                        // case-insensitive substring test as field 1.
                        resetFieldTenFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldTenNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldTenNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldTenNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        // The reloaded list is cleared and replaced by the matches, so clicks
                        // index into the visible rows.
                        getFieldTenNames(BbpsBillsActivity.this).clear();
                        setFieldTenNames(BbpsBillsActivity.this, f);
                        getFieldTenList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTenNames(BbpsBillsActivity.this)));

                    }
                    getFieldTenAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldTenListView.setAdapter(fieldTenAdapter);
            fieldTenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppData.fieldTenContents != null && AppData.fieldTenContents.size() > 0) {
                        for (int i = 0; i < AppData.fieldTenContents.size(); i++) {
                            // Field-10 options are resolved by biller id and tapped name, and the
                            // first match ends the scan through return.
                            if (AppData.fieldTenContents.get(i).getId().equals(billerCode) && AppData.fieldTenContents.get(i).getName().equals(getFieldTenNames(BbpsBillsActivity.this).get(position))) {

                                getFieldTenInput(BbpsBillsActivity.this).setText(AppData.fieldTenContents.get(i).getName());
                                // Stores the value read later by readAmountGroupValue.
                                setFieldTenValue(BbpsBillsActivity.this, AppData.fieldTenContents.get(i).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldTenContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            // The buttons only dismiss the dialog, because the choice was already stored on the
            // item click.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }


    // Shows a searchable picker for the second bill field's options.
    public void showThirdOptionDialog(final Context context) {
        try {
            // Despite its name, this method serves field 2. The ic_field2_dropdown click opens it.
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            // loadTwoNames fills billItemList, the field-2 list.
            loadTwoNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldTwoListView = en.findViewById(ResourceIds.listdata);
            // The adapter is built over billItemList, which holds field 2's names.
            fieldTwoAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, billItemList);
            searchInput = en.findViewById(ResourceIds.search);
            // The hint is field2Label from the biller config.
            searchInput.setHint(field2Label);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() == 0) {
                        // An empty search reloads the full field-2 list and attaches a new adapter
                        // over it.
                        resetFieldTwoFilter(BbpsBillsActivity.this);
                        getFieldTwoList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTwoNames(BbpsBillsActivity.this)));

                    } else {
                        // A fresh full list is filtered on each keystroke, so typing "ga" and then
                        // deleting the "a" shows every name containing "g" again.
                        resetFieldTwoFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldTwoNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldTwoNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldTwoNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        // billItemList is replaced by the matches through setFieldTwoNames.
                        getFieldTwoNames(BbpsBillsActivity.this).clear();
                        setFieldTwoNames(BbpsBillsActivity.this, f);
                        getFieldTwoList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldTwoNames(BbpsBillsActivity.this)));

                    }
                    getFieldTwoAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldTwoListView.setAdapter(fieldTwoAdapter);
            fieldTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppData.fieldTwoContents != null && AppData.fieldTwoContents.size() > 0) {
                        for (int i = 0; i < AppData.fieldTwoContents.size(); i++) {
                            // Field-2 options are matched on billerCode and the tapped name, in
                            // AppData order.
                            if (AppData.fieldTwoContents.get(i).getId().equals(billerCode) && AppData.fieldTwoContents.get(i).getName().equals(getFieldTwoNames(BbpsBillsActivity.this).get(position))) {

                                getFieldTwoInput(BbpsBillsActivity.this).setText(AppData.fieldTwoContents.get(i).getName());
                                // Stores the value read later by readField2Value.
                                setFieldTwoValue(BbpsBillsActivity.this, AppData.fieldTwoContents.get(i).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldTwoContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }



    // Shows a searchable picker for the third bill field's options.
    public void showFourthOptionDialog(final Context context) {
        try {
            // Despite its name, this method serves field 3. The ic_field3_dropdown click opens it.
            final View en = View.inflate(context, LayoutRes.searchListDialog, null);
            // Loads field 3's names for the current biller before the adapter is created.
            loadThreeNames();
            dialogTitle = en.findViewById(ResourceIds.heading);
            fieldThreeListView = en.findViewById(ResourceIds.listdata);
            fieldThreeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldThreeNames);
            searchInput = en.findViewById(ResourceIds.search);
            // The hint is field3Label from the biller config.
            searchInput.setHint(field3Label);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() == 0) {
                        // An empty search reloads the full field-3 list.
                        resetFieldThreeFilter(BbpsBillsActivity.this);
                        getFieldThreeList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldThreeNames(BbpsBillsActivity.this)));

                    } else {
                        // A fresh full list is filtered on each keystroke, case-insensitively.
                        resetFieldThreeFilter(BbpsBillsActivity.this);
                        ArrayList f = new ArrayList(getFieldThreeNames(BbpsBillsActivity.this).size());

                        for (int i = 0; i < getFieldThreeNames(BbpsBillsActivity.this).size(); i++) {
                            String val = (String) getFieldThreeNames(BbpsBillsActivity.this).get(i);
                            if (val.toLowerCase().contains(s.toString().toLowerCase())) {
                                f.add(val);
                            }
                        }
                        // fieldThreeNames is replaced by the matches, which the click handler then
                        // indexes.
                        getFieldThreeNames(BbpsBillsActivity.this).clear();
                        setFieldThreeNames(BbpsBillsActivity.this, f);
                        getFieldThreeList(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(BbpsBillsActivity.this.context, android.R.layout.simple_list_item_1, getFieldThreeNames(BbpsBillsActivity.this)));

                    }
                    getFieldThreeAdapter(BbpsBillsActivity.this).notifyDataSetChanged();    // data set change
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fieldThreeListView.setAdapter(fieldThreeAdapter);
            fieldThreeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (AppData.fieldThreeContents != null && AppData.fieldThreeContents.size() > 0) {
                        for (int i = 0; i < AppData.fieldThreeContents.size(); i++) {
                            // Field-3 options are matched on billerCode and the tapped name, and
                            // the first hit returns.
                            if (AppData.fieldThreeContents.get(i).getId().equals(billerCode) && AppData.fieldThreeContents.get(i).getName().equals(getFieldThreeNames(BbpsBillsActivity.this).get(position))) {

                                getFieldThreeInput(BbpsBillsActivity.this).setText(AppData.fieldThreeContents.get(i).getName());
                                // Stores the value read later by readField3Value.
                                setFieldThreeValue(BbpsBillsActivity.this, AppData.fieldThreeContents.get(i).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldThreeContents.get(i).getValue());
                                return;
                            }
                        }
                    }
                }


            });


            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(en)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().report(e);
        }
    }



    // Closes the loading dialog and shows the outcome of a recharge or an error.
    @Override
    public void onRechargeResult(String operationType, String operationMsg, RechargeBean recharge) {
        try {
            // The progress dialog of the payment request is closed before the outcome is shown.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A RECHARGE type with a null bean falls through to the final branch, which shows the
            // type as the alert title.
            if (operationType.equals("RECHARGE") && recharge != null) {

                // SUCCESS and PENDING share the SUCCESS dialog type, FAILED gets the FAILED type
                // and any other status an ALERT. Each dialog is titled with the status and shows
                // the remark.
                if (recharge.getStatus().equals("SUCCESS")) {
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else if (recharge.getStatus().equals("PENDING")) {
                    DialogBuilder.with(this).setType(DialogType.SUCCESS).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else if (recharge.getStatus().equals("FAILED")) {
                    DialogBuilder.with(this).setType(DialogType.FAILED).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                } else {
                    DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(recharge.getStatus()).setMessage(recharge.getRemark()).setCancelable(false).show(new DialogCallback() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                        }
                    });
                }
                // After a RECHARGE result the number and amount are cleared and the form is
                // rebound, which also resets every extra field for the next payment.
                amountInput2.setText("");
                amountInput3.setText("");
                bindOperatorForm();
            } else if (operationType.equals("ERROR")) {
                // ERROR results show the message under the error title.
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(getString(StringRes.errorTitle)).setMessage(operationMsg).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onClick(Dialog dialog) {
                        super.onClick(dialog);
                    }
                });
            } else {
                // Other operation types become the alert title.
                DialogBuilder.with(this).setType(DialogType.ALERT).setTitle(operationType).setMessage(operationMsg).setCancelable(false).show(new DialogCallback() {
                    @Override
                    public void onClick(Dialog dialog) {
                        super.onClick(dialog);
                    }
                });
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  oR");
            ErrorReporter.getInstance().report(e);
        }
    }

    // Shows a searchable list dialog; picking an entry copies its name and value into the form.
    public void showFieldFourDialog(final Context activity) {
        try {
            // Fields 4 to 7 use the dialog_search_list layout and its view ids, unlike the pickers
            // for fields 1, 2, 3 and 10.
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // Loads field 4's names for billerCode into fieldFourFiltered.
            loadFourNames();

            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            fieldFourList = view.findViewById(ResourceIds.dialog_list);

            // The adapter kept for the field-4 list is fieldFourListAdapter.
            fieldFourListAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,fieldFourFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            // The hint is field4Label from the biller config.
            searchInput.setHint(field4Label);


            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetFourFilter(BbpsBillsActivity.this);
                        // Adapters created while typing use the context field set in onCreate, not
                        // the method's parameter.
                        getFourListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFourNames(BbpsBillsActivity.this)));
                    } else {
                        // Filtering works as in the other pickers: a full reload, then a
                        // case-insensitive substring test per name.
                        resetFourFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getFourNames(BbpsBillsActivity.this).size());
                        for (int a = 0; a < getFourNames(BbpsBillsActivity.this).size(); a++) {
                            String str = (String) getFourNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // fieldFourFiltered is replaced by the matches so the click handler's
                        // position lookup fits the visible rows.
                        getFourNames(BbpsBillsActivity.this).clear();
                        setFourFiltered( BbpsBillsActivity.this,list);
                        getFourListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFourNames(BbpsBillsActivity.this)));

                    }
                    getFourAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            fieldFourList.setAdapter(fieldFourListAdapter);
            fieldFourList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppData.fieldFourContents != null && AppData.fieldFourContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldFourContents.size(); s++) {
                            // Field-4 options are matched on billerCode and the tapped name.
                            if (AppData.fieldFourContents.get(s).getId().equals(billerCode) && AppData.fieldFourContents.get(s).getName().equals(getFourNames(BbpsBillsActivity.this).get(position))) {
                                getFieldFourNameView(BbpsBillsActivity.this).setText(AppData.fieldFourContents.get(s).getName());
                                // Stores the value read later by readField4Value.
                                setFieldFourValue( BbpsBillsActivity.this,AppData.fieldFourContents.get(s).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldFourContents.get(s).getValue());

                                // break stops at the first option whose id and name both match.
                                break;
                            }
                        }

                    }
                }
            });


            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public void showFieldFiveDialog(final Context activity) {
        try {
            // The field-5 picker uses the dialog_search_list layout, like field 4.
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // loadFiveNames fills fieldFiveFiltered for the current biller.
            loadFiveNames();
            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            billDetailsListView = view.findViewById(ResourceIds.dialog_list);

            // billDetailsAdapter and billDetailsListView hold the field-5 adapter and list.
            billDetailsAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, fieldFiveFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            // The hint is field5Label from the biller config.
            searchInput.setHint(field5Label);

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetFiveFilter(BbpsBillsActivity.this);
                        getFiveListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFiveNames(BbpsBillsActivity.this)));

                    } else {
                        // Each keystroke reloads the full field-5 list before filtering it.
                        resetFiveFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getFiveNames(BbpsBillsActivity.this).size());
                        for (int a=0; a<getFiveNames(BbpsBillsActivity.this).size();a++){
                            String str = (String) getFiveNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // fieldFiveFiltered is replaced by the matches.
                        getFiveNames(BbpsBillsActivity.this).clear();
                        setFiveFiltered( BbpsBillsActivity.this,list);
                        getFiveListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getFiveNames(BbpsBillsActivity.this)));

                    }
                    getFiveAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            billDetailsListView.setAdapter(billDetailsAdapter);
            billDetailsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppData.fieldFiveContents != null && AppData.fieldFiveContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldFiveContents.size(); s++) {
                            // Field-5 options are matched on billerCode and the tapped name, and
                            // the first match wins.
                            if (AppData.fieldFiveContents.get(s).getId().equals(billerCode) && AppData.fieldFiveContents.get(s).getName().equals(getFiveNames(BbpsBillsActivity.this).get(position))) {
                                getFieldFiveNameView(BbpsBillsActivity.this).setText(AppData.fieldFiveContents.get(s).getName());
                                // Stores the value read later by readField5Value.
                                setFieldFiveValue( BbpsBillsActivity.this,AppData.fieldFiveContents.get(s).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldFiveContents.get(s).getValue());

                                break;
                            }
                        }

                    }
                }
            });


            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public void showFieldSixDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);

            // loadSixNames fills fieldSixFiltered for the current biller.
            loadSixNames();
            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            fieldSixList = view.findViewById(ResourceIds.dialog_list);

            // The field-6 adapter is fieldSixAdapter, over fieldSixFiltered.
            fieldSixAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,fieldSixFiltered);
            searchInput = view.findViewById(ResourceIds.search_input);
            // The hint is fieldSixHint, set only when field 6 is a dropdown.
            searchInput.setHint(fieldSixHint);


            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetSixFilter(BbpsBillsActivity.this);
                        getSixListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSixNames(BbpsBillsActivity.this)));

                    } else {
                        // Each keystroke reloads the full field-6 list before the case-insensitive
                        // filter runs.
                        resetSixFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getSixNames(BbpsBillsActivity.this).size());
                        for (int a = 0; a < getSixNames(BbpsBillsActivity.this).size(); a++) {
                            String str = (String) getSixNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // fieldSixFiltered is replaced by the matches.
                        getSixNames(BbpsBillsActivity.this).clear();
                        setSixFiltered( BbpsBillsActivity.this,list);
                        getSixListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSixNames(BbpsBillsActivity.this)));

                    }
                    getSixAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

            fieldSixList.setAdapter(fieldSixAdapter);
            fieldSixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppData.fieldSixContents != null && AppData.fieldSixContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldSixContents.size(); s++) {
                            // Field-6 options are matched on billerCode and the tapped name.
                            if (AppData.fieldSixContents.get(s).getId().equals(billerCode) && AppData.fieldSixContents.get(s).getName().equals(getSixNames(BbpsBillsActivity.this).get(position))) {
                                getFieldSixNameView(BbpsBillsActivity.this).setText(AppData.fieldSixContents.get(s).getName());
                                // Stores the value read later by readField6Value.
                                setFieldSixValue( BbpsBillsActivity.this,AppData.fieldSixContents.get(s).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldSixContents.get(s).getValue());

                                break;
                            }
                        }

                    }
                }
            });


            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public void showFieldSevenDialog(final Context activity) {
        try {
            View view = View.inflate(activity, LayoutRes.dialog_search_list, null);
            // loadSevenNames fills billItems, the field-7 list.
            loadSevenNames();

            dialogTitle = view.findViewById(ResourceIds.dialog_title);
            billInfoListView = view.findViewById(ResourceIds.dialog_list);

            // billListAdapter and billInfoListView hold the field-7 adapter and list.
            billListAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, billItems);
            searchInput = view.findViewById(ResourceIds.search_input);
            // The hint is fieldSevenHint, set only when field 7 is a dropdown.
            searchInput.setHint(fieldSevenHint);

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        resetSevenFilter(BbpsBillsActivity.this);
                        getSevenListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSevenNames(BbpsBillsActivity.this)));
                    } else {
                        // Each keystroke reloads the full field-7 list before filtering.
                        resetSevenFilter(BbpsBillsActivity.this);
                        ArrayList list = new ArrayList(getSevenNames(BbpsBillsActivity.this).size());
                        for (int a =0; a<getSevenNames(BbpsBillsActivity.this).size(); a++){
                            String str = (String) getSevenNames(BbpsBillsActivity.this).get(a);
                            if (str.toLowerCase().contains(s.toString().toLowerCase())) {
                                list.add(str);
                            }
                        }
                        // billItems is replaced by the matches.
                        getSevenNames(BbpsBillsActivity.this).clear();
                        setSevenFiltered(BbpsBillsActivity.this,list);
                        getSevenListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, getSevenNames(BbpsBillsActivity.this)));
                    }
                    getSevenAdapter(BbpsBillsActivity.this).notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            billInfoListView.setAdapter(billListAdapter);
            billInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppData.fieldSevenContents != null && AppData.fieldSevenContents.size() > 0) {
                        for (int s = 0; s < AppData.fieldSevenContents.size(); s++) {
                            // Field-7 options are matched on billerCode and the tapped name.
                            if (AppData.fieldSevenContents.get(s).getId().equals(billerCode) && AppData.fieldSevenContents.get(s).getName().equals(getSevenNames(BbpsBillsActivity.this).get(position))) {
                                getFieldSevenNameView(BbpsBillsActivity.this).setText(AppData.fieldSevenContents.get(s).getName());
                                // Stores the value read later by readField7Value.
                                setFieldSevenValue( BbpsBillsActivity.this,AppData.fieldSevenContents.get(s).getValue());
                                getValueView(BbpsBillsActivity.this).setText(AppData.fieldSevenContents.get(s).getValue());

                                break;
                            }
                        }

                    }
                }
            });

            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            dialogBuilder.create().show();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Shows the field "eight" picker dialog, backed by the field-eight names of the current biller.
     * The search box narrows the list; tapping a row fills the name field and the value.
     */
    public void showEightDialog(Context context) {
        try {
            // Fields 8 and 9 use the listDialog layout, whose heading, list and search ids differ
            // from the other two layouts.
            final View dialogView = View.inflate(context, LayoutRes.listDialog, null);
            // loadEightNames fills eightNames for the current biller.
            loadEightNames();

            dialogTitle = (TextView) dialogView.findViewById(ResourceIds.dialogTitle);
            {
                eightListView = (ListView) dialogView.findViewById(ResourceIds.listView);
                eightAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_list_item_1, eightNames);
                etDialogSearch = (EditText) dialogView.findViewById(ResourceIds.searchInput);
                // The hint is eightHint, set when field 8 is a dropdown.
                etDialogSearch.setHint(eightHint);
                etDialogSearch
                        .addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence,
                                    int i, int j, int k) {

                                // An empty search reloads the full field-8 list.
                                if (charSequence.length() == 0) {
                                    resetEightNames(BbpsBillsActivity.this);
                                    getEightListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getEightNames(BbpsBillsActivity.this)));
                                } else {
                                    // Each keystroke reloads and filters field 8's names with a
                                    // case-insensitive substring test.
                                    resetEightNames(BbpsBillsActivity.this);
                                    List<String> temp = new ArrayList<>(getEightNames(BbpsBillsActivity.this).size());

                                    for (int n = 0; n < getEightNames(BbpsBillsActivity.this).size(); n++) {
                                        String block = (String) getEightNames(BbpsBillsActivity.this)
                                                .get(n);
                                        if (block
                                                .toLowerCase()
                                                .contains(
                                                        charSequence.toString().toLowerCase())) {
                                            temp.add(block);
                                        }
                                    }
                                    // The cast holds because temp was created as an ArrayList. The
                                    // reloaded list is cleared and replaced by the matches.
                                    getEightNames(BbpsBillsActivity.this).clear();
                                    setEightNames(BbpsBillsActivity.this,
                                            (ArrayList<String>) temp);
                                    getEightListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getEightNames(BbpsBillsActivity.this)));

                                }
                                // The adapter notified here is the one created when the dialog
                                // opened.
                                getEightAdapter(BbpsBillsActivity.this).notifyDataSetChanged();

                            }

                            @Override
                            public void afterTextChanged(
                                    Editable editable) {

                            }
                        });
                // The initial adapter shows every field-8 option of the biller.
                eightListView.setAdapter(eightAdapter);

                eightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long l) {
                        // The tapped row's text is matched by name against this biller's rows.
                        // The first entry with that name supplies the value, and break stops at
                        // it.
                        if (AppData.fieldEightContents != null
                                && AppData.fieldEightContents.size() > 0)
                            for (int n = 0; n < AppData.fieldEightContents.size(); n++)
                                if (AppData.fieldEightContents.get(n)
                                        .getId().equals(billerCode)
                                        && AppData.fieldEightContents.get(n)
                                        .getName()
                                        .equals(
                                                getEightNames(BbpsBillsActivity.this)
                                                        .get(i))) {
                                    getEightNameField(BbpsBillsActivity.this)
                                            .setText(
                                                    AppData.fieldEightContents
                                                            .get(n)
                                                            .getName());

                                    // Stores the value read later by readField8Value.
                                    setEightValue(BbpsBillsActivity.this,
                                            AppData.fieldEightContents
                                                    .get(n)
                                                    .getValue());

                                    getValueView(BbpsBillsActivity.this)
                                            .setText(
                                                    AppData.fieldEightContents
                                                            .get(n)
                                                            .getValue());

                                    break;
                                }


                    }

                });
            }
            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            }).setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    });
            dialogBuilder.create().show();

        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Shows the field "nine" picker dialog, backed by the field-nine names of the current biller.
     * The search box narrows the list; tapping a row fills the name field and the value.
     */
    public void showNineDialog(Context context) {
        try {
            // Field 9 also uses the listDialog layout.
            final View dialogView = View.inflate(context, LayoutRes.listDialog, null);
            // loadNineNames fills nineNames for the current biller.
            loadNineNames();

            dialogTitle = (TextView) dialogView.findViewById(ResourceIds.dialogTitle);
            {
                nineListView = (ListView) dialogView.findViewById(ResourceIds.listView);
                nineAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_list_item_1, nineNames);
                etDialogSearch = (EditText) dialogView.findViewById(ResourceIds.searchInput);
                // The hint is nineHint, set when field 9 is a dropdown.
                etDialogSearch.setHint(nineHint);

                etDialogSearch
                        .addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence,
                                    int i, int j, int k) {

                                // An empty search reloads the full field-9 list.
                                if (charSequence.length() == 0) {
                                    resetNineNames(BbpsBillsActivity.this);
                                    getNineListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getNineNames(BbpsBillsActivity.this)));
                                } else {
                                    // Each keystroke reloads and filters field 9's names
                                    // case-insensitively.
                                    resetNineNames(BbpsBillsActivity.this);
                                    List<String> temp = new ArrayList<>(getNineNames(BbpsBillsActivity.this).size());

                                    for (int n = 0; n < getNineNames(BbpsBillsActivity.this).size(); n++) {
                                        String block = (String) getNineNames(BbpsBillsActivity.this)
                                                .get(n);
                                        if (block
                                                .toLowerCase()
                                                .contains(
                                                        charSequence.toString().toLowerCase())) {
                                            temp.add(block);
                                        }
                                    }
                                    // The cast holds because temp is an ArrayList. nineNames is
                                    // replaced by the matches.
                                    getNineNames(BbpsBillsActivity.this).clear();
                                    setNineNames(BbpsBillsActivity.this,
                                            (ArrayList<String>) temp);
                                    getNineListView(BbpsBillsActivity.this).setAdapter(new ArrayAdapter<String>(
                                            BbpsBillsActivity.this.context,
                                            android.R.layout.simple_list_item_1,
                                            getNineNames(BbpsBillsActivity.this)));

                                }
                                getNineAdapter(BbpsBillsActivity.this).notifyDataSetChanged();

                            }

                            @Override
                            public void afterTextChanged(
                                    Editable editable) {

                            }
                        });
                // The initial adapter shows every field-9 option of the biller.
                nineListView.setAdapter(nineAdapter);

                nineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long l) {
                        // The tapped name is looked up among this biller's rows. The first
                        // matching entry wins and break stops at it.
                        if (AppData.fieldNineContents != null
                                && AppData.fieldNineContents.size() > 0)
                            for (int n = 0; n < AppData.fieldNineContents.size(); n++)
                                if (AppData.fieldNineContents.get(n)
                                        .getId().equals(billerCode)
                                        && AppData.fieldNineContents.get(n)
                                        .getName()
                                        .equals(
                                                getNineNames(BbpsBillsActivity.this)
                                                        .get(i))) {
                                    getNineNameField(BbpsBillsActivity.this)
                                            .setText(
                                                    AppData.fieldNineContents
                                                            .get(n)
                                                            .getName());

                                    // Stores the value read later by readField9Value.
                                    setNineValue(BbpsBillsActivity.this,
                                            AppData.fieldNineContents
                                                    .get(n)
                                                    .getValue());

                                    getValueView(BbpsBillsActivity.this)
                                            .setText(
                                                    AppData.fieldNineContents
                                                            .get(n)
                                                            .getValue());

                                    break;
                                }

                    }

                });
            }
            // The buttons only close the dialog.
            dialogBuilder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Select", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            }).setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    });

            dialogBuilder.create().show();
        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Filters the cached option-1 list by biller ID into a fresh local list.
     */
    public final void loadOneNames() {
        // A new list is assigned on each call, so an adapter built on the previous list keeps its
        // previous contents.
        fieldOneNames = new ArrayList<String>();
        if (AppData.fieldOneContents != null && AppData.fieldOneContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldOneContents.size(); n++) {
                // Keeps names only for entries whose id is billerCode, in AppData order. With ids
                // A, B, A and billerCode A, the names of entries 0 and 2 are kept.
                if (AppData.fieldOneContents.get(n)
                        .getId().equals(billerCode)) {
                    // count always equals the list size at each add, so add(count, ...) appends.
                    fieldOneNames.add(count,
                            AppData.fieldOneContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-10 list by biller ID into a fresh local list.
     */
    public final void loadTenNames() {
        // Builds fieldTenNames anew. A null or empty fieldTenContents leaves it empty.
        fieldTenNames = new ArrayList<String>();
        if (AppData.fieldTenContents != null && AppData.fieldTenContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldTenContents.size(); n++) {
                // With three field-10 entries of which one has the current biller's id, the list
                // ends with that one name.
                if (AppData.fieldTenContents.get(n)
                        .getId().equals(billerCode)) {
                    fieldTenNames.add(count,
                            AppData.fieldTenContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-2 list by biller ID into a fresh local list.
     */
    public final void loadTwoNames() {
        // Builds billItemList, the field-2 names, anew on each call.
        billItemList = new ArrayList<String>();
        if (AppData.fieldTwoContents != null && AppData.fieldTwoContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldTwoContents.size(); n++) {
                // Entries for other billers are skipped, so switching biller changes the list the
                // next time it loads.
                if (AppData.fieldTwoContents.get(n)
                        .getId().equals(billerCode)) {
                    billItemList.add(count,
                            AppData.fieldTwoContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-3 list by biller ID into a fresh local list.
     */
    public final void loadThreeNames() {
        // Builds fieldThreeNames anew on each call.
        fieldThreeNames = new ArrayList<String>();
        if (AppData.fieldThreeContents != null && AppData.fieldThreeContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldThreeContents.size(); n++) {
                // Only entries whose id equals billerCode contribute their names, in AppData
                // order.
                if (AppData.fieldThreeContents.get(n)
                        .getId().equals(billerCode)) {
                    fieldThreeNames.add(count,
                            AppData.fieldThreeContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-4 list by biller ID into a fresh local list.
     */
    public final void loadFourNames() {
        // Builds fieldFourFiltered anew with the full field-4 list for the current biller.
        fieldFourFiltered = new ArrayList<String>();
        if (AppData.fieldFourContents != null && AppData.fieldFourContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldFourContents.size(); n++) {
                // Entries of other billers are skipped, and duplicate names of the same biller are
                // both kept.
                if (AppData.fieldFourContents.get(n)
                        .getId().equals(billerCode)) {
                    fieldFourFiltered.add(count,
                            AppData.fieldFourContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-5 list by biller ID into a fresh local list.
     */
    public final void loadFiveNames() {
        // Builds fieldFiveFiltered anew with the full field-5 list for the current biller.
        fieldFiveFiltered = new ArrayList<String>();
        if (AppData.fieldFiveContents != null && AppData.fieldFiveContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldFiveContents.size(); n++) {
                // Only entries whose id equals billerCode are kept, in AppData order.
                if (AppData.fieldFiveContents.get(n)
                        .getId().equals(billerCode)) {
                    fieldFiveFiltered.add(count,
                            AppData.fieldFiveContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-6 list by biller ID into a fresh local list.
     */
    public final void loadSixNames() {
        // Builds fieldSixFiltered anew with the full field-6 list for the current biller.
        fieldSixFiltered = new ArrayList<String>();
        if (AppData.fieldSixContents != null && AppData.fieldSixContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldSixContents.size(); n++) {
                // Only entries whose id equals billerCode are kept, in AppData order.
                if (AppData.fieldSixContents.get(n)
                        .getId().equals(billerCode)) {
                    fieldSixFiltered.add(count,
                            AppData.fieldSixContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-7 list by biller ID into a fresh local list.
     */
    public final void loadSevenNames() {
        // Builds billItems, the field-7 names, anew on each call.
        billItems = new ArrayList<String>();
        if (AppData.fieldSevenContents != null && AppData.fieldSevenContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldSevenContents.size(); n++) {
                // Only entries whose id equals billerCode are kept, in AppData order.
                if (AppData.fieldSevenContents.get(n)
                        .getId().equals(billerCode)) {
                    billItems.add(count,
                            AppData.fieldSevenContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-8 list by biller ID into a fresh local list.
     */
    public final void loadEightNames() {
        // Builds eightNames anew on each call.
        eightNames = new ArrayList<String>();
        if (AppData.fieldEightContents != null && AppData.fieldEightContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldEightContents.size(); n++) {
                // Only entries whose id equals billerCode are kept, in AppData order.
                if (AppData.fieldEightContents.get(n)
                        .getId().equals(billerCode)) {
                    eightNames.add(count,
                            AppData.fieldEightContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Filters the cached option-9 list by biller ID into a fresh local list.
     */
    public final void loadNineNames() {
        // Builds nineNames anew on each call.
        nineNames = new ArrayList<String>();
        if (AppData.fieldNineContents != null && AppData.fieldNineContents.size() > 0) {
            int count = 0;
            for (int n = 0; n < AppData.fieldNineContents.size(); n++) {
                // Only entries whose id equals billerCode are kept, in AppData order.
                if (AppData.fieldNineContents.get(n)
                        .getId().equals(billerCode)) {
                    nineNames.add(count,
                            AppData.fieldNineContents
                                    .get(n)
                                    .getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Resolves a human-readable file name from a content URI or file URI.
     * Handles both {@code content://} (queried via ContentResolver) and
     * {@code file://} (decoded with URLDecoder) schemes.
     *
     * @param uri URI obtained from an activity result
     * @return display name, or empty string on failure
     */
    public String resolveFileName(Uri uri) {
        try {
            String filePath = uri.toString();
            String fileName = "";
            File file = new File(filePath);

            // Content URIs are resolved through the resolver's display-name column, because the
            // URI text itself does not carry a usable name.
            if (filePath.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null,
                            null, null);
                    // Only the first row is read, and no row leaves the name as "".
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor
                                .getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        fileName = cursor.getString(index);
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when reading the
                    // name fails.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (filePath.startsWith("file://")) {
                fileName = file.getName();
                fileName = URLDecoder.decode(fileName, "UTF-8");

            }
            // Other schemes fall through and return "".
            return fileName;
        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Converts a {@link Bitmap} to a Base64-encoded JPEG string at 80% quality.
     */
    public String encodeBitmapBase64(Bitmap bm) {
        // A null bitmap gives "" without touching the encoder.
        if (bm != null) {
            try {
                ByteArrayOutputStream bYtE = new ByteArrayOutputStream();
                // The bitmap is always written as JPEG at quality 80, so a transparent PNG loses
                // its alpha channel.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bYtE);
                byte[] byteArray = bYtE.toByteArray();
                // NO_WRAP keeps the Base64 on a single line, ready to be sent as a request value.
                String encodedString = Base64.encodeToString(byteArray,
                        Base64.NO_WRAP);
                return encodedString.toString();
            } catch (final Exception e) {
                Log.e("Exception", " == " + e);
                ErrorReporter.getInstance().log(TAG);
                ErrorReporter.getInstance().recordException(e);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Sends the bill request with the biller, operator, customer number and field values
     * when the network is available; otherwise shows an alert.
     */
    public final void submitBillPayment(String billerCode, String operatorCode,
                                        String field1Value, String field2Value, String field3Value,
                                        String field4Value, String field5Value, String field6Value,
                                        String field7Value, String field8Value, String field9Value,
                                        String field10Value
    ) {
        try {

            // The request is sent only when the network is available. Otherwise the user sees the
            // no-internet alert and no progress dialog is opened.
            if (AlertDialogHelper.Companion
                    .isNetworkAvailable(context)) {

                // This progress dialog is closed in onResponse when the view-bill reply arrives.
                loadingDialog = alertDialogHelper
                        .createDialog(context, DialogType.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                // Every request carries the API token from the helper.
                params.put(ApiConstants.apiTokenKey,
                        alertDialogHelper.getApiToken());
                // mnKey receives the first parameter, which the fetch click fills with the number
                // entry's text, and opKey receives the biller code.
                params.put(ApiConstants.mnKey, billerCode);
                params.put(ApiConstants.opKey, operatorCode);
                // The customer mobile is read from confirmInput here. validateElectricityNumber
                // has already emptied it when the customer-mobile check does not apply.
                params.put(ApiConstants.custMnKey, confirmInput.getText().toString()
                        .trim());
                // Field values go under fieldKey1 to fieldKey10 in order. A null value, such as an
                // unpicked dropdown, is stored as null, which HashMap allows.
                params.put(ApiConstants.fieldKey1, field1Value);
                params.put(ApiConstants.fieldKey2, field2Value);
                params.put(ApiConstants.fieldKey3, field3Value);
                params.put(ApiConstants.fieldKey4, field4Value);
                params.put(ApiConstants.fieldKey5, field5Value);
                params.put(ApiConstants.fieldKey6, field6Value);
                params.put(ApiConstants.fieldKey7, field7Value);
                params.put(ApiConstants.fieldKey8, field8Value);
                params.put(ApiConstants.fieldKey9, field9Value);
                params.put(ApiConstants.fieldKey10, field10Value);
                // The format key asks for a JSON reply.
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                // The reply comes back through responseCallback, which onCreate sets to this
                // activity.
                RequestService.getInstance(context)
                        .sendRequest(responseCallback,
                                ApiConstants.viewBillUrl,
                                params);
            } else {

                // The no-internet alert is shown instead of a request.
                alertDialogHelper.showAlert(
                        context,
                        DialogType.ALERT,
                        getString(StringRes.noInternetTitle),
                        getString(StringRes.noInternetMessage));
            }

        } catch (final Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(
                    TAG + " GETALOP");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public final void bindOperatorForm() {
        TextView amountView;
        try {
            // The logo is loaded from billerId, so a new biller's icon replaces the previous one
            // on each bind.
            logoImage = findViewById(ResourceIds.logo);
            Picasso.get().load(billerId).into(logoImage);
            statusView = findViewById(ResourceIds.header);
            statusView.setText(billerName);

            // The number entry gets focus, and a watcher keyed on its view id validates it while
            // the user types.
            amountInput2 = findViewById(ResourceIds.amountEdit1);
            highlightField(amountInput2);
            mobileErrorText = findViewById(ResourceIds.errorTextView1);
            amountView = amountInput2;
            // FieldTextWatcher dispatches on the view id it was given, so one class serves the
            // number, amount and customer mobile entries.
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            // The amount entry's watcher validates the amount and keeps the pay button label in
            // step with it.
            amountInput3 = findViewById(ResourceIds.amountEdit2);
            amountLabel = findViewById(ResourceIds.amountLabel2);
            noteText = findViewById(ResourceIds.note);
            amountView = amountInput3;
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            // The customer mobile entry is watched too, running validateElectricityNumber on
            // non-empty text.
            confirmInput = findViewById(ResourceIds.editText3);
            highlightField(confirmInput);
            confirmLabel = findViewById(ResourceIds.amountLabel3);
            amountView = confirmInput;
            amountView.addTextChangedListener(new FieldTextWatcher(amountView));

            // Both pay buttons and the fetch button route to onClick in this activity.
            payButton = findViewById(ResourceIds.paybutton);
            findViewById(ResourceIds.paybutton).setOnClickListener(this);

            // fetch bill button
            findViewById(ResourceIds.fetchbill).setOnClickListener(this);

            findViewById(ResourceIds.paybutton3).setOnClickListener(this);
            // Tapping the operator row opens the operator selection screen.
            findViewById(ResourceIds.operator_select_ll).setOnClickListener(this);

            // The keyboard stays hidden when the form is first shown, even though focus was
            // requested above.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Views of the bill details block, which onResponse fills after a successful fetch.
            addInfoTextView = findViewById(ResourceIds.infoText);
            infoText1 = findViewById(ResourceIds.infoText1);
            amountText = findViewById(ResourceIds.amount);
            billNumberView = findViewById(ResourceIds.billno);
            billAmountView = findViewById(ResourceIds.billamount);
            billDateView = findViewById(ResourceIds.billdate);
            billPeriodView = findViewById(ResourceIds.billperiod);
            hiddenInfoView1 = findViewById(ResourceIds.billamount1);
            descriptionText = findViewById(ResourceIds.billamount2);
            billDueDateView = findViewById(ResourceIds.billDueDate);
            hintView = findViewById(ResourceIds.billamounttext);
            detailView = findViewById(ResourceIds.billtype);

            // The amount option checkboxes that onResponse fills and wires.
            amountCheckBox1 = findViewById(ResourceIds.checkbox1);
            amountCheckBox2 = findViewById(ResourceIds.checkbox2);
            amountCheckBox3 = findViewById(ResourceIds.checkbox3);
            amountCheckBox4 = findViewById(ResourceIds.checkbox4);
            amountCheckBox5 = findViewById(ResourceIds.checkbox5);

            findViewById(ResourceIds.fetchbill).setOnClickListener(this);
            // The bill details block starts hidden on every bind, so a fetched bill from another
            // biller is not left on screen.
            findViewById(ResourceIds.billdetails).setVisibility(View.GONE);
            // load data fields on the labels and edit texts of the matching enabled operator
            if (AppData.operators != null && AppData.operators.size() > 0) {
                // Every matching, enabled entry is applied, with no break. If two enabled entries
                // share the code, the later one's settings are the ones that remain.
                for (int i = 0; i < AppData.operators.size(); i++) {
                    if (AppData.operators.get(i).getProvidercode().equals(billerCode) && AppData.operators.get(i).getIsenabled().equals("true")) {
                        amountInput2.setHint(AppData.operators.get(i).getMnlabel());  //mobile number label
                        // The biller's number length limits replace the defaults used by
                        // validateNumber.
                        minLength = AppData.operators.get(i).getMnlengthmin();
                        maxLength = AppData.operators.get(i).getMnlengthmax();
                        // A data type other than ALPHANUMERIC or NUMERIC leaves the previous input
                        // type of the number entry in place.
                        if (AppData.operators.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                            amountInput2.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (AppData.operators.get(i).getMndatatype().equals("NUMERIC")) {
                            amountInput2.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        // Apply input type restriction for fastagCategory
                        if (billType.equals(ApiConstants.fastagCategory)) {
                            // Fastag numbers are typed as text with capitals, overriding the data
                            // type chosen just above.
                            amountInput2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        }
                        amountInput3.setHint(AppData.operators.get(i).getAmtlabel());
                        // The biller's amount limits replace the defaults used by validateAmount.
                        minAmount = AppData.operators.get(i).getMinamt();
                        maxAmount = AppData.operators.get(i).getMaxamt();
                        // Set fixed price if provided
                        if (amountKeyListener == null) amountKeyListener = amountInput3.getKeyListener();
                        // A fixed-price biller gets its price in the entry, and the entry is
                        // locked. Setting the text fires the amount watcher, so the pay button
                        // shows the price.
                        if (AppData.operators.get(i).getIsfixedprice().equals("true")) {
                            amountInput3.setText(AppData.operators.get(i).getPrice());
                            amountInput3.setFocusable(false);
                            amountInput3.setEnabled(false);
                            amountInput3.setCursorVisible(false);
                            // A null key listener blocks typing even if the view regains focus.
                            amountInput3.setKeyListener(null);
                            amountInput3.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            // Restoring the saved key listener and re-enabling the view undoes an
                            // earlier fixed-price biller's lock. setFocusableInTouchMode(true)
                            // also makes the view focusable again.
                            amountInput3.setKeyListener(amountKeyListener);
                            amountInput3.setEnabled(true);
                            amountInput3.setFocusableInTouchMode(true);
                            amountInput3.setCursorVisible(true);
                        }
                        // The biller's note is shown as the hint of the note view.
                        noteText.setHint(AppData.operators.get(i).getNote());

                        // Each field block first looks up its views and empties every input, so
                        // values typed for a previous biller do not carry over.
                        field1TextContainer = findViewById(ResourceIds.field1_text_container);
                        field1TextInput = findViewById(ResourceIds.field1_text_input);
                        field1TextInput.setText("");
                        field1TextLabel = findViewById(ResourceIds.field1_text_label);
                        field1MultilineContainer = findViewById(ResourceIds.field1_multiline_container);
                        field1MultilineInput = findViewById(ResourceIds.field1_multiline_input);
                        field1MultilineInput.setText("");
                        field1MultilineLabel = findViewById(ResourceIds.field1_multiline_label);
                        field1DropdownContainer = findViewById(ResourceIds.field1_dropdown_container);
                        field1DropdownInput = findViewById(ResourceIds.field1_dropdown_input);
                        field1DropdownInput.setText("");
                        // The dropdown icon opens the field-1 picker through onClick.
                        findViewById(ResourceIds.ic_field1_dropdown).setOnClickListener(this);
                        field1FileContainer = findViewById(ResourceIds.field1_file_container);
                        field1FileLabel = findViewById(ResourceIds.field1__file_label);
                        field1FileLabel.setText("");
                        // ic_field1 starts a PDF pick with request code 111, and photo_btn_field1
                        // starts an image pick with request code 101.
                        findViewById(ResourceIds.ic_field1).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field1).setOnClickListener(this);
                        field1FileIcon = findViewById(ResourceIds.field1_file_icon);

                        // A biller chosen after another starts with every field variant hidden.
                        hasField1 = field1IsTextbox = field1IsMultiline = field1IsDropdown = field1IsFile = false;
                        // The stored dropdown and file values are cleared together with the flags,
                        // so the readers return "" or null until the user enters something for
                        // this biller.
                        field1SelectedValue = field1FileValue = null;
                        hideAll(field1TextContainer, field1MultilineContainer, field1DropdownContainer, field1FileContainer);
                        // Check if Field 1 is enabled
                        if (AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("textbox")) {
                            hasField1 = true;
                            field1IsTextbox = true;
                            field1TextContainer.setVisibility(View.VISIBLE);
                            field1TextInput.setHint(AppData.operators.get(i).getField1label());
                            // Unknown data types fall back to plain text for field 1.
                            if (AppData.operators.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                field1TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField1datatype().equals("NUMERIC")) {
                                field1TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else{
                                field1TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            // Apply input type restriction for fastagCategory
                            if (billType.equals(ApiConstants.fastagCategory)) {
                                // Field 1 of a fastag biller is typed as text with capitals,
                                // regardless of its data type.
                                field1TextInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                            }
                            // The field's mandatory setting is stored in field1Mandatory.
                            // Each variant branch sets it, and the hidden branch leaves it
                            // unchanged.
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();

                        } else if(AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("textboxmultiline")){
                            hasField1 = true;
                            field1IsMultiline = true;
                            field1MultilineContainer.setVisibility(View.VISIBLE);
                            field1MultilineInput.setHint(AppData.operators.get(i).getField1label());
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();

                        } else if(AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("dropdown")){
                            hasField1 = true;
                            field1IsDropdown = true;
                            field1DropdownContainer.setVisibility(View.VISIBLE);
                            // The label is kept for the picker's search hint as well as shown in
                            // the dropdown entry.
                            field1Label = AppData.operators.get(i).getField1label();
                            field1DropdownInput.setHint(field1Label);
                            // Preloads field 1's names. The picker reloads them again each time it
                            // opens.
                            loadOneNames();
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();

                        } else if(AppData.operators.get(i).getShowfield1().equals("true") && AppData.operators.get(i).getField1type().equals("file")){
                            hasField1 = true;
                            field1IsFile = true;
                            field1FileContainer.setVisibility(View.VISIBLE);
                            field1FileLabel.setHint(AppData.operators.get(i).getField1label());
                            // For the file variant, the preview icon starts hidden.
                            field1FileIcon.setVisibility(View.GONE);
                            field1Mandatory = AppData.operators.get(i).isField1ismandatory();

                        }
                        else{ // field not shown: hide every variant
                            // Not shown: the flags are cleared again, and the four containers stay
                            // hidden.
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

                        // Field 2 uses the same view lookups, the same reset and the same PDF and
                        // image buttons, with request codes 112 and 102.
                        field2TextContainer = findViewById(ResourceIds.field2_text_container);
                        field2TextInput = findViewById(ResourceIds.field2_text_input);
                        field2TextInput.setText("");
                        field2TextLabel = findViewById(ResourceIds.field2_text_label);
                        field2MultilineContainer = findViewById(ResourceIds.field2_multiline_container);
                        field2MultilineInput = findViewById(ResourceIds.field2_multiline_input);
                        field2MultilineInput.setText("");
                        field2MultilineLabel = findViewById(ResourceIds.field2_multiline_label);
                        field2DropdownContainer = findViewById(ResourceIds.field2_dropdown_container);
                        field2DropdownInput = findViewById(ResourceIds.field2_dropdown_input);
                        field2DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field2_dropdown).setOnClickListener(this);
                        field2FileContainer = findViewById(ResourceIds.field2_file_container);
                        field2FileLabel = findViewById(ResourceIds.field2__file_label);
                        field2FileLabel.setText("");
                        findViewById(ResourceIds.ic_field2).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field2).setOnClickListener(this);
                        field2FileIcon = findViewById(ResourceIds.field2_file_icon);

                        // Clears field 2's flags and stored values before its config is applied.
                        hasField2 = field2IsTextbox = field2IsMultiline = field2IsDropdown = field2IsFile = false;
                        field2SelectedValue = field2FileValue = null;
                        hideAll(field2TextContainer, field2MultilineContainer, field2DropdownContainer, field2FileContainer);
                        // Check if Field 2 is enabled
                        if (AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("textbox")) {
                            hasField2 = true;
                            field2IsTextbox = true;
                            field2TextContainer.setVisibility(View.VISIBLE);
                            field2TextInput.setHint(AppData.operators.get(i).getField2label());
                            // Field 2's data type picks its input type, and unknown types fall
                            // back to plain text.
                            if (AppData.operators.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                field2TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField2datatype().equals("NUMERIC")) {
                                field2TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field2TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();

                        }  else if(AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("textboxmultiline")){
                            hasField2 = true;
                            field2IsMultiline = true;
                            field2MultilineContainer.setVisibility(View.VISIBLE);
                            field2MultilineInput.setHint(AppData.operators.get(i).getField2label());
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();

                        } else if (AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("dropdown")) {
                            hasField2 = true;
                            field2IsDropdown = true;
                            field2DropdownContainer.setVisibility(View.VISIBLE);
                            // field2Label becomes the hint of both the dropdown entry and the
                            // field-2 picker's search box.
                            field2Label = AppData.operators.get(i).getField2label();
                            field2DropdownInput.setHint(field2Label);
                            // Preloads field 2's names into billItemList.
                            loadTwoNames();
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();

                        }else if(AppData.operators.get(i).getShowfield2().equals("true") && AppData.operators.get(i).getField2type().equals("file")){
                            hasField2 = true;
                            field2IsFile = true;
                            field2FileContainer.setVisibility(View.VISIBLE);
                            field2FileLabel.setHint(AppData.operators.get(i).getField2label());
                            field2FileIcon.setVisibility(View.GONE);
                            field2Mandatory = AppData.operators.get(i).isField2ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            // Not shown: field 2's flags are cleared and its containers hidden.
                            hasField2 = false;
                            field2IsTextbox = false;
                            field2TextContainer.setVisibility(View.GONE);
                            field2IsMultiline = false;
                            field2MultilineContainer.setVisibility(View.GONE);
                            field2IsDropdown = false;
                            field2DropdownContainer.setVisibility(View.GONE);
                            field2IsFile = false;
                            field2FileContainer.setVisibility(View.GONE);

                        }

                        // Field 3 repeats the pattern, with request codes 113 and 103.
                        field3TextContainer = findViewById(ResourceIds.field3_text_container);
                        field3TextInput = findViewById(ResourceIds.field3_text_input);
                        field3TextInput.setText("");
                        field3TextLabel = findViewById(ResourceIds.field3_text_label);
                        field3MultilineContainer = findViewById(ResourceIds.field3_multiline_container);
                        field3MultilineInput = findViewById(ResourceIds.field3_multiline_input);
                        field3MultilineInput.setText("");
                        field3MultilineLabel = findViewById(ResourceIds.field3_multiline_label);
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


                        // Clears field 3's flags and stored values before its config is applied.
                        hasField3 = field3IsTextbox = field3IsMultiline = field3IsDropdown = field3IsFile = false;
                        field3SelectedValue = field3FileValue = null;
                        hideAll(field3TextContainer, field3MultilineContainer, field3DropdownContainer, field3FileContainer);
                        // Check if Field 3 is enabled
                        if (AppData.operators.get(i).getShowfield3().equals("true") && AppData.operators.get(i).getField3type().equals("textbox")){
                            hasField3 = true;
                            field3IsTextbox = true;
                            field3TextContainer.setVisibility(View.VISIBLE);
                            field3TextInput.setHint(AppData.operators.get(i).getField3label());
                            if (AppData.operators.get(i).getField3datatype().equals("ALPHANUMERIC")) {
                                field3TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField3datatype().equals("NUMERIC")) {
                                field3TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field3TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field3Mandatory = AppData.operators.get(i).isField3ismandatory();

                        }else if (AppData.operators.get(i).getShowfield3().equals("true") && AppData.operators.get(i).getField3type().equals("textboxmultiline")){
                            hasField3 = true;
                            field3IsMultiline = true;
                            field3MultilineContainer.setVisibility(View.VISIBLE);
                            field3MultilineInput.setHint(AppData.operators.get(i).getField3label());
                            field3Mandatory = AppData.operators.get(i).isField3ismandatory();

                        }else if (AppData.operators.get(i).getShowfield3().equals("true") && AppData.operators.get(i).getField3type().equals("dropdown")){
                            hasField3 = true;
                            field3IsDropdown = true;
                            field3DropdownContainer.setVisibility(View.VISIBLE);
                            // field3Label becomes the hint of the dropdown entry and of the
                            // field-3 picker.
                            field3Label = AppData.operators.get(i).getField3label();
                            field3DropdownInput.setHint(field3Label);
                            // Preloads field 3's names for the current biller.
                            loadThreeNames();
                            field3Mandatory = AppData.operators.get(i).isField3ismandatory();

                        }else if(AppData.operators.get(i).getShowfield3().equals("true") && AppData.operators.get(i).getField3type().equals("file")){
                            hasField3 = true;
                            field3IsFile = true;
                            field3FileContainer.setVisibility(View.VISIBLE);
                            field3FileLabel.setHint(AppData.operators.get(i).getField3label());
                            field3FileIcon.setVisibility(View.GONE);
                            field3Mandatory = AppData.operators.get(i).isField3ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField3 = false;
                            field3IsTextbox = false;
                            field3TextContainer.setVisibility(View.GONE);
                            field3IsMultiline = false;
                            field3MultilineContainer.setVisibility(View.GONE);
                            field3IsDropdown = false;
                            field3DropdownContainer.setVisibility(View.GONE);
                            field3IsFile = false;
                            field3FileContainer.setVisibility(View.GONE);

                        }


                        // Field 4 repeats the pattern, with request codes 114 and 104.
                        field4TextContainer = findViewById(ResourceIds.field4_text_container);
                        field4TextInput = findViewById(ResourceIds.field4_text_input);
                        field4TextInput.setText("");
                        field4TextLabel = findViewById(ResourceIds.field4_text_label);
                       field4MultilineContainer = findViewById(ResourceIds.field4_multiline_container);
                        field4MultilineInput = findViewById(ResourceIds.field4_multiline_input);
                        field4MultilineInput.setText("");
                       field4MultilineLabel = findViewById(ResourceIds.field4_multiline_label);
                        field4DropdownContainer = findViewById(ResourceIds.field4_dropdown_container);
                        field4DropdownInput = findViewById(ResourceIds.field4_dropdown_input);
                        field4DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field4_dropdown).setOnClickListener(this);
                        field4FileContainer = findViewById(ResourceIds.field4_file_container);
                        field4FileLabel = findViewById(ResourceIds.field4__file_label);
                        field4FileLabel.setText("");
                        findViewById(ResourceIds.ic_field4).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field4).setOnClickListener(this);
                        field4FileIcon = findViewById(ResourceIds.field4_file_icon);

                        // Clears field 4's flags and stored values before its config is applied.
                        hasField4 = field4IsTextbox = field4IsMultiline = field4IsDropdown = field4IsFile = false;
                        field4SelectedValue = field4FileValue = null;
                        hideAll(field4TextContainer, field4MultilineContainer, field4DropdownContainer, field4FileContainer);
                        // Check if Field 4 is enabled
                        if (AppData.operators.get(i).getShowfield4().equals("true") && AppData.operators.get(i).getField4type().equals("textbox")){
                            hasField4 = true;
                            field4IsTextbox = true;
                            field4TextContainer.setVisibility(View.VISIBLE);
                            field4TextInput.setHint(AppData.operators.get(i).getField4label());
                            if (AppData.operators.get(i).getField4datatype().equals("ALPHANUMERIC")) {
                                field4TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField4datatype().equals("NUMERIC")) {
                                field4TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field4TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            // field4Mandatory, declared near the end of the field list, is the
                            // flag that validateIdGroup checks.
                            field4Mandatory = AppData.operators.get(i).isField4ismandatory();

                        }else if(AppData.operators.get(i).getShowfield4().equals("true")  && AppData.operators.get(i).getField4type().equals("textboxmultiline")) {
                            hasField4 = true;
                            field4IsMultiline = true;
                            field4MultilineContainer.setVisibility(View.VISIBLE);
                            field4MultilineInput.setHint(AppData.operators.get(i).getField4label());
                            field4Mandatory = AppData.operators.get(i).isField4ismandatory();

                        }  else if(AppData.operators.get(i).getShowfield4().equals("true") && AppData.operators.get(i).getField4type().equals("dropdown")){
                            hasField4 = true;
                            field4IsDropdown = true;
                            field4DropdownContainer.setVisibility(View.VISIBLE);
                            // field4Label becomes the hint of the dropdown entry and of the
                            // field-4 picker.
                            field4Label = AppData.operators.get(i).getField4label();
                            field4DropdownInput.setHint(field4Label);
                            // Preloads fieldFourFiltered for the current biller.
                            loadFourNames();
                            field4Mandatory = AppData.operators.get(i).isField4ismandatory();

                        }else if(AppData.operators.get(i).getShowfield4().equals("true") && AppData.operators.get(i).getField4type().equals("file")){
                            hasField4 = true;
                            field4IsFile = true;
                            field4FileContainer.setVisibility(View.VISIBLE);
                            field4FileLabel.setHint(AppData.operators.get(i).getField4label());
                            field4FileIcon.setVisibility(View.GONE);
                            field4Mandatory = AppData.operators.get(i).isField4ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField4 = false;
                            field4IsTextbox = false;
                            field4TextContainer.setVisibility(View.GONE);
                            field4IsMultiline = false;
                            field4MultilineContainer.setVisibility(View.GONE);
                            field4IsDropdown = false;
                            field4DropdownContainer.setVisibility(View.GONE);
                            field4IsFile = false;
                            field4FileContainer.setVisibility(View.GONE);

                        }


                        // Field 5 repeats the pattern, with request codes 115 and 105.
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
                        field5FileContainer = findViewById(ResourceIds.field5_file_container);
                        field5FileLabel = findViewById(ResourceIds.field5__file_label);
                        field5FileLabel.setText("");
                        findViewById(ResourceIds.ic_field5).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field5).setOnClickListener(this);
                        field5FileIcon = findViewById(ResourceIds.field5_file_icon);

                        // Clears field 5's flags and stored values before its config is applied.
                        hasField5 = field5IsTextbox = field5IsMultiline = field5IsDropdown = field5IsFile = false;
                        field5SelectedValue = field5FileValue = null;
                        hideAll(field5TextContainer, field5MultilineContainer, field5DropdownContainer, field5FileContainer);
                        // Check if Field 5 is enabled
                        if (AppData.operators.get(i).getShowfield5().equals("true") && AppData.operators.get(i).getField5type().equals("textbox")){
                            hasField5 = true;
                            field5IsTextbox = true;
                            field5TextContainer.setVisibility(View.VISIBLE);
                            field5TextInput.setHint(AppData.operators.get(i).getField5label());
                            if (AppData.operators.get(i).getField5datatype().equals("ALPHANUMERIC")) {
                                field5TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField5datatype().equals("NUMERIC")) {
                                field5TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field5TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field5Mandatory = AppData.operators.get(i).isField5ismandatory();

                        }else if(AppData.operators.get(i).getShowfield5().equals("true") && AppData.operators.get(i).getField5type().equals("textboxmultiline")){
                            hasField5 = true;
                            field5IsMultiline = true;
                            field5MultilineContainer.setVisibility(View.VISIBLE);
                            field5MultilineInput.setHint(AppData.operators.get(i).getField5label());
                            field5Mandatory = AppData.operators.get(i).isField5ismandatory();

                        }else if(AppData.operators.get(i).getShowfield5().equals("true") && AppData.operators.get(i).getField5type().equals("dropdown")){
                            hasField5 = true;
                            field5IsDropdown = true;
                            field5DropdownContainer.setVisibility(View.VISIBLE);
                            // field5Label becomes the hint of the dropdown entry and of the
                            // field-5 picker.
                            field5Label = AppData.operators.get(i).getField5label();
                            field5DropdownInput.setHint(field5Label);
                            // Preloads fieldFiveFiltered for the current biller.
                            loadFiveNames();
                            field5Mandatory = AppData.operators.get(i).isField5ismandatory();

                        }else if(AppData.operators.get(i).getShowfield5().equals("true") && AppData.operators.get(i).getField5type().equals("file")){
                            hasField5 = true;
                            field5IsFile = true;
                            field5FileContainer.setVisibility(View.VISIBLE);
                            field5FileLabel.setHint(AppData.operators.get(i).getField5label());
                            field5FileIcon.setVisibility(View.GONE);
                            field5Mandatory = AppData.operators.get(i).isField5ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField5 = false;
                            field5IsTextbox = false;
                            field5TextContainer.setVisibility(View.GONE);
                            field5IsMultiline = false;
                            field5MultilineContainer.setVisibility(View.GONE);
                            field5IsDropdown = false;
                            field5DropdownContainer.setVisibility(View.GONE);
                            field5IsFile = false;
                            field5FileContainer.setVisibility(View.GONE);

                        }


                        // Field 6 repeats the pattern, with request codes 116 and 106.
                        field6TextContainer = findViewById(ResourceIds.field6_text_container);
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

                        // Clears field 6's flags and stored values before its config is applied.
                        hasField6 = field6IsTextbox = field6IsMultiline = field6IsDropdown = field6IsFile = false;
                        field6SelectedValue = field6FileValue = null;
                        hideAll(field6TextContainer, field6MultilineContainer, field6DropdownContainer, field6FileContainer);
                        // Check if Field 6 is enabled
                        if (AppData.operators.get(i).getShowfield6().equals("true") &&
                                AppData.operators.get(i).getField6type().equals("textbox")) {
                            hasField6 = true;
                            field6IsTextbox = true;
                            field6TextContainer.setVisibility(View.VISIBLE);
                            field6TextInput.setHint(AppData.operators.get(i).getField6label());
                            if (AppData.operators.get(i).getField6datatype().equals("ALPHANUMERIC")) {
                                field6TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField6datatype().equals("NUMERIC")) {
                                field6TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field6TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field6Mandatory = AppData.operators.get(i).isField6ismandatory();

                        }else if(AppData.operators.get(i).getShowfield6().equals("true") && AppData.operators.get(i).getField6type().equals("textboxmultiline")){
                            hasField6 = true;
                            field6IsMultiline = true;
                            field6MultilineContainer.setVisibility(View.VISIBLE);
                            field6MultilineInput.setHint(AppData.operators.get(i).getField6label());
                            field6Mandatory = AppData.operators.get(i).isField6ismandatory();

                        }else if(AppData.operators.get(i).getShowfield6().equals("true") && AppData.operators.get(i).getField6type().equals("dropdown")){
                            hasField6 = true;
                            field6IsDropdown = true;
                            field6DropdownContainer.setVisibility(View.VISIBLE);
                            // For field 6 the label is stored in fieldSixHint, which the picker
                            // uses as its search hint.
                            fieldSixHint = AppData.operators.get(i).getField6label();
                            field6DropdownInput.setHint(fieldSixHint);
                            // Preloads fieldSixFiltered for the current biller.
                            loadSixNames();
                            field6Mandatory = AppData.operators.get(i).isField6ismandatory();

                        }else if(AppData.operators.get(i).getShowfield6().equals("true") && AppData.operators.get(i).getField6type().equals("file")){
                            hasField6 = true;
                            field6IsFile = true;
                            field6FileContainer.setVisibility(View.VISIBLE);
                            field6FileLabel.setHint(AppData.operators.get(i).getField6label());
                            field6FileIcon.setVisibility(View.GONE);
                            field6Mandatory = AppData.operators.get(i).isField6ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField6 = false;
                            field6IsTextbox = false;
                            field6TextContainer.setVisibility(View.GONE);
                            field6IsMultiline = false;
                            field6MultilineContainer.setVisibility(View.GONE);
                            field6IsDropdown = false;
                            field6DropdownContainer.setVisibility(View.GONE);
                            field6IsFile = false;
                            field6FileContainer.setVisibility(View.GONE);
                        }


                        // Field 7 repeats the pattern, with request codes 117 and 107.
                        field7TextContainer = findViewById(ResourceIds.field7_text_container);
                        field7TextInput = findViewById(ResourceIds.field7_text_input);
                        field7TextInput.setText("");
                        field7TextLabel = findViewById(ResourceIds.field7_text_label);
                        field7MultilineContainer = findViewById(ResourceIds.field7_multiline_container);
                        field7MultilineInput = findViewById(ResourceIds.field7_multiline_input);
                        field7MultilineInput.setText("");
                        field7MultilineLabel = findViewById(ResourceIds.field7_multiline_label);
                        field7DropdownContainer = findViewById(ResourceIds.field7_dropdown_container);
                        field7DropdownInput = findViewById(ResourceIds.field7_dropdown_input);
                        field7DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field7_dropdown).setOnClickListener(this);
                        field7FileContainer = findViewById(ResourceIds.field7_file_container);
                        field7FileLabel = findViewById(ResourceIds.field7__file_label);
                        field7FileLabel.setText("");
                        findViewById(ResourceIds.ic_field7).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field7).setOnClickListener(this);
                        field7FileIcon = findViewById(ResourceIds.field7_file_icon);


                        // Clears field 7's flags and stored values before its config is applied.
                        hasField7 = field7IsTextbox = field7IsMultiline = field7IsDropdown = field7IsFile = false;
                        field7SelectedValue = field7FileValue = null;
                        hideAll(field7TextContainer, field7MultilineContainer, field7DropdownContainer, field7FileContainer);
                        // Check if Field 7 is enabled
                        if (AppData.operators.get(i).getShowfield7().equals("true") && AppData.operators.get(i).getField7type().equals("textbox")){
                            hasField7 = true;
                            field7IsTextbox = true;
                            field7TextContainer.setVisibility(View.VISIBLE);
                            field7TextInput.setHint(AppData.operators.get(i).getField7label());
                            if (AppData.operators.get(i).getField7datatype().equals("ALPHANUMERIC")) {
                                field7TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField7datatype().equals("NUMERIC")) {
                                field7TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field7TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field7Mandatory = AppData.operators.get(i).isField7ismandatory();

                        }else if(AppData.operators.get(i).getShowfield7().equals("true") && AppData.operators.get(i).getField7type().equals("textboxmultiline")){
                            hasField7 = true;
                            field7IsMultiline = true;
                            field7MultilineContainer.setVisibility(View.VISIBLE);
                            field7MultilineInput.setHint(AppData.operators.get(i).getField7label());
                            field7Mandatory = AppData.operators.get(i).isField7ismandatory();

                        } else if(AppData.operators.get(i).getShowfield7().equals("true") && AppData.operators.get(i).getField7type().equals("dropdown")){
                            hasField7 = true;
                            field7IsDropdown = true;
                            field7DropdownContainer.setVisibility(View.VISIBLE);
                            // For field 7 the label is stored in fieldSevenHint for the picker's
                            // search box.
                            fieldSevenHint = AppData.operators.get(i).getField7label();
                            field7DropdownInput.setHint(fieldSevenHint);
                            // Preloads billItems, the field-7 list.
                            loadSevenNames();
                            field7Mandatory = AppData.operators.get(i).isField7ismandatory();

                        }else if(AppData.operators.get(i).getShowfield7().equals("true") && AppData.operators.get(i).getField7type().equals("file")){
                            hasField7 = true;
                            field7IsFile = true;
                            field7FileContainer.setVisibility(View.VISIBLE);
                            field7FileLabel.setHint(AppData.operators.get(i).getField7label());
                            field7FileIcon.setVisibility(View.GONE);
                            field7Mandatory = AppData.operators.get(i).isField7ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField7 = false;
                            field7IsTextbox = false;
                            field7TextContainer.setVisibility(View.GONE);
                            field7IsMultiline = false;
                            field7MultilineContainer.setVisibility(View.GONE);
                            field7IsDropdown = false;
                            field7DropdownContainer.setVisibility(View.GONE);
                            field7IsFile = false;
                            field7FileContainer.setVisibility(View.GONE);

                        }


                        // Field 8 repeats the pattern, with request codes 118 and 108.
                        field8TextContainer = findViewById(ResourceIds.field8_text_container);
                        field8TextInput = findViewById(ResourceIds.field8_text_input);
                        field8TextInput.setText("");
                        field8TextLabel = findViewById(ResourceIds.field8_text_label);
                        field8MultilineContainer = findViewById(ResourceIds.field8_multiline_container);
                        field8MultilineInput = findViewById(ResourceIds.field8_multiline_input);
                        field8MultilineInput.setText("");
                        field8MultilineLabel = findViewById(ResourceIds.field8_multiline_label);
                        field8DropdownContainer = findViewById(ResourceIds.field8_dropdown_container);
                        field8DropdownInput = findViewById(ResourceIds.field8_dropdown_input);
                        field8DropdownInput.setText("");
                        findViewById(ResourceIds.ic_field8_dropdown).setOnClickListener(this);
                        field8FileContainer = findViewById(ResourceIds.field8_file_container);
                        field8FileLabel = findViewById(ResourceIds.field8__file_label);
                        field8FileLabel.setText("");
                        findViewById(ResourceIds.ic_field8).setOnClickListener(this);
                        findViewById(ResourceIds.photo_btn_field8).setOnClickListener(this);
                        field8FileIcon = findViewById(ResourceIds.field8_file_icon);


                        // Clears field 8's flags and stored values before its config is applied.
                        hasField8 = field8IsTextbox = field8IsMultiline = field8IsDropdown = field8IsFile = false;
                        field8SelectedValue = field8FileValue = null;
                        hideAll(field8TextContainer, field8MultilineContainer, field8DropdownContainer, field8FileContainer);
                        // Check if Field 8 is enabled
                        if (AppData.operators.get(i).getShowfield8().equals("true") && AppData.operators.get(i).getField8type().equals("textbox")){
                            hasField8 = true;
                            field8IsTextbox = true;
                            field8TextContainer .setVisibility(View.VISIBLE);
                            field8TextInput.setHint(AppData.operators.get(i).getField8label());
                            if (AppData.operators.get(i).getField8datatype().equals("ALPHANUMERIC")) {
                                field8TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField8datatype().equals("NUMERIC")) {
                                field8TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field8TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field8Mandatory = AppData.operators.get(i).isField8ismandatory();

                        }else if(AppData.operators.get(i).getShowfield8().equals("true") && AppData.operators.get(i).getField8type().equals("textboxmultiline")){
                            hasField8 = true;
                            field8IsMultiline = true;
                            field8MultilineContainer.setVisibility(View.VISIBLE);
                            field8MultilineInput.setHint(AppData.operators.get(i).getField8label());
                            field8Mandatory = AppData.operators.get(i).isField8ismandatory();

                        } else if(AppData.operators.get(i).getShowfield8().equals("true") && AppData.operators.get(i).getField8type().equals("dropdown")){
                            hasField8 = true;
                            field8IsDropdown = true;
                            field8DropdownContainer.setVisibility(View.VISIBLE);
                            // For field 8 the label is stored in eightHint for the picker's search
                            // box.
                            eightHint = AppData.operators.get(i).getField8label();
                            field8DropdownInput.setHint(eightHint);
                            // Preloads eightNames for the current biller.
                            loadEightNames();
                            field8Mandatory = AppData.operators.get(i).isField8ismandatory();

                        }else if(AppData.operators.get(i).getShowfield8().equals("true") && AppData.operators.get(i).getField8type().equals("file")){
                            hasField8 = true;
                            field8IsFile = true;
                            field8FileContainer.setVisibility(View.VISIBLE);
                            field8FileLabel.setHint(AppData.operators.get(i).getField8label());
                            field8FileIcon.setVisibility(View.GONE);
                            field8Mandatory = AppData.operators.get(i).isField8ismandatory();

                        }
                        else{  // field not shown: hide every variant
                            hasField8 = false;
                            field8IsTextbox = false;
                            field8TextContainer.setVisibility(View.GONE);
                            field8IsMultiline = false;
                            field8MultilineContainer.setVisibility(View.GONE);
                            field8IsDropdown = false;
                            field8DropdownContainer.setVisibility(View.GONE);
                            field8IsFile = false;
                            field8FileContainer.setVisibility(View.GONE);

                        }


                        // Field 9 repeats the pattern, with request codes 119 and 109.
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


                        // Clears field 9's flags and stored values before its config is applied.
                        hasField9 = field9IsTextbox = field9IsMultiline = field9IsDropdown = field9IsFile = false;
                        field9SelectedValue = field9FileValue = null;
                        hideAll(field9TextContainer, field9MultilineContainer, field9DropdownContainer, field9FileContainer);
                        // Check if Field 9 is enabled
                        if (AppData.operators.get(i).getShowfield9().equals("true") && AppData.operators.get(i).getField9type().equals("textbox")){
                            hasField9 = true;
                            field9IsTextbox = true;
                            field9TextContainer.setVisibility(View.VISIBLE);
                            field9TextInput.setHint(AppData.operators.get(i).getField9label());
                            if (AppData.operators.get(i).getField9datatype().equals("ALPHANUMERIC")) {
                                field9TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField9datatype().equals("NUMERIC")) {
                                field9TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field9TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field9Mandatory = AppData.operators.get(i).isField9ismandatory();

                        }else if(AppData.operators.get(i).getShowfield9().equals("true") && AppData.operators.get(i).getField9type().equals("textboxmultiline")){
                            hasField9 = true;
                            field9IsMultiline = true;
                            field9MultilineContainer.setVisibility(View.VISIBLE);
                            field9MultilineInput.setHint(AppData.operators.get(i).getField9label());
                            field9Mandatory = AppData.operators.get(i).isField9ismandatory();

                        }  else if (AppData.operators.get(i).getShowfield9().equals("true") && AppData.operators.get(i).getField9type().equals("dropdown")) {
                            hasField9 = true;
                            field9IsDropdown = true;
                            field9DropdownContainer.setVisibility(View.VISIBLE);
                            // For field 9 the label is stored in nineHint for the picker's search
                            // box.
                            nineHint = AppData.operators.get(i).getField9label();
                            field9DropdownInput.setHint(nineHint);
                            // Preloads nineNames for the current biller.
                            loadNineNames();
                            field9Mandatory = AppData.operators.get(i).isField9ismandatory();

                        }else if(AppData.operators.get(i).getShowfield9().equals("true") && AppData.operators.get(i).getField9type().equals("file")){
                            hasField9 = true;
                            field9IsFile = true;
                            field9FileContainer.setVisibility(View.VISIBLE);
                            field9FileLabel.setHint(AppData.operators.get(i).getField9label());
                            field9FileIcon.setVisibility(View.GONE);
                            field9Mandatory = AppData.operators.get(i).isField9ismandatory();

                        }
                        else{   // field not shown: hide every variant
                            hasField9 = false;
                            field9IsTextbox = false;
                            field9TextContainer.setVisibility(View.GONE);
                            field9IsMultiline = false;
                            field9MultilineContainer.setVisibility(View.GONE);
                            field9IsDropdown = false;
                            field9DropdownContainer.setVisibility(View.GONE);
                            field9IsFile = false;
                            field9FileContainer.setVisibility(View.GONE);

                        }

                        // Field 10 repeats the pattern, with request codes 1110 and 1010, since
                        // its number 10 is appended to the 11 and 10 prefixes.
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


                        // Clears field 10's flags and stored values before its config is applied.
                        hasField10 = field10IsTextbox = field10IsMultiline = field10IsDropdown = field10IsFile = false;
                        field10SelectedValue = field10FileValue = null;
                        hideAll(field10TextContainer, field10MultilineContainer, field10DropdownContainer, field10FileContainer);
                        // Check if Field 10 is enabled
                        if (AppData.operators.get(i).getShowfield10().equals("true") && AppData.operators.get(i).getField10type().equals("textbox")){
                            hasField10 = true;
                            field10IsTextbox = true;
                            field10TextContainer.setVisibility(View.VISIBLE);
                            field10TextInput.setHint(AppData.operators.get(i).getField10label());
                            if (AppData.operators.get(i).getField10datatype().equals("ALPHANUMERIC")) {
                                field10TextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (AppData.operators.get(i).getField10datatype().equals("NUMERIC")) {
                                field10TextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                field10TextInput.setInputType(InputType.TYPE_CLASS_TEXT);}
                            field10Mandatory = AppData.operators.get(i).isField10ismandatory();

                        }else if (AppData.operators.get(i).getShowfield10().equals("true") && AppData.operators.get(i).getField10type().equals("textboxmultiline")){
                            hasField10 = true;
                            field10IsMultiline = true;
                            field10MultilineContainer.setVisibility(View.VISIBLE);
                            field10MultilineInput.setHint(AppData.operators.get(i).getField10label());
                            field10Mandatory = AppData.operators.get(i).isField10ismandatory();

                        }else if (AppData.operators.get(i).getShowfield10().equals("true") && AppData.operators.get(i).getField10type().equals("dropdown")) {
                            hasField10 = true;
                            field10IsDropdown = true;
                            field10DropdownContainer.setVisibility(View.VISIBLE);
                            // For field 10 the label is stored in fieldTenHint for the picker's
                            // search box.
                            fieldTenHint = AppData.operators.get(i).getField10label();
                            field10DropdownInput.setHint(fieldTenHint);
                            // Preloads fieldTenNames for the current biller.
                            loadTenNames();
                            field10Mandatory = AppData.operators.get(i).isField10ismandatory();

                        }else if (AppData.operators.get(i).getShowfield10().equals("true") &&
                                AppData.operators.get(i).getField10type().equals("file")) {
                            hasField10 = true;
                            field10IsFile = true;
                            field10FileContainer.setVisibility(View.VISIBLE);
                            field10FileLabel.setHint(AppData.operators.get(i).getField10label());
                            field10FileIcon.setVisibility(View.GONE);
                            field10Mandatory = AppData.operators.get(i).isField10ismandatory();

                        }
                        else{   // field not shown: hide every variant
                            hasField10 = false;
                            field10IsTextbox = false;
                            field10TextContainer.setVisibility(View.GONE);
                            field10IsMultiline = false;
                            field10MultilineContainer.setVisibility(View.GONE);
                            field10IsDropdown = false;
                            field10DropdownContainer.setVisibility(View.GONE);
                            field10IsFile = false;
                            field10FileContainer.setVisibility(View.GONE);

                        }


                        // build validation messages from the labels
                        invalidInputMessage = "invalid " + AppData.operators.get(i).getMnlabel();
                        // Each alert text is "invalid " plus the matching label. An amount label
                        // of "Amount" gives "invalid Amount". Labels of hidden fields are used
                        // too, though those texts are never shown.
                        amountInvalidMessage = "invalid " + AppData.operators.get(i).getAmtlabel();
                        field1InvalidMessage = "invalid " + AppData.operators.get(i).getField1label();
                        field2InvalidMessage = "invalid " + AppData.operators.get(i).getField2label();
                        field3InvalidMessage = "invalid " + AppData.operators.get(i).getField3label();
                        field4InvalidMessage = "invalid " + AppData.operators.get(i).getField4label();
                        field5InvalidMessage = "invalid " + AppData.operators.get(i).getField5label();
                        field6InvalidMessage = "invalid " + AppData.operators.get(i).getField6label();
                        field7InvalidMessage = "invalid " + AppData.operators.get(i).getField7label();
                        field8InvalidMessage = "invalid " + AppData.operators.get(i).getField8label();
                        field9InvalidMessage = "invalid " + AppData.operators.get(i).getField9label();
                        field10InvalidMessage = "invalid " + AppData.operators.get(i).getField10label();

                        // Check if fetchbill service is enabled
                        billFetched = AppData.operators.get(i).isEnablefetchbill();

                        // With fetch enabled, the user must fetch the bill first. The pay button
                        // and the amount error label are hidden until then.
                        if (billFetched) {
                            findViewById(ResourceIds.fetchbill).setVisibility(View.VISIBLE); // Show the fetch bill button
                            findViewById(ResourceIds.imagelay).setVisibility(View.GONE);
                            findViewById(ResourceIds.amountLabel2).setVisibility(View.GONE);
                            findViewById(ResourceIds.paybutton).setVisibility(View.GONE);
                        } else {
                            // Without fetch, paying starts directly. This branch does not change
                            // amountLabel2, so the label keeps whatever visibility it had.
                            findViewById(ResourceIds.fetchbill).setVisibility(View.GONE); // Hide the fetch bill button
                            findViewById(ResourceIds.imagelay).setVisibility(View.VISIBLE);
                            findViewById(ResourceIds.paybutton).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Show the button layout only for electricity bills when the helper reports it available
            if (alertDialogHelper.isCustomerMobileEnabled() && billType.equals("Electricity")) {
                // The customer mobile row is shown only for electricity bills when the helper
                // enables it. validateElectricityNumber applies the same condition.
                findViewById(ResourceIds.buttonLayout).setVisibility(View.VISIBLE);
            } else {
                findViewById(ResourceIds.buttonLayout).setVisibility(View.GONE);

            }



        } catch (Exception e) {
            // Any failure while binding is reported. Fields bound before the failure stay as they
            // are.
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().recordMessage(TAG + "UI");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Hides every variant of one biller field before the biller's config shows one of them.
     */
    public static void hideAll(View... views) {
        // Sets each given view to GONE. It is called with the four containers of one field, before
        // the branch that may show one of them.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRechargeComplete(AlertDialogHelper alertDialogHelper, String responseMessage, String status, Map<String, String> receipt) {
        try {
            // A finished recharge rebinds the form, which clears and reconfigures every field for
            // the current biller.
            bindOperatorForm();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    // Request codes 10x carry a picked image, 11x a picked file path.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are a prefix, 10 for an image or 11 for a file, followed by the field
        // number, so field 10 uses 1010 and 1110. data is read only after the RESULT_OK check.
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are processed, so a cancelled picker leaves the field's label and
        // stored value as they were.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            super.onActivityResult(requestCode, resultCode, data);
            // Image picks for field 1 show the name, preview the image and store it as Base64
            // JPEG.
            if (requestCode == 101) {
                try {
                    String imageName = resolveFileName(uri);
                    field1FileLabel.setText(imageName);
                    // setImageURI decodes the image into the ImageView, and the bitmap is read
                    // back from it.
                    field1FileIcon.setImageURI(uri);
                    // The cast assumes a BitmapDrawable. Any failure here is caught, and
                    // field1FileValue then keeps its previous value.
                    Bitmap bitmap = ((BitmapDrawable) field1FileIcon.getDrawable()).getBitmap();
                    // Field 1's attachment is kept as Base64 in field1FileValue, and the same
                    // happens for field2FileValue to field10FileValue for fields 2 to 10.
                    field1FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (requestCode == 111) {
                // Document picks for field 1 store the raw file bytes as Base64 without
                // re-encoding, and a toast shows the file name.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String imageName = resolveFileName(uri);
                        field1FileLabel.setText(imageName);
                        // encodeFileFromPath returns "" when the document cannot be read. The
                        // mandatory check treats "" as empty.
                        field1FileValue = encodeFileFromPath(uri.toString());
                        Toast.makeText(this, field1FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        ErrorReporter.getInstance().recordException(e);
                    }

                } else {
                    Toast.makeText(this, getResources().getString(StringRes.pickCancelledMessage), Toast.LENGTH_LONG).show();
                }
            }
            // Each field has its own if chain, and each request code matches exactly one branch
            // across all of them.
            if (requestCode == 102) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 2's image preview and encoding follow the same steps as field 1.
                    field2FileLabel.setText(imageName);
                    field2FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field2FileIcon.getDrawable()).getBitmap();
                    // Field 2's attachment goes into field2FileValue, and each later field shifts one
                    // letter, so field 3 uses B and field 10 uses I.
                    field2FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 112) {
                try {
                    String imageName = resolveFileName(uri);
                    field2FileLabel.setText(imageName);
                    // Field 2's document bytes are stored as Base64.
                    field2FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field2FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 103) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 3's image path follows the field-1 steps.
                    field3FileLabel.setText(imageName);
                    field3FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field3FileIcon.getDrawable()).getBitmap();
                    field3FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 113) {
                try {
                    String imageName = resolveFileName(uri);
                    field3FileLabel.setText(imageName);
                    // Field 3's document bytes are stored as Base64.
                    field3FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field3FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 104) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 4's image path follows the field-1 steps.
                    field4FileLabel.setText(imageName);
                    field4FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field4FileIcon.getDrawable()).getBitmap();
                    field4FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 114) {
                try {
                    String imageName = resolveFileName(uri);
                    field4FileLabel.setText(imageName);
                    // Field 4's document bytes are stored as Base64.
                    field4FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field4FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 105) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 5's image path follows the field-1 steps.
                    field5FileLabel.setText(imageName);
                    field5FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field5FileIcon.getDrawable()).getBitmap();
                    field5FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 115) {
                try {
                    String imageName = resolveFileName(uri);
                    field5FileLabel.setText(imageName);
                    // Field 5's document bytes are stored as Base64.
                    field5FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field5FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 106) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 6's image path follows the field-1 steps.
                    field6FileLabel.setText(imageName);
                    field6FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field6FileIcon.getDrawable()).getBitmap();
                    field6FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 116) {
                try {
                    String imageName = resolveFileName(uri);
                    field6FileLabel.setText(imageName);
                    // Field 6's document bytes are stored as Base64.
                    field6FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field6FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 107) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 7's image path follows the field-1 steps.
                    field7FileLabel.setText(imageName);
                    field7FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field7FileIcon.getDrawable()).getBitmap();
                    field7FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 117) {
                try {
                    String imageName = resolveFileName(uri);
                    field7FileLabel.setText(imageName);
                    // Field 7's document bytes are stored as Base64.
                    field7FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field7FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 108) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 8's image path follows the field-1 steps.
                    field8FileLabel.setText(imageName);
                    field8FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field8FileIcon.getDrawable()).getBitmap();
                    field8FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 118) {
                try {
                    String imageName = resolveFileName(uri);
                    field8FileLabel.setText(imageName);
                    // Field 8's document bytes are stored as Base64.
                    field8FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field8FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 109) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 9's image path follows the field-1 steps.
                    field9FileLabel.setText(imageName);
                    field9FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field9FileIcon.getDrawable()).getBitmap();
                    field9FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 119) {
                try {
                    String imageName = resolveFileName(uri);
                    field9FileLabel.setText(imageName);
                    // Field 9's document bytes are stored as Base64.
                    field9FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field9FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            }
            // Field 10 uses request codes 1010 for an image and 1110 for a document.
            if (requestCode == 1010) {
                try {
                    String imageName = resolveFileName(uri);
                    field10FileLabel.setText(imageName);
                    // The field-10 image preview and encoding match those of the other fields.
                    field10FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field10FileIcon.getDrawable()).getBitmap();
                    field10FileValue = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 1110) {
                try {
                    String imageName = resolveFileName(uri);
                    field10FileLabel.setText(imageName);
                    // Field 10's document bytes are stored as Base64.
                    field10FileValue = encodeFileFromPath(uri.toString());
                    Toast.makeText(this, field10FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
        }
    }

    public final boolean validateNumber() {
        try {
            // The trimmed length is checked against the biller's limits. With minLength 10 and
            // maxLength 10, "98765" fails here and "98765432101" fails on the next check.
            if (amountInput2.getText().toString().trim().length() < minLength) {
                mobileErrorText.setText(invalidInputMessage);
                mobileErrorText.setVisibility(View.VISIBLE);
                highlightField(amountInput2);
                return false;
            } else if (amountInput2.getText().toString().trim().length() > maxLength) {
                mobileErrorText.setText(invalidInputMessage);
                mobileErrorText.setVisibility(View.VISIBLE);
                highlightField(amountInput2);
                return false;
            } else {
                // A valid number hides the error and keeps focus on the entry.
                mobileErrorText.setVisibility(View.GONE);
                highlightField(amountInput2);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  validateNumber");
            ErrorReporter.getInstance().recordException(e);
            // An exception counts as valid here, unlike the other validators, so the fetch and pay
            // chains move on to the next check.
            return true;
        }
    }

    public final boolean validateElectricityNumber() {
        try {


            // The customer mobile check applies only when the row is shown, meaning electricity
            // bills with the helper's customer-mobile setting on.
            if (alertDialogHelper.isCustomerMobileEnabled() && billType.equals("Electricity")) {
                if (confirmInput.getText().toString().trim().length() < 1) {
                    confirmLabel.setText(getString(StringRes.emptyNumberMessage));
                    confirmLabel.setVisibility(View.VISIBLE);
                    highlightField(confirmInput);
                    return false;
                } else if (confirmInput.getText().toString().trim().length() <= 9) {
                    confirmLabel.setText(getString(StringRes.invalidNumberMessage));
                    confirmLabel.setVisibility(View.VISIBLE);
                    highlightField(confirmInput);
                    return false;
                } else {
                    confirmLabel.setVisibility(View.GONE);
                    return true;
                }
            } else {
                // When the check does not apply, the entry is cleared so a stale value is not
                // sent. Clearing fires the confirmInput watcher, which hides confirmLabel.
                confirmInput.setText("");
                return true;
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VN");
            ErrorReporter.getInstance().recordException(e);
            // Exceptions here count as invalid.
            return false;
        }
    }


    public void openImagePicker(int code) {
        try {
            // The system picker returns the chosen image's URI under this request code.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), code);
        } catch (Exception e) {
            // If no activity can handle the pick, the failure is reported and the field stays
            // unchanged.
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag);
            ErrorReporter.getInstance().recordException(e);
        }
    }


    /**
     * Bill Payment: asks for the transaction PIN when it is required,
     * otherwise sends the payment request directly.
     */

    public final void submitBillPayment(String mobileNumber, String amount, String operatorCode, String billFetch, String customerMobile, String subDivisionCode, String billNumber, String customerId, String accountNumber, String latitude, String longitude, String type, String sessionId) {
        try {
            // Without connectivity the user gets an alert and nothing is sent.
            if (AlertDialogHelper.connectivity.isAvailable(context)) {
                // The PIN screen is used only when the category requires a PIN and the user has
                // set one. Otherwise the payment goes straight to the server.
                if (AlertDialogHelper.getPinRequired(billType).equals("true") && alertDialogHelper.isPinSet()) {

                    // Three-line receipt for the PIN screen: biller name, number, and amount after
                    // the rupee prefix.
                    String recipt = "Operator : " + billerName + "\nNumber : " + mobileNumber + "\nAmount " + ApiConstants.rupeePrefix + amount;

                    Intent intent = new Intent(context, TransactionPinActivity.class);
                    intent.putExtra(ApiConstants.typeKey, billType);
                    intent.putExtra(ApiConstants.mnKey, mobileNumber);
                    intent.putExtra(ApiConstants.opKey, operatorCode);
                    intent.putExtra(ApiConstants.amountKey, amount);
                    // The customer mobile is read from confirmInput at this moment rather than
                    // passed in.
                    intent.putExtra(ApiConstants.custMnKey, confirmInput.getText().toString().trim());
                    // The ten field values, passed as billFetch through sessionId, go under
                    // fieldKey1 to fieldKey10 in that order.
                    intent.putExtra(ApiConstants.fieldKey1, billFetch);
                    intent.putExtra(ApiConstants.fieldKey2, customerMobile);
                    intent.putExtra(ApiConstants.fieldKey3, subDivisionCode);
                    intent.putExtra(ApiConstants.fieldKey4, billNumber);
                    intent.putExtra(ApiConstants.fieldKey5, customerId);
                    intent.putExtra(ApiConstants.fieldKey6, accountNumber);
                    intent.putExtra(ApiConstants.fieldKey7, latitude);
                    intent.putExtra(ApiConstants.fieldKey8, longitude);
                    intent.putExtra(ApiConstants.fieldKey9, type);
                    intent.putExtra(ApiConstants.fieldKey10, sessionId);
                    // The icon and receipt let the PIN screen show what is being paid.
                    intent.putExtra(ApiConstants.opIconKey, billerId);
                    intent.putExtra(ApiConstants.textKey, recipt);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    // The inputs are cleared and the form rebound as soon as the PIN screen
                    // starts. Nothing of this payment is left in the form.
                    amountInput2.setText("");
                    amountInput3.setText("");
                    bindOperatorForm();
                } else {
                    // This progress dialog is closed by onRechargeResult or onResponse, the two
                    // callbacks that dismiss loadingDialog.
                    loadingDialog = alertDialogHelper.showDialog(context, DialogType.PROGRESS, 0, false);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(ApiConstants.apiTokenKey, alertDialogHelper.getApiToken());
                    // The map carries the same keys and values as the PIN intent, plus the API
                    // token and format key.
                    map.put(ApiConstants.mnKey, mobileNumber);
                    map.put(ApiConstants.opKey, operatorCode);
                    map.put(ApiConstants.amountKey, amount);
                    map.put(ApiConstants.custMnKey, confirmInput.getText().toString().trim());
                    map.put(ApiConstants.fieldKey1, billFetch);
                    map.put(ApiConstants.fieldKey2, customerMobile);
                    map.put(ApiConstants.fieldKey3, subDivisionCode);
                    map.put(ApiConstants.fieldKey4, billNumber);
                    map.put(ApiConstants.fieldKey5, customerId);
                    map.put(ApiConstants.fieldKey6, accountNumber);
                    map.put(ApiConstants.fieldKey7, latitude);
                    map.put(ApiConstants.fieldKey8, longitude);
                    map.put(ApiConstants.fieldKey9, type);
                    map.put(ApiConstants.fieldKey10, sessionId);
                    map.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                    RequestSender requestSender = RequestSender.getInstance(context);
                    // The payment reply goes to resultListener, this activity.
                    requestSender.sendRequest(resultListener, ApiConstants.rechargeUrl, map);
                }
            } else {
                // The no-connection alert replaces the request.
                alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.noConnectionTitle), getString(StringRes.noConnectionMessage));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // Each branch below matches one view id. Clicks on other views do nothing.
            if (view.getId() == ResourceIds.operator_select_ll) {
                // Opens the operator selection screen with the current title and category.
                Intent in2 = new Intent(context, OperatorsSelectActivity.class);
                in2.putExtra(ApiConstants.titleKey, title);
                in2.putExtra(ApiConstants.opTypeKey, billType);
                in2.putExtra(ApiConstants.fieldKey1, "1");
                ((Activity) context).startActivity(in2);
                ((Activity) context).overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim);

            } else if (view.getId() == ResourceIds.fetchbill) {
                // Fetches the bill once the entered details are valid
                try {
                    // && stops at the first failing validator, so only that one's error shows.
                    // After operator, number and customer mobile, the validators check fields 1 to
                    // 10 in order: validateOptionalFields covers field 1 and validateAmountGroup
                    // covers field 10.
                    if (validateOperator() && validateNumber() && validateElectricityNumber() && validateOptionalFields()
                            && validateAmountGroupFirst() && validateNameGroup() && validateIdGroup() && validateCityGroup()
                            && validateNameGroupSecond() && validateCodeGroup() && validateAccountGroup() && validateEmailGroup()
                            && validateAmountGroup()) {
                        // The account number is read trimmed straight from amountInput2, and the
                        // operator code comes from billerCode. The other ten
                        // values come from the per-field getters, in the same order as the ten
                        // option groups.
                        submitBillPayment(amountInput2.getText().toString().trim(), billerCode, readField1Value(), readField2Value(),
                                readField3Value(), readField4Value(), readField5Value(), readField6Value(),
                                readField7Value(), readField8Value(), readField9Value(), readAmountGroupValue());
                    }
                    // The keyboard is hidden after the click whether or not validation passed.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(amountInput2.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }

            } else if (view.getId() == ResourceIds.paybutton || view.getId() == ResourceIds.paybutton3) {
                try {
                    // This is the same chain as the proceed button plus validateAmount, so a
                    // payment can only be confirmed when a fetch would also have been allowed.
                    if (validateOperator() && validateNumber() && validateElectricityNumber() && validateOptionalFields()
                            && validateAmountGroupFirst() && validateNameGroup() && validateIdGroup() && validateCityGroup()
                            && validateNameGroupSecond() && validateCodeGroup() && validateAccountGroup() && validateEmailGroup()
                            && validateAmountGroup() && validateAmount()) {

                        // The confirmation shows the biller name, the number and the amount on
                        // three lines, with ApiConstants.rs before the amount. The logo drawable
                        // is reused as the icon.
                        DialogBuilder.with(this).setType(DialogType.STANDARD).setMessage(billerName + "\n" + amountInput2.getText().toString().trim() + "\n" + ApiConstants.rs + amountInput3.getText().toString().trim()).
                                setTitle(getString(StringRes.info_1)).icon(logoImage.getDrawable()).negativeText(getResources().getString(StringRes.cancel)).
                                positiveText(getResources().getString(StringRes.pay)).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                                // Cancelling clears the number and amount inputs, so the user has to
                                // enter them again before the next pay attempt.
                                BbpsBillsActivity.getNumberInput(BbpsBillsActivity.this).setText("");
                                BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).setText("");
                            }

                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                BbpsBillsActivity activity = BbpsBillsActivity.this;
                                // The argument order is number, amount, biller code, fields 1 to
                                // 9, then field 10. The values are read when the user confirms,
                                // not when the dialog opened.
                                BbpsBillsActivity.callProceedWithBill(activity,
                                        BbpsBillsActivity.getNumberInput(activity).getText().toString().trim(),
                                        BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).getText().toString().trim(),
                                        BbpsBillsActivity.getBillerCode(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField1Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField2Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField3Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField4Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField5Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField6Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField7Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField8Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadField9Value(BbpsBillsActivity.this),
                                        BbpsBillsActivity.callReadAmountGroupValue(BbpsBillsActivity.this)
                                );
                            }
                        });

                    }
                    // The keyboard is hidden after the click whether or not validation passed.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(amountInput3.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(TAG + "  rechclk()");
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (view.getId() == ResourceIds.ic_field1_dropdown) {
                try {
                    // The picker opens only when the option list has entries, so a tap with no
                    // options does nothing.
                    List list = AppData.fieldOneContents;
                    if (list != null && list.size() > 0)
                        showFirstOptionDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field1) {
                try {
                    // Image pick for field 1. The result arrives under request code 101.
                    openImagePicker(101);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field1) {
                try {
                    // Document pick for field 1, limited to PDF. The result arrives under request
                    // code 111.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 111);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field10_dropdown) {
                try {
                    // The field-10 dropdown opens showSecondOptionDialog, which serves field 10.
                    List list = AppData.fieldTenContents;
                    if (list != null && list.size() > 0)
                        showSecondOptionDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field2) {
                try {
                    // Image pick for field 2, under request code 102.
                    openImagePicker(102);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field2) {
                try {
                    // PDF pick for field 2, under request code 112.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 112);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field2_dropdown) {
                try {
                    // The field-2 dropdown opens showThirdOptionDialog, which serves field 2.
                    List list = AppData.fieldTwoContents;
                    if (list != null && list.size() > 0)
                        showThirdOptionDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field3) {
                try {
                    // Image pick for field 3, under request code 103.
                    openImagePicker(103);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field3) {
                try {
                    // PDF pick for field 3, under request code 113.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 113);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field3_dropdown) {
                try {
                    // The field-3 dropdown opens showFourthOptionDialog, which serves field 3.
                    List list = AppData.fieldThreeContents;
                    if (list != null && list.size() > 0)
                        showFourthOptionDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field4) {
                try {
                    // Image pick for field 4, under request code 104.
                    openImagePicker(104);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field4) {
                try {
                    // PDF pick for field 4, under request code 114.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 114);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field4_dropdown) {
                try {
                    // The field-4 dropdown opens showFieldFourDialog when field 4 has options.
                    List list = AppData.fieldFourContents;
                    if (list != null && list.size() > 0)
                        showFieldFourDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field5) {
                try {
                    // Image pick for field 5, under request code 105.
                    openImagePicker(105);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field5) {
                try {
                    // PDF pick for field 5, under request code 115.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 115);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field5_dropdown) {
                try {
                    // The field-5 dropdown opens showFieldFiveDialog when field 5 has options.
                    List list = AppData.fieldFiveContents;
                    if (list != null && list.size() > 0)
                        showFieldFiveDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field6) {
                try {
                    // Image pick for field 6, under request code 106.
                    openImagePicker(106);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field6) {
                try {
                    // PDF pick for field 6, under request code 116.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 116);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field6_dropdown) {
                try {
                    // The field-6 dropdown opens showFieldSixDialog when field 6 has options.
                    List list = AppData.fieldSixContents;
                    if (list != null && list.size() > 0)
                        showFieldSixDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field7) {
                try {
                    // Image pick for field 7, under request code 107.
                    openImagePicker(107);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field7) {
                try {
                    // PDF pick for field 7, under request code 117.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 117);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field7_dropdown) {
                try {
                    // The field-7 dropdown opens showFieldSevenDialog when field 7 has options.
                    List list = AppData.fieldSevenContents;
                    if (list != null && list.size() > 0)
                        showFieldSevenDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field8) {
                try {
                    // Image pick for field 8, under request code 108.
                    openImagePicker(108);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field8) {
                try {
                    // PDF pick for field 8, under request code 118.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 118);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field8_dropdown) {
                try {
                    // The field-8 dropdown opens showEightDialog when field 8 has options.
                    List list = AppData.fieldEightContents;
                    if (list != null && list.size() > 0)
                        showEightDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field9) {
                try {
                    // Image pick for field 9, under request code 109.
                    openImagePicker(109);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field9) {
                try {
                    // PDF pick for field 9, under request code 119.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 119);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field9_dropdown) {
                try {
                    // The field-9 dropdown opens showNineDialog when field 9 has options.
                    List list = AppData.fieldNineContents;
                    if (list != null && list.size() > 0)
                        showNineDialog(context);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.photo_btn_field10) {
                try {
                    // Image pick for field 10. The code 1010 is the prefix 10 followed by the
                    // field number 10.
                    openImagePicker(1010);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.ic_field10) {
                try {
                    // PDF pick for field 10, under request code 1110.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 1110);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  onClk");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard is hidden before super.onCreate and the layout, so the window starts
        // without it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_new_operator);

        try {

            new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

            // The callbacks point at this activity before any request can be sent.
            context = this;
            responseCallback = this;
            resultListener = this;
            eventListener = this;
            // ApiConstants also keeps this activity as its event and bill-selection listener, so
            // the most recently created instance replaces any earlier one there.
            ApiConstants.eventListener = this;
            billSelectionListener = this;
            ApiConstants.billSelectionListener = this;
            // Category, biller code, icon, name and title come from the launching intent. Without
            // extras, the field defaults stay in place.
            BaseBundle b = getIntent().getExtras();
            if (b != null) {
                billType = (String) b.get(ApiConstants.opTypeKey);
                billerCode = (String) b.get(ApiConstants.opCodeKey);
                billerId = (String) b.get(ApiConstants.opIconKey);
                billerName = (String) b.get(ApiConstants.opNameKey);
                title = (String) b.get(ApiConstants.titleKey);
            }
            // The helper is created before bindOperatorForm, which reads its customer-mobile
            // setting.
            alertDialogHelper = new AlertDialogHelper(context);

            Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(DrawableRes.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar's back arrow closes the screen.
                    finish();
                }
            });
            tv_mr = (TextView) findViewById(ResourceIds.tv_mr_moneyrequest);
            // A marquee text longer than one character is shown on a single scrolling line.
            // setSelected(true) is what lets a TextView marquee scroll.
            if (alertDialogHelper.getMarqueeText().length() > 1) {
                tv_mr.setVisibility(View.VISIBLE);
                tv_mr.setText(Html.fromHtml(alertDialogHelper.getMarqueeText(), Html.FROM_HTML_MODE_LEGACY));
                tv_mr.setSingleLine(true);
                tv_mr.setSelected(true);
            } else
                tv_mr.setVisibility(View.GONE);

            // The billers' configs come from the saved operators reply, also when the home screen
            // opens this screen without the operator list.
            OperatorsSelectActivity.loadOperators(alertDialogHelper);
            // bindOperatorForm runs after the operators are loaded, because it reads
            // AppData.operators to configure the fields.
            bindOperatorForm();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }


    public final boolean validateOperator() {
        try {
            // An empty biller code means no biller was chosen, so the user is asked to select one.
            if (billerCode.equals("")) {
                alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.oops), getString(StringRes.recharge_to_sel_operator_msg));
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  validateOP");
            ErrorReporter.getInstance().recordException(e);
            // A null biller code fails here through the catch.
            return false;
        }
        return true;
    }

    /**
     * The first optional field is only checked when both hasField1 and field1Mandatory are set. Its type flags are
     * tried in order (single-line text, multi-line text, spinner, file), and only the first one
     * that is true gets validated.
     */
    public final boolean validateOptionalFields() {
        try {
            // An optional or hidden field 1 passes without any check.
            if (hasField1 && field1Mandatory) {
                if (field1IsTextbox) {
                    // Whitespace-only text counts as empty, since the text is trimmed first.
                    if (field1TextInput.getText().toString().trim().length() < 1) {
                        alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.oops), field1InvalidMessage);
                        return false;
                    }
                } else if (field1IsMultiline) {
                    if (field1MultilineInput.getText().toString().trim().length() < 1) {
                        alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.oops), field1InvalidMessage);
                        return false;
                    }
                } else if (field1IsDropdown) {
                    // The dropdown check reads the visible name in field1DropdownInput, not
                    // field1SelectedValue.
                    if (field1DropdownInput.getText().toString().trim().length() < 1) {
                        alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.oops), field1InvalidMessage);
                        return false;
                    }
                } else if (field1IsFile) {
                    // If the file type is active but nothing has been picked, field1FileValue is
                    // still null. This call then throws, and the catch below turns that into false
                    // without showing an alert.
                    if (field1FileValue.length() < 1) {
                        alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.oops), field1InvalidMessage);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VDO");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    @Override
    public void onBillDetailsReceived(AlertDialogHelper alertDialogHelper, RechargeBean arrayList,
                                      String billerCode, String billerName, String biller_id) {
        try {
            // The new biller replaces the three identifiers, and the rebind then configures the
            // fields for it.
            this.billerCode = billerCode;
            this.billerName = billerName;
            this.billerId = biller_id;
            bindOperatorForm();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Validates the first amount group. Returns false and shows field2InvalidMessage in an alert on the
     * first empty mandatory input, and returns true otherwise.
     */
    public final boolean validateAmountGroupFirst () {
        boolean success = true;
        try {
            // Field 2 is checked only when it is shown and mandatory.
            if (hasField2 && field2Mandatory) {
                if (field2IsTextbox) {
                    if (field2TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        // Field 2 onward use alertDialogHelper.show with the alertTitle string,
                        // while field 1 uses showAlert with the oops title.
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field2InvalidMessage);
                        return success;
                    }
                } else if (field2IsMultiline){
                    if (field2MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field2InvalidMessage);
                        return success;
                    }
                } else if (field2IsDropdown){
                    // The dropdown check reads the displayed name, which a picker click fills.
                    if (field2DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field2InvalidMessage);
                        return success;
                    }
                } else if (field2IsFile){
                    // Only length is checked here, so field2FileValue must already hold a string
                    // (even "") whenever field2IsFile is set; while it still holds its initial
                    // null this throws, the catch below reports it and validation fails.
                    if (field2FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field2InvalidMessage);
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
     * Validates field 3, using hasField3 and field3Mandatory, and shows field3InvalidMessage when the input
     * is empty.
     */
    public final boolean validateNameGroup() {
        boolean success = true;
        try {
            // Field 3 is checked only when it is shown and mandatory.
            if (hasField3 && field3Mandatory) {
                if (field3IsTextbox) {
                    if (field3TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field3InvalidMessage);
                        return success;
                    }
                } else if (field3IsMultiline){
                    if (field3MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field3InvalidMessage);
                        return success;
                    }
                } else if (field3IsDropdown){
                    // The dropdown check reads the name shown in field3DropdownInput.
                    if (field3DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field3InvalidMessage);
                        return success;
                    }
                } else if (field3IsFile){
                    // As with the first amount group, a file-type field 3 needs field3FileValue set
                    // to a non-null string before this runs; otherwise the exception path returns
                    // false.
                    if (field3FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field3InvalidMessage);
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
     * Validates field 4 and shows field4InvalidMessage when the input is empty. Its mandatory flag is
     * field4Mandatory.
     */
    public final boolean validateIdGroup() {
        boolean success = true;
        try {
            // Field 4 is checked only when it is shown and mandatory.
            if (hasField4 && field4Mandatory) {
                if (field4IsTextbox) {
                    if (field4TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field4InvalidMessage);
                        return success;
                    }
                } else if (field4IsMultiline){
                    if (field4MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field4InvalidMessage);
                        return success;
                    }
                } else if (field4IsDropdown){
                    // The dropdown check reads the name shown in field4DropdownInput.
                    if (field4DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field4InvalidMessage);
                        return success;
                    }
                } else if (field4IsFile){
                    // field4FileValue is null until a file is picked. The length call then lands
                    // in the catch, which returns false.
                    if (field4FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field4InvalidMessage);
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
     * Validates the city group and shows field5InvalidMessage when the input is empty.
     */
    public final boolean validateCityGroup() {
        boolean success = true;
        try {
            // Field 5 is checked only when it is shown and mandatory.
            if (hasField5 && field5Mandatory) {
                if (field5IsTextbox) {
                    if (field5TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field5InvalidMessage);
                        return success;
                    }
                } else if (field5IsMultiline){
                    if (field5MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field5InvalidMessage);
                        return success;
                    }
                } else if (field5IsDropdown){
                    // The dropdown check reads the name shown in field5DropdownInput.
                    if (field5DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field5InvalidMessage);
                        return success;
                    }
                } else if (field5IsFile){
                    // Before any pick, field5FileValue is null and the catch returns false.
                    if (field5FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field5InvalidMessage);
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
     * Validates field 6 and shows field6InvalidMessage when the input is empty.
     */
    public final boolean validateNameGroupSecond() {
        boolean success = true;
        try {
            // Field 6 is checked only when it is shown and mandatory.
            if (hasField6 && field6Mandatory) {
                if (field6IsTextbox) {
                    if (field6TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field6InvalidMessage);
                        return success;
                    }
                } else if (field6IsMultiline){
                    if (field6MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field6InvalidMessage);
                        return success;
                    }
                } else if (field6IsDropdown){
                    // The dropdown check reads the name shown in field6DropdownInput.
                    if (field6DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field6InvalidMessage);
                        return success;
                    }
                } else if (field6IsFile){
                    // Before any pick, field6FileValue is null and the catch returns false.
                    if (field6FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field6InvalidMessage);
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
     * Validates the code group and shows field7InvalidMessage when the input is empty.
     */
    public final boolean validateCodeGroup() {
        boolean success = true;
        try {
            // Field 7 is checked only when it is shown and mandatory.
            if (hasField7 && field7Mandatory) {
                if (field7IsTextbox) {
                    if (field7TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field7InvalidMessage);
                        return success;
                    }
                } else if (field7IsMultiline){
                    if (field7MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field7InvalidMessage);
                        return success;
                    }
                } else if (field7IsDropdown){
                    // The dropdown check reads the name shown in field7DropdownInput.
                    if (field7DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field7InvalidMessage);
                        return success;
                    }
                } else if (field7IsFile){
                    // Before any pick, field7FileValue is null and the catch returns false.
                    if (field7FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field7InvalidMessage);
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
     * Validates the account group and shows field8InvalidMessage when the input is empty.
     */
    public final boolean validateAccountGroup() {
        boolean success = true;
        try {
            // Field 8 is checked only when it is shown and mandatory.
            if (hasField8 && field8Mandatory) {
                if (field8IsTextbox) {
                    if (field8TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field8InvalidMessage);
                        return success;
                    }
                } else if (field8IsMultiline){
                    if (field8MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field8InvalidMessage);
                        return success;
                    }
                } else if (field8IsDropdown){
                    // The dropdown check reads the name shown in field8DropdownInput.
                    if (field8DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field8InvalidMessage);
                        return success;
                    }
                } else if (field8IsFile){
                    // Before any pick, field8FileValue is null and the catch returns false.
                    if (field8FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field8InvalidMessage);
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

    public final boolean validateEmailGroup() {
        // Checks field 9, whatever the method's name. It returns false with field9InvalidMessage
        // on the first empty mandatory input and true otherwise.
        boolean success = true;
        try {
            // Field 9 is checked only when it is shown and mandatory.
            if (hasField9 && field9Mandatory) {
                if (field9IsTextbox) {
                    if (field9TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field9InvalidMessage);
                        return success;
                    }
                } else if (field9IsMultiline){
                    if (field9MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field9InvalidMessage);
                        return success;
                    }
                } else if (field9IsDropdown){
                    // The dropdown check reads the name shown in field9DropdownInput.
                    if (field9DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field9InvalidMessage);
                        return success;
                    }
                } else if (field9IsFile){
                    // Before any pick, field9FileValue is null and the catch returns false.
                    if (field9FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field9InvalidMessage);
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
     * Validates the second amount group and shows field10InvalidMessage when the input is empty. It reads
     * field10TextInput, field10MultilineInput and field10DropdownInput, not field2DropdownInput.
     */
    public final boolean validateAmountGroup () {
        boolean success = true;
        try {
            // Field 10 is checked only when it is shown and mandatory.
            if (hasField10 && field10Mandatory) {
                if (field10IsTextbox) {
                    if (field10TextInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field10InvalidMessage);
                        return success;
                    }
                } else if (field10IsMultiline){
                    if (field10MultilineInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field10InvalidMessage);
                        return success;
                    }
                } else  if (field10IsDropdown){
                    // The dropdown check reads the name shown in field10DropdownInput.
                    if (field10DropdownInput.getText().toString().trim().length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field10InvalidMessage);
                        return success;
                    }
                } else  if (field10IsFile){
                    // Before any pick, field10FileValue is null and the catch returns false.
                    if (field10FileValue.length() < 1) {
                        success = false;
                        alertDialogHelper.show(context, DialogType.ALERT,
                                getString(StringRes.alertTitle),
                                field10InvalidMessage);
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
     * One watcher class serves three entries. It branches on the id of the view it was built with,
     * so each entry gets its own live validation.
     */
    public class FieldTextWatcher implements TextWatcher {
        public View view;

        public FieldTextWatcher(View view) {
            // The view is kept only to read its id on each change.
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the number becomes empty after trimming, its error text is hidden. Otherwise
            // validateNumber checks it.
            if (this.view.getId() == ResourceIds.amountEdit1) {
                try {
                    if (BbpsBillsActivity.getNumberInput(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                        BbpsBillsActivity.getNumberErrorText(BbpsBillsActivity.this).setVisibility(View.GONE);
                    } else {
                        // On each keystroke the number's length is checked against the current
                        // biller's limits.
                        BbpsBillsActivity.callValidateNumber(BbpsBillsActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(BbpsBillsActivity.getLogTag() + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (this.view.getId() == ResourceIds.editText3) {
                try {
                    // An emptied customer mobile entry hides its error instead of showing "empty".
                    if (BbpsBillsActivity.getConfirmInput(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                        BbpsBillsActivity.getConfirmErrorText(BbpsBillsActivity.this).setVisibility(View.GONE);
                    } else {
                        // Non-empty customer mobile text is checked against the 10-character
                        // minimum.
                        BbpsBillsActivity.callValidateFields(BbpsBillsActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().log(BbpsBillsActivity.getLogTag() + "  input_pn");
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            else if (this.view.getId() == ResourceIds.amountEdit2) {
                // An empty amount hides the amount error.
                if (BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).getText().toString().trim().isEmpty()) {
                    BbpsBillsActivity.getAmountLabel(BbpsBillsActivity.this).setVisibility(View.GONE);
                    // When the amount is empty, the button shows the plain pay label with no amount.
                    BbpsBillsActivity.getPayButton(BbpsBillsActivity.this).setText(getString(StringRes.payButtonLabel));
                } else {
                    // Non-empty amounts are range-checked on every keystroke.
                    BbpsBillsActivity.callValidateAmount(BbpsBillsActivity.this);
                    // A lone "0" is wiped. setText re-enters this method with empty text, which
                    // hides the error and resets the pay label, so typing "0" leaves an empty
                    // entry.
                    if (BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).getText().toString().trim().equals("0")) {
                        BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).setText("");
                    } else {
                        // For example, "250" makes the pay button read the pay label, two spaces,
                        // the rupee prefix and 250.
                        BbpsBillsActivity.getPayButton(BbpsBillsActivity.this).setText(getString(StringRes.payButtonLabel) + "  " + ApiConstants.rupeePrefix +
                                BbpsBillsActivity.getAmountInput(BbpsBillsActivity.this).getText().toString().trim());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}

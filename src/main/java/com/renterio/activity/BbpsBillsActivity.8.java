package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import callback.DialogCallback;
import app.config.ApiConstants;
import data.OptionStore;
import dialog.DialogBuilder;
import dialog.DialogType;
import helper.AlertDialogHelper;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;
import reporting.ErrorReporter;
import app.res.AnimIds;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import selection.BillSelectionListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {
    public static final String TAG;
    public TextView tv_t11;
    public EditText txt_ed3;
    public ImageView img1;
    public CheckBox confirmCheckBox;
    public EditText txt_ed4;
    public TextView spin_tv1;
    public String amntD;
    public LinearLayout bill_info;
    public EditText txt_ed5;
    public TextView spin_tv2;
    public TextView tv_mr;
    public LinearLayout other_layout;
    public EditText txt_ed6;
    public ImageView iconImgv;
    public TextView spin_tv3;
    public Context mContext;
    public LinearLayout amount_layout;
    public EditText txt_ed7;
    public AlertDialogHelper alert;
    public EditText txt_ed8;
    public String _cn2_textVal;
    public ResponseListener responseListener;
    public OnDialogActionListener dialogActionListener;
    public ArrayList mainHashMapOne;
    public LinearLayout _ll_cn1;
    public EditText custom_no3_et;
    public TextView spin_tv4;
    public ImageView img2;
    public EditText editAmount;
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
    public EditText txt_ed1;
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
    public EditText txt_ed2;
    public String _cn5_B_txt;
    public TextView tv_t9;
    public TextView tv_t10;
    public ArrayList mainHashMapFour;
    public boolean flg = false;
    public String op = "Recharge";
    public String cname = "";
    public String code = "";
    public String cicon = "";
    public String title = "Pay";
    public int max = 1;
    public boolean flag1 = false;
    public boolean t1_texi = false;
    public boolean t1_textM = false;
    public boolean t1_sp = false;
    public boolean t1_fl = false;
    public String t1_err_msg = "invalid ";
    public String t1_file_path = null;
    public boolean t1 = false;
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
    public BillSelectionListener billSelectionListener = null;
    public EventListener eventListener = null;

    @Override
    public void onClick(View view) {
        try {

            if (view.getId() == ResourceIds.operator_select_ll) {
                Intent in2 = new Intent(mContext, OperatorsSelectActivity.class);
                in2.putExtra(ApiConstants.titleKey, title);
                in2.putExtra(ApiConstants.opTypeKey, op);
                in2.putExtra(ApiConstants.fieldKey1, "1");
                ((Activity) mContext).startActivity(in2);
                ((Activity) mContext).overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim);

            } else if (view.getId() == ResourceIds.proceed) {
                // Fetches the bill once the entered details are valid
                try {
                    // Both the proceed and pay paths run the same validation chain, and && stops
                    // at the first validator that returns false. Each validator shows its own
                    // alert, so the user only ever sees one message per tap, and the order here
                    // decides which message wins.
                    if (validateOperator() && validateNumber() && validateElectricityNumber() && validateOptionalFields()
                            && validateAmountGroupFirst() && validateNameGroup() && validateIdGroup() && validateCityGroup()
                            && validateNameGroupSecond() && validateCodeGroup() && validateAccountGroup() && validateEmailGroup()
                            && validateAmountGroup()) {
                        // The account number is read trimmed straight from custom_no3_et, and the
                        // operator code comes from the field filled in onCreate. The other ten
                        // values come from the per-field getters, in the same order as the ten
                        // option groups.
                        fetchBill(custom_no3_et.getText().toString().trim(), code, getFirstFieldValue(), getSecondFieldValue(),
                                getThirdFieldValue(), getFourthFieldValue(), getFifthFieldValue(), getSixthFieldValue(),
                                getSeventhFieldValue(), getEighthFieldValue(), getNinthFieldValue(), getTenthFieldValue());
                    }
                    // This runs whether or not validation passed, so the keyboard also closes when
                    // an alert is shown.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(custom_no3_et.getWindowToken(), 0);
                    // This keeps the keyboard from popping back up when focus returns to the
                    // window after a dialog closes.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }

            } else if (view.getId() == ResourceIds.rl7) {
                try {
                    // This is the same chain as the proceed button plus validateDetails, so a
                    // payment can only be confirmed when a fetch would also have been allowed.
                    if (validateOperator() && validateNumber() && validateElectricityNumber() && validateOptionalFields()
                            && validateAmountGroupFirst() && validateNameGroup() && validateIdGroup() && validateCityGroup()
                            && validateNameGroupSecond() && validateCodeGroup() && validateAccountGroup() && validateEmailGroup()
                            && validateAmountGroup() && validateDetails()) {

                        // The confirmation text has three lines: operator name, trimmed account
                        // number, then the currency prefix and amount. For example, an operator
                        // "X", account "123" and amount "50" show as X / 123 / the prefix followed
                        // by 50.
                        DialogBuilder.with(this).setType(DialogType.STANDARD).setMessage(cname + "\n" + custom_no3_et.getText().toString().trim() + "\n" + ApiConstants.rs + editAmount.getText().toString().trim()).
                                setTitle(getString(StringRes.info_1)).setIcon(iconImgv.getDrawable()).setNegativeText(getResources().getString(StringRes.cancel)).
                                setPositiveText(getResources().getString(StringRes.pay)).setCancelable(false).show(new DialogCallback() {
                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                                // Cancelling clears both name inputs, so the user has to enter
                                // them again before the next pay attempt.
                                BbpsBillsActivity.getNameInputA(BbpsBillsActivity.this).setText("");
                                BbpsBillsActivity.getNameInputB(BbpsBillsActivity.this).setText("");
                            }

                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                BbpsBillsActivity activity = BbpsBillsActivity.this;
                                // The values are read when Pay is tapped, not when the dialog
                                // opened. Any edit made while the dialog was showing is therefore
                                // the value that gets submitted.
                                BbpsBillsActivity.submitBillPayment(activity,
                                        BbpsBillsActivity.getNameInputA(activity).getText().toString().trim(),
                                        BbpsBillsActivity.getNameInputB(BbpsBillsActivity.this).getText().toString().trim(),
                                        BbpsBillsActivity.getBillTypeValue(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getCityValueA(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getCityValueB(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getCityValueC(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getCityValueD(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getNameValueE(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getNameValueF(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getNameValueG(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getNameValueH(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getCodeValueA(BbpsBillsActivity.this),
                                        BbpsBillsActivity.getBillerIdentifier(BbpsBillsActivity.this)
                                );
                            }
                        });

                    }
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    // The tag names this click path in the crash report, so errors from here can
                    // be told apart from those logged in onClk.
                    ErrorReporter.getInstance().log(TAG + "  rechclk()");
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (view.getId() == ResourceIds.spin_ll) {
                try {
                    // The dialog only opens when the store holds at least one option. With a null
                    // or empty list the tap does nothing and shows no message. The same applies to
                    // every spin_ll branch below.
                    List list = OptionStore.firstOptions;
                    if (list != null && list.size() > 0)
                        showFirstOptionDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll) {
                try {
                    // Image picks use request codes 101 to 109 and 1010. PDF picks use 111 to 119
                    // and 1110. The last digit ties each code to its field group, so any result
                    // handling has to use the same mapping.
                    openImagePicker(101);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_pdf) {
                try {
                    Intent intent = new Intent();
                    // ACTION_GET_CONTENT with the application/pdf type limits the system picker to
                    // PDF documents. The result comes back under request code 111.
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 111);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll1) {
                try {
                    List list = OptionStore.secondOptions;
                    if (list != null && list.size() > 0)
                        showSecondOptionDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll1) {
                try {
                    openImagePicker(102);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll2) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 112);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll3) {
                try {
                    List list = OptionStore.thirdOptions;
                    if (list != null && list.size() > 0)
                        showThirdOptionDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll3) {
                try {
                    openImagePicker(103);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll4) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 113);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll_6) {
                try {
                    List list = OptionStore.fourthOptions;
                    if (list != null && list.size() > 0)
                        showFourthOptionDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll5) {
                try {
                    openImagePicker(104);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll6) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 114);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll_7) {
                try {
                    List list = OptionStore.fifthOptions;
                    // The fifth option list opens showFieldFourDialog. Because the store index and
                    // the dialog name differ by one, renaming either side has to keep this
                    // pairing.
                    if (list != null && list.size() > 0)
                        showFieldFourDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll7) {
                try {
                    openImagePicker(105);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll8) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 115);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll9) {
                try {
                    List list = OptionStore.sixthOptions;
                    // The sixth list opens showFieldFiveDialog, the same off-by-one pairing as the
                    // branch above.
                    if (list != null && list.size() > 0)
                        showFieldFiveDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll9) {
                try {
                    openImagePicker(106);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll10) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 116);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll_cn_3_B) {
                try {
                    List list = OptionStore.seventhOptions;
                    // The seventh list opens showFieldSixDialog.
                    if (list != null && list.size() > 0)
                        showFieldSixDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_B) {
                try {
                    openImagePicker(107);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_B_TX1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 117);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll_cn_3_C) {
                try {
                    List list = OptionStore.eighthOptions;
                    // The eighth list opens showFieldSevenDialog.
                    if (list != null && list.size() > 0)
                        showFieldSevenDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_C) {
                try {
                    openImagePicker(108);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_C_TX1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 118);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll_cn_3_D) {
                try {
                    List list = OptionStore.ninthOptions;
                    // The ninth list opens showEightDialog.
                    if (list != null && list.size() > 0)
                        showEightDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_D) {
                try {
                    openImagePicker(109);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll_cn_3_D_TX1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 119);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.spin_ll11) {
                try {
                    List list = OptionStore.tenthOptions;
                    if (list != null && list.size() > 0)
                        showTenthOptionDialog(mContext);

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll11) {
                try {
                    // The tenth group breaks the single-digit pattern: its image code is 1010 and
                    // its PDF code is 1110.
                    openImagePicker(1010);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == ResourceIds.file_ll11_pdf) {
                try {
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
        // The soft input mode is set before super.onCreate and setContentView, so the keyboard
        // stays hidden from the first layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_new_operator);

        try {

            new AlertDialogHelper(this).setupWindow(getWindow(), getWindow().getDecorView());

            // The activity registers itself on the static fields in ApiConstants. Those fields
            // keep pointing at this instance until something else replaces them.
            mContext = this;
            responseListener = this;
            dialogActionListener = this;
            eventListener = this;
            ApiConstants.eventListener = this;
            billSelectionListener = this;
            ApiConstants.billSelectionListener = this;
            // Any extra that is missing comes back as null and overwrites the field's default. A
            // missing code would then make validateOperator throw, which is caught and treated as
            // a failed check.
            BaseBundle b = getIntent().getExtras();
            if (b != null) {
                op = (String) b.get(ApiConstants.opTypeKey);
                code = (String) b.get(ApiConstants.opCodeKey);
                cicon = (String) b.get(ApiConstants.opIconKey);
                cname = (String) b.get(ApiConstants.opNameKey);
                title = (String) b.get(ApiConstants.titleKey);
            }
            alert = new AlertDialogHelper(mContext);

            Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
            // If the title extra is missing, the title is null here and the toolbar shows no text.
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(DrawableRes.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tv_mr = (TextView) findViewById(ResourceIds.tv_mr_moneyrequest);
            // The marquee only appears when its text is longer than one character.
            // setSelected(true) is what makes single-line text scroll as a marquee.
            if (alert.getMarqueeText().length() > 1) {
                tv_mr.setVisibility(View.VISIBLE);
                tv_mr.setText(Html.fromHtml(alert.getMarqueeText(), Html.FROM_HTML_MODE_LEGACY));
                tv_mr.setSingleLine(true);
                tv_mr.setSelected(true);
            } else
                tv_mr.setVisibility(View.GONE);

            // The form binding runs last, after the context, listeners and alert helper are set,
            // because it may use them.
            _bind_operator_form();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // A failure anywhere in setup is only reported. The activity stays open with whatever
            // was bound before the exception.
            ErrorReporter.getInstance().log(TAG);
            ErrorReporter.getInstance().recordException(e);
        }
    }


    /**
     * This returns false when no operator code is set. An empty code shows an alert; a null code
     * throws, and the catch also returns false.
     */
    public final boolean validateOperator() {
        try {
            if (code.equals("")) {
                alert.showAlert(mContext, DialogType.ALERT, getString(StringRes.oops), getString(StringRes.recharge_to_sel_operator_msg));
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + "  validateOP");
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The first optional field is only checked when both flag1 and t1 are set. Its type flags are
     * tried in order (single-line text, multi-line text, spinner, file), and only the first one
     * that is true gets validated.
     */
    public final boolean validateOptionalFields() {
        try {
            if (flag1 && t1) {
                if (t1_texi) {
                    // A value made only of spaces counts as empty because it is trimmed first.
                    if (txt_ed1.getText().toString().trim().length() < 1) {
                        alert.showAlert(mContext, DialogType.ALERT, getString(StringRes.oops), t1_err_msg);
                        return false;
                    }
                } else if (t1_textM) {
                    if (txt_ed2.getText().toString().trim().length() < 1) {
                        alert.showAlert(mContext, DialogType.ALERT, getString(StringRes.oops), t1_err_msg);
                        return false;
                    }
                } else if (t1_sp) {
                    if (txt_ed3.getText().toString().trim().length() < 1) {
                        alert.showAlert(mContext, DialogType.ALERT, getString(StringRes.oops), t1_err_msg);
                        return false;
                    }
                } else if (t1_fl) {
                    // If the file type is active but nothing has been picked, t1_file_path is
                    // still null. This call then throws, and the catch below turns that into false
                    // without showing an alert.
                    if (t1_file_path.length() < 1) {
                        alert.showAlert(mContext, DialogType.ALERT, getString(StringRes.oops), t1_err_msg);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(TAG + " VDO");
            ErrorReporter.getInstance().recordException(e);
            // Any exception counts as a failed validation, so the pay and proceed actions stay
            // blocked.
            return false;
        }
        return true;
    }

}

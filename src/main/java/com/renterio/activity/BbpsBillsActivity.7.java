package com.renterio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.renterio.secure.TransactionPinActivity;

import app.login.RequestSender;
import app.res.AnimIds;
import app.res.StringRes;
import app.config.ApiConstants;
import dialog.DialogBuilder;
import dialog.DialogType;
import callback.BillSelectionListener;
import helper.AlertDialogHelper;
import listener.EventListener;
import listener.OnDialogActionListener;
import listener.ResponseListener;
import report.ErrorReporter;
import picker.ImagePickerBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends ui.BaseActivity implements View.OnClickListener, OnDialogActionListener, ResponseListener, BillSelectionListener, EventListener {

    /**
     * context is cast to Activity when the PIN screen is launched, so it must hold an Activity.
     */
    public Context context;
    public OnDialogActionListener resultListener;
    public DialogBuilder loadingDialog;
    public AlertDialogHelper alertDialogHelper;
    /**
     * Payment validation reads billType, and only the value "Electricity" turns on the customer
     * mobile check.
     */
    public boolean billFetched = false;
    public EditText amountInput2, amountInput3;
    public TextView mobileErrorText, amountLabel2;
    public String billType = "Recharge", billerName = "";
    public String billerId = "";
    /**
     * minLength and maxLength bound the trimmed length of amountInput2 inclusively. They default
     * to 1 and 9.
     */
    public int minLength = 1;
    public int maxLength = 9;
    public String invalidInputMessage = "invalid ";
    /**
     * This holds field 1's attachment as Base64. It stays null until a pick succeeds.
     */
    public String defaultAmountText = null;
    public TextView billerHint;
    public String amountValueA = null;
    public String amountValueB = null;
    public String amountValueC = null;
    public ImageView amountIcon, field1FileIcon, field3FileIcon, field4FileIcon, field5FileIcon, field6FileIcon, field7FileIcon, field8FileIcon, field9FileIcon, field10FileIcon;
    public TextView field1FileLabel, field3FileLabel, field4FileLabel, field6FileLabel, field7FileLabel, field7TextLabel, field8FileLabel, field9FileLabel, field10FileLabel, confirmLabel;
    public LinearLayout amountInputRow, accountRowLayout, field7MultilineContainer;
    public boolean billDisplayedFlag = false;
    public String amountValueD = null;
    public String amountValueE = null;
    public boolean codeFieldC = false;
    public boolean codeFieldD = false;
    public String errorTextF = "invalid ";
    public String amountValueF = null;
    public String amountValueG = null;
    public String amountValueH = null;
    public String amountValueI = null;
    public EditText confirmInput, codeInputA, codeInputB, codeInputC;
    public static final String logTag = BbpsBillsActivity.class.getSimpleName();

    @Override
    public void onRechargeComplete(AlertDialogHelper alertDialogHelper, String responseMessage, String status, Map<String, String> receipt) {
        try {
            // After a recharge result, the operator form is rebuilt so the next bill starts from a
            // fresh layout.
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
        // number, so field 10 uses 1010 and 1110. resultCode -1 is Activity.RESULT_OK, and data is
        // read only after that check.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            Uri uri = data.getData();

            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 101) {
                try {
                    String imageName = resolveFileName(uri);
                    field1FileLabel.setText(imageName);
                    // The icon has to show the picked URI before this step, because the Bitmap is
                    // read back from its drawable. If the drawable is not a BitmapDrawable, the
                    // cast throws and the catch below logs it, leaving the stored value unchanged.
                    field1FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field1FileIcon.getDrawable()).getBitmap();
                    // Field 1's attachment is kept as Base64 in defaultAmountText, and the same
                    // happens for amountValueA to amountValueI for fields 2 to 10.
                    defaultAmountText = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            } else if (requestCode == 111) {
                if (resultCode == -1) {
                    try {
                        String imageName = resolveFileName(uri);
                        field1FileLabel.setText(imageName);
                        // File picks set only the label and the encoded content. No preview is
                        // shown, so the toast repeats the chosen name back to the user.
                        defaultAmountText = encodeFileFromPath(data.getPath());
                        Toast.makeText(this, field1FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        ErrorReporter.getInstance().recordException(e);
                    }

                } else {
                    Toast.makeText(this, getResources().getString(StringRes.pickCancelledMessage), Toast.LENGTH_LONG).show();
                }
            }
            if (requestCode == 102) {
                try {
                    String imageName = resolveFileName(uri);
                    amountLabel2.setText(imageName);
                    amountIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) amountIcon.getDrawable()).getBitmap();
                    // Field 2's attachment goes into amountValueA, and each later field shifts one
                    // letter, so field 3 uses B and field 10 uses I.
                    amountValueA = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 112) {
                try {
                    String imageName = resolveFileName(uri);
                    amountLabel2.setText(imageName);
                    amountValueA = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, amountLabel2.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 103) {
                try {
                    String imageName = resolveFileName(uri);
                    field3FileLabel.setText(imageName);
                    field3FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field3FileIcon.getDrawable()).getBitmap();
                    amountValueB = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 113) {
                try {
                    String imageName = resolveFileName(uri);
                    field3FileLabel.setText(imageName);
                    amountValueB = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field3FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 104) {
                try {
                    String imageName = resolveFileName(uri);
                    field4FileLabel.setText(imageName);
                    field4FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field4FileIcon.getDrawable()).getBitmap();
                    amountValueC = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 114) {
                try {
                    String imageName = resolveFileName(uri);
                    field4FileLabel.setText(imageName);
                    amountValueC = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field4FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 105) {
                try {
                    String imageName = resolveFileName(uri);
                    // Field 5's image name is written to field7TextLabel, not to a field 5 label.
                    field7TextLabel.setText(imageName);
                    field5FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field5FileIcon.getDrawable()).getBitmap();
                    amountValueD = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 115) {
                try {
                    String imageName = resolveFileName(uri);
                    field7TextLabel.setText(imageName);
                    amountValueD = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field7TextLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 106) {
                try {
                    String imageName = resolveFileName(uri);
                    field6FileLabel.setText(imageName);
                    field6FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field6FileIcon.getDrawable()).getBitmap();
                    amountValueE = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 116) {
                try {
                    String imageName = resolveFileName(uri);
                    field6FileLabel.setText(imageName);
                    amountValueE = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field6FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 107) {
                try {
                    String imageName = resolveFileName(uri);
                    field7FileLabel.setText(imageName);
                    field7FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field7FileIcon.getDrawable()).getBitmap();
                    amountValueF = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 117) {
                try {
                    String imageName = resolveFileName(uri);
                    field7FileLabel.setText(imageName);
                    amountValueF = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field7FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 108) {
                try {
                    String imageName = resolveFileName(uri);
                    field8FileLabel.setText(imageName);
                    field8FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field8FileIcon.getDrawable()).getBitmap();
                    amountValueG = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 118) {
                try {
                    String imageName = resolveFileName(uri);
                    field8FileLabel.setText(imageName);
                    amountValueG = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field8FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            if (requestCode == 109) {
                try {
                    String imageName = resolveFileName(uri);
                    field9FileLabel.setText(imageName);
                    field9FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field9FileIcon.getDrawable()).getBitmap();
                    amountValueH = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 119) {
                try {
                    String imageName = resolveFileName(uri);
                    field9FileLabel.setText(imageName);
                    amountValueH = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field9FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }

            }
            // The tenth field uses four-digit codes, 1010 for an image and 1110 for a file,
            // keeping the 10/11 prefix and the field number.
            if (requestCode == 1010) {
                try {
                    String imageName = resolveFileName(uri);
                    field10FileLabel.setText(imageName);
                    field10FileIcon.setImageURI(uri);
                    Bitmap bitmap = ((BitmapDrawable) field10FileIcon.getDrawable()).getBitmap();
                    amountValueI = encodeBitmapBase64(bitmap);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            } else if (requestCode == 1110) {
                try {
                    String imageName = resolveFileName(uri);
                    field10FileLabel.setText(imageName);
                    amountValueI = encodeFileFromPath(data.getPath());
                    Toast.makeText(this, field10FileLabel.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    ErrorReporter.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * This accepts a trimmed length from minLength to maxLength inclusive, which is 1 to 9 by
     * default. For example, "12345" passes and "1234567890" fails.
     */
    public final boolean validateNumber() {
        try {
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
                mobileErrorText.setVisibility(View.GONE);
                // The field is highlighted on success too, so highlightField is called on every
                // check.
                highlightField(amountInput2);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  validateNumber");
            ErrorReporter.getInstance().recordException(e);
            // If the check itself throws, it returns true and lets the input through instead of
            // blocking payment.
            return true;
        }
    }

    public final boolean validateElectricityNumber() {
        try {


            // The customer mobile is only required when the helper enables it and billType is
            // exactly "Electricity", with a case-sensitive match.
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
                // Clearing the field matters because submitBillPayment always reads custMnKey from
                // confirmInput. A number left over from an earlier Electricity bill would
                // otherwise be sent.
                confirmInput.setText("");
                return true;
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + " VN");
            ErrorReporter.getInstance().recordException(e);
            // Unlike validateNumber, a failure here returns false and blocks the submit.
            return false;
        }
    }


    /**
     * The code given here comes back as requestCode in onActivityResult, so it must follow the 10x
     * image scheme to be routed to the right field.
     */
    public void openImagePicker(int code) {
        try {
            // The picked image is cropped, gallery only, compressed to 1024 and limited to 1080 by
            // 1080 before it is returned.
            ImagePickerBuilder.with(this).crop()
                    .galleryOnly()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .saveDir(getExternalFilesDir(null))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                    .saveDir(getExternalFilesDir("ImagePicker"))
                    .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                    .saveDir(new File(getCacheDir(), "ImagePicker"))
                    .saveDir(new File(getFilesDir(), "ImagePicker"))
                    .start(code);
        } catch (Exception e) {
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
        // This method is the payment entry point. With no connection, only an alert is shown and
        // nothing is sent.
        try {
            if (AlertDialogHelper.connectivity.isAvailable(context)) {
                // The PIN screen is used only when the server-side status for this billType is the
                // string "true" and PIN is enabled locally. Otherwise the request goes out
                // directly.
                if (AlertDialogHelper.getPinStatus(billType).equals("true") && alertDialogHelper.isPinEnabled()) {

                    // This receipt text is shown on the PIN screen and is built from billerName
                    // and the amount with the rupee prefix.
                    String recipt = "Operator : " + billerName + "\nNumber : " + mobileNumber + "\nAmount " + ApiConstants.rupeePrefix + amount;

                    // context is cast to Activity here and in the next lines, so this path
                    // requires context to be an Activity.
                    Intent intent = new Intent(context, TransactionPinActivity.class);
                    intent.putExtra(ApiConstants.typeKey, billType);
                    intent.putExtra(ApiConstants.mnKey, mobileNumber);
                    intent.putExtra(ApiConstants.opKey, operatorCode);
                    intent.putExtra(ApiConstants.amountKey, amount);
                    // The customer mobile is taken from confirmInput, not from the customerMobile
                    // parameter, which is sent separately as fieldKey2.
                    intent.putExtra(ApiConstants.custMnKey, confirmInput.getText().toString().trim());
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
                    // The biller id is sent under the operator icon key.
                    intent.putExtra(ApiConstants.opIconKey, billerId);
                    intent.putExtra(ApiConstants.textKey, recipt);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimIds.enter, AnimIds.exit);
                    // The inputs are cleared and the form is rebound right after the PIN screen
                    // starts, so this screen is reset whatever the PIN outcome.
                    amountInput2.setText("");
                    amountInput3.setText("");
                    bindOperatorForm();
                } else {
                    // The progress dialog is kept in loadingDialog so the response handler can
                    // dismiss it.
                    loadingDialog = alertDialogHelper.showDialog(context, DialogType.PROGRESS, 0, false);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(ApiConstants.apiTokenKey, alertDialogHelper.getApiToken());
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
                    // This asks the server for a JSON response.
                    map.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                    RequestSender requestSender = RequestSender.getInstance(context);
                    // The reply is delivered to resultListener, not to this activity unless it was
                    // assigned as the listener.
                    requestSender.sendRequest(resultListener, ApiConstants.rechargeUrl, map);
                }
            } else {
                alertDialogHelper.showAlert(context, DialogType.ALERT, getString(StringRes.noConnectionTitle), getString(StringRes.noConnectionMessage));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            ErrorReporter.getInstance().log(logTag + "  oRC");
            ErrorReporter.getInstance().recordException(e);
        }
    }
}

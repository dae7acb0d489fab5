package com.example.sabpaisapaymentgateway;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the SabPaisa SDK's payment result (the SDK is not served here): the fields of the
 * gateway's decrypted reply, handed back to the caller in an Intent.
 */
public class PaymentResponse implements Parcelable {

    public Bundle values;

    public PaymentResponse() {
        values = new Bundle();
    }

    public PaymentResponse(Parcel in) {
        values = in.readBundle(getClass().getClassLoader());
    }

    public String getPayerName() { return values.getString("payerName"); }
    public String getPayerEmail() { return values.getString("payerEmail"); }
    public String getPayerMobile() { return values.getString("payerMobile"); }
    public String getClientTxnId() { return values.getString("clientTxnId"); }
    public String getPayerAddress() { return values.getString("payerAddress"); }
    public String getAmount() { return values.getString("amount"); }
    public String getClientCode() { return values.getString("clientCode"); }
    public String getPaidAmount() { return values.getString("paidAmount"); }
    public String getPaymentMode() { return values.getString("paymentMode"); }
    public String getBankName() { return values.getString("bankName"); }
    public String getAmountType() { return values.getString("amountType"); }
    public String getStatus() { return values.getString("status"); }
    public String getStatusCode() { return values.getString("statusCode"); }
    public String getChallanNumber() { return values.getString("challanNumber"); }
    public String getSabpaisaTxnId() { return values.getString("sabpaisaTxnId"); }
    public String getSabpaisaMessage() { return values.getString("sabpaisaMessage"); }
    public String getBankMessage() { return values.getString("bankMessage"); }
    public String getBankErrorCode() { return values.getString("bankErrorCode"); }
    public String getSabpaisaErrorCode() { return values.getString("sabpaisaErrorCode"); }
    public String getBankTxnId() { return values.getString("bankTxnId"); }
    public String getTransDate() { return values.getString("transDate"); }
    public String getUdf1() { return values.getString("udf1"); }
    public String getUdf2() { return values.getString("udf2"); }
    public String getUdf3() { return values.getString("udf3"); }
    public String getUdf4() { return values.getString("udf4"); }
    public String getUdf5() { return values.getString("udf5"); }
    public String getUdf6() { return values.getString("udf6"); }
    public String getUdf7() { return values.getString("udf7"); }
    public String getUdf8() { return values.getString("udf8"); }
    public String getUdf9() { return values.getString("udf9"); }
    public String getUdf10() { return values.getString("udf10"); }
    public String getUdf11() { return values.getString("udf11"); }
    public String getUdf12() { return values.getString("udf12"); }
    public String getUdf13() { return values.getString("udf13"); }
    public String getUdf14() { return values.getString("udf14"); }
    public String getUdf15() { return values.getString("udf15"); }
    public String getUdf16() { return values.getString("udf16"); }
    public String getUdf17() { return values.getString("udf17"); }
    public String getUdf18() { return values.getString("udf18"); }
    public String getUdf19() { return values.getString("udf19"); }
    public String getUdf20() { return values.getString("udf20"); }
    public String getRrn() { return values.getString("rrn"); }

    public void setPayerName(String value) { values.putString("payerName", value); }
    public void setPayerEmail(String value) { values.putString("payerEmail", value); }
    public void setPayerMobile(String value) { values.putString("payerMobile", value); }
    public void setClientTxnId(String value) { values.putString("clientTxnId", value); }
    public void setPayerAddress(String value) { values.putString("payerAddress", value); }
    public void setAmount(String value) { values.putString("amount", value); }
    public void setClientCode(String value) { values.putString("clientCode", value); }
    public void setPaidAmount(String value) { values.putString("paidAmount", value); }
    public void setPaymentMode(String value) { values.putString("paymentMode", value); }
    public void setBankName(String value) { values.putString("bankName", value); }
    public void setAmountType(String value) { values.putString("amountType", value); }
    public void setStatus(String value) { values.putString("status", value); }
    public void setStatusCode(String value) { values.putString("statusCode", value); }
    public void setChallanNumber(String value) { values.putString("challanNumber", value); }
    public void setSabpaisaTxnId(String value) { values.putString("sabpaisaTxnId", value); }
    public void setSabpaisaMessage(String value) { values.putString("sabpaisaMessage", value); }
    public void setBankMessage(String value) { values.putString("bankMessage", value); }
    public void setBankErrorCode(String value) { values.putString("bankErrorCode", value); }
    public void setSabpaisaErrorCode(String value) { values.putString("sabpaisaErrorCode", value); }
    public void setBankTxnId(String value) { values.putString("bankTxnId", value); }
    public void setTransDate(String value) { values.putString("transDate", value); }
    public void setUdf1(String value) { values.putString("udf1", value); }
    public void setUdf2(String value) { values.putString("udf2", value); }
    public void setUdf3(String value) { values.putString("udf3", value); }
    public void setUdf4(String value) { values.putString("udf4", value); }
    public void setUdf5(String value) { values.putString("udf5", value); }
    public void setUdf6(String value) { values.putString("udf6", value); }
    public void setUdf7(String value) { values.putString("udf7", value); }
    public void setUdf8(String value) { values.putString("udf8", value); }
    public void setUdf9(String value) { values.putString("udf9", value); }
    public void setUdf10(String value) { values.putString("udf10", value); }
    public void setUdf11(String value) { values.putString("udf11", value); }
    public void setUdf12(String value) { values.putString("udf12", value); }
    public void setUdf13(String value) { values.putString("udf13", value); }
    public void setUdf14(String value) { values.putString("udf14", value); }
    public void setUdf15(String value) { values.putString("udf15", value); }
    public void setUdf16(String value) { values.putString("udf16", value); }
    public void setUdf17(String value) { values.putString("udf17", value); }
    public void setUdf18(String value) { values.putString("udf18", value); }
    public void setUdf19(String value) { values.putString("udf19", value); }
    public void setUdf20(String value) { values.putString("udf20", value); }
    public void setRrn(String value) { values.putString("rrn", value); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
}

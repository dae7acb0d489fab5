package com.example.sabpaisapaymentgateway;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the SabPaisa SDK's payment configuration (the SDK is not served here): the payer,
 * order and merchant credentials the gateway screen reads, carried to it in an Intent. Values
 * never set read as null.
 */
public class SabPaisaPaymentGateway implements Parcelable {

    public Bundle values;

    public SabPaisaPaymentGateway() {
        values = new Bundle();
    }

    public SabPaisaPaymentGateway(Parcel in) {
        values = in.readBundle(getClass().getClassLoader());
    }

    public String getEnv() { return values.getString("env"); }
    public String getClientCode() { return values.getString("clientCode"); }
    public String getAmount() { return values.getString("amount"); }
    public String getClientTxnId() { return values.getString("clientTxnId"); }
    public String getPayerName() { return values.getString("payerName"); }
    public String getPayerEmail() { return values.getString("payerEmail"); }
    public String getPayerMobile() { return values.getString("payerMobile"); }
    public String getAmountType() { return values.getString("amountType"); }
    public String getCallBackUrl() { return values.getString("callBackUrl"); }
    public String getTransUserName() { return values.getString("transUserName"); }
    public String getTransUserPassword() { return values.getString("transUserPassword"); }
    public String getChannelId() { return values.getString("channelId"); }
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
    public String getCardHolderName() { return values.getString("cardHolderName"); }
    public String getPan() { return values.getString("pan"); }
    public String getCardExpMonth() { return values.getString("cardExpMonth"); }
    public String getCardExpYear() { return values.getString("cardExpYear"); }
    public String getCvv() { return values.getString("cvv"); }
    public String getCardType() { return values.getString("cardType"); }
    public String getModeTransfer() { return values.getString("modeTransfer"); }
    public String getByPassFlag() { return values.getString("byPassFlag"); }
    public String getPayerVpa() { return values.getString("payerVpa"); }
    public String getBankId() { return values.getString("bankId"); }
    public String getAuthKey() { return values.getString("authKey"); }
    public String getAuthIV() { return values.getString("authIV"); }

    public void setPayerName(String value) { values.putString("payerName", value); }
    public void setPayerEmail(String value) { values.putString("payerEmail", value); }
    public void setPayerMobile(String value) { values.putString("payerMobile", value); }
    public void setClientTxnId(String value) { values.putString("clientTxnId", value); }
    public void setAmount(String value) { values.putString("amount", value); }
    public void setClientCode(String value) { values.putString("clientCode", value); }
    public void setTransUserName(String value) { values.putString("transUserName", value); }
    public void setTransUserPassword(String value) { values.putString("transUserPassword", value); }
    public void setEnv(String value) { values.putString("env", value); }
    public void setAuthKey(String value) { values.putString("authKey", value); }
    public void setAuthIV(String value) { values.putString("authIV", value); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<SabPaisaPaymentGateway> CREATOR = new Creator<SabPaisaPaymentGateway>() {
        @Override
        public SabPaisaPaymentGateway createFromParcel(Parcel in) {
            return new SabPaisaPaymentGateway(in);
        }

        @Override
        public SabPaisaPaymentGateway[] newArray(int size) {
            return new SabPaisaPaymentGateway[size];
        }
    };
}

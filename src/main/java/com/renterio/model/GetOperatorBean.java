package com.renterio.model;

import org.json.JSONObject;

/**
 * One operator of the operators reply: its codes, name and icon, its service type, whether it is
 * enabled, and the rules of its recharge form (number and amount limits, extra fields 1 and 2).
 */
public class GetOperatorBean {

    public String providercode;
    public String providername;
    public String providericon;
    public String providertype;
    public String id;
    public String isenabled;
    public String mnlabel;
    public int mnlengthmin;
    public int mnlengthmax;
    public String mndatatype;
    public String amtlabel;
    public int minamt;
    public int maxamt;
    public String showfield1;
    public String field1type;
    public String field1label;
    public String field1datatype;
    public boolean field1ismandatory;
    public String showfield2;
    public String field2type;
    public String field2label;
    public String field2datatype;
    public boolean field2ismandatory;
    public boolean enablefetchbill;

    /**
     * Reads one row of the operators reply; a missing key gives "" (or 0 and false).
     */
    public GetOperatorBean(JSONObject row) {
        providercode = row.optString("providercode");
        providername = row.optString("providername");
        providericon = row.optString("providericon");
        providertype = row.optString("providertype");
        id = row.optString("id");
        isenabled = row.optString("isenabled");
        mnlabel = row.optString("mnlabel");
        mnlengthmin = row.optInt("mnlengthmin");
        mnlengthmax = row.optInt("mnlengthmax");
        mndatatype = row.optString("mndatatype");
        amtlabel = row.optString("amtlabel");
        minamt = row.optInt("minamt");
        maxamt = row.optInt("maxamt");
        showfield1 = row.optString("showfield1");
        field1type = row.optString("field1type");
        field1label = row.optString("field1label");
        field1datatype = row.optString("field1datatype");
        field1ismandatory = row.optBoolean("field1ismandatory");
        showfield2 = row.optString("showfield2");
        field2type = row.optString("field2type");
        field2label = row.optString("field2label");
        field2datatype = row.optString("field2datatype");
        field2ismandatory = row.optBoolean("field2ismandatory");
        enablefetchbill = row.optBoolean("enablefetchbill");
    }

    public String getProvidercode() {
        return providercode;
    }

    public String getProvidername() {
        return providername;
    }

    public String getProvidericon() {
        return providericon;
    }

    public String getProvidertype() {
        return providertype;
    }

    public String getId() {
        return id;
    }

    public String getIsenabled() {
        return isenabled;
    }

    public String getMnlabel() {
        return mnlabel;
    }

    public int getMnlengthmin() {
        return mnlengthmin;
    }

    public int getMnlengthmax() {
        return mnlengthmax;
    }

    public String getMndatatype() {
        return mndatatype;
    }

    public String getAmtlabel() {
        return amtlabel;
    }

    public int getMinamt() {
        return minamt;
    }

    public int getMaxamt() {
        return maxamt;
    }

    public String getShowfield1() {
        return showfield1;
    }

    public String getField1type() {
        return field1type;
    }

    public String getField1label() {
        return field1label;
    }

    public String getField1datatype() {
        return field1datatype;
    }

    public boolean isField1ismandatory() {
        return field1ismandatory;
    }

    public String getShowfield2() {
        return showfield2;
    }

    public String getField2type() {
        return field2type;
    }

    public String getField2label() {
        return field2label;
    }

    public String getField2datatype() {
        return field2datatype;
    }

    public boolean isField2ismandatory() {
        return field2ismandatory;
    }

    public boolean isEnablefetchbill() {
        return enablefetchbill;
    }
}

/*
 * Maps one JSON row of the operators reply onto public fields in a single constructor pass, then
 * exposes each field through a getter; there are no setters. The ten extra fields share one
 * pattern of show flag, type, label, data type and mandatory flag, which lets a form handle them
 * by index. Number and amount limits are parsed to int, and the mandatory and fetch-bill flags to
 * boolean. The enabled state, show flags, fixed-price flag and price stay as the server's text.
 */
package com.renterio.model;

import org.json.JSONObject;

/**
 * One operator of the operators reply: its codes, name and icon, its service type, whether it is
 * enabled, and the rules of its recharge or bill form (number and amount limits, a fixed price and
 * note, extra fields 1 to 10).
 */
public class GetOperatorBean {

    public String providercode;
    public String providername;
    public String providericon;
    public String providertype;
    /**
     * id is stored as its own key from the row and is not derived from providercode.
     */
    public String id;
    /**
     * isenabled is text, not a boolean, so any check on it is a string comparison.
     */
    public String isenabled;
    public String mnlabel;
    /**
     * These are the length bounds of the number entry; a row without them yields 0 for both.
     */
    public int mnlengthmin;
    public int mnlengthmax;
    public String mndatatype;
    public String amtlabel;
    /**
     * Amount bounds are ints: optInt turns a numeric string such as "10" into 10 and a decimal
     * such as 99.5 into 99, so fractional limits are truncated.
     */
    public int minamt;
    public int maxamt;
    /**
     * Show flags are strings, unlike the mandatory flags, so visibility is decided by comparing
     * text while mandatory is a parsed boolean.
     */
    public String showfield1;
    public String field1type;
    public String field1label;
    public String field1datatype;
    /**
     * optBoolean accepts true or the string "true" in any case; anything else, including 1 or a
     * missing key, gives false.
     */
    public boolean field1ismandatory;
    public String showfield2;
    public String field2type;
    public String field2label;
    public String field2datatype;
    public boolean field2ismandatory;
    /**
     * enablefetchbill is declared between field 2 and field 3 but is not part of the five-part
     * field pattern.
     */
    public boolean enablefetchbill;
    /**
     * Fields 3 to 10 repeat field 1's five-part pattern, so adding a field needs all five members,
     * their keys in the constructor and their getters.
     */
    public String showfield3;
    public String field3type;
    public String field3label;
    public String field3datatype;
    public boolean field3ismandatory;
    public String showfield4;
    public String field4type;
    public String field4label;
    public String field4datatype;
    public boolean field4ismandatory;
    public String showfield5;
    public String field5type;
    public String field5label;
    public String field5datatype;
    public boolean field5ismandatory;
    public String showfield6;
    public String field6type;
    public String field6label;
    public String field6datatype;
    public boolean field6ismandatory;
    public String showfield7;
    public String field7type;
    public String field7label;
    public String field7datatype;
    public boolean field7ismandatory;
    public String showfield8;
    public String field8type;
    public String field8label;
    public String field8datatype;
    public boolean field8ismandatory;
    public String showfield9;
    public String field9type;
    public String field9label;
    public String field9datatype;
    public boolean field9ismandatory;
    public String showfield10;
    public String field10type;
    public String field10label;
    public String field10datatype;
    public boolean field10ismandatory;
    /**
     * isfixedprice and price are text, unlike minamt and maxamt, so a fixed price is not limited
     * to whole numbers.
     */
    public String isfixedprice;
    public String price;
    /**
     * note is free text from the server and is empty when the key is absent.
     */
    public String note;

    /**
     * Reads one row of the operators reply; a missing key gives "" (or 0 and false).
     */
    public GetOperatorBean(JSONObject row) {
        // Every key is read with an opt method, so no key throws; a key present with a JSON null
        // value gives the text "null" for string fields.
        providercode = row.optString("providercode");
        providername = row.optString("providername");
        providericon = row.optString("providericon");
        providertype = row.optString("providertype");
        id = row.optString("id");
        isenabled = row.optString("isenabled");
        mnlabel = row.optString("mnlabel");
        // optInt also accepts a numeric string, so "10" and 10 both give 10, and text that is not
        // a number gives 0.
        mnlengthmin = row.optInt("mnlengthmin");
        mnlengthmax = row.optInt("mnlengthmax");
        mndatatype = row.optString("mndatatype");
        amtlabel = row.optString("amtlabel");
        minamt = row.optInt("minamt");
        maxamt = row.optInt("maxamt");
        // Keys are read in the same order as the field declarations, so a new key can be checked
        // side by side with its field.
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
        showfield3 = row.optString("showfield3");
        field3type = row.optString("field3type");
        field3label = row.optString("field3label");
        field3datatype = row.optString("field3datatype");
        field3ismandatory = row.optBoolean("field3ismandatory");
        showfield4 = row.optString("showfield4");
        field4type = row.optString("field4type");
        field4label = row.optString("field4label");
        field4datatype = row.optString("field4datatype");
        field4ismandatory = row.optBoolean("field4ismandatory");
        showfield5 = row.optString("showfield5");
        field5type = row.optString("field5type");
        field5label = row.optString("field5label");
        field5datatype = row.optString("field5datatype");
        field5ismandatory = row.optBoolean("field5ismandatory");
        showfield6 = row.optString("showfield6");
        field6type = row.optString("field6type");
        field6label = row.optString("field6label");
        field6datatype = row.optString("field6datatype");
        field6ismandatory = row.optBoolean("field6ismandatory");
        showfield7 = row.optString("showfield7");
        field7type = row.optString("field7type");
        field7label = row.optString("field7label");
        field7datatype = row.optString("field7datatype");
        field7ismandatory = row.optBoolean("field7ismandatory");
        showfield8 = row.optString("showfield8");
        field8type = row.optString("field8type");
        field8label = row.optString("field8label");
        field8datatype = row.optString("field8datatype");
        field8ismandatory = row.optBoolean("field8ismandatory");
        showfield9 = row.optString("showfield9");
        field9type = row.optString("field9type");
        field9label = row.optString("field9label");
        field9datatype = row.optString("field9datatype");
        field9ismandatory = row.optBoolean("field9ismandatory");
        showfield10 = row.optString("showfield10");
        field10type = row.optString("field10type");
        field10label = row.optString("field10label");
        field10datatype = row.optString("field10datatype");
        field10ismandatory = row.optBoolean("field10ismandatory");
        // isfixedprice and price are stored as given; nothing here checks that price falls within
        // minamt and maxamt.
        isfixedprice = row.optString("isfixedprice");
        price = row.optString("price");
        note = row.optString("note");
    }

    /**
     * Getters return the stored field directly, and because the fields are public, a change made
     * on a field is what its getter returns.
     */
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

    /**
     * getShowfieldN returns the raw text, so the caller decides which text means shown.
     */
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

    /**
     * Only the mandatory flags and the fetch-bill flag have is-prefixed getters; every other field
     * uses a get prefix.
     */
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

    /**
     * False for a row that lacks the key, so such an operator reports no bill fetch.
     */
    public boolean isEnablefetchbill() {
        return enablefetchbill;
    }

    public String getShowfield3() {
        return showfield3;
    }

    public String getField3type() {
        return field3type;
    }

    public String getField3label() {
        return field3label;
    }

    public String getField3datatype() {
        return field3datatype;
    }

    public boolean isField3ismandatory() {
        return field3ismandatory;
    }

    public String getShowfield4() {
        return showfield4;
    }

    public String getField4type() {
        return field4type;
    }

    public String getField4label() {
        return field4label;
    }

    public String getField4datatype() {
        return field4datatype;
    }

    public boolean isField4ismandatory() {
        return field4ismandatory;
    }

    public String getShowfield5() {
        return showfield5;
    }

    public String getField5type() {
        return field5type;
    }

    public String getField5label() {
        return field5label;
    }

    public String getField5datatype() {
        return field5datatype;
    }

    public boolean isField5ismandatory() {
        return field5ismandatory;
    }

    public String getShowfield6() {
        return showfield6;
    }

    public String getField6type() {
        return field6type;
    }

    public String getField6label() {
        return field6label;
    }

    public String getField6datatype() {
        return field6datatype;
    }

    public boolean isField6ismandatory() {
        return field6ismandatory;
    }

    public String getShowfield7() {
        return showfield7;
    }

    public String getField7type() {
        return field7type;
    }

    public String getField7label() {
        return field7label;
    }

    public String getField7datatype() {
        return field7datatype;
    }

    public boolean isField7ismandatory() {
        return field7ismandatory;
    }

    public String getShowfield8() {
        return showfield8;
    }

    public String getField8type() {
        return field8type;
    }

    public String getField8label() {
        return field8label;
    }

    public String getField8datatype() {
        return field8datatype;
    }

    public boolean isField8ismandatory() {
        return field8ismandatory;
    }

    public String getShowfield9() {
        return showfield9;
    }

    public String getField9type() {
        return field9type;
    }

    public String getField9label() {
        return field9label;
    }

    public String getField9datatype() {
        return field9datatype;
    }

    public boolean isField9ismandatory() {
        return field9ismandatory;
    }

    /**
     * Field 10's getters end the repeated pattern; another field would need the same five getters.
     */
    public String getShowfield10() {
        return showfield10;
    }

    public String getField10type() {
        return field10type;
    }

    public String getField10label() {
        return field10label;
    }

    public String getField10datatype() {
        return field10datatype;
    }

    public boolean isField10ismandatory() {
        return field10ismandatory;
    }

    /**
     * Returns the text as read, for example an empty string when the row had no isfixedprice key.
     */
    public String getIsfixedprice() {
        return isfixedprice;
    }

    /**
     * price is not parsed, so a caller that computes with it must convert it and handle an empty
     * value.
     */
    public String getPrice() {
        return price;
    }

    /**
     * note may be empty; the getter supplies no default.
     */
    public String getNote() {
        return note;
    }
}

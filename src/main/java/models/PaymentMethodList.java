/*
 * Collects PaymentMethodEntry objects in one list that addMethod appends to and getMethods
 * exposes; each entry is a plain holder of a Cashfree PaymentMode and its display and lookup
 * values, with getters and setters.
 */
package models;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment methods saved after a successful payment, each with what is needed to show and pay
 * with it again.
 */
public class PaymentMethodList {
    /**
     * Final only binds the field: the list itself stays mutable, keeps insertion order and accepts
     * duplicates and null entries.
     */
    public final List<PaymentMethodEntry> methods = new ArrayList<>();

    public List<PaymentMethodEntry> getMethods() {
        // Returns the live list, not a copy, so a caller's changes to it change this object.
        return methods;
    }

    public void addMethod(PaymentMethodEntry entry) {
        methods.add(entry);
    }

    public static class PaymentMethodEntry {
        /**
         * paymentMode stays null and code stays 0 until their setters run.
         */
        public PaymentMode paymentMode;
        public String name;
        public int code;
        public String id;
        public String phoneNo;
        public String base64Icon;
        public String imageUrl;

        public PaymentMode getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(PaymentMode paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getBase64Icon() {
            return base64Icon;
        }

        public void setBase64Icon(String base64Icon) {
            this.base64Icon = base64Icon;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

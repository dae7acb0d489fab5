package apiserver;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The mobile and DTH recharge screens' endpoints: operator and circle of a mobile number (from the
 * number series) or of a DTH id (from the DTH customers), a customer id by registered mobile, DTH
 * customer info and refresh (their addresses come from the settings' templates), plans and
 * R-offers, the last ten recharges of an operator, and the recharge itself, which checks the
 * operator's limits and fields and the PIN, debits the wallet and records the transaction. The
 * mobile screen sends token and source, the DTH screen api_token and format.
 */
final class RechargeEndpoints {

    static void register(ApiServer server) {
        server.add("operator_check", params -> operatorCheck(server, params));
        server.add("get_operator", params -> getOperator(server, params));
        server.add("dth_customer_info", params -> dthCustomers(server, params));
        server.add(name(server, "custinfourl"), params -> dthInfo(server, params));
        server.add(name(server, "refreshurl"), params -> dthRefresh(server, params));
        server.add("plans", params -> plans(server, params));
        server.add("last_ten", params -> lastTen(server, params));
        server.add("recharge", params -> recharge(server, params));
    }

    /**
     * The endpoint name of a settings URL template such as /api/dth_info?token=..
     */
    static String name(ApiServer server, String setting) {
        String template = server.data.optJSONObject("settings").optString(setting);
        return template.substring(template.indexOf("/api/") + 5, template.indexOf('?'));
    }

    static JSONObject user(ApiServer server, Map<String, String> params) throws Exception {
        String token = params.get(ApiConstants.apiTokenKey);
        return server.userByToken(token != null ? token : params.get(ApiConstants.tokenKey));
    }

    /**
     * The first row of a seed array whose key holds the value, or null.
     */
    static JSONObject find(ApiServer server, String array, String key, String value) throws Exception {
        JSONArray rows = server.data.getJSONArray(array);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The operator and circle of the number's series, with the subscriber's name ("null" when
     * unknown); "[]" when no series matches.
     */
    static String operatorCheck(ApiServer server, Map<String, String> params) throws Exception {
        String number = params.getOrDefault(ApiConstants.mnKey, "");
        JSONArray series = server.data.getJSONArray("mobileseries");
        for (int i = 0; user(server, params) != null && i < series.length(); i++) {
            if (number.startsWith(series.getJSONObject(i).getString("series"))) {
                JSONObject subscriber = find(server, "mobilesubscribers", "mn", number);
                return operatorReply(server, series.getJSONObject(i).getString("code"), series.getJSONObject(i).getString("state"))
                        .put("cname", subscriber == null ? "null" : subscriber.getString("name")).toString();
            }
        }
        return "[]";
    }

    static JSONObject operatorReply(ApiServer server, String code, String state) throws Exception {
        JSONObject operator = find(server, "operators", "providercode", code);
        return new JSONObject().put("code", operator.getString("id")).put("provider", operator.getString("providername"))
                .put("state", state).put("opid", code);
    }

    /**
     * The operator and state of a DTH id; "[]" for an unknown id.
     */
    static String getOperator(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject customer = find(server, "dthcustomers", "id", params.getOrDefault(ApiConstants.mnKey, ""));
        if (user(server, params) == null || customer == null) {
            return "[]";
        }
        return operatorReply(server, customer.getString("operator"), customer.getString("state")).toString();
    }

    /**
     * The customer ids registered with a mobile number at the operator.
     */
    static String dthCustomers(ApiServer server, Map<String, String> params) throws Exception {
        String tel = params.getOrDefault(ApiConstants.telKey, "");
        String operator = params.getOrDefault(ApiConstants.operatorKey, "");
        JSONObject reply = new JSONObject().put("tel", tel).put("operator", operator);
        JSONArray records = new JSONArray();
        JSONArray customers = server.data.getJSONArray("dthcustomers");
        for (int i = 0; user(server, params) != null && i < customers.length(); i++) {
            JSONObject customer = customers.getJSONObject(i);
            if (customer.getString("mobile").equals(tel) && customer.getString("operator").equals(operator)) {
                records.put(new JSONObject().put("Custmerid", customer.getString("id")).put("customerName", customer.getString("name")));
            }
        }
        return records.length() > 0 ? reply.put("records", records).toString()
                : reply.put("status", "0").put("message", "No customer id is registered with this mobile number.").toString();
    }

    /**
     * The DTH customer of the template's no and op parameters, or null.
     */
    static JSONObject dthCustomer(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject customer = find(server, "dthcustomers", "id", params.getOrDefault("no", ""));
        return user(server, params) == null || customer == null || !customer.getString("operator").equals(params.get("op"))
                ? null : customer;
    }

    static String dthInfo(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject customer = dthCustomer(server, params);
        if (customer == null) {
            return new JSONObject().put("status", "0").toString();
        }
        JSONObject record = new JSONObject().put("customerName", customer.getString("name"))
                .put("Balance", customer.getString("balance")).put("MonthlyRecharge", customer.getString("monthly"))
                .put("NextRechargeDate", customer.getString("nextrecharge")).put("planname", customer.getString("plan"))
                .put("status", customer.getString("status"));
        return new JSONObject().put("tel", customer.getString("mobile")).put("operator", customer.getString("operator"))
                .put("status", "1").put("records", new JSONArray().put(record)).toString();
    }

    static String dthRefresh(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject customer = dthCustomer(server, params);
        if (customer == null) {
            return new JSONObject().put("status", "0").toString();
        }
        return new JSONObject().put("status", "1").put("records", new JSONArray().put(new JSONObject()
                .put("desc", "Refresh sent to " + customer.getString("id") + ": the channels return within 15 minutes.")))
                .toString();
    }

    /**
     * The operator's plans (any offer but "roffer") or R-offers.
     */
    static String plans(ApiServer server, Map<String, String> params) throws Exception {
        boolean roffer = "roffer".equals(params.get(ApiConstants.offerKey));
        JSONArray plans = server.data.getJSONArray("plans");
        JSONArray reply = new JSONArray();
        for (int i = 0; user(server, params) != null && i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (plan.getString("operator").equals(params.get(ApiConstants.operatorKey)) && plan.getString("offer").equals("roffer") == roffer) {
                reply.put(plan);
            }
        }
        return reply.toString();
    }

    /**
     * The user's ten newest transactions, of one operator when its id is sent.
     */
    static String lastTen(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject user = user(server, params);
        String id = params.getOrDefault(ApiConstants.operatorIdKey, params.getOrDefault(ApiConstants.serviceProviderIdKey, ""));
        JSONObject operator = find(server, "operators", "id", id);
        JSONArray transactions = server.data.getJSONArray("transactions");
        JSONArray reply = new JSONArray();
        for (int i = 0; user != null && i < transactions.length() && reply.length() < 10; i++) {
            JSONObject transaction = transactions.getJSONObject(i);
            if (transaction.getString("mobile").equals(user.getString("mobile"))
                    && (id.isEmpty() || operator != null && transaction.getString("providercode").equals(operator.getString("providercode")))) {
                reply.put(transaction);
            }
        }
        return reply.toString();
    }

    /**
     * Checks the token, operator, number, amount limits, mandatory fields and, when sent, the
     * PIN; then refuses an amount above the balance or debits it (a DTH id's own balance is
     * credited), and records the transaction either way.
     */
    static String recharge(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject user = user(server, params);
        JSONObject operator = find(server, "operators", "providercode", params.getOrDefault(ApiConstants.opKey, ""));
        String number = params.getOrDefault(ApiConstants.mnKey, "");
        String pin = params.get(ApiConstants.pinKey);
        BigDecimal amount;
        try {
            amount = new BigDecimal(params.getOrDefault(ApiConstants.amountKey, ""));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        String refusal = null;
        if (user == null) {
            refusal = "Your session has expired. Please log in again.";
        } else if (operator == null || !operator.getString("isenabled").equals("true")) {
            refusal = "This operator is not available.";
        } else if (number.length() < operator.getInt("mnlengthmin") || number.length() > operator.getInt("mnlengthmax")) {
            refusal = "Invalid " + operator.getString("mnlabel") + ".";
        } else if (amount.compareTo(new BigDecimal(operator.getInt("minamt"))) < 0
                || amount.compareTo(new BigDecimal(operator.getInt("maxamt"))) > 0) {
            refusal = "The amount must be between " + operator.getInt("minamt") + " and " + operator.getInt("maxamt") + ".";
        } else if (operator.optBoolean("field1ismandatory") && params.getOrDefault(ApiConstants.fieldKey1, "").isEmpty()) {
            refusal = operator.getString("field1label") + " is required.";
        } else if (pin != null && !pin.equals(server.data.getJSONObject("transactionpins").optString(user.getString("mobile"), null))) {
            refusal = "Invalid transaction PIN.";
        }
        if (refusal != null) {
            return new JSONObject().put("status", "FAILED").put("remark", refusal).toString();
        }
        BigDecimal balance = new BigDecimal(user.getString("balance"));
        boolean paid = amount.compareTo(balance) <= 0;
        if (paid) {
            balance = balance.subtract(amount);
            user.put("balance", balance.setScale(2).toPlainString());
            JSONObject customer = find(server, "dthcustomers", "id", number);
            if (customer != null && customer.getString("operator").equals(operator.getString("providercode"))) {
                customer.put("balance", new BigDecimal(customer.getString("balance")).add(amount).setScale(2).toPlainString());
            }
            BillEndpoints.payBill(server, user, params);
        }
        JSONArray transactions = server.data.getJSONArray("transactions");
        String id = String.format("%06d", transactions.length() + 1);
        String remark = paid ? "Recharge of Rs " + amount + " to " + number + " is successful. Operator ref OP" + id + "."
                : "Insufficient balance: Rs " + amount + " is more than the wallet balance of Rs " + user.getString("balance") + ".";
        JSONObject transaction = new JSONObject().put("providername", operator.getString("providername")).put("mn", number)
                .put("amt", amount.setScale(2).toPlainString()).put("deduction", paid ? amount.setScale(2).toPlainString() : "0.00")
                .put("balance", user.getString("balance")).put("optranid", paid ? "OP" + id : "")
                .put("status", paid ? "SUCCESS" : "FAILED")
                .put("timestamp", AccountEndpoints.now())
                .put("isrefundrequest", "false").put("isrefundprocessed", "false").put("reqid", "RQ" + id).put("tranid", "TX" + id)
                .put("mobile", user.getString("mobile")).put("providercode", operator.getString("providercode"));
        JSONArray newest = new JSONArray().put(transaction);
        for (int i = 0; i < transactions.length(); i++) {
            newest.put(transactions.get(i));
        }
        server.data.put("transactions", newest);
        return new JSONObject().put("status", transaction.getString("status")).put("remark", remark)
                .put("balance", user.getString("balance")).put("dmrbalance", user.optString("dmrbalance", "0.00")).toString();
    }
}

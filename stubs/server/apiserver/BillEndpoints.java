package apiserver;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The bill screen's enquiry: view_bill looks up the consumer's bill of a biller in the seed's
 * "bills" and answers what RequestService parses (billdetails, addinfo, amountinfo). Payments go
 * to the recharge endpoint, which debits the wallet and then calls {@link #payBill}.
 */
final class BillEndpoints {

    static void register(ApiServer server) {
        server.add("view_bill", params -> viewBill(server, params));
    }

    static String viewBill(ApiServer server, Map<String, String> params) throws Exception {
        if (server.userByToken(params.get(ApiConstants.apiTokenKey)) == null) {
            return failed("Your session has expired. Please log in again.");
        }
        String consumer = params.get(ApiConstants.mnKey);
        JSONObject bill = bill(server, params.get(ApiConstants.opKey), consumer);
        if (bill == null) {
            return failed("No bill found for consumer number " + consumer + ".");
        }
        if (bill.getBoolean("paid")) {
            return failed("No amount is due for consumer number " + consumer + ": bill "
                    + bill.getString("billnumber") + " is paid.");
        }
        JSONObject details = new JSONObject().put("customername", bill.getString("customername"))
                .put("billnumber", bill.getString("billnumber")).put("billAmount", bill.getString("amount"))
                .put("billdate", bill.getString("billdate")).put("billperiod", bill.getString("billperiod"))
                .put("dueDate", bill.getString("duedate")).put("acceptPartPay", bill.getString("acceptpartpay"))
                .put("statusMessage", "Bill fetched.");
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "Bill fetched.")
                .put("billdetails", new JSONArray().put(details)).put("addinfo", bill.getJSONArray("addinfo"))
                .put("amountinfo", bill.getJSONArray("amountinfo")).toString();
    }

    /**
     * After the wallet was debited: the paid amount comes off the due bill that op and mn name,
     * which is paid once nothing is left due. Other payments name no bill and change nothing.
     */
    static void payBill(ApiServer server, JSONObject user, Map<String, String> params) throws Exception {
        JSONObject bill = bill(server, params.get(ApiConstants.opKey), params.get(ApiConstants.mnKey));
        if (bill != null && !bill.getBoolean("paid")) {
            double due = Double.parseDouble(bill.getString("amount")) - Double.parseDouble(params.get(ApiConstants.amountKey));
            bill.put("amount", AccountEndpoints.money(Math.max(due, 0))).put("paid", due <= 0);
            ApiServer.log(user.getString("mobile") + " paid " + params.get(ApiConstants.amountKey) + " on bill " + bill.getString("billnumber"));
        }
    }

    /**
     * The seeded bill of this biller and consumer number, or null.
     */
    static JSONObject bill(ApiServer server, String billerCode, String consumer) throws Exception {
        JSONArray bills = server.data.getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("billercode").equals(billerCode) && bill.getString("consumer").equals(consumer)) {
                return bill;
            }
        }
        return null;
    }

    /**
     * A FAILED enquiry: the app shows the first bill entry's statusMessage.
     */
    static String failed(String message) throws Exception {
        return new JSONObject().put("statuscode", "FAILED").put("status", message)
                .put("billdetails", new JSONArray().put(new JSONObject().put("statusMessage", message))).toString();
    }
}

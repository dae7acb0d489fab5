package apiserver;

import static apiserver.HomeEndpoints.signedIn;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The account screens' endpoints: notifications (list, mark read, clear), the company's bank
 * accounts, the commission chart, packages and creating a downline user (who can then log in),
 * payment requests, the downline users list with credit and debit of their wallets, wallet to
 * wallet transfers, and the recharge report with refund requests on its transactions.
 * Seed keys: notifications, banks, commission, packages, paymentrequests, and the users' parent
 * field; transactions are shared with the recharge and home screens.
 */
final class AccountEndpoints {

    /**
     * Users a page of the downline users list holds.
     */
    static final int PAGE_SIZE = 5;

    static final String[] TRANSACTION_KEYS = {"providername", "mn", "amt", "deduction", "balance", "optranid", "status",
            "timestamp", "isrefundrequest", "isrefundprocessed", "reqid", "tranid"};

    static void register(ApiServer server) {
        server.add("notifications", params -> signedIn(server, params, user -> notifications(server, user)));
        server.add("read_notifications", params -> signedIn(server, params, user -> markNotifications(server, user, null)));
        server.add("clear_notifications", params -> signedIn(server, params, user -> markNotifications(server, user, params.get(ApiConstants.idKey))));
        server.add("banks", params -> signedIn(server, params, user -> server.data.getJSONArray("banks").toString()));
        server.add("commission", params -> signedIn(server, params, user -> server.data.getJSONArray("commission").toString()));
        server.add("packages", params -> signedIn(server, params, user -> server.data.getJSONArray("packages").toString()));
        server.add("create_user", params -> signedIn(server, params, user -> createUser(server, params, user)));
        server.add("payment_request", params -> signedIn(server, params, user -> paymentRequest(server, params, user)));
        server.add("payment_requests", params -> signedIn(server, params, user -> paymentRequests(server, user)));
        server.add("user_list", params -> signedIn(server, params, user -> userList(server, params, user)));
        server.add("cr_dr", params -> signedIn(server, params, user -> creditDebit(server, params, user)));
        server.add("wallet_transfer", params -> signedIn(server, params, user -> walletTransfer(server, params, user)));
        server.add("recharge_report", params -> signedIn(server, params, user -> rechargeReport(server, params, user)));
        server.add("refund_request", params -> signedIn(server, params, user -> refundRequest(server, params, user)));
    }

    /**
     * The user's notifications that are not cleared, newest first.
     */
    static String notifications(ApiServer server, JSONObject user) throws Exception {
        JSONArray rows = server.data.getJSONArray("notifications");
        JSONArray reply = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("mobile").equals(user.getString("mobile")) && !row.getBoolean("cleared")) {
                reply.put(new JSONObject().put("id", row.getString("id")).put("title", row.getString("title"))
                        .put("message", row.getString("message")).put("timestamp", row.getString("timestamp")));
            }
        }
        return reply.toString();
    }

    /**
     * Marks the user's notifications read (clearId null), or read and cleared: all of them for an
     * empty id, else the one with that id.
     */
    static String markNotifications(ApiServer server, JSONObject user, String clearId) throws Exception {
        JSONArray rows = server.data.getJSONArray("notifications");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("mobile").equals(user.getString("mobile"))) {
                row.put("read", true);
                if (clearId != null && (clearId.isEmpty() || clearId.equals(row.getString("id")))) {
                    row.put("cleared", true);
                }
            }
        }
        return ApiServer.reply("SUCCESS", clearId == null ? "Notifications marked as read." : "Notifications cleared.");
    }

    /**
     * A downline user of a role the creator may create, under an existing package; the new user
     * gets a password by SMS (printed to the log) and can log in with it.
     */
    static String createUser(ApiServer server, Map<String, String> params, JSONObject creator) throws Exception {
        String role = params.getOrDefault(ApiConstants.roleKey, "");
        String mobile = params.getOrDefault(ApiConstants.mobileKey, "");
        if (!creator.optBoolean("allowcreate" + role.toLowerCase())) {
            return ApiServer.reply("FAILED", "You are not allowed to create this type of user.");
        }
        if (!mobile.matches("[0-9]{10}")) {
            return ApiServer.reply("FAILED", "Enter a valid 10 digit mobile number.");
        }
        if (server.user(mobile) != null) {
            return ApiServer.reply("FAILED", "This mobile number is already registered.");
        }
        if (RechargeEndpoints.find(server, "packages", "id", params.get(ApiConstants.packageIdKey)) == null) {
            return ApiServer.reply("FAILED", "Select a valid package.");
        }
        String password = String.format("%08d", server.random.nextInt(100000000));
        server.data.getJSONArray("users").put(new JSONObject().put("mobile", mobile).put("password", password)
                .put("needsotp", false).put("username", params.get(ApiConstants.nameKey))
                .put("email", params.get(ApiConstants.emailKey)).put("outletname", params.get(ApiConstants.businessNameKey))
                .put("address", params.get(ApiConstants.addressKey)).put("pincode", params.get(ApiConstants.pinKey))
                .put("pan", params.get(ApiConstants.panKey)).put("aadhaar", params.get(ApiConstants.aadhaarNumberKey))
                .put("role", role).put("package", params.get(ApiConstants.packageIdKey))
                .put("balance", "0.00").put("dmrbalance", "0.00").put("parent", creator.getString("mobile"))
                .put("lastrecharge", new JSONObject()).put("notices", new JSONArray()));
        ApiServer.log("SMS to " + mobile + ": your account is ready, your password is " + password);
        return ApiServer.reply("SUCCESS", "User created. The password has been sent to " + mobile + ".");
    }

    static String paymentRequest(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        double amount = amount(params.get(ApiConstants.amountKey));
        String reference = params.getOrDefault(ApiConstants.referenceKey, "").trim();
        if (!(amount > 0)) {
            return ApiServer.reply("FAILED", "Enter a valid amount.");
        }
        if (reference.isEmpty() || RechargeEndpoints.find(server, "paymentrequests", "reference", reference) != null) {
            return ApiServer.reply("FAILED", "This payment reference has already been used.");
        }
        server.data.getJSONArray("paymentrequests").put(new JSONObject().put("mobile", user.getString("mobile"))
                .put("amount", money(amount)).put("reference", reference)
                .put("remark", params.getOrDefault(ApiConstants.remarkKey, "")).put("status", "PENDING").put("timestamp", now()));
        return ApiServer.reply("SUCCESS", "Payment request of " + ApiConstants.rupeePrefix + money(amount) + " sent for approval.");
    }

    /**
     * The user's payment requests, newest first.
     */
    static String paymentRequests(ApiServer server, JSONObject user) throws Exception {
        JSONArray rows = server.data.getJSONArray("paymentrequests");
        JSONArray reply = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("mobile").equals(user.getString("mobile"))) {
                JSONObject request = new JSONObject(row.toString());
                request.remove("mobile");
                reply.put(request);
            }
        }
        return reply.toString();
    }

    /**
     * One page of the user's direct downline users of a role.
     */
    static String userList(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        int first = (Integer.parseInt(params.getOrDefault(ApiConstants.pageKey, "1")) - 1) * PAGE_SIZE;
        JSONArray users = server.data.getJSONArray("users");
        JSONArray reply = new JSONArray();
        int found = 0;
        for (int i = 0; i < users.length(); i++) {
            JSONObject row = users.getJSONObject(i);
            if (row.optString("parent").equals(user.getString("mobile")) && row.getString("role").equals(params.get(ApiConstants.roleKey))
                    && found++ >= first && reply.length() < PAGE_SIZE) {
                reply.put(new JSONObject().put("username", row.getString("mobile")).put("name", row.getString("username"))
                        .put("balance", row.getString("balance")).put("dmrbalance", row.getString("dmrbalance"))
                        .put("userid", row.getString("mobile")).put("outletname", row.optString("outletname"))
                        .put("islocked", String.valueOf(row.optBoolean("islocked"))).put("createdby", row.getString("parent"))
                        .put("balanced", row.getString("balance")).put("dmrbalanced", row.getString("dmrbalance"))
                        .put("islockedout", String.valueOf(row.optBoolean("islockedout"))));
            }
        }
        return reply.toString();
    }

    /**
     * Credits (CR) a downline user's wallet from the user's own, or debits (DR) it back.
     */
    static String creditDebit(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject member = server.user(params.get(ApiConstants.idKey));
        if (member == null || !member.optString("parent").equals(user.getString("mobile"))) {
            return ApiServer.reply("FAILED", "This user is not in your downline.");
        }
        String type = params.getOrDefault(ApiConstants.typeKey, "");
        if (!type.equals("CR") && !type.equals("DR")) {
            return ApiServer.reply("FAILED", "Choose credit or debit.");
        }
        String failure = move(type.equals("CR") ? user : member, type.equals("CR") ? member : user, params.get(ApiConstants.amountKey));
        if (failure != null) {
            return ApiServer.reply("FAILED", failure);
        }
        return ApiServer.reply("SUCCESS", (type.equals("CR") ? "Credited " : "Debited ") + ApiConstants.rupeePrefix
                + money(amount(params.get(ApiConstants.amountKey))) + (type.equals("CR") ? " to " : " from ")
                + member.getString("username") + ". Their balance: " + ApiConstants.rupeePrefix + member.getString("balance"));
    }

    static String walletTransfer(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject receiver = server.user(params.get(ApiConstants.mobileKey));
        if (receiver == null) {
            return ApiServer.reply("FAILED", "This mobile number is not registered.");
        }
        if (receiver == user) {
            return ApiServer.reply("FAILED", "You can't transfer to your own wallet.");
        }
        String failure = move(user, receiver, params.get(ApiConstants.amountKey));
        if (failure != null) {
            return ApiServer.reply("FAILED", failure);
        }
        return ApiServer.reply("SUCCESS", ApiConstants.rupeePrefix + money(amount(params.get(ApiConstants.amountKey)))
                + " transferred to " + receiver.getString("username") + ". Your balance: " + ApiConstants.rupeePrefix + user.getString("balance"));
    }

    /**
     * Moves an amount between two main wallets; the reason it can't, or null once moved.
     */
    static String move(JSONObject from, JSONObject to, String text) throws Exception {
        double amount = amount(text);
        double balance = Double.parseDouble(from.getString("balance"));
        if (!(amount > 0)) {
            return "Enter a valid amount.";
        }
        if (amount > balance) {
            return "Insufficient balance in " + from.getString("username") + "'s wallet.";
        }
        from.put("balance", money(balance - amount));
        to.put("balance", money(Double.parseDouble(to.getString("balance")) + amount));
        return null;
    }

    /**
     * The user's recharges from the wallet named in the type ("main" unless a row says "dmr"),
     * newest first, in the twelve fields of the last-ten list.
     */
    static String rechargeReport(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONArray rows = server.data.getJSONArray("transactions");
        JSONArray reply = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.optString("mobile").equals(user.getString("mobile"))
                    && row.optString("wallet", "main").equals(params.getOrDefault(ApiConstants.typeKey, "main"))) {
                JSONObject transaction = new JSONObject();
                for (String key : TRANSACTION_KEYS) {
                    transaction.put(key, row.optString(key));
                }
                reply.put(transaction);
            }
        }
        return reply.toString();
    }

    /**
     * Records a refund request on one of the user's successful or pending recharges, once.
     */
    static String refundRequest(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject transaction = RechargeEndpoints.find(server, "transactions", "tranid", params.get(ApiConstants.idKey));
        if (transaction == null || !transaction.optString("mobile").equals(user.getString("mobile"))) {
            return ApiServer.reply("FAILED", "Transaction not found.");
        }
        if (transaction.optString("isrefundrequest").equals("true")) {
            return ApiServer.reply("FAILED", "A refund has already been requested for this transaction.");
        }
        if (!transaction.optString("status").equalsIgnoreCase("SUCCESS") && !transaction.optString("status").equalsIgnoreCase("PENDING")) {
            return ApiServer.reply("FAILED", "Only successful or pending recharges can be refunded.");
        }
        transaction.put("isrefundrequest", "true");
        return ApiServer.reply("SUCCESS", "Refund requested for transaction " + transaction.getString("tranid") + ".");
    }

    /**
     * The amount a form field gives, or 0 when it is no number.
     */
    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

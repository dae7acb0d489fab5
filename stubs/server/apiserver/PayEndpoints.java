package apiserver;

import static apiserver.HomeEndpoints.signedIn;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/**
 * The add-money screens' endpoints. An order request records a pending top-up in "orders" and
 * answers what the screen's gateway needs to take the payment; the gateway's callback then
 * settles the order. The payment itself happens outside this server: an order someone has paid
 * (its "paid" flag, which only a test sets, as the gateway would tell the server) credits the
 * chosen wallet once; an unpaid one fails and leaves the balance as it was.
 */
final class PayEndpoints {

    static final String MERCHANT_ID = "RENTERIOPG";
    static final String MERCHANT_KEY = "renterio-pg-salt";

    static void register(ApiServer server) {
        server.add("cashfree_order", params -> signedIn(server, params, user -> cashfreeOrder(server, params, user)));
        server.add("phone_pe_sdk", params -> signedIn(server, params, user -> phonePeOrder(server, params, user)));
        server.add("upi_native_mg_2", params -> signedIn(server, params, user -> upiOrder(server, params, user)));
        server.add("sabpaisa_order", params -> signedIn(server, params, user -> sabPaisaOrder(server, params, user)));
        server.add("upi_callback", params -> settle(server, params.get("orderId")));
        server.add("phone_pe_status", params -> settle(server, params.get("orderid")));
        server.add("integrations/UPINative/callback_v3.ashx", params -> settle(server, params.get("orderId")));
    }

    /**
     * Records a pending top-up of the signed-in user's main or DMR wallet, within the user's
     * gateway amount limits; else the FAILED reply that refuses it.
     */
    static JSONObject newOrder(ApiServer server, Map<String, String> params, JSONObject user, String gateway) throws Exception {
        String type = params.get(ApiConstants.typeKey);
        if (!"main".equals(type) && !"dmr".equals(type)) {
            return new JSONObject(ApiServer.reply("FAILED", "Choose the wallet to add money to."));
        }
        double amount = AccountEndpoints.amount(params.get(ApiConstants.amountKey));
        String min = user.optString("pgminamt", "1");
        String max = user.optString("pgmaxamt", "100000");
        if (!(amount >= Double.parseDouble(min) && amount <= Double.parseDouble(max))) {
            return new JSONObject(ApiServer.reply("FAILED", "Enter an amount from ₹" + min + " to ₹" + max + "."));
        }
        JSONArray orders = server.data.getJSONArray("orders");
        JSONObject order = new JSONObject().put("orderid", String.format(Locale.ROOT, "ORD%06d", orders.length() + 1))
                .put("gateway", gateway).put("mobile", user.getString("mobile")).put("type", type)
                .put("amount", AccountEndpoints.money(amount)).put("status", "PENDING").put("paid", false);
        orders.put(order);
        return order;
    }

    /**
     * The order's SUCCESS reply, to which each gateway adds its own fields.
     */
    static JSONObject created(JSONObject order) throws Exception {
        return new JSONObject(ApiServer.reply("SUCCESS", "Order created.")).put("orderid", order.getString("orderid"));
    }

    static String cashfreeOrder(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject order = newOrder(server, params, user, "cashfree");
        if (!order.has("orderid")) {
            return order.toString();
        }
        return created(order).put("cf_order_id", String.valueOf(100000 + server.random.nextInt(900000)))
                .put("environment", "sandbox").put("order_token", "session_" + sign(order.toString())).toString();
    }

    /**
     * The signed pay request the PhonePe SDK takes (a Base64 JSON body and its checksum) and the
     * status address the screen calls back.
     */
    static String phonePeOrder(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject order = newOrder(server, params, user, "phonepe");
        if (!order.has("orderid")) {
            return order.toString();
        }
        String status = base(server) + "/api/phone_pe_status?orderid=" + order.getString("orderid");
        String body = Base64.getEncoder().encodeToString(new JSONObject().put("merchantId", MERCHANT_ID)
                .put("merchantTransactionId", order.getString("orderid"))
                .put("amount", Math.round(order.getDouble("amount") * 100)).put("redirectUrl", status)
                .toString().getBytes(StandardCharsets.UTF_8));
        // The checksum here is SHA-256 over the Base64 body and the merchant key alone, in hex.
        // PhonePe's own checksum also hashes the "/pg/v1/pay" path between the body and the key,
        // and appends "###" and the key's index, so PhonePe would not accept this one.
        return created(order).put("redirectUrl", status).put("apiendpoint", "/pg/v1/pay").put("base64body", body)
                .put("checksum", sign(body)).put("appid", "").put("mid", MERCHANT_ID).put("environment", "SANDBOX").toString();
    }

    /**
     * A UPI pay link for any UPI app, and the callback address.
     */
    static String upiOrder(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject order = newOrder(server, params, user, "upi");
        if (!order.has("orderid")) {
            return order.toString();
        }
        String link = "upi://pay?pa=renterio@upi&pn=Renterio&am=" + order.getString("amount") + "&tr="
                + order.getString("orderid") + "&cu=INR";
        return created(order).put("deeplink", link).put("callback", base(server) + "/api/upi_callback")
                .put("upi_intent", new JSONObject().put("bhim_link", link).toString()).toString();
    }

    /**
     * The SabPaisa SDK's payment data, as a JSON string: the payer, the order and the merchant's
     * credentials and cipher key.
     */
    static String sabPaisaOrder(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        JSONObject order = newOrder(server, params, user, "sabpaisa");
        if (!order.has("orderid")) {
            return order.toString();
        }
        JSONObject sdkData = new JSONObject().put("payerName", user.getString("username"))
                .put("payerEmail", user.getString("email")).put("payerMobile", user.getString("mobile"))
                .put("clientTxnId", order.getString("orderid")).put("amount", order.getString("amount"))
                .put("clientCode", MERCHANT_ID).put("transUserName", "renterio_pg").put("transUserPassword", MERCHANT_KEY)
                .put("authKey", sign(MERCHANT_KEY).substring(0, 16)).put("authIV", sign(MERCHANT_ID).substring(0, 16));
        return created(order).put("sdkdata", sdkData.toString()).toString();
    }

    /**
     * The gateway's callback: a paid order credits its wallet (once) and answers SUCCESS; an
     * unpaid one is closed as FAILED.
     */
    static String settle(ApiServer server, String orderId) throws Exception {
        JSONArray orders = server.data.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (!order.getString("orderid").equals(orderId)) {
                continue;
            }
            if (!order.getBoolean("paid")) {
                order.put("status", "FAILED");
                return ApiServer.reply("FAILED", "Payment not received for order " + orderId + ".");
            }
            JSONObject user = server.user(order.getString("mobile"));
            boolean dmr = order.getString("type").equals("dmr");
            String wallet = dmr ? "dmrbalance" : "balance";
            if (!order.getString("status").equals("SUCCESS")) {
                user.put(wallet, AccountEndpoints.money(Double.parseDouble(user.getString(wallet)) + order.getDouble("amount")));
                order.put("status", "SUCCESS");
            }
            return ApiServer.reply("SUCCESS", "₹" + order.getString("amount") + " added to your "
                    + user.getString(dmr ? "dmrwalletname" : "mainwalletname") + ".");
        }
        return ApiServer.reply("FAILED", "No such order.");
    }

    static String base(ApiServer server) {
        return "http://localhost:" + server.http.getAddress().getPort();
    }

    /**
     * The merchant's signature of a text: SHA-256 over it and the merchant key, in hex.
     */
    static String sign(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((text + MERCHANT_KEY).getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }
}

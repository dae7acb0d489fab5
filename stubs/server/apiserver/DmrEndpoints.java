package apiserver;

import static apiserver.HomeEndpoints.signedIn;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

/**
 * The money transfer (iPay and DMR6, which share the senders) and iPay KYC endpoints: sender
 * lookup with limits and beneficiaries, sender registration confirmed by an OTP, history, adding a
 * bank account, the account-verify charge, and the KYC that an OTP confirms. Senders are the seed's
 * "remitters"; the new-sender form is its "senderfields".
 */
final class DmrEndpoints {

    static void register(ApiServer server) {
        for (String provider : new String[]{"ipay", "dmr6"}) {
            server.add(provider + "_transfer_limit", params -> signedIn(server, params, user -> lookup(server, params)));
            server.add(provider + "_remitter", params -> signedIn(server, params, user -> createSender(server, params)));
            server.add(provider + "_remitter_validate", params -> signedIn(server, params, user -> validateSender(server, params)));
            server.add(provider + "_history", params -> signedIn(server, params, user -> history(server, params)));
        }
        server.add("ipay_beneficiary", params -> signedIn(server, params, user -> addBeneficiary(server, params)));
        server.add("calculate_discount", params -> signedIn(server, params, user -> discount(server, params)));
        server.add("kyc_initiate", params -> signedIn(server, params, user -> kycInitiate(server, params, user)));
        server.add("kyc_validate", params -> signedIn(server, params, user -> kycValidate(server, params, user)));
    }

    /**
     * The sender with this mobile, registered or waiting for its OTP, or null.
     */
    static JSONObject remitter(ApiServer server, String mobile) throws Exception {
        return RechargeEndpoints.find(server, "remitters", "mobile", mobile);
    }

    static String lookup(ApiServer server, Map<String, String> params) throws Exception {
        String mobile = params.getOrDefault(ApiConstants.mobileKey, "");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return ApiServer.reply("ERR", "Please enter a valid 10 digit mobile number.");
        }
        JSONObject remitter = remitter(server, mobile);
        if (remitter == null || !remitter.getBoolean("verified")) {
            return new JSONObject().put("statuscode", "RNF").put("status", "Sender not found. Please register the sender.")
                    .put("fields", server.data.getJSONArray("senderfields")).toString();
        }
        return senderReply(remitter, "Sender found.");
    }

    /**
     * The sender with its limits (consumed: the amounts of the transfers that did not fail) and
     * beneficiaries.
     */
    static String senderReply(JSONObject remitter, String status) throws Exception {
        int consumed = 0;
        JSONArray transactions = remitter.getJSONArray("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            if (!transactions.getJSONObject(i).getString("status").equals("FAILED")) {
                consumed += new BigDecimal(transactions.getJSONObject(i).getString("amount")).intValue();
            }
        }
        JSONObject sender = new JSONObject().put("name", remitter.getString("name")).put("mobile", remitter.getString("mobile"))
                .put("consumedlimit", String.valueOf(consumed)).put("remaininglimit", String.valueOf(remitter.getInt("limit") - consumed));
        return new JSONObject().put("statuscode", "TXN").put("status", status).put("remitter", sender)
                .put("beneficiaries", remitter.getJSONArray("beneficiaries")).toString();
    }

    /**
     * Registers a sender from the form's fields (each checked against the seed's field config) and
     * sends the OTP that confirms it.
     */
    static String createSender(ApiServer server, Map<String, String> params) throws Exception {
        String mobile = params.getOrDefault("mobile", "");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return ApiServer.reply("ERR", "Please enter a valid 10 digit mobile number.");
        }
        JSONArray fields = server.data.getJSONArray("senderfields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            String value = params.getOrDefault(field.getString("parametername"), "").trim();
            if (field.getBoolean("enabled") && field.getBoolean("required")
                    && (value.length() < field.getInt("minlength") || value.length() > field.getInt("maxlength"))) {
                return ApiServer.reply("ERR", "Please enter the " + field.getString("title"));
            }
        }
        JSONObject remitter = remitter(server, mobile);
        if (remitter != null && remitter.getBoolean("verified")) {
            return new JSONObject().put("statuscode", "TXN0").put("status", "This sender is already registered.")
                    .put("resultflag", "0").toString();
        }
        if (remitter == null) {
            remitter = new JSONObject().put("mobile", mobile).put("limit", server.data.getInt("senderlimit"))
                    .put("beneficiaries", new JSONArray()).put("transactions", new JSONArray());
            server.data.getJSONArray("remitters").put(remitter);
        }
        remitter.put("name", (params.getOrDefault("first_name", "") + " " + params.getOrDefault("last_name", "")).trim())
                .put("verified", false).put("remitterid", "R" + mobile);
        server.newOtp(mobile);
        return new JSONObject().put("statuscode", "TXN11").put("status", "An OTP has been sent to " + mobile + ".")
                .put("remitterid", remitter.getString("remitterid")).toString();
    }

    static String validateSender(ApiServer server, Map<String, String> params) throws Exception {
        String mobile = params.getOrDefault("mobile", "");
        JSONObject remitter = remitter(server, mobile);
        if (remitter == null || !remitter.optString("remitterid").equals(params.get("remitter_id"))
                || !params.getOrDefault("otp", "").equals(server.otps.get(mobile))) {
            return ApiServer.reply("ERR", "Invalid OTP. Please try again.");
        }
        server.otps.remove(mobile);
        remitter.put("verified", true);
        return new JSONObject().put("statuscode", "TXN0").put("status", "Sender registered successfully.")
                .put("remitterid", remitter.getString("remitterid")).put("resultflag", "1").toString();
    }

    static String history(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject remitter = remitter(server, params.getOrDefault("remitter_id", ""));
        if (remitter == null || !remitter.getBoolean("verified")) {
            return ApiServer.reply("ERR", "Sender not found.");
        }
        return new JSONObject().put("statuscode", "TXN").put("status", "History loaded.")
                .put("transactions", remitter.getJSONArray("transactions")).toString();
    }

    /**
     * Adds a bank account to the sender's beneficiaries and answers with the sender, as a lookup.
     */
    static String addBeneficiary(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject remitter = remitter(server, params.getOrDefault(ApiConstants.mobileKey, ""));
        String name = params.getOrDefault(ApiConstants.nameKey, "");
        String account = params.getOrDefault(ApiConstants.bankAccountNoKey, "");
        String ifsc = params.getOrDefault(ApiConstants.bankIfscKey, "").toUpperCase();
        if (remitter == null || !remitter.getBoolean("verified")) {
            return ApiServer.reply("ERR", "Sender not found.");
        }
        if (name.isEmpty() || !account.matches("[0-9]{9,18}") || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return ApiServer.reply("ERR", "Please enter the account holder's name, a valid account number and IFSC.");
        }
        JSONArray beneficiaries = remitter.getJSONArray("beneficiaries");
        for (int i = 0; i < beneficiaries.length(); i++) {
            if (beneficiaries.getJSONObject(i).getString("account").equals(account)) {
                return ApiServer.reply("ERR", "This account is already added.");
            }
        }
        beneficiaries.put(new JSONObject().put("id", "B" + (beneficiaries.length() + 1) + remitter.getString("mobile"))
                .put("name", name).put("account", account).put("ifsc", ifsc)
                .put("bank", server.data.getJSONObject("ifscbanks").optString(ifsc.substring(0, 4), ifsc.substring(0, 4))));
        return senderReply(remitter, "Bank account added.");
    }

    /**
     * The charge for an operation (here the account verification): the amount plus the
     * operation's surcharge.
     */
    static String discount(ApiServer server, Map<String, String> params) throws Exception {
        String charge = server.data.getJSONObject("dmrverifycharges").optString(params.getOrDefault(ApiConstants.opKey, ""), null);
        if (charge == null) {
            return ApiServer.reply("ERR", "Unknown operator.");
        }
        BigDecimal amount = new BigDecimal(params.getOrDefault(ApiConstants.amountKey, "0"));
        return new JSONObject().put("statuscode", "TXN").put("status", "OK").put("amt", amount.toPlainString())
                .put("discount", "0").put("returnonsurcharge", charge)
                .put("total", amount.add(new BigDecimal(charge)).toPlainString()).toString();
    }

    /**
     * Starts the user's KYC: checks the details and sends an OTP to the user's mobile, under a new
     * reference and hash that the validation must bring back.
     */
    static String kycInitiate(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        if (!params.getOrDefault(ApiConstants.aadhaarNumberKey, "").matches("[0-9]{12}")
                || !params.getOrDefault(ApiConstants.panKey, "").matches("[A-Z]{5}[0-9]{4}[A-Z]")
                || !params.getOrDefault(ApiConstants.emailKey, "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || !params.getOrDefault(ApiConstants.bankAccountNoKey, "").matches("[0-9]{9,18}")
                || !params.getOrDefault(ApiConstants.bankIfscKey, "").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return ApiServer.reply("ERR", "Please check the Aadhaar number, PAN, email, account number and IFSC.");
        }
        String reference = UUID.randomUUID().toString().replace("-", "");
        String hash = UUID.randomUUID().toString().replace("-", "");
        kycRequests(server).put(user.getString("mobile"), new JSONObject().put("reference", reference).put("hash", hash));
        server.newOtp(user.getString("mobile"));
        return new JSONObject().put("statuscode", "TXN").put("status", "An OTP has been sent to your registered mobile number.")
                .put("otpReferenceID", reference).put("hash", hash).toString();
    }

    static String kycValidate(ApiServer server, Map<String, String> params, JSONObject user) throws Exception {
        String mobile = user.getString("mobile");
        JSONObject request = kycRequests(server).optJSONObject(mobile);
        if (request == null || !request.getString("reference").equals(params.get(ApiConstants.otpReferenceIdKey))
                || !request.getString("hash").equals(params.get(ApiConstants.hashKey))
                || !params.getOrDefault(ApiConstants.otpKey, "").equals(server.otps.get(mobile))) {
            return ApiServer.reply("ERR", "Invalid OTP. Please try again.");
        }
        server.otps.remove(mobile);
        kycRequests(server).remove(mobile);
        user.put("isipaykycapproved", true);
        return ApiServer.reply("TXN", "Your KYC is complete.");
    }

    /**
     * The KYC started by each user (mobile) and not yet validated: its OTP reference and hash.
     */
    static JSONObject kycRequests(ApiServer server) throws Exception {
        if (!server.data.has("kycrequests")) {
            server.data.put("kycrequests", new JSONObject());
        }
        return server.data.getJSONObject("kycrequests");
    }
}

package apiserver;

import app.config.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The home screen's endpoints: the wallet balance, the last ten transactions, the unread
 * notification count, the payment gateways of the add money dialog, the user's parents, the two
 * banner lists, logout (this device or all), delete account and the Eko KYC OTP. Each needs a
 * known API token; an unknown one gets FAILED / LOGIN FAILED.
 */
final class HomeEndpoints {

    static void register(ApiServer server) {
        server.add("balance", params -> signedIn(server, params, user -> new JSONObject().put("statuscode", "SUCCESS")
                .put("status", "Balance updated.").put("balance", user.getString("balance")).toString()));
        server.add("last_ten_txns", params -> signedIn(server, params, user -> RechargeEndpoints.lastTen(server, params)));
        server.add("notifications_count", params -> signedIn(server, params, user -> notificationsCount(server, user)));
        server.add("pg_settings", params -> signedIn(server, params, user -> CatalogEndpoints.success(server, "pgsettings")));
        server.add("parents", params -> signedIn(server, params, user -> parents(server, user)));
        server.add("slider_images", params -> signedIn(server, params, user -> CatalogEndpoints.success(server, "sliderimages")));
        server.add("slider_images_2", params -> signedIn(server, params, user -> CatalogEndpoints.success(server, "sliderimages2")));
        server.add("logout", params -> signedIn(server, params, user -> {
            server.tokens.remove(params.get(ApiConstants.apiTokenKey));
            return ApiServer.reply("LOGOUT", "You have been logged out.");
        }));
        server.add("logout_all_devices", params -> signedIn(server, params, user -> {
            server.tokens.values().removeIf(user.getString("mobile")::equals);
            return ApiServer.reply("LOGOUT", "You have been logged out from all devices.");
        }));
        server.add("delete_account", params -> signedIn(server, params, user -> {
            server.tokens.values().removeIf(user.getString("mobile")::equals);
            JSONArray users = server.data.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                if (users.getJSONObject(i) == user) {
                    users.remove(i);
                }
            }
            return ApiServer.reply("LOGOUT", "Your account has been deleted.");
        }));
        server.add("eko_kyc_verify", params -> signedIn(server, params, user -> ekoKycVerify(server, user, params.get(ApiConstants.otpKey))));
    }

    interface UserEndpoint {
        String handle(JSONObject user) throws Exception;
    }

    /**
     * Answers for the user the request's API token was given to.
     */
    static String signedIn(ApiServer server, Map<String, String> params, UserEndpoint endpoint) throws Exception {
        JSONObject user = server.userByToken(params.get(ApiConstants.apiTokenKey));
        return user == null ? ApiServer.reply("FAILED", "LOGIN FAILED") : endpoint.handle(user);
    }


    /**
     * The user's unread notifications (under "notifications", each with its owner's mobile number
     * and read once "read" is true). While the user's Eko KYC waits for its OTP ("ekokycpending"),
     * the screen is asked for that OTP instead (code 1282); it is sent once.
     */
    static String notificationsCount(ApiServer server, JSONObject user) throws Exception {
        String mobile = user.getString("mobile");
        if (user.optBoolean("ekokycpending")) {
            if (!server.otps.containsKey(mobile)) {
                server.newOtp(mobile);
            }
            return ApiServer.reply("1282", "Enter the OTP sent to your mobile number to complete your KYC.");
        }
        JSONArray notifications = server.data.optJSONArray("notifications");
        int count = 0;
        for (int i = 0; notifications != null && i < notifications.length(); i++) {
            JSONObject notification = notifications.getJSONObject(i);
            if (notification.getString("mobile").equals(mobile) && !notification.optBoolean("read")) {
                count++;
            }
        }
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "OK").put("count", String.valueOf(count)).toString();
    }

    /**
     * The user's parents, nearest first, following each user's "parent".
     */
    static String parents(ApiServer server, JSONObject user) throws Exception {
        JSONArray parents = new JSONArray();
        for (JSONObject parent = server.user(user.optString("parent")); parent != null;
                parent = server.user(parent.optString("parent"))) {
            parents.put(new JSONObject().put("name", parent.getString("username")).put("mobile", parent.getString("mobile")));
        }
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "OK").put("data", parents).toString();
    }

    /**
     * Checks the OTP sent for the user's Eko KYC: a wrong one is asked for again (302); with none
     * pending, the KYC itself must be updated first (876).
     */
    static String ekoKycVerify(ApiServer server, JSONObject user, String otp) throws Exception {
        String mobile = user.getString("mobile");
        if (!user.optBoolean("ekokycpending") || !server.otps.containsKey(mobile)) {
            return ApiServer.reply("876", "Please update your KYC details first.");
        }
        if (!server.otps.get(mobile).equals(otp)) {
            return ApiServer.reply("302", "Invalid OTP. Please enter the OTP again.");
        }
        server.otps.remove(mobile);
        user.put("ekokycpending", false).put("ekoekycapproved", true);
        return ApiServer.reply("SUCCESS", "Your KYC is complete.");
    }
}

package apiserver;

import app.config.ApiConstants;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The login screens' endpoints: settings, login (password, then an OTP for users who need one),
 * login OTP, forgot password and verify token, answering what ConfigApi, LoginResponseHandler,
 * ApiTokenHandler and OtpApi parse; and the web pages the login screen's links open.
 */
final class LoginEndpoints {

    static void register(ApiServer server) {
        server.add("settings", params -> new JSONObject().put("statuscode", "SET").put("status", "Settings loaded.")
                .put("settings", server.data.getJSONObject("settings")).toString());
        server.add("login", params -> login(server, params));
        server.add("login_otp", params -> loginOtp(server, params));
        server.add("forgot_password", params -> forgotPassword(server, params));
        server.add("verify_token", params -> HomeEndpoints.signedIn(server, params, user -> profile(user, "SUCCESS", "Login successful.",
                false, params.get(ApiConstants.apiTokenKey))));
        server.http.createContext("/", exchange -> page(server, exchange));
    }

    /**
     * The web pages the app's WebViews open at the base URL (the website, terms, privacy, refund
     * and account deletion policies, about us): each row of the seed's "pages", by its path, as a plain HTML page.
     */
    static void page(ApiServer server, HttpExchange exchange) throws IOException {
        JSONObject page;
        synchronized (server) {
            page = server.data.optJSONObject("pages").optJSONObject(exchange.getRequestURI().getPath().substring(1));
        }
        byte[] body = (page == null ? "Not found" : "<html><head><title>" + page.optString("title") + "</title></head><body><h1>"
                + page.optString("title") + "</h1><p>" + page.optString("text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String login(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject user = server.user(params.get(ApiConstants.uidKey));
        if (user == null || !user.getString("password").equals(params.get(ApiConstants.pwdKey))) {
            return ApiServer.reply("FAILED", "Invalid mobile number or password.");
        }
        String mobile = user.getString("mobile");
        if (user.getBoolean("needsotp")) {
            server.newOtp(mobile);
            return profile(user, "LOGINOTP", "An OTP has been sent to your mobile number.", true, null);
        }
        return profile(user, "SUCCESS", "Login successful.", false, server.newToken(mobile));
    }

    static String loginOtp(ApiServer server, Map<String, String> params) throws Exception {
        String mobile = params.get(ApiConstants.uidKey);
        JSONObject user = server.user(mobile);
        if (user == null || !user.getString("password").equals(params.get(ApiConstants.pwdKey))
                || !server.otps.containsKey(mobile) || !server.otps.get(mobile).equals(params.get(ApiConstants.otpKey))) {
            return ApiServer.reply("FAILED", "Invalid OTP. Please try again.");
        }
        server.otps.remove(mobile);
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "Login successful.")
                .put("apiToken", server.newToken(mobile)).toString();
    }

    static String forgotPassword(ApiServer server, Map<String, String> params) throws Exception {
        JSONObject user = server.user(params.get(ApiConstants.uidKey));
        if (user == null) {
            return ApiServer.reply("FAILED", "This mobile number is not registered.");
        }
        ApiServer.log("SMS to " + user.getString("mobile") + ": your password is " + user.getString("password"));
        return ApiServer.reply("SEND", "Your password has been sent to your registered mobile number.");
    }

    /**
     * The login reply: the user's profile fields (lastrecharge and notices included), the status,
     * otpstatus and, once logged in, the API token.
     */
    static String profile(JSONObject user, String statusCode, String status, boolean otpStatus, String token) throws Exception {
        JSONObject reply = new JSONObject(user.toString());
        reply.remove("password");
        reply.remove("needsotp");
        return reply.put("statuscode", statusCode).put("status", status).put("otpstatus", otpStatus)
                .put("apiToken", token).toString();
    }
}

package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's API server, which can't be had: a small HTTP server on localhost that
 * answers the app's form POSTs to /api/&lt;name&gt; with the JSON the app parses. Its state lives
 * in memory: {@link #data}, seeded from stubs/server/seed.json (users with their passwords,
 * balances and profiles, the app settings, ...), plus the API tokens and OTPs it has handed out.
 * Each area of the app adds its endpoints in its own class, registered from {@link Areas}.
 */
public class ApiServer {

    /**
     * One endpoint: gets the request's decoded form fields and returns the reply body.
     */
    public interface Endpoint {
        String handle(Map<String, String> params) throws Exception;
    }

    public static String seedFile = System.getProperty("apiserver.seed", "stubs/server/seed.json");

    public final HttpServer http;
    public final Map<String, Endpoint> endpoints = new HashMap<>();
    /**
     * The seed data, changed in place by the endpoints; reset() reads it again.
     */
    public JSONObject data;
    /**
     * API token to the mobile number of the user it was given to.
     */
    public final Map<String, String> tokens = new HashMap<>();
    /**
     * Mobile number to the OTP last sent to it.
     */
    public final Map<String, String> otps = new HashMap<>();
    public final Random random = new Random();

    /**
     * Binds to localhost on the given port (0 takes a free one); start() begins serving.
     */
    public ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.createContext("/integrations/", this::serve);
        reset();
        Areas.register(this);
    }

    /**
     * Starts serving and returns the bound port.
     */
    public int start() {
        http.start();
        return http.getAddress().getPort();
    }

    public void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /**
     * Back to the seed: data read again, tokens and OTPs forgotten.
     */
    public synchronized void reset() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        tokens.clear();
        otps.clear();
    }

    public synchronized void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        Endpoint endpoint = endpoints.get(name);
        int code = 200;
        String body;
        try {
            if (endpoint == null) {
                code = 404;
                body = "No endpoint " + name;
            } else {
                body = endpoint.handle(params(exchange));
            }
        } catch (Exception e) {
            code = 500;
            body = e.toString();
            log(name + " failed: " + e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The form fields of the query string and of the (form-encoded) body, or the fields of a JSON
     * object body.
     */
    public static Map<String, String> params(HttpExchange exchange) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        if (body.startsWith("{")) {
            JSONObject json = new JSONObject(body);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.getString(key));
            }
            body = "";
        }
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /**
     * The seeded user with this mobile number, or null.
     */
    public JSONObject user(String mobile) throws Exception {
        return RechargeEndpoints.find(this, "users", "mobile", mobile);
    }

    /**
     * The user an API token was given to, or null for an unknown token.
     */
    public JSONObject userByToken(String token) throws Exception {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : user(mobile);
    }

    public String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    /**
     * A fresh 6-digit OTP for the mobile number, "sent" by printing it to the log.
     */
    public String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        log("OTP for " + mobile + ": " + otp);
        return otp;
    }

    /**
     * The plain status reply most endpoints give.
     */
    public static String reply(String statusCode, String status) throws Exception {
        return new JSONObject().put("statuscode", statusCode).put("status", status).toString();
    }

    public static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    /**
     * Runs the server on its own: port from the first argument, 8080 (the app's default) if none.
     */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on http://localhost:" + server.start() + "/api/");
    }
}

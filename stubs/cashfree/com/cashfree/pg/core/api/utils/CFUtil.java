package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Cashfree PG SDK's error helpers: error JSON and CFErrorResponse both ways. */
public class CFUtil {
    public static JSONObject getFailedResponse(String message) {
        return error("request_failed", message);
    }

    public static JSONObject getCancelledResponse() {
        return error("action_cancelled", "payment has been cancelled");
    }

    private static JSONObject error(String code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "FAILED");
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static CFErrorResponse getResponseFromError(JSONObject json) {
        return new CFErrorResponse(json.optString("code"), json.optString("message"));
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse response) {
        Map<String, String> map = new HashMap<>();
        map.put("error_code", response.getCode());
        map.put("error_message", response.getMessage());
        return map;
    }
}

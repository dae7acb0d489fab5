package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A form POST of the given parameters whose reply body is handed over as a String.
 */
public class ApiRequest extends StringRequest {

    public Map<String, String> params;

    @SuppressWarnings("unchecked")
    public ApiRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the POST body; a null or empty map sends no body.
        return params;
    }
}

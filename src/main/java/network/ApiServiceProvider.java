package network;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a JSON body straight to a server address over OkHttp, for the payment status calls. The
 * caller enqueues the returned call and reads the reply in its own callback.
 */
public class ApiServiceProvider {

    public static ApiServiceProvider instance;
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client serves every call, so connections and threads are pooled across them.
     */
    public OkHttpClient client = new OkHttpClient();

    public static synchronized ApiServiceProvider getInstance() {
        if (instance == null) {
            instance = new ApiServiceProvider();
        }
        return instance;
    }

    public Call callApi(String url, String jsonBody) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(jsonBody, JSON)).build();
        // The call is only built here; nothing is sent until the caller enqueues or executes it.
        return client.newCall(request);
    }

    /**
     * post and createPostCall are both callApi under other names.
     */
    public Call post(String url, String jsonBody) {
        return callApi(url, jsonBody);
    }

    public Call createPostCall(String url, String jsonBody) {
        return callApi(url, jsonBody);
    }
}

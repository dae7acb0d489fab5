package network;

import android.content.Context;

import listener.ResponseListener;

import java.util.Map;

/**
 * Singleton that sends a new downline user's details and reports the server's status code with its
 * text.
 */
public class UserService extends ApiHandler {

    public static UserService instance;

    public UserService(Context context) {
        super(context);
    }

    /**
     * The first context passed builds the instance; later calls reuse it.
     */
    public static UserService getInstance(Context context) {
        if (instance == null) {
            instance = new UserService(context);
        }
        return instance;
    }

    /**
     * Hands straight to sendRequest; this class parses nothing itself.
     */
    public void post(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

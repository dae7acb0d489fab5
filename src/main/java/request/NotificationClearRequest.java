package request;

import android.content.Context;

import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that clears the user's notifications and reports the server's status code with its
 * text.
 */
public class NotificationClearRequest extends ApiHandler {

    public static NotificationClearRequest instance;

    public NotificationClearRequest(Context context) {
        super(context);
    }

    /**
     * The first context passed builds the instance; later calls reuse it.
     */
    public static NotificationClearRequest getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationClearRequest(context);
        }
        return instance;
    }

    /**
     * Hands straight to sendRequest; this class parses nothing itself.
     */
    public void send(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

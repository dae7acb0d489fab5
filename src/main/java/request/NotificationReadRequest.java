package request;

import android.content.Context;

import listener.ResponseListener;
import network.ApiHandler;

import java.util.Map;

/**
 * Singleton that marks the user's notifications read and reports the server's status code with its
 * text.
 */
public class NotificationReadRequest extends ApiHandler {

    public static NotificationReadRequest instance;

    public NotificationReadRequest(Context context) {
        super(context);
    }

    public static NotificationReadRequest getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationReadRequest(context);
        }
        return instance;
    }

    public void send(ResponseListener callback, String URL, Map params) {
        sendRequest(callback, URL, params);
    }
}

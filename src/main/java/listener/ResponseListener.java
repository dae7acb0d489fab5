package listener;

/**
 * Receives a server reply as a status code and a message. Some handlers name the call onResult;
 * it hands on to onResponse.
 */
public interface ResponseListener {

    void onResponse(String code, String message);

    /**
     * Handlers can call onResult while implementers override only onResponse.
     */
    default void onResult(String code, String message) {
        onResponse(code, message);
    }
}

package listener;

/**
 * Told when a row of a list asks for its data again; the ids say which row it was.
 */
public interface ItemClickListener {

    /**
     * Called with the ids of the row whose data should be requested again.
     */
    void onRetry(String resId, String requestId, String productId);
}

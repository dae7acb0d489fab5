package listeners;

/**
 * Told which payment mode the user picked: its amount, the name its card shows and its id.
 */
public interface OnModeSelectedListener {

    /**
     * Amount arrives as a string; a caller that needs a number has to parse it.
     */
    void onSelected(String amount, String cardName, String id);
}

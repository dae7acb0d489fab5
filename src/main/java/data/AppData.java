package data;

/**
 * Lists the screens fill from the server's replies and read back to draw themselves.
 */
public class AppData {

    // Money transfer (DMR): the sender's transactions, filled by api.IPayApiRequester
    public static java.util.List<model.MoneyTransaction> ipayTransactions = new java.util.ArrayList<>();
}

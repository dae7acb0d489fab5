package payment;

/**
 * One payment mode of the add-money screen: the amount it pays.
 */
public class PaymentMode {

    /**
     * Starts empty, not null, so an unset mode shows only the rupee prefix.
     */
    public String amount = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

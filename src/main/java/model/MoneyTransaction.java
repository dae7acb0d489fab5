package model;

/**
 * One money transfer of a sender, as the history reply lists it.
 */
public class MoneyTransaction {
    /**
     * Amount and date are held as strings, so any sum or sort needs them parsed first.
     */
    public String id, date, name, account, amount, status;
}

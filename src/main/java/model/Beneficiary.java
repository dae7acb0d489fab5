package model;

/**
 * One bank account of a sender, as the remitter lookup lists it.
 */
public class Beneficiary {
    /**
     * A plain holder; every field is a string and stays null until it is set.
     */
    public String id, name, account, ifsc, bank;
}

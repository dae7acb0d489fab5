package data;

import java.util.ArrayList;
import java.util.List;

import model.Beneficiary;

/**
 * The sender's beneficiaries (bank accounts money can be sent to), as the last remitter lookup
 * returned them. With none, the money transfer tabs open on "Bank A/C (+)".
 */
public class PendingList {
    /**
     * Starts empty rather than null, so callers can check isEmpty without a null check.
     */
    public static List<Beneficiary> items = new ArrayList<>();
}

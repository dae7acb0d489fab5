package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

/**
 * Stand-in for the Cashfree PG SDK's input checks: a UPI id (VPA) is a handle of letters,
 * digits, dots, hyphens or underscores, then "@" and a provider name of letters.
 */
public class ValidationUtil {
    private static final Pattern VPA = Pattern.compile("^[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}$");

    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && VPA.matcher(vpa).matches();
    }
}

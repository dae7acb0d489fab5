package v4;

/** Stand-in for the Cashfree PG SDK's text checks (an obfuscated SDK class). */
public class PhoneValidator {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}

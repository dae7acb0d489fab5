package utils;

/**
 * Logo addresses of payment options. logoBaseUrl is a setting: it points at the server that
 * holds the logos.
 */
public class BankLogoResolver {
    public static String logoBaseUrl = "http://localhost/logos/";

    /** The bank's logo at a size folder such as "32/". */
    public static String getLogoUrl(String nick, String size) {
        // size must end with "/": nick "x" at "32/" gives logoBaseUrl + "banks/32/x.png".
        return logoBaseUrl + "banks/" + size + nick + ".png";
    }
}

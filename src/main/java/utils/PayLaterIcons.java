package utils;

/** Logo address of a pay-later provider, under BankLogoResolver.logoBaseUrl. */
public class PayLaterIcons {
    public static String getIconUrl(String nick) {
        // Nick "x" gives logoBaseUrl + "paylater/x.png", a different folder from bank and wallet
        // logos.
        return BankLogoResolver.logoBaseUrl + "paylater/" + nick + ".png";
    }
}

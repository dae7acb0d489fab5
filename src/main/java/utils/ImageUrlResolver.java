package utils;

/** Logo address of a wallet, under BankLogoResolver.logoBaseUrl. */
public class ImageUrlResolver {
    public static String getImageUrl(String nick) {
        // Nick "x" gives logoBaseUrl + "wallets/x.png".
        return BankLogoResolver.logoBaseUrl + "wallets/" + nick + ".png";
    }
}

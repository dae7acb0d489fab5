package app.res;

import com.renterio.R;

/**
 * Holds the app's string resource ids, in the style of ResourceIds.
 */
public abstract class StringRes {
    public static int ok = R.string.ok;
    public static int cancel = R.string.cancel;
    // Login screens
    public static int termsTitle = R.string.login_terms_title;
    public static int privacyTitle = R.string.login_privacy_title;
    public static int aboutTitle = R.string.login_about_title;
    public static int locationTitle = R.string.login_location_title;
    public static int locationMessage = R.string.login_location_message;
    public static int permissionTitle = R.string.login_permission_title;
    public static int permissionDeniedMessage = R.string.login_permission_denied;
    public static int permissionRationale = R.string.login_permission_rationale;
    public static int settings = R.string.login_settings;
    public static int errorTitle = R.string.login_error_title;
    public static int noInternet = R.string.login_no_internet;
    public static int errorPassword = R.string.login_error_password;
    public static int errorMobile = R.string.login_error_mobile;
    public static int successTitle = R.string.login_success_title;
    public static int registerTitle = R.string.login_register_title;
    public static int otp_sent_to = R.string.otp_sent_to;
    public static int error_title = R.string.login_error_title;
    public static int no_internet = R.string.login_no_internet;
    public static int aboutUs = R.string.login_about_title;
    public static int contactUs = R.string.contact_us;
    public static int emailLabel = R.string.contact_email_label;
    public static int addressLabel = R.string.contact_address_label;
    public static int termsConditions = R.string.login_terms_title;
    public static int privacyPolicy = R.string.login_privacy_title;
    public static int website = R.string.contact_website;
    public static int alertTitle = R.string.login_alert_title;
}

package app.res;

import com.renterio.R;

/**
 * Holds the app's layout resource ids, in the style of ResourceIds.
 */
public abstract class LayoutRes {
    // Login screens
    public static int activityLogin = R.layout.activity_login;
    public static int activity_otp_page = R.layout.activity_otp_page;
    public static int activityAppPolicy = R.layout.activity_app_policy;
    public static int activityAboutCompany = R.layout.activity_about_company;
    public static int contactDetails = R.layout.contact_details;
}

package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {
    // Login screens
    public static int buttonEnabled = R.drawable.login_button_enabled;
    public static int buttonDisabled = R.drawable.login_button_disabled;
    public static int locationIcon = R.drawable.login_location_icon;
    public static int icBack = R.drawable.login_ic_back;
    public static int backArrow = R.drawable.login_ic_back;
}

package app.res;

import com.renterio.R;

/**
 * Holds the app's colour resource ids, in the style of ResourceIds.
 */
public abstract class ColorRes {
    // Login screens
    public static int progressColor = R.color.colorAccent;

    // Accounts
    public static int colorPrimary = R.color.colorPrimary;
    public static int colorPrimaryDark = R.color.colorPrimaryDark;
    public static int colorAccent = R.color.colorAccent;
    /**
     * The refresh colours reuse colorPrimary, colorSuccess and colorAccent, so editing those
     * resources changes them as well.
     */
    public static int refresh_primary = R.color.colorPrimary;
    public static int refresh_secondary = R.color.colorSuccess;
    public static int refresh_tertiary = R.color.colorAccent;
}

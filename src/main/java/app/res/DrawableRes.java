package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {

    // Mobile and DTH recharge
    public static int back = R.drawable.ic_rech_back;
    public static int backArrow = R.drawable.ic_rech_back;
}

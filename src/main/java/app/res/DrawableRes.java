package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {
    // Money transfer (DMR) and KYC
    public static int ic_back = R.drawable.dmr_back;
    public static int backIcon = R.drawable.dmr_back;
}

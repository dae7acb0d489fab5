package app.res;

import com.renterio.R;

/**
 * Holds the app's drawable resource ids, in the style of ResourceIds.
 */
public abstract class DrawableRes {

    // Bill payment screen
    public static int ic_back = R.drawable.bbps_ic_back;
}

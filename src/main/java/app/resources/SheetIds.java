package app.resources;

import com.renterio.R;

/**
 * Views of Material's bottom sheet dialog that the checkout sheets reach into.
 */
public abstract class SheetIds {
    public static int coordinator = R.id.coordinator;
    public static int container = R.id.container;
    /**
     * bottomSheet and bottom_sheet both hold design_bottom_sheet, Material's own view id.
     */
    public static int bottomSheet = R.id.design_bottom_sheet;
    public static int bottom_sheet = R.id.design_bottom_sheet;
}

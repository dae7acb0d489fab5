/*
 * Maps the saved payment methods sheet's views to R.id fields of the same name. The ids are
 * generic names, and R.id is shared across the app, so look them up on the sheet's own views to
 * avoid matching a view of the same id elsewhere.
 */
package resources;

import com.renterio.R;

/**
 * Views of the saved payment methods sheet.
 */
public abstract class ViewIds {
    public static int recyclerView = R.id.recyclerView;
    public static int closeButton = R.id.closeButton;
    public static int payButton = R.id.payButton;
    public static int headerText = R.id.headerText;
    public static int footerText = R.id.footerText;
    public static int container = R.id.container;
    public static int logo = R.id.logo;
    public static int title = R.id.title;
    public static int detail = R.id.detail;
    public static int label = R.id.label;
    public static int radioButton = R.id.radioButton;
}

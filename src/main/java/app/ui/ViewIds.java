/*
 * Each field reads the R.id of the same name, so renaming an id in a layout breaks the build until
 * the matching field here is renamed too. The fields are public static and not final.
 */
package app.ui;

import com.renterio.R;

/**
 * Views of the checkout sheets and the verification dialog.
 */
public abstract class ViewIds {
    public static int verificationLogo = R.id.verificationLogo;
    public static int cancelButton = R.id.cancelButton;
    public static int progressBar = R.id.progressBar;
    public static int timerText = R.id.timerText;
    public static int statusText = R.id.statusText;
    public static int buttonBar = R.id.buttonBar;
    public static int rootLayout = R.id.rootLayout;
    public static int upiAppList = R.id.upiAppList;
    public static int payButton = R.id.payButton;
    public static int upiAppContainer = R.id.upiAppContainer;
    /**
     * itemIcon and itemName carry no sheet prefix, unlike upiAppRadio and bankRadio.
     */
    public static int itemIcon = R.id.itemIcon;
    public static int itemName = R.id.itemName;
    public static int upiAppRadio = R.id.upiAppRadio;
    public static int searchInputLayout = R.id.searchInputLayout;
    public static int searchInput = R.id.searchInput;
    public static int bankList = R.id.bankList;
    public static int bankContainer = R.id.bankContainer;
    public static int bankRadio = R.id.bankRadio;
}

/*
 * Keeps the signed-in user's state in one private SharedPreferences file and gives screens typed
 * getters and setters over it, plus dialog, status-bar and connectivity helpers. Every read and
 * write goes through putString, getString and their siblings, which prepend the instance's prefix
 * to the key, so a getter sees a value only when it uses the same key and prefix as the setter.
 * Login and settings replies come in through the setters and the setCached methods; several of
 * those also parse the reply and fill static lists in HomeCache. Many getters only return another
 * getter's value, so changing one key changes all of its aliases.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.config.ApiConstants;
import app.login.StatementApi;
import app.util.HomeCache;

import com.renterio.R;
import com.renterio.model.Banner2Model;
import com.renterio.model.BannerModel;
import com.renterio.model.ProviderInfoBean;
import com.renterio.model.ProviderTypes;
import com.renterio.model.UserProfileBean;

import data.AppData;

import dialog.DialogBuilder;
import dialog.DialogType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's session store: the logged-in user's profile, flags and settings kept in
 * SharedPreferences under the name of each value, plus the dialogs, window styling and network
 * check that every screen shares. Where screens ask for one job under several names, the extra
 * names hand on to one method.
 */
public class AlertDialogHelper {

    /**
     * The one preferences file every instance opens, so helpers created anywhere in the app read
     * and write the same values.
     */
    public static final String PREFERENCES_NAME = "session";

    /**
     * One checker shared under five static names. The aliases copy the reference when the class
     * loads, so assigning a new object to networkChecker later leaves the other four pointing at
     * the old one.
     */
    public static NetworkChecker networkChecker = new NetworkChecker();
    public static NetworkChecker network = networkChecker;
    public static NetworkChecker connectivity = networkChecker;
    public static NetworkChecker connectionChecker = networkChecker;
    public static NetworkChecker Companion = networkChecker;

    /**
     * Used for resource lookups in setupWindow, the title getters and refreshWallet.
     */
    public Context context;
    public SharedPreferences preferences;
    /**
     * Prepended to every key by the helpers below and by the refresh and greeting methods.
     * Changing it moves all later reads and writes to a separate key space, so values saved under
     * one prefix are not found under another.
     */
    public String prefix = "";

    public AlertDialogHelper(Context context) {
        this.context = context;
        // The platform caches the SharedPreferences object per file name within the process, so a
        // helper created per click, as the fragments do, still sees values other helpers just
        // wrote.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Answers whether the device has a connected network, under each name the screens call it.
     */
    public static class NetworkChecker {

        /**
         * Safe on both lookups: a missing ConnectivityManager or no active network each give
         * false; otherwise the answer is the active network's connected state.
         */
        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

        /**
         * isOnline, isConnected and isAvailable each return isNetworkAvailable unchanged, so a
         * change there reaches every caller whichever name it uses.
         */
        public boolean isOnline(Context context) {
            return isNetworkAvailable(context);
        }

        public boolean isConnected(Context context) {
            return isNetworkAvailable(context);
        }

        public boolean isAvailable(Context context) {
            return isNetworkAvailable(context);
        }
    }

    /**
     * True when either the GPS or the network location provider is on, so a device with only
     * network location enabled still counts; false if the location service is absent.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void putString(String key, String value) {
        // apply() makes the value visible to every reader in the process at once and writes it to
        // disk in the background, with no result to check.
        preferences.edit().putString(prefix + key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // The default comes back only when the prefixed key was never written.
        return preferences.getString(prefix + key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(prefix + key, value).apply();
    }

    public boolean getBoolean(String key) {
        // Missing boolean keys read as false, so every feature flag below stays off until a reply
        // stores it.
        return preferences.getBoolean(prefix + key, false);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(prefix + key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(prefix + key, defaultValue);
    }

    public void setPrefix(String prefix) {
        // Affects only calls made after it; values already stored under the old prefix stay where
        // they are.
        this.prefix = prefix;
    }

    // Window and dialogs

    /**
     * Gives the status bar the app's dark primary colour with light icons.
     */
    public void setupWindow(Window window, View decorView) {
        // The colour is resolved from colorPrimaryDark through ContextCompat with the stored
        // context.
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        // Clears only the light-status-bar bit and keeps the other visibility flags, so the icons
        // turn light on the dark bar without undoing other system UI settings made elsewhere.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void applyWindowStyle(Window window, View decorView) {
        // applyWindowStyle and applyStyle both delegate here, so all three style the bar the same
        // way.
        setupWindow(window, decorView);
    }

    /**
     * Shows a dialog of the given type, titled from titleRes unless it is 0, and returns it so the
     * caller can dismiss it when the reply comes.
     */
    public DialogBuilder showDialog(Context context, DialogType type, int titleRes, boolean cancelable) {
        DialogBuilder builder = DialogBuilder.create(context).setType(type).setCancelable(cancelable);
        // Resource id 0 is never valid, so callers pass 0 for an untitled dialog, as
        // BankAccountFragment does for its progress dialog.
        if (titleRes != 0) {
            builder.setTitle(context.getString(titleRes));
        }
        return builder.show();
    }

    public DialogBuilder createDialog(Context context, DialogType type, int titleRes, boolean cancelable) {
        // createDialog and showProgress are the same call as showDialog; each shows the dialog at
        // once and hands it back for dismissal.
        return showDialog(context, type, titleRes, cancelable);
    }

    public DialogBuilder showProgress(Context context, DialogType type, int titleRes, boolean cancelable) {
        return showDialog(context, type, titleRes, cancelable);
    }

    public DialogBuilder showMessage(Context context, DialogType type, String title, String message) {
        // Message dialogs are always non-cancelable, so the user has to close them through the
        // dialog's own controls.
        return DialogBuilder.create(context).setType(type).setTitle(title).setMessage(message).setCancelable(false).show();
    }

    public DialogBuilder showAlert(Context context, DialogType type, String title, String message) {
        // showAlert, the string form of showDialog, and show all pass straight to showMessage.
        return showMessage(context, type, title, message);
    }

    public DialogBuilder showDialog(Context context, DialogType type, String title, String message) {
        return showMessage(context, type, title, message);
    }

    // Login and session

    public void setLoggedIn(boolean loggedIn) {
        // Stored as a boolean under loggedin; getLoginFlag turns it back into the text "true" or
        // "false".
        putBoolean("loggedin", loggedIn);
    }

    public void saveMobile(String mobile) {
        // The login mobile goes under uid and is read back by getUid. getMobile reads a separate
        // mobile key, and the beneficiary request sends remittermobile, a third key.
        putString("uid", mobile);
    }

    public String getUid() {
        return getString("uid", "");
    }

    public void saveFcmToken(String token) {
        // Written under regid, the same key getRegId reads.
        putString("regid", token);
    }

    public String getRegId() {
        return getString("regid", "");
    }

    public String getIp() {
        // Read under ip with an empty default; getIpAddress returns the same value.
        return getString("ip", "");
    }

    public String getIpAddress() {
        return getIp();
    }

    public void setLocation(String location) {
        // getLatLong returns this same location value.
        putString("location", location);
    }

    public String getLocation() {
        return getString("location", "");
    }

    public void setApiToken(String token) {
        // Most token aliases lead here. saveApiToken, setSessionToken, saveToken and clearSession
        // all write through this method, and getToken and getSessionToken read getApiToken, so
        // every request built from any of them carries the same token.
        putString("apitoken", token);
    }

    public void saveApiToken(String token) {
        setApiToken(token);
    }

    public String getApiToken() {
        return getString("apitoken", "");
    }

    public String getStatusCode() {
        // Reads the key setStatusCode writes; getStatus below pairs with setStatus the same way.
        return getString("statuscode", "");
    }

    public String getStatus() {
        return getString("status", "");
    }

    public void saveRawResponse(String response) {
        // The operators reply is kept under operators; getCachedUserInfo reads that key back, and
        // setCachedUserInfo writes through here.
        putString("operators", response);
    }

    public void saveLastTen(String response) {
        // The last-ten reply is stored as text, unparsed.
        putString("lastten", response);
    }

    // Profile, as the login reply sets it

    public void setStatusCode(String value) {
        // Each setter in this block stores one login-reply value under its own lowercase key, with
        // no parsing or checks. A getter sees it only if it uses the exact same key; setStatus and
        // getStatus, for example, both use status.
        putString("statuscode", value);
    }

    public void setStatus(String value) {
        putString("status", value);
    }

    public void setUsername(String value) {
        // getUserName on the home screen reads this username key.
        putString("username", value);
    }

    public void setAllowCreateMember(boolean value) {
        putBoolean("allowcreatemember", value);
    }

    public void setAllowAddBalance(boolean value) {
        // canAddBalance reads this flag back.
        putBoolean("allowaddbalance", value);
    }

    public void setAllowReverseBalance(boolean value) {
        putBoolean("allowreversebalance", value);
    }

    public void setAllowRequestPayment(boolean value) {
        // canRequestPayment reads this flag back.
        putBoolean("allowrequestpayment", value);
    }

    public void setValidateAadharAndPan(boolean value) {
        putBoolean("validateaadharandpan", value);
    }

    public void setAllowCreateMDealer(boolean value) {
        // canCreateMDealer reads this key; canCreateVendor, canCreateDealer and canCreateSDealer
        // read the next three allow keys in the same way.
        putBoolean("allowcreatemdealer", value);
    }

    public void setAllowCreateVendor(boolean value) {
        putBoolean("allowcreatevendor", value);
    }

    public void setAllowCreateDealer(boolean value) {
        putBoolean("allowcreatedealer", value);
    }

    public void setAllowCreateSDealer(boolean value) {
        putBoolean("allowcreatesdealer", value);
    }

    public void setAllowCreateFranchise(boolean value) {
        putBoolean("allowcreatefranchise", value);
    }

    public void setPgAmtBox(String value) {
        // getPaymentModes returns this text, and its emptiness decides isPaymentModeEnabled and
        // isQuickAmountEnabled.
        putString("pgamtbox", value);
    }

    public void setBalance(String value) {
        // Three getters read this key with different defaults: getBalance and getWalletBalance
        // give an empty string and getMainBalance gives "0.0" before any login reply, so the shown
        // text depends on which one a screen calls.
        putString("balance", value);
    }

    public void setDmrBalance(String value) {
        // getSecondBalance and getSecondaryBalance read this key, defaulting to "0.0".
        putString("dmrbalance", value);
    }

    public void setMinBalance(String value) {
        putString("minbalance", value);
    }

    public void setMinBalanceDmr(String value) {
        putString("minbalancedmr", value);
    }

    public void setBusWalletBalance(String value) {
        putString("buswalletbalance", value);
    }

    public void setLastLogin(String value) {
        putString("lastlogin", value);
    }

    public void setLastActivity(String value) {
        putString("lastactivity", value);
    }

    public void setEnableMobile(boolean value) {
        // From here the service flags are read back by the has and is methods of the bill payment
        // section under the same keys, enablemobile by hasMobileRecharge for instance; a flag
        // never stored reads as false.
        putBoolean("enablemobile", value);
    }

    public void setEnableDth(boolean value) {
        putBoolean("enabledth", value);
    }

    public void setEnableDataCard(boolean value) {
        putBoolean("enabledatacard", value);
    }

    public void setEnablePostpaid(boolean value) {
        // isPostpaidEnabled reads this flag.
        putBoolean("enablepostpaid", value);
    }

    public void setEnableElectricity(boolean value) {
        putBoolean("enableelectricity", value);
    }

    public void setEnableGas(boolean value) {
        putBoolean("enablegas", value);
    }

    public void setEnableInsurance(boolean value) {
        putBoolean("enableinsurance", value);
    }

    public void setEnableMoneyTransferImps(boolean value) {
        putBoolean("enablemoneytransferimps", value);
    }

    public void setEnableDthConnection(boolean value) {
        // hasSubscriptionFeesOrUtilities reads this enabledthconnection flag.
        putBoolean("enabledthconnection", value);
    }

    public void setEnableBusBooking(boolean value) {
        putBoolean("enablebusbooking", value);
    }

    public void setEnableUtilities(boolean value) {
        putBoolean("enableutilities", value);
    }

    public void setEnableMicroAtm(boolean value) {
        // isMatmEnabled reads this flag.
        putBoolean("enablemicroatm", value);
    }

    public void setEnableAeps(boolean value) {
        // hasAeps reads this flag, and isAepsEnabled returns hasAeps.
        putBoolean("enableaeps", value);
    }

    public void setEnableAadhaarPay(boolean value) {
        putBoolean("enableaadhaarpay", value);
    }

    public void setEnableHotel(boolean value) {
        putBoolean("enablehotel", value);
    }

    public void setEnableFlight(boolean value) {
        putBoolean("enableflight", value);
    }

    public void setEnableLandline(boolean value) {
        putBoolean("enablelandline", value);
    }

    public void setEnableWaterBill(boolean value) {
        putBoolean("enablewaterbill", value);
    }

    public void setEnablePanCardApplication(boolean value) {
        putBoolean("enablepancardapplication", value);
    }

    public void setEnableJioPhoneBooking(boolean value) {
        putBoolean("enablejiophonebooking", value);
    }

    public void setEnableBroadband(boolean value) {
        putBoolean("enablebroadband", value);
    }

    public void setEnableTrain(boolean value) {
        putBoolean("enabletrain", value);
    }

    public void setEnableTrafficChallan(boolean value) {
        putBoolean("enabletrafficchallan", value);
    }

    public void setEnableFastag(boolean value) {
        putBoolean("enablefastag", value);
    }

    public void setEnableWalletRecharge(boolean value) {
        // hasWallets reads this flag.
        putBoolean("enablewalletrecharge", value);
    }

    public void setEnableGiftingSolutions(boolean value) {
        putBoolean("enablegiftingsolutions", value);
    }

    public void setEnableDmrNepal(boolean value) {
        putBoolean("enabledmrnepal", value);
    }

    public void setFirstName(String value) {
        putString("firstname", value);
    }

    public void setMiddleName(String value) {
        putString("middlename", value);
    }

    public void setLastName(String value) {
        putString("lastname", value);
    }

    public void setOutletName(String value) {
        putString("outletname", value);
    }

    public void setEmail(String value) {
        putString("email", value);
    }

    public void setDob(String value) {
        putString("dob", value);
    }

    public void setAddress(String value) {
        putString("address", value);
    }

    public void setPincode(String value) {
        putString("pincode", value);
    }

    public void setTaluk(String value) {
        putString("taluk", value);
    }

    public void setDistrict(String value) {
        putString("district", value);
    }

    public void setCity(String value) {
        putString("city", value);
    }

    public void setState(String value) {
        putString("state", value);
    }

    public void setRole(String value) {
        // getUserType returns the role stored here.
        putString("role", value);
    }

    public void setAllowUpdatePaymentRequests(boolean value) {
        // canUpdatePaymentRequests reads this flag.
        putBoolean("allowupdatepaymentrequests", value);
    }

    public void setLastRechargeProviderName(String value) {
        putString("lastrechargeprovidername", value);
    }

    public void setLastRechargeMobileNumber(String value) {
        putString("lastrechargemobilenumber", value);
    }

    public void setLastRechargeAmount(String value) {
        putString("lastrechargeamount", value);
    }

    public void setLastRechargeTimestamp(String value) {
        putString("lastrechargetimestamp", value);
    }

    public void setLastRechargeStatus(String value) {
        putString("lastrechargestatus", value);
    }

    public void setNotices(String value) {
        // Both setNotices and setNoticeList write this key. getNoticeList returns it as stored,
        // while getMarqueeHtml parses it as a JSON array, so the text is expected to be an array
        // of strings.
        putString("notices", value);
    }

    public void setShowBackground(boolean value) {
        putBoolean("showbackground", value);
    }

    public void setBackgroundImagePath(String value) {
        putString("backgroundimagepath", value);
    }

    public void setEnableClareImps(boolean value) {
        // hasClareDmr reads this flag, and isThirdDmtEnabled returns hasClareDmr.
        putBoolean("enableclareimps", value);
    }

    public void setSeparateDmrBalance(boolean value) {
        // isDmrWalletEnabled reads this flag.
        putBoolean("separatedmrbalance", value);
    }

    public void setSeparatePostpaidBalance(boolean value) {
        putBoolean("separatepostpaidbalance", value);
    }

    public void setSeparateElectricityBalance(boolean value) {
        putBoolean("separateelectricitybalance", value);
    }

    public void setSeparateGasBalance(boolean value) {
        putBoolean("separategasbalance", value);
    }

    public void setSeparateInsuranceBalance(boolean value) {
        putBoolean("separateinsurancebalance", value);
    }

    public void setSeparateBusBookingBalance(boolean value) {
        putBoolean("separatebusbookingbalance", value);
    }

    public void setSeparateHotelBookingBalance(boolean value) {
        putBoolean("separatehotelbookingbalance", value);
    }

    public void setSeparateEcommerceBalance(boolean value) {
        putBoolean("separateecommercebalance", value);
    }

    public void setSeparateUtilitiesBalance(boolean value) {
        putBoolean("separateutilitiesbalance", value);
    }

    public void setSeparateAntivirusBalance(boolean value) {
        putBoolean("separateantivirusbalance", value);
    }

    public void setSeparateDthConBalance(boolean value) {
        putBoolean("separatedthconbalance", value);
    }

    public void setSeparateBroadbandBalance(boolean value) {
        putBoolean("separatebroadbandbalance", value);
    }

    public void setSeparateWaterBillBalance(boolean value) {
        putBoolean("separatewaterbillbalance", value);
    }

    public void setSeparateLandlineBalance(boolean value) {
        putBoolean("separatelandlinebalance", value);
    }

    public void setIconPath(String value) {
        // getImagePath reads this iconpath key, and getIconPath, getProviderImagePath and
        // getUserCode all return getImagePath.
        putString("iconpath", value);
    }

    public void setEnableEkoImps(boolean value) {
        // hasEkoDmr reads this flag, and isSecondDmtEnabled returns hasEkoDmr.
        putBoolean("enableekoimps", value);
    }

    public void setShowCustomerMobileInElectricity(boolean value) {
        // isCustomerMobileEnabled reads this flag.
        putBoolean("showcustomermobileinelectricity", value);
    }

    public void setEnableMembers(String value) {
        putString("enablemembers", value);
    }

    public void setEnableSDealer(boolean value) {
        putBoolean("enablesdealer", value);
    }

    public void setEnableMDealer(boolean value) {
        putBoolean("enablemdealer", value);
    }

    public void setEnableDealer(boolean value) {
        putBoolean("enabledealer", value);
    }

    public void setEnableVendor(boolean value) {
        putBoolean("enablevendor", value);
    }

    public void setEnableApiMember(boolean value) {
        putBoolean("enableapimember", value);
    }

    public void setAadhaarNumber(String value) {
        putString("aadhaarnumber", value);
    }

    public void setPanCard(String value) {
        putString("pancard", value);
    }

    public void setGstin(String value) {
        putString("gstin", value);
    }

    public void setVoterIdNumber(String value) {
        putString("voteridnumber", value);
    }

    public void setBankAccountNumber(String value) {
        putString("bankaccountnumber", value);
    }

    public void setIfscCode(String value) {
        putString("ifsccode", value);
    }

    public void setAadhaarFilePath(String value) {
        putString("aadhaarfilepath", value);
    }

    public void setPanCardFilePath(String value) {
        putString("pancardfilepath", value);
    }

    public void setAadharVerified(boolean value) {
        putBoolean("aadharverified", value);
    }

    public void setPanCardVerified(boolean value) {
        putBoolean("pancardverified", value);
    }

    public void setGstinVerified(boolean value) {
        putBoolean("gstinverified", value);
    }

    public void setDownlineMasterDistPackage(String value) {
        // getMasterDistributorId reads this key; getDistributorId and getRetailerId read the next
        // two package keys.
        putString("downlinemasterdistpackage", value);
    }

    public void setDownlineDistributorPackage(String value) {
        putString("downlinedistributorpackage", value);
    }

    public void setDownlineRetailerPackage(String value) {
        putString("downlineretailerpackage", value);
    }

    public void setDownlineMemberPackage(String value) {
        putString("downlinememberpackage", value);
    }

    public void setDownlineSuperDistributorPackage(String value) {
        putString("downlinesuperdistributorpackage", value);
    }

    public void setEnableTranserveDmr(boolean value) {
        putBoolean("enabletranservedmr", value);
    }

    public void setTotalSuccess(String value) {
        putString("totalsuccess", value);
    }

    public void setTotalFailed(String value) {
        putString("totalfailed", value);
    }

    public void setTotalPending(String value) {
        putString("totalpending", value);
    }

    public void setTotalRefund(String value) {
        putString("totalrefund", value);
    }

    public void setEnableCredit(boolean value) {
        putBoolean("enablecredit", value);
    }

    public void setEnableInstantPayDmr(boolean value) {
        // hasIpayDmr reads this flag, and isDmtEnabled returns hasIpayDmr.
        putBoolean("enableinstantpaydmr", value);
    }

    public void setEnableDmr6(boolean value) {
        putBoolean("enabledmr6", value);
    }

    public void setEnableSaleTarget(boolean value) {
        putBoolean("enablesaletarget", value);
    }

    public void setSaleTarget(String value) {
        putString("saletarget", value);
    }

    public void setTotalSales(String value) {
        putString("totalsales", value);
    }

    public void setRemainingTarget(String value) {
        putString("remainingtarget", value);
    }

    public void setEnableBillingTarget(boolean value) {
        putBoolean("enablebillingtarget", value);
    }

    public void setEnableBtIncentive(boolean value) {
        putBoolean("enablebtincentive", value);
    }

    public void setBillingTarget(String value) {
        putString("billingtarget", value);
    }

    public void setTotalBilling(String value) {
        putString("totalbilling", value);
    }

    public void setRemainingBillingTarget(String value) {
        putString("remainingbillingtarget", value);
    }

    public void setEnableKyc(boolean value) {
        putBoolean("enablekyc", value);
    }

    public void setKycStatus(String value) {
        putString("kycstatus", value);
    }

    public void setKycRemark(String value) {
        putString("kycremark", value);
    }

    public void setKyc(String value) {
        putString("kyc", value);
    }

    public void setUtiUsername(String value) {
        putString("utiusername", value);
    }

    public void setUtiPassword(String value) {
        putString("utipassword", value);
    }

    public void setIpayOutletId(String value) {
        // getOutletId reads this key.
        putString("ipayoutletid", value);
    }

    public void setEnableBulkImps(boolean value) {
        putBoolean("enablebulkimps", value);
    }

    public void setEnableQRecharge(boolean value) {
        putBoolean("enableqrecharge", value);
    }

    public void setQRechargeCount(int value) {
        // Stored with putInt, so it must be read with getInt; SharedPreferences throws
        // ClassCastException when a key is read as a different type than it was written.
        putInt("qrechargecount", value);
    }

    public void setPanCardBookingOpCode(String value) {
        putString("pancardbookingopcode", value);
    }

    public void setPanCardBookingAmount(String value) {
        putString("pancardbookingamount", value);
    }

    public void setJioPhoneBookingOpCode(String value) {
        putString("jiophonebookingopcode", value);
    }

    public void setJioPhoneBookingAmount(String value) {
        putString("jiophonebookingamount", value);
    }

    public void setVendorMenuName(String value) {
        putString("vendormenuname", value);
    }

    public void setDealerMenuName(String value) {
        putString("dealermenuname", value);
    }

    public void setMDealerMenuName(String value) {
        putString("mdealermenuname", value);
    }

    public void setMemberMenuName(String value) {
        putString("membermenuname", value);
    }

    public void setMainWalletName(String value) {
        // getMainWalletName and getMainTabTitle show this value; the next setter feeds
        // getDmrWalletName and getDmrTabTitle.
        putString("mainwalletname", value);
    }

    public void setDmrWalletName(String value) {
        putString("dmrwalletname", value);
    }

    public void setCommWalletName(String value) {
        putString("commwalletname", value);
    }

    public void setEnableMoveWalletDmrToMain(boolean value) {
        putBoolean("enablemovewalletdmrtomain", value);
    }

    public void setEnableMPlan(boolean value) {
        putBoolean("enablemplan", value);
    }

    public void setTaip1(String value) {
        putString("taip1", value);
    }

    public void setTaip2(String value) {
        putString("taip2", value);
    }

    public void setTaip3(String value) {
        putString("taip3", value);
    }

    public void setTaiv1(String value) {
        putString("taiv1", value);
    }

    public void setTaiv2(String value) {
        putString("taiv2", value);
    }

    public void setTaiv3(String value) {
        putString("taiv3", value);
    }

    public void setAtaip1(String value) {
        putString("ataip1", value);
    }

    public void setAtaip2(String value) {
        putString("ataip2", value);
    }

    public void setAtaip3(String value) {
        putString("ataip3", value);
    }

    public void setAtaiv1(String value) {
        putString("ataiv1", value);
    }

    public void setAtaiv2(String value) {
        putString("ataiv2", value);
    }

    public void setAtaiv3(String value) {
        putString("ataiv3", value);
    }

    public void setCreatedByAdmin(boolean value) {
        putBoolean("createdbyadmin", value);
    }

    public void setRemarks(String value) {
        putString("remarks", value);
    }

    public void setEnableAepsSettlement(boolean value) {
        putBoolean("enableaepssettlement", value);
    }

    public void setEnableEkoSettlement(boolean value) {
        putBoolean("enableekosettlement", value);
    }

    public void setEnablePaysprintSettlement(boolean value) {
        putBoolean("enablepaysprintsettlement", value);
    }

    public void setShowQrCode(boolean value) {
        putBoolean("showqrcode", value);
    }

    public void setEnablePg(boolean value) {
        // canAddMoney reads this enablepg flag.
        putBoolean("enablepg", value);
    }

    public void setPgMaxAmt(String value) {
        // getMaxAmount reads this key; the next setter feeds getMinAmount, which getDefaultAmount
        // also returns.
        putString("pgmaxamt", value);
    }

    public void setPgMinAmt(String value) {
        putString("pgminamt", value);
    }

    public void setEnablePgMain(boolean value) {
        putBoolean("enablepgmain", value);
    }

    public void setEnablePgDmr(boolean value) {
        // isWalletSelectionEnabled reads this flag, and isOptionsVisible returns it.
        putBoolean("enablepgdmr", value);
    }

    public void setPgUpiNativeMinAmt(String value) {
        putString("pgupinativeminamt", value);
    }

    public void setPgUpiNativeMaxAmt(String value) {
        putString("pgupinativemaxamt", value);
    }

    public void setEnableUpiNative(boolean value) {
        putBoolean("enableupinative", value);
    }

    public void setEnablePgUpiNativeMain(boolean value) {
        putBoolean("enablepgupinativemain", value);
    }

    public void setEnablePgUpiNativeDmr(boolean value) {
        putBoolean("enablepgupinativedmr", value);
    }

    public void setBulkPayToken(String value) {
        putString("bulkpaytoken", value);
    }

    public void setUserId(String value) {
        putString("userid", value);
    }

    public void setEnableScanToPay(boolean value) {
        // canScanPay reads this flag; the next setter's flag is read by isDirectBalanceAllowed.
        putBoolean("enablescantopay", value);
    }

    public void setEnableWalletToWalletTransfer(boolean value) {
        putBoolean("enablewallettowallettransfer", value);
    }

    public void setEnableOfferCheck(boolean value) {
        putBoolean("enableoffercheck", value);
    }

    public void setEnableEcommerce(boolean value) {
        putBoolean("enableecommerce", value);
    }

    public void setEnableSlPrepaid(boolean value) {
        putBoolean("enableslprepaid", value);
    }

    public void setEnableSlPostpaid(boolean value) {
        putBoolean("enableslpostpaid", value);
    }

    public void setEnableSlUtility(boolean value) {
        putBoolean("enableslutility", value);
    }

    public void setEnableSlBanking(boolean value) {
        putBoolean("enableslbanking", value);
    }

    public void setEnableCableTv(boolean value) {
        // The bill categories from here to enableloan are each read by a matching has method in
        // the bill payment section, such as hasCableTv and hasLoanRepayment.
        putBoolean("enablecabletv", value);
    }

    public void setEnableClubsAndAssociations(boolean value) {
        putBoolean("enableclubsandassociations", value);
    }

    public void setEnableCreditCard(boolean value) {
        putBoolean("enablecreditcard", value);
    }

    public void setEnableEducationFees(boolean value) {
        putBoolean("enableeducationfees", value);
    }

    public void setEnableHealthInsurance(boolean value) {
        putBoolean("enablehealthinsurance", value);
    }

    public void setEnableHospital(boolean value) {
        putBoolean("enablehospital", value);
    }

    public void setEnableHousingSociety(boolean value) {
        putBoolean("enablehousingsociety", value);
    }

    public void setEnableLifeInsurance(boolean value) {
        putBoolean("enablelifeinsurance", value);
    }

    public void setEnableLpgGas(boolean value) {
        putBoolean("enablelpggas", value);
    }

    public void setEnableMunicipalServices(boolean value) {
        putBoolean("enablemunicipalservices", value);
    }

    public void setEnableMunicipalTaxes(boolean value) {
        putBoolean("enablemunicipaltaxes", value);
    }

    public void setEnableMutualFund(boolean value) {
        putBoolean("enablemutualfund", value);
    }

    public void setEnableSubscriptionFees(boolean value) {
        putBoolean("enablesubscriptionfees", value);
    }

    public void setEnableLoan(boolean value) {
        putBoolean("enableloan", value);
    }

    public void setFilesDomain(String value) {
        // getBaseUrl reads this filesdomain key, and getImagePrefix returns getBaseUrl.
        putString("filesdomain", value);
    }

    public void setFingpayMerchantLoginPin(String value) {
        putString("fingpaymerchantloginpin", value);
    }

    public void setValidateAepsSettlementAmt(boolean value) {
        putBoolean("validateaepssettlementamt", value);
    }

    public void setEnableIpayAeps(boolean value) {
        putBoolean("enableipayaeps", value);
    }

    public void setEnableFingpayAeps(boolean value) {
        putBoolean("enablefingpayaeps", value);
    }

    public void setEnableEzypayAeps(boolean value) {
        putBoolean("enableezypayaeps", value);
    }

    public void setEzypayAuthId(String value) {
        putString("ezypayauthid", value);
    }

    public void setEzypayMerchantId(String value) {
        putString("ezypaymerchantid", value);
    }

    public void setEzypayRetailerId(String value) {
        putString("ezypayretailerid", value);
    }

    public void setEzypayMpin(String value) {
        putString("ezypaympin", value);
    }

    public void setEnableEzypaySettlement(boolean value) {
        putBoolean("enableezypaysettlement", value);
    }

    public void setEnableRazorpayUpiIntent(boolean value) {
        putBoolean("enablerazorpayupiintent", value);
    }

    public void setEnableRazorpayPg(boolean value) {
        putBoolean("enablerazorpaypg", value);
    }

    public void setUpiNativeApi(String value) {
        putString("upinativeapi", value);
    }

    public void setEnableClareInfotechUpiApis(boolean value) {
        putBoolean("enableclareinfotechupiapis", value);
    }

    public void setClareInfotechUpiApis(String value) {
        putString("clareinfotechupiapis", value);
    }

    public void setEnablePaytmUpiIntent(boolean value) {
        putBoolean("enablepaytmupiintent", value);
    }

    public void setEnableIciciUpiIntent(boolean value) {
        putBoolean("enableiciciupiintent", value);
    }

    public void setIpayKycApproved(boolean value) {
        // isIpayKycDone reads this flag.
        putBoolean("ipaykycapproved", value);
    }

    public void setFingpayKycApproved(boolean value) {
        putBoolean("fingpaykycapproved", value);
    }

    public void setEkoKycApproved(boolean value) {
        putBoolean("ekokycapproved", value);
    }

    public void setEzypayKycApproved(boolean value) {
        putBoolean("ezypaykycapproved", value);
    }

    public void setMahagramKycApproved(boolean value) {
        putBoolean("mahagramkycapproved", value);
    }

    public void setPaysprintKycApproved(boolean value) {
        putBoolean("paysprintkycapproved", value);
    }

    public void setEnableQrLinking(boolean value) {
        putBoolean("enableqrlinking", value);
    }

    public void setEnableVoiceNotification(boolean value) {
        // isVoiceNotificationEnabled reads this flag; the next one, logview, is read by
        // isLogEnabled.
        putBoolean("enablevoicenotification", value);
    }

    public void setLogView(boolean value) {
        putBoolean("logview", value);
    }

    public void setEnableCashfreeAutoCollect(boolean value) {
        putBoolean("enablecashfreeautocollect", value);
    }

    public void setEnableMerchantUpiGateway(boolean value) {
        putBoolean("enablemerchantupigateway", value);
    }

    public void setPlanApiName(String value) {
        putString("planapiname", value);
    }

    public void setReferralTitle(String value) {
        // The five referral values are read back by getHeaderText, getSteps, getNotes,
        // getReferralCode and getShareTitle; getShareText also returns getShareTitle.
        putString("referraltitle", value);
    }

    public void setReferralSteps(String value) {
        putString("referralsteps", value);
    }

    public void setReferralNotes(String value) {
        putString("referralnotes", value);
    }

    public void setReferralCode(String value) {
        putString("referralcode", value);
    }

    public void setReferralMessage(String value) {
        putString("referralmessage", value);
    }

    public void setEnableEkoAepsEkycOtp(boolean value) {
        putBoolean("enableekoaepsekycotp", value);
    }

    public void setEnableEkoAepsEkyc(boolean value) {
        putBoolean("enableekoaepsekyc", value);
    }

    public void setEnableEkoAepsDaily2fa(boolean value) {
        putBoolean("enableekoaepsdaily2fa", value);
    }

    public void setEnableEkoAepsTxn2fa(boolean value) {
        putBoolean("enableekoaepstxn2fa", value);
    }

    public void setEnableIpayAepsEkycOtp(boolean value) {
        putBoolean("enableipayaepsekycotp", value);
    }

    public void setEnableIpayAepsTxn2fa(boolean value) {
        putBoolean("enableipayaepstxn2fa", value);
    }

    public void setEnablePaysprintAepsEkycOtp(boolean value) {
        putBoolean("enablepaysprintaepsekycotp", value);
    }

    public void setEnablePaysprintAepsTxn2fa(boolean value) {
        putBoolean("enablepaysprintaepstxn2fa", value);
    }

    public void setEnableFingpayAepsEkycOtp(boolean value) {
        putBoolean("enablefingpayaepsekycotp", value);
    }

    public void setEnableFingpayAepsTxn2fa(boolean value) {
        putBoolean("enablefingpayaepstxn2fa", value);
    }

    public void setEnableClareInfotechAepsEkycOtp(boolean value) {
        putBoolean("enableclareinfotechaepsekycotp", value);
    }

    public void setEnableClareInfotechAepsTxn2fa(boolean value) {
        putBoolean("enableclareinfotechaepstxn2fa", value);
    }

    public void setEnableYesBankAepsEkycOtp(boolean value) {
        putBoolean("enableyesbankaepsekycotp", value);
    }

    public void setEnableYesBankAepsTxn2fa(boolean value) {
        putBoolean("enableyesbankaepstxn2fa", value);
    }

    public void setPayuMerchantKey(String value) {
        putString("payumerchantkey", value);
    }

    public void setPayuMerchantSalt(String value) {
        putString("payumerchantsalt", value);
    }

    public void setEmailVerified(boolean value) {
        putBoolean("emailverified", value);
    }

    public void setMobileVerified(boolean value) {
        putBoolean("mobileverified", value);
    }

    public void setEnableQrAutoSettlement(boolean value) {
        putBoolean("enableqrautosettlement", value);
    }

    public void setCreatePin(boolean value) {
        // isPinSet reads this createpin flag, and hasPin and hasMpin both return isPinSet.
        putBoolean("createpin", value);
    }

    public void setEditEmail(boolean value) {
        putBoolean("editemail", value);
    }

    public void setIpayDmrKycMandatory(boolean value) {
        // isIpayKycRequired reads this flag.
        putBoolean("ipaydmrkycmandatory", value);
    }

    public void setDmr6KycMandatory(boolean value) {
        putBoolean("dmr6kycmandatory", value);
    }

    public void setEnablePaysprintAeps(boolean value) {
        putBoolean("enablepaysprintaeps", value);
    }

    public void setEnableEkoAeps(boolean value) {
        putBoolean("enableekoaeps", value);
    }

    public void setEnablePaysprintDmt(boolean value) {
        putBoolean("enablepaysprintdmt", value);
    }

    public void setEnablePaysprintMatm(boolean value) {
        putBoolean("enablepaysprintmatm", value);
    }

    public void setEnableVpaVerification(boolean value) {
        putBoolean("enablevpaverification", value);
    }

    public void setScanToPayOpCode(String value) {
        putString("scantopayopcode", value);
    }

    public void setEnableVerifications(boolean value) {
        putBoolean("enableverifications", value);
    }

    public void setEnableAadhaarVerify(boolean value) {
        putBoolean("enableaadhaarverify", value);
    }

    public void setEnablePanVerify(boolean value) {
        putBoolean("enablepanverify", value);
    }

    public void setEnableVoterIdVerify(boolean value) {
        putBoolean("enablevoteridverify", value);
    }

    public void setEnableDlVerify(boolean value) {
        putBoolean("enabledlverify", value);
    }

    public void setEnablePassportVerify(boolean value) {
        putBoolean("enablepassportverify", value);
    }

    public void setEnableRcVerify(boolean value) {
        putBoolean("enablercverify", value);
    }

    public void setEnableBankAcVerify(boolean value) {
        putBoolean("enablebankacverify", value);
    }

    public void setEnableVpaVerify(boolean value) {
        putBoolean("enablevpaverify", value);
    }

    public void setEnableUdyogAadhaarVerify(boolean value) {
        putBoolean("enableudyogaadhaarverify", value);
    }

    public void setEnableGstinVerify(boolean value) {
        putBoolean("enablegstinverify", value);
    }

    public void setEnableCompanyVerify(boolean value) {
        putBoolean("enablecompanyverify", value);
    }

    public void setEnableDinVerify(boolean value) {
        putBoolean("enabledinverify", value);
    }

    public void setEnableAadhaarDemographicVerify(boolean value) {
        putBoolean("enableaadhaardemographicverify", value);
    }

    public void setEnableCompanySearch(boolean value) {
        putBoolean("enablecompanysearch", value);
    }

    public void setEnableAadhaarPanLinkVerify(boolean value) {
        putBoolean("enableaadhaarpanlinkverify", value);
    }

    public void setEnableSearchGstinByPan(boolean value) {
        putBoolean("enablesearchgstinbypan", value);
    }

    public void setEnableSearchIfsc(boolean value) {
        putBoolean("enablesearchifsc", value);
    }

    public void setEnableCardBinVerify(boolean value) {
        putBoolean("enablecardbinverify", value);
    }

    public void setEnableAeps2faIpay(boolean value) {
        putBoolean("enableaeps2faipay", value);
    }

    public void setEnableAeps2faFingpay(boolean value) {
        putBoolean("enableaeps2fafingpay", value);
    }

    public void setEnableAeps2faEko(boolean value) {
        putBoolean("enableaeps2faeko", value);
    }

    public void setEnableAeps2faPaysprint(boolean value) {
        putBoolean("enableaeps2fapaysprint", value);
    }

    public void setEnableAeps2faClareInfotech(boolean value) {
        putBoolean("enableaeps2faclareinfotech", value);
    }

    public void setEnableAeps2faRegPaysprint(boolean value) {
        putBoolean("enableaeps2faregpaysprint", value);
    }

    public void setKycMandatory(boolean value) {
        putBoolean("kycmandatory", value);
    }

    public void setEnableKycCharge(boolean value) {
        putBoolean("enablekyccharge", value);
    }

    public void setKycCharge(String value) {
        putString("kyccharge", value);
    }

    public void setKycChargeMsg(String value) {
        putString("kycchargemsg", value);
    }

    public void setDefaultKyc(String value) {
        putString("defaultkyc", value);
    }

    public void setEnableKycMobileVerify(boolean value) {
        putBoolean("enablekycmobileverify", value);
    }

    public void setEnableKycAadhaarVerify(boolean value) {
        putBoolean("enablekycaadhaarverify", value);
    }

    public void setEnableKycEmailVerify(boolean value) {
        putBoolean("enablekycemailverify", value);
    }

    public void setEnableKycPanVerify(boolean value) {
        putBoolean("enablekycpanverify", value);
    }

    public void setEnableKycGstinVerify(boolean value) {
        putBoolean("enablekycgstinverify", value);
    }

    public void setEnableKycBankAcVerify(boolean value) {
        putBoolean("enablekycbankacverify", value);
    }

    public void setEnableKycVoterIdVerify(boolean value) {
        putBoolean("enablekycvoteridverify", value);
    }

    public void setTermsAccepted(boolean value) {
        putBoolean("termsaccepted", value);
    }

    public void setCertificateUrl(String value) {
        putString("certificateurl", value);
    }

    public void setAgreementUrl(String value) {
        putString("agreementurl", value);
    }

    public void setEnableEkoGateway(boolean value) {
        putBoolean("enableekogateway", value);
    }

    public void setEkoEkycApproved(boolean value) {
        putBoolean("ekoekycapproved", value);
    }

    public void setEnableJustClickWhiteLabel(boolean value) {
        putBoolean("enablejustclickwhitelabel", value);
    }

    public void setJustClickWlUrl(String value) {
        putString("justclickwlurl", value);
    }

    public void setEnableAppLog(boolean value) {
        putBoolean("enableapplog", value);
    }

    public void setEnableDownlineTransactions(boolean value) {
        // canViewDownline reads this flag.
        putBoolean("enabledownlinetransactions", value);
    }

    public void setEnableSocialMediaIcons(boolean value) {
        putBoolean("enablesocialmediaicons", value);
    }

    public void setEnableGooglePlayRecharge(boolean value) {
        // hasBbps reads this enablegoogleplayrecharge flag.
        putBoolean("enablegoogleplayrecharge", value);
    }

    public void setEnablePlans(boolean value) {
        putBoolean("enableplans", value);
    }

    public void setOtpStatus(boolean value) {
        putBoolean("otpstatus", value);
    }

    // Login screens: values the settings reply (ConfigApi) stores under their own keys

    public boolean isMobileLogin() {
        // Defaults to false, so the mobile login mode is off until the settings reply stores the
        // flag.
        return getBoolean("mobilelogin");
    }

    public int getOtpLength() {
        // Falls back to 6 digits, and the timeout below to 60, when the settings reply has stored
        // no value.
        return getInt("otplength", 6);
    }

    public int getOtpTimeout() {
        return getInt("otptimeout", 60);
    }

    public String getContactPhone() {
        return getString("contactphone", "");
    }

    public String getContactEmail() {
        return getString("contactemail", "");
    }

    public String getWhatsappNumber() {
        return getString("whatsappnumber", "");
    }

    public String getPanNumber() {
        return getString("pannumber", "");
    }

    public String getBankDetails() {
        return getString("bankdetails", "");
    }

    // Mobile and DTH recharge

    /**
     * "true" when payments of the provider type ask for the transaction PIN, as the provider types
     * reply (loaded into AppData.providerTypes) says; "false" when the type is not listed.
     */
    public static String getPinRequired(String providerType) {
        // Each item is cast to ProviderTypes, so the list may hold only that type. The first entry
        // whose type equals the argument exactly decides: a list holding type "dth" with
        // pinrequired "true" gives "true" for "dth" but "false" for "DTH".
        for (Object type : AppData.providerTypes) {
            if (((ProviderTypes) type).getProvidertype().equals(providerType)) {
                return ((ProviderTypes) type).getPinrequired();
            }
        }
        return "false";
    }

    public String getToken() {
        // Same value as getApiToken and getSessionToken.
        return getApiToken();
    }

    public boolean canCreateSDealer() {
        return getBoolean("allowcreatesdealer");
    }

    // Home screen

    public String getUserName() {
        return getString("username", "");
    }

    public String getBalance() {
        return getString("balance", "");
    }

    public String getWalletBalance() {
        return getBalance();
    }

    public String getUserType() {
        return getString("role", "");
    }

    public String getUserCode() {
        // Returns the iconpath value through getImagePath.
        return getImagePath();
    }

    public String getImagePrefix() {
        // Same value as getBaseUrl, the filesdomain key.
        return getBaseUrl();
    }

    public String getShareText() {
        return getShareTitle();
    }

    public String getNoticeList() {
        return getString("notices", "");
    }

    public void setNoticeList(String notices) {
        setNotices(notices);
    }

    /**
     * The scrolling notice line: the login reply's notices, one after the other.
     */
    public String getMarqueeHtml() {
        StringBuilder html = new StringBuilder();
        try {
            // A missing key parses as an empty array and gives an empty line; stored text that is
            // not a JSON array ends in the catch and also gives an empty line.
            JSONArray notices = new JSONArray(getString("notices", "[]"));
            for (int i = 0; i < notices.length(); i++) {
                // The separator goes before every notice but the first, so ["A","B"] becomes "A
                // &nbsp; &nbsp; B" with no spacing at either end.
                html.append(i > 0 ? " &nbsp; &nbsp; " : "").append(notices.getString(i));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        return html.toString();
    }

    public void setSessionToken(String token) {
        setApiToken(token);
    }

    public void clearSession(String token) {
        setApiToken(token);
    }

    public void setParents(String parents) {
        // Stored as raw text; getParentLabel reads the HomeCache.parents list, not this key.
        putString("parents", parents);
    }

    /**
     * The label of the user's parent at the given place, as the parents reply listed them.
     */
    public static String getParentLabel(String index) {
        // The index arrives as text: "2" with three parents listed gives the third label, and "5"
        // gives an empty string. Text that is not a number throws NumberFormatException from
        // parseInt.
        int place = Integer.parseInt(index);
        return place < HomeCache.parents.size() ? HomeCache.parents.get(place) : "";
    }

    public boolean canAddBalance() {
        return getBoolean("allowaddbalance");
    }

    public boolean canAddMoney() {
        return getBoolean("enablepg");
    }

    public boolean isDirectBalanceAllowed() {
        return getBoolean("enablewallettowallettransfer");
    }

    public boolean canCreateMDealer() {
        return getBoolean("allowcreatemdealer");
    }

    public boolean canCreateDealer() {
        return getBoolean("allowcreatedealer");
    }

    public boolean canCreateVendor() {
        return getBoolean("allowcreatevendor");
    }

    /**
     * The package a new master distributor is created under, as the login reply gives it; empty
     * when the user picks one.
     */
    public String getMasterDistributorId() {
        return getString("downlinemasterdistpackage", "");
    }

    public String getDistributorId() {
        // Distributor and retailer packages follow the same rule as the master distributor one:
        // whatever the login reply set, or an empty string.
        return getString("downlinedistributorpackage", "");
    }

    public String getRetailerId() {
        return getString("downlineretailerpackage", "");
    }

    /**
     * Twelve digits, the first of them 2 to 9, as Aadhaar numbers are issued.
     */
    public static boolean isValidAadhaar(String number) {
        // matches needs the whole string to fit, so "234567890123" passes while "123456789012"
        // (leading 1) and any string with spaces fail.
        return number.matches("[2-9][0-9]{11}");
    }

    /**
     * Five capital letters, four digits and a capital letter.
     */
    public static boolean isValidPan(String pan) {
        // "ABCDE1234F" passes; lowercase letters or a tenth character fail, because matches checks
        // the whole string.
        return pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    public boolean isVoiceNotificationEnabled() {
        return getBoolean("enablevoicenotification");
    }

    public boolean isLogEnabled() {
        return getBoolean("logview");
    }

    /**
     * The icon shown for a provider type in the commission chart.
     */
    public int getProviderIcon(String providerType) {
        // Every provider type gets the same drawable; the argument does not change the result.
        return R.drawable.ic_provider_type;
    }

    public boolean isPinSet() {
        return getBoolean("createpin");
    }

    public boolean hasPin() {
        return isPinSet();
    }

    public String getMainBalance() {
        // Both balance getters default to "0.0" instead of empty, so the text is numeric even
        // before the login reply arrives.
        return getString("balance", "0.0");
    }

    public String getSecondBalance() {
        return getString("dmrbalance", "0.0");
    }

    public String getSecondaryBalance() {
        return getSecondBalance();
    }

    /**
     * Whether the second wallet pays when no provider types are loaded; no reply sets it yet, so
     * the main wallet pays.
     */
    public boolean useSecondWallet() {
        // Reads usesecondwallet, which is false when absent.
        return getBoolean("usesecondwallet");
    }

    public boolean isSecondaryWalletDefault() {
        // isSecondaryWalletDefault gives the same answer as useSecondWallet.
        return useSecondWallet();
    }

    /**
     * The plan operators of the offer data reply (offerDataUrl), which the home screen saves with
     * setCachedReports.
     */
    public String getPlanOperatorJson() {
        return getCachedReports();
    }

    public String getPlanOperators() {
        // getPlanOperators returns the same offerdata text through getPlanOperatorJson.
        return getPlanOperatorJson();
    }

    /**
     * The DTH customer-info and refresh URL templates, from the app settings (settingsUrl).
     */
    public String getCustomerInfoUrl() {
        return getString("custinfourl", "");
    }

    public String getRefreshUrl() {
        return getString("refreshurl", "");
    }

    public String getNewsText() {
        // Same text as getMarqueeHtml and getMarqueeText.
        return getMarqueeHtml();
    }

    public String getBaseUrl() {
        return getString("filesdomain", "");
    }

    public String getProviderImagePath() {
        return getImagePath();
    }

    public String getHeaderText() {
        return getString("referraltitle", "");
    }

    public String getSteps() {
        return getString("referralsteps", "");
    }

    public String getNotes() {
        return getString("referralnotes", "");
    }

    public String getReferralCode() {
        return getString("referralcode", "");
    }

    public String getShareTitle() {
        return getString("referralmessage", "");
    }

    public String getMainWalletName() {
        return getString("mainwalletname", "");
    }

    public String getDmrWalletName() {
        return getString("dmrwalletname", "");
    }

    public boolean isDmrWalletEnabled() {
        // Reads separatedmrbalance, the flag setSeparateDmrBalance writes.
        return getBoolean("separatedmrbalance");
    }

    public boolean isAepsEnabled() {
        return hasAeps();
    }

    public boolean isMatmEnabled() {
        return getBoolean("enablemicroatm");
    }

    /**
     * The three money transfer services: Instant Pay, Eko and Clare.
     */
    public boolean isDmtEnabled() {
        return hasIpayDmr();
    }

    public boolean isSecondDmtEnabled() {
        return hasEkoDmr();
    }

    public boolean isThirdDmtEnabled() {
        return hasClareDmr();
    }

    // Money transfer (DMR) and KYC

    public void applyStyle(Window window, View decorView) {
        setupWindow(window, decorView);
    }

    public void setProvider(String value) {
        // getDmrProvider returns this value. BankAccountFragment compares it with dmr6Name to
        // choose the beneficiary URL, so it has to hold that exact name for the dmr6 path.
        putString("provider", value);
    }

    public String getProvider() {
        return getString("provider", "");
    }

    public String getDmrProvider() {
        return getProvider();
    }

    public void setMobile(String value) {
        // A separate key from uid and remittermobile; each is read only by its own getter.
        putString("mobile", value);
    }

    public String getMobile() {
        return getString("mobile", "");
    }

    public void setRemitterId(String value) {
        putString("remitterid", value);
    }

    public String getRemitterId() {
        return getString("remitterid", "");
    }

    public void setResultFlag(String value) {
        putString("resultflag", value);
    }

    public String getResultFlag() {
        return getString("resultflag", "");
    }

    public void setRemitterName(String value) {
        putString("remittername", value);
    }

    public String getRemitterName() {
        return getString("remittername", "");
    }

    public void setRemitterMobile(String value) {
        putString("remittermobile", value);
    }

    public String getRemitterMobile() {
        return getString("remittermobile", "");
    }

    public void setRemainingLimit(String value) {
        // The remaining and consumed limits default to "0" rather than empty when no lookup has
        // stored them.
        putString("remaininglimit", value);
    }

    public String getRemainingLimit() {
        return getString("remaininglimit", "0");
    }

    public void setConsumedLimit(String value) {
        putString("consumedlimit", value);
    }

    public String getConsumedLimit() {
        return getString("consumedlimit", "0");
    }

    public String getOutletId() {
        return getString("ipayoutletid", "");
    }

    public void setDiscountTotal(String value) {
        // Stored only; no getter here reads discounttotal.
        putString("discounttotal", value);
    }

    public String getSessionToken() {
        return getApiToken();
    }

    public void saveToken(String token) {
        setApiToken(token);
    }

    public String getLatLong() {
        // Same value as getLocation.
        return getLocation();
    }

    public String getImagePath() {
        return getString("iconpath", "");
    }

    public String getIconPath() {
        return getImagePath();
    }

    // Bill payment screen

    public DialogBuilder show(Context context, DialogType type, String title, String message) {
        // Same as showMessage: a non-cancelable dialog with title and message.
        return showMessage(context, type, title, message);
    }

    public String getMarqueeText() {
        return getMarqueeHtml();
    }

    public boolean isCustomerMobileEnabled() {
        return getBoolean("showcustomermobileinelectricity");
    }

    public boolean canRequestPayment() {
        return getBoolean("allowrequestpayment");
    }

    public boolean canUpdatePaymentRequests() {
        return getBoolean("allowupdatepaymentrequests");
    }

    public boolean canViewDownline() {
        return getBoolean("enabledownlinetransactions");
    }

    public boolean hasMpin() {
        return isPinSet();
    }

    public boolean isMpinPending() {
        // Reads mpinpending, which is false when absent.
        return getBoolean("mpinpending");
    }

    public boolean canScanPay() {
        return getBoolean("enablescantopay");
    }

    public boolean hasIpayDmr() {
        return getBoolean("enableinstantpaydmr");
    }

    public boolean hasEkoDmr() {
        return getBoolean("enableekoimps");
    }

    public boolean hasClareDmr() {
        return getBoolean("enableclareimps");
    }

    public boolean isIpayKycRequired() {
        return getBoolean("ipaydmrkycmandatory");
    }

    public boolean isIpayKycDone() {
        return getBoolean("ipaykycapproved");
    }

    public boolean hasMobileRecharge() {
        // The bill payment flags below read the keys the matching setters above write, each
        // defaulting to false so an unset service stays hidden.
        return getBoolean("enablemobile");
    }

    public boolean hasDth() {
        return getBoolean("enabledth");
    }

    public boolean hasDataCard() {
        return getBoolean("enabledatacard");
    }

    public boolean hasWallets() {
        return getBoolean("enablewalletrecharge");
    }

    public boolean hasFastag() {
        return getBoolean("enablefastag");
    }

    public boolean hasBbps() {
        return getBoolean("enablegoogleplayrecharge");
    }

    public boolean hasCableTv() {
        return getBoolean("enablecabletv");
    }

    public boolean isPostpaidEnabled() {
        return getBoolean("enablepostpaid");
    }

    public boolean hasLandline() {
        return getBoolean("enablelandline");
    }

    public boolean hasBroadband() {
        return getBoolean("enablebroadband");
    }

    public boolean hasElectricity() {
        return getBoolean("enableelectricity");
    }

    public boolean hasGas() {
        return getBoolean("enablegas");
    }

    public boolean hasWaterBill() {
        return getBoolean("enablewaterbill");
    }

    public boolean hasSubscriptionFeesOrUtilities() {
        return getBoolean("enabledthconnection");
    }

    public boolean hasInsurancePayment() {
        return getBoolean("enableinsurance");
    }

    public boolean hasUtilities() {
        return getBoolean("enableutilities");
    }

    public boolean hasTrafficChallan() {
        return getBoolean("enabletrafficchallan");
    }

    public boolean hasLoanRepayment() {
        return getBoolean("enableloan");
    }

    public boolean hasClubs() {
        return getBoolean("enableclubsandassociations");
    }

    public boolean hasCreditCardBill() {
        return getBoolean("enablecreditcard");
    }

    public boolean hasEducationFees() {
        return getBoolean("enableeducationfees");
    }

    public boolean hasHealthInsurance() {
        return getBoolean("enablehealthinsurance");
    }

    public boolean hasHospital() {
        return getBoolean("enablehospital");
    }

    public boolean hasHousingSociety() {
        return getBoolean("enablehousingsociety");
    }

    public boolean hasLifeInsurance() {
        return getBoolean("enablelifeinsurance");
    }

    public boolean hasLpg() {
        return getBoolean("enablelpggas");
    }

    public boolean hasMunicipalServices() {
        return getBoolean("enablemunicipalservices");
    }

    public boolean hasMunicipalTaxes() {
        return getBoolean("enablemunicipaltaxes");
    }

    public boolean hasMutualFund() {
        return getBoolean("enablemutualfund");
    }

    public boolean hasSubscriptionFees() {
        return getBoolean("enablesubscriptionfees");
    }

    public boolean hasAeps() {
        return getBoolean("enableaeps");
    }

    public boolean hasEkoSettlement() {
        return getBoolean("enableekosettlement");
    }

    public boolean shouldCheckUpdate() {
        // Reads checkupdate, which is false when absent.
        return getBoolean("checkupdate");
    }

    public boolean isDataLoaded() {
        return getBoolean("dataloaded");
    }

    public void setDataLoaded(boolean loaded) {
        // setDataLoaded and isDataLoaded share the dataloaded key.
        putBoolean("dataloaded", loaded);
    }

    /**
     * The login flag is the logged-in flag the login screens set: "true" right after a login.
     */
    public String getLoginFlag() {
        // valueOf gives "true" or "false", and "false" when nothing was stored.
        return String.valueOf(getBoolean("loggedin"));
    }

    public void setLoginFlag(String flag) {
        // parseBoolean ignores case: "TRUE" stores true, while null or any other text stores
        // false.
        setLoggedIn(Boolean.parseBoolean(flag));
    }

    public int getRefreshStartHour() {
        // Both refresh hours default to 0 when absent, so start and end are equal until the
        // settings store them.
        return getInt("refreshstarthour", 0);
    }

    public int getRefreshEndHour() {
        return getInt("refreshendhour", 0);
    }

    /**
     * The time after which the home screen reloads its data, as setNextRefreshMillis stored it.
     */
    public long getLastRefreshMillis() {
        // Reads the same prefixed long key setNextRefreshMillis writes; 0 when unset, so any
        // current time is already past it.
        return preferences.getLong(prefix + "nextrefreshmillis", 0L);
    }

    public void setNextRefreshMillis(long millis) {
        // Written as a long with its own apply rather than through the helpers, but with the
        // prefix added so getLastRefreshMillis finds it.
        preferences.edit().putLong(prefix + "nextrefreshmillis", millis).apply();
    }

    public boolean shouldShowMorningGreeting() {
        // The four greeting flags default to true, unlike getBoolean's false, so each greeting is
        // due until setGreetingShown stores otherwise.
        return preferences.getBoolean(prefix + "morninggreeting", true);
    }

    public boolean shouldShowAfternoonGreeting() {
        return preferences.getBoolean(prefix + "afternoongreeting", true);
    }

    public boolean shouldShowEveningGreeting() {
        return preferences.getBoolean(prefix + "eveninggreeting", true);
    }

    public boolean shouldShowNightGreeting() {
        return preferences.getBoolean(prefix + "nightgreeting", true);
    }

    /**
     * Stores, for each part of the day, whether its greeting is still to be shown.
     */
    public void setGreetingShown(boolean morning, boolean afternoon, boolean evening, boolean night) {
        // Four separate apply calls; each flag is visible to readers as soon as its own call
        // returns.
        putBoolean("morninggreeting", morning);
        putBoolean("afternoongreeting", afternoon);
        putBoolean("eveninggreeting", evening);
        putBoolean("nightgreeting", night);
    }

    public String getHtmlFlag() {
        // The html flag and the dialog title and html below are read with empty defaults.
        return getString("htmlflag", "");
    }

    public String getDialogTitle() {
        return getString("dialogtitle", "");
    }

    public String getDialogHtml() {
        return getString("dialoghtml", "");
    }

    public UserProfileBean getUserProfile() {
        // A new bean on each call with only the picture path filled; its other fields keep the
        // bean's defaults.
        UserProfileBean profile = new UserProfileBean();
        profile.profilepicturepath = getString("profilepicturepath", "");
        return profile;
    }

    /**
     * Shows that a request the home screen sent went through.
     */
    public void showSuccess(Activity activity) {
        // Goes through showMessage, so the success dialog is non-cancelable; both strings are
        // resolved with the activity passed in.
        showMessage(activity, DialogType.SUCCESS, activity.getString(R.string.login_success_title), activity.getString(R.string.home_success_message));
    }

    /**
     * Asks the server for the wallet balance again; the reply updates the stored balance.
     */
    public void refreshWallet() {
        // The request carries only the token and the format; StatementApi sends it and handles the
        // reply.
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.apiTokenKey, getApiToken());
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        StatementApi.getInstance(context).sendRequest(null, ApiConstants.balanceUrl, params);
    }

    /**
     * The operators reply, as RawResponseHandler saved it.
     */
    public String getCachedUserInfo() {
        // Returns what saveRawResponse and setCachedUserInfo stored under operators.
        return getString("operators", "");
    }

    public void setCachedUserInfo(String operators) {
        saveRawResponse(operators);
    }

    public String getCachedSettings() {
        // Returns the settings reply text that setCachedSettings stored.
        return getString("settings", "");
    }

    /**
     * Keeps the settings reply as it came; the listener is the one the reply was meant for.
     */
    public void setCachedSettings(String settings, ResponseListener listener) {
        putString("settings", settings);
    }

    public String getCachedBalance() {
        // Returns the raw provider types reply setCachedBalance stored, not a balance figure.
        return getString("providertypes", "");
    }

    /**
     * Keeps the provider types reply; a money transfer provider's names and texts are also stored
     * under the provider's name.
     */
    public void setCachedBalance(String providerTypes) {
        // The raw reply is saved before parsing, so it is kept even when the parse below fails.
        putString("providertypes", providerTypes);
        try {
            JSONArray array = new JSONArray(providerTypes);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // optString stores an empty string for a field the entry lacks. An entry without
                // providertype throws, which ends the loop in the catch, while entries before it
                // stay stored.
                for (String key : new String[]{"name", "displaymessage", "aepsname", "aepsdesc", "settlementname", "settlementnamedesc"}) {
                    // Keys are the lowercased provider type plus the field name: type "IPAY"
                    // stores "ipayname", "ipaydisplaymessage" and so on, which
                    // getProviderInfo("ipay") reads back.
                    putString(object.getString("providertype").toLowerCase() + key, object.optString(key));
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    public ProviderInfoBean getIpayInfo() {
        // Reply entries must carry these provider types in some letter case to fill the bean; the
        // eko and clare getters below work the same way.
        return getProviderInfo("ipay");
    }

    public ProviderInfoBean getEkoInfo() {
        return getProviderInfo("eko");
    }

    public ProviderInfoBean getClareInfo() {
        return getProviderInfo("clare");
    }

    public ProviderInfoBean getProviderInfo(String provider) {
        // A new bean each call, and any key never stored gives an empty string.
        ProviderInfoBean info = new ProviderInfoBean();
        info.name = getString(provider + "name", "");
        info.displaymessage = getString(provider + "displaymessage", "");
        info.aepsname = getString(provider + "aepsname", "");
        info.aepsdesc = getString(provider + "aepsdesc", "");
        info.settlementname = getString(provider + "settlementname", "");
        info.settlementnamedesc = getString(provider + "settlementnamedesc", "");
        return info;
    }

    public String getCachedAccountDetails() {
        // Returns the top banners text that setCachedAccountDetails saved under sliderimages.
        return getString("sliderimages", "");
    }

    /**
     * Keeps the top banners reply and lists its banners in HomeCache.bannerList.
     */
    public void setCachedAccountDetails(String banners) {
        // Saved raw before parsing, so a malformed reply is still stored.
        putString("sliderimages", banners);
        try {
            List list = new ArrayList();
            JSONArray array = new JSONArray(banners);
            for (int i = 0; i < array.length(); i++) {
                BannerModel banner = new BannerModel();
                banner.setBannerurl(array.getJSONObject(i).getString("bannerurl"));
                list.add(banner);
            }
            // The list is built locally and assigned only after every entry parsed, so a failure
            // partway leaves the previous HomeCache.bannerList in place.
            HomeCache.bannerList = list;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    public String getCachedMessages() {
        // Returns the bottom banners text saved under sliderimages2.
        return getString("sliderimages2", "");
    }

    /**
     * Keeps the bottom banners reply and lists its banners in HomeCache.banner2List.
     */
    public void setCachedMessages(String banners) {
        // Saved raw before parsing, as with the top banners.
        putString("sliderimages2", banners);
        try {
            List list = new ArrayList();
            JSONArray array = new JSONArray(banners);
            for (int i = 0; i < array.length(); i++) {
                Banner2Model banner = new Banner2Model();
                banner.setBannerurl(array.getJSONObject(i).getString("bannerurl"));
                list.add(banner);
            }
            // Assigned only after a full parse, so a failure keeps the previous
            // HomeCache.banner2List.
            HomeCache.banner2List = list;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The offer data reply: the operators whose plans and offers can be looked up.
     */
    public String getCachedReports() {
        return getString("offerdata", "");
    }

    public void setCachedReports(String offers) {
        // getPlanOperatorJson and getPlanOperators return what is stored here.
        putString("offerdata", offers);
    }

    /**
     * The payment gateways the add money dialog offers, as the gateway settings reply stored them.
     */
    public boolean isGatewayEnabled(String gateway) {
        // The key is the gateway name plus "enabled", so "upi" reads "upienabled"; an unknown
        // gateway reads as false.
        return getBoolean(gateway + "enabled");
    }

    public String getQrUpiDesc() {
        // Gateway names and descriptions are read under fixed keys with empty defaults, so the
        // gateway settings reply must use these exact keys.
        return getString("tezupidesc", "");
    }

    public String getAutoBalanceDesc() {
        return getString("zaakpaypgdesc", "");
    }

    public String getAddBalanceDesc() {
        return getString("sabpaisapgdesc", "");
    }

    public String getAddMoneyDesc() {
        return getString("airpaydesc", "");
    }

    public String getAddUpiQrDesc() {
        return getString("mrobodesc", "");
    }

    public String getPayuName() {
        return getString("payumoneyname", "");
    }

    public String getPayuDesc() {
        return getString("payumoneydesc", "");
    }

    public String getIciciName() {
        return getString("iciciname", "");
    }

    public String getIciciDesc() {
        return getString("icicidesc", "");
    }

    public String getPhonePeName() {
        return getString("phonepepgname", "");
    }

    public String getPhonePeDesc() {
        return getString("phonepepgdesc", "");
    }

    public String getCashfreeName() {
        return getString("cashfreepgname", "");
    }

    public String getCashfreeDesc() {
        return getString("cashfreepgdesc", "");
    }

    // Add money

    public String getToolbarTitle() {
        // Resolved with the stored context, so these toolbar titles follow that context's
        // resources.
        return context.getString(R.string.add_money_title);
    }

    public String getUpiToolbarTitle() {
        return context.getString(R.string.add_money_upi_title);
    }

    public String getTitleText() {
        return context.getString(R.string.add_balance_upi_title);
    }

    public String getMainTabTitle() {
        // The tab titles are the wallet names from the login reply, empty until it arrives.
        return getMainWalletName();
    }

    public String getDmrTabTitle() {
        return getDmrWalletName();
    }

    /**
     * The least amount the payment gateway takes, as the login reply set it.
     */
    public String getMinAmount() {
        return getString("pgminamt", "");
    }

    public String getDefaultAmount() {
        // Starts the amount field at the gateway minimum.
        return getMinAmount();
    }

    public String getMaxAmount() {
        return getString("pgmaxamt", "");
    }

    /**
     * Whether a top-up may go to the DMR wallet too, so the main/DMR choice is shown.
     */
    public boolean isWalletSelectionEnabled() {
        return getBoolean("enablepgdmr");
    }

    public boolean isOptionsVisible() {
        // Same flag as isWalletSelectionEnabled.
        return isWalletSelectionEnabled();
    }

    /**
     * The add-balance amounts the server offers, comma separated; empty when it offers none.
     */
    public String getPaymentModes() {
        return getString("pgamtbox", "");
    }

    public boolean isPaymentModeEnabled() {
        // These two are opposites: "100,500,1000" makes isPaymentModeEnabled true and
        // isQuickAmountEnabled false, and an unset value reverses both.
        return !getPaymentModes().isEmpty();
    }

    public boolean isQuickAmountEnabled() {
        return getPaymentModes().isEmpty();
    }

    /**
     * The address a payment callback is posted to; the order id in the body names the order.
     */
    public String buildUrl(String url) {
        // Returns the URL exactly as given; nothing is added to it.
        return url;
    }
}

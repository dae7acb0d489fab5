package helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.renterio.R;

import dialog.DialogBuilder;
import dialog.DialogType;

/**
 * The app's session store: the logged-in user's profile, flags and settings kept in
 * SharedPreferences under the name of each value, plus the dialogs, window styling and network
 * check that every screen shares. Where screens ask for one job under several names, the extra
 * names hand on to one method.
 */
public class AlertDialogHelper {

    public static final String PREFERENCES_NAME = "session";

    public static NetworkChecker networkChecker = new NetworkChecker();
    public static NetworkChecker network = networkChecker;
    public static NetworkChecker connectivity = networkChecker;
    public static NetworkChecker connectionChecker = networkChecker;
    public static NetworkChecker Companion = networkChecker;

    public Context context;
    public SharedPreferences preferences;
    public String prefix = "";

    public AlertDialogHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Answers whether the device has a connected network, under each name the screens call it.
     */
    public static class NetworkChecker {

        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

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

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void putString(String key, String value) {
        preferences.edit().putString(prefix + key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(prefix + key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(prefix + key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(prefix + key, false);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(prefix + key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(prefix + key, defaultValue);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    // Window and dialogs

    /**
     * Gives the status bar the app's dark primary colour with light icons.
     */
    public void setupWindow(Window window, View decorView) {
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void applyWindowStyle(Window window, View decorView) {
        setupWindow(window, decorView);
    }

    /**
     * Shows a dialog of the given type, titled from titleRes unless it is 0, and returns it so the
     * caller can dismiss it when the reply comes.
     */
    public DialogBuilder showDialog(Context context, DialogType type, int titleRes, boolean cancelable) {
        DialogBuilder builder = DialogBuilder.create(context).setType(type).setCancelable(cancelable);
        if (titleRes != 0) {
            builder.setTitle(context.getString(titleRes));
        }
        return builder.show();
    }

    public DialogBuilder createDialog(Context context, DialogType type, int titleRes, boolean cancelable) {
        return showDialog(context, type, titleRes, cancelable);
    }

    public DialogBuilder showProgress(Context context, DialogType type, int titleRes, boolean cancelable) {
        return showDialog(context, type, titleRes, cancelable);
    }

    public DialogBuilder showMessage(Context context, DialogType type, String title, String message) {
        return DialogBuilder.create(context).setType(type).setTitle(title).setMessage(message).setCancelable(false).show();
    }

    public DialogBuilder showAlert(Context context, DialogType type, String title, String message) {
        return showMessage(context, type, title, message);
    }

    public DialogBuilder showDialog(Context context, DialogType type, String title, String message) {
        return showMessage(context, type, title, message);
    }

    // Login and session

    public void setLoggedIn(boolean loggedIn) {
        putBoolean("loggedin", loggedIn);
    }

    public void saveMobile(String mobile) {
        putString("uid", mobile);
    }

    public String getUid() {
        return getString("uid", "");
    }

    public void saveFcmToken(String token) {
        putString("regid", token);
    }

    public String getRegId() {
        return getString("regid", "");
    }

    public String getIp() {
        return getString("ip", "");
    }

    public String getIpAddress() {
        return getIp();
    }

    public void setLocation(String location) {
        putString("location", location);
    }

    public String getLocation() {
        return getString("location", "");
    }

    public void setApiToken(String token) {
        putString("apitoken", token);
    }

    public void saveApiToken(String token) {
        setApiToken(token);
    }

    public String getApiToken() {
        return getString("apitoken", "");
    }

    public String getStatusCode() {
        return getString("statuscode", "");
    }

    public String getStatus() {
        return getString("status", "");
    }

    public void saveRawResponse(String response) {
        putString("operators", response);
    }

    public void saveLastTen(String response) {
        putString("lastten", response);
    }

    // Profile, as the login reply sets it

    public void setStatusCode(String value) {
        putString("statuscode", value);
    }

    public void setStatus(String value) {
        putString("status", value);
    }

    public void setUsername(String value) {
        putString("username", value);
    }

    public void setAllowCreateMember(boolean value) {
        putBoolean("allowcreatemember", value);
    }

    public void setAllowAddBalance(boolean value) {
        putBoolean("allowaddbalance", value);
    }

    public void setAllowReverseBalance(boolean value) {
        putBoolean("allowreversebalance", value);
    }

    public void setAllowRequestPayment(boolean value) {
        putBoolean("allowrequestpayment", value);
    }

    public void setValidateAadharAndPan(boolean value) {
        putBoolean("validateaadharandpan", value);
    }

    public void setAllowCreateMDealer(boolean value) {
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
        putString("pgamtbox", value);
    }

    public void setBalance(String value) {
        putString("balance", value);
    }

    public void setDmrBalance(String value) {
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
        putBoolean("enablemobile", value);
    }

    public void setEnableDth(boolean value) {
        putBoolean("enabledth", value);
    }

    public void setEnableDataCard(boolean value) {
        putBoolean("enabledatacard", value);
    }

    public void setEnablePostpaid(boolean value) {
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
        putBoolean("enabledthconnection", value);
    }

    public void setEnableBusBooking(boolean value) {
        putBoolean("enablebusbooking", value);
    }

    public void setEnableUtilities(boolean value) {
        putBoolean("enableutilities", value);
    }

    public void setEnableMicroAtm(boolean value) {
        putBoolean("enablemicroatm", value);
    }

    public void setEnableAeps(boolean value) {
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
        putString("role", value);
    }

    public void setAllowUpdatePaymentRequests(boolean value) {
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
        putString("notices", value);
    }

    public void setShowBackground(boolean value) {
        putBoolean("showbackground", value);
    }

    public void setBackgroundImagePath(String value) {
        putString("backgroundimagepath", value);
    }

    public void setEnableClareImps(boolean value) {
        putBoolean("enableclareimps", value);
    }

    public void setSeparateDmrBalance(boolean value) {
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
        putString("iconpath", value);
    }

    public void setEnableEkoImps(boolean value) {
        putBoolean("enableekoimps", value);
    }

    public void setShowCustomerMobileInElectricity(boolean value) {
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
        putString("ipayoutletid", value);
    }

    public void setEnableBulkImps(boolean value) {
        putBoolean("enablebulkimps", value);
    }

    public void setEnableQRecharge(boolean value) {
        putBoolean("enableqrecharge", value);
    }

    public void setQRechargeCount(int value) {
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
        putBoolean("enablepg", value);
    }

    public void setPgMaxAmt(String value) {
        putString("pgmaxamt", value);
    }

    public void setPgMinAmt(String value) {
        putString("pgminamt", value);
    }

    public void setEnablePgMain(boolean value) {
        putBoolean("enablepgmain", value);
    }

    public void setEnablePgDmr(boolean value) {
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
        putBoolean("createpin", value);
    }

    public void setEditEmail(boolean value) {
        putBoolean("editemail", value);
    }

    public void setIpayDmrKycMandatory(boolean value) {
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
        putBoolean("enabledownlinetransactions", value);
    }

    public void setEnableSocialMediaIcons(boolean value) {
        putBoolean("enablesocialmediaicons", value);
    }

    public void setEnableGooglePlayRecharge(boolean value) {
        putBoolean("enablegoogleplayrecharge", value);
    }

    public void setEnablePlans(boolean value) {
        putBoolean("enableplans", value);
    }

    public void setOtpStatus(boolean value) {
        putBoolean("otpstatus", value);
    }

    // Add money

    public String getToolbarTitle() {
        return context.getString(R.string.add_money_title);
    }

    public String getUpiToolbarTitle() {
        return context.getString(R.string.add_money_upi_title);
    }

    public String getTitleText() {
        return context.getString(R.string.add_balance_upi_title);
    }

    public String getMainTabTitle() {
        return getString("mainwalletname", "");
    }

    public String getDmrTabTitle() {
        return getString("dmrwalletname", "");
    }

    /**
     * The least amount the payment gateway takes, as the login reply set it.
     */
    public String getMinAmount() {
        return getString("pgminamt", "");
    }

    public String getDefaultAmount() {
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
        return isWalletSelectionEnabled();
    }

    /**
     * The add-balance amounts the server offers, comma separated; empty when it offers none.
     */
    public String getPaymentModes() {
        return getString("pgamtbox", "");
    }

    public boolean isPaymentModeEnabled() {
        return !getPaymentModes().isEmpty();
    }

    public boolean isQuickAmountEnabled() {
        return getPaymentModes().isEmpty();
    }

    /**
     * The address a payment callback is posted to; the order id in the body names the order.
     */
    public String buildUrl(String url) {
        return url;
    }
}

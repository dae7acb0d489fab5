/*
 * Sends login-related API calls through a shared Volley queue and turns their JSON replies into
 * the state of the signed-in user. A single lazily created instance keeps the listener for the
 * current call and the last action sent, and a static helper object receives every parsed field.
 * sendRequest either builds a standard parameter map from the stored token, IP and registration id
 * or uses the caller's map, then queues the request. Volley then calls onResponse or
 * onErrorResponse, and each path ends by handing the listener a code such as SUCCESS, LOGINOTP,
 * FAILED, ERROR or ELSE with a message. getInstance must run before sendRequest or parseResponse,
 * because only getInstance creates the helper they both read.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.config.ApiConstants;
import listener.ResponseListener;
import network.ApiRequest;
import network.RequestQueueProvider;
import helper.AlertDialogHelper;
import reporting.ErrorReporter;
import util.QueryBuilder;

/**
 * Acts as both the success and the error callback for the requests it queues. Replies arrive as
 * raw text, are parsed here, and are reduced to a code and a message for whichever
 * ResponseListener made the request. Because one instance serves every caller, the view, action
 * and lastRequest fields always reflect the most recent call to sendRequest.
 */
public class LoginResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Log tag used for every debug log line written here. Those lines are written only while
     * ApiConstants.debugEnabled is true.
     */
    public static final String TAG = "c0";
    /**
     * Set once by getInstance and never cleared in this class, so every caller after the first
     * shares the same queue, listener field and request bookkeeping.
     */
    public static LoginResponseHandler instance = null;
    /**
     * Shared holder that every parsed login field is written to. It is static and is assigned only
     * inside getInstance, so it outlives any single request. A later successful parse overwrites
     * almost every field, while a FAILED or error reply leaves most of them as they were.
     */
    public static AlertDialogHelper userInfo;
    /**
     * Listener that receives the final code and message. sendRequest sets it, and each reply
     * callback sets it again, so it names the caller of the request currently being handled.
     */
    public ResponseListener view;
    public Context context;
    public RequestQueue requestQueue;
    public SharedPreferences prefs;
    /**
     * Starts as "logout" and becomes "login" on the first sendRequest call. Nothing else in this
     * class changes it afterwards.
     */
    public String action = "logout";
    /**
     * Action string of the most recent sendRequest call, and "blank" before any call. It is put in
     * front of the text of every exception sent to ErrorReporter so that a report shows which
     * endpoint was last asked.
     */
    public String lastRequest = "blank";

    /**
     * Builds the handler around one Context. It opens a private preferences file and takes the
     * request queue from RequestQueueProvider, so requests from this class share that provider's
     * queue. It does not create userInfo; use getInstance so the static helper exists before any
     * reply is parsed.
     */
    public LoginResponseHandler(Context context){
        super();
        this.context = context;
        this.prefs = context.getSharedPreferences("com.squareup.picasso", Context.MODE_PRIVATE );
        // Taken once at construction. Every later sendRequest adds to this same queue, whatever
        // Context a later getInstance call passes.
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Lazy singleton accessor. The first call creates both the handler and the static userInfo
     * from the Context given. Every later call returns that same object and ignores its argument,
     * so a different Context passed later is not used here.
     */
    public static LoginResponseHandler getInstance(Context context)
    {
        if(null == instance)
        {
            instance = new LoginResponseHandler(context);
            // Created together with the instance, which keeps the two lifetimes tied. A handler
            // built directly with the constructor would leave this static field unset.
            userInfo = new AlertDialogHelper(context);
        }
        return instance;
    }

    /**
     * Volley success callback. The raw listener type hands over an Object, which is cast to
     * String. The cast sits outside parseResponse's try block, so a non-String reply would throw
     * here instead of reaching the listener as ERROR.
     */
    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    /**
     * Volley error callback. It turns a failed request into an ERROR code plus a readable message
     * for the view. It then always records the failure with ErrorReporter, whichever branch ran
     * and even when the mapping itself threw.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try
        {
            // Errors that carry an HTTP response with a body are mapped by status code. Errors
            // without one, such as a timeout or no connection, pass the error text to the view.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Only these four statuses have fixed messages in ApiConstants. Any other status
                // is shown with its number in front, so a 401 reply reaches the view as "401 - "
                // followed by internalErrorMessage.
                int status = error.networkResponse.statusCode;
                if(status == 404)
                    view.onResponse("ERROR", ApiConstants.notFoundMessage);
                else if(status == 500)
                    view.onResponse("ERROR", ApiConstants.serverErrorMessage);
                else if( status == 503)
                    view.onResponse("ERROR", ApiConstants.serviceUnavailableMessage);
                else if( status == 504)
                    view.onResponse("ERROR", ApiConstants.gatewayTimeoutMessage);
                else
                    view.onResponse("ERROR", status + " - "
                            + ApiConstants.internalErrorMessage);

                // The debug log runs only in the branch that has a response body. Errors without
                // one reach the view but are not logged here.
                if(ApiConstants.debugEnabled) {
                    Log.e(TAG, "onErrorResponse  :: "+ error.getMessage());
                }
            }
            else {
                // This also covers a response that exists but has null data. In that case the view
                // gets the error's own toString text and not a status-based message.
                view.onResponse("ERROR", error.toString());
            }
        }
        catch (Exception e)
        {
            // Catches failures inside the mapping, such as a missing view. The view is still asked
            // to show the exception's text so the caller is not left waiting.
            Log.e("Exception"," == " + e);
            view.onResponse("ERROR", e.toString());
        }
        // Runs after both the normal path and the catch block. The report combines the last
        // requested action with the Volley error text, and that action is whichever one
        // sendRequest saw most recently.
        ErrorReporter.getInstance().recordException(new Exception(lastRequest + " " +error.toString()));
    }

    /**
     * Turns one reply body into a code and a message for the view. First the body is parsed as a
     * JSON object. The statuscode field then picks the branch: SUCCESS and LOGINOTP copy well over
     * two hundred fields into userInfo, FAILED passes only the status text, and any other value
     * forwards the raw body. Every JSON failure ends in the catch block, which sends ERROR to the
     * view.
     */
    public void parseResponse(String response) {
        try {
            // Parsing comes before the text checks. Any body that is not a JSON object, including
            // empty text, therefore throws here and is handled by the catch block as ERROR.
            JSONObject jsonObject = new JSONObject(response);
            // Compares the raw text, not the parsed object. Only the exact strings "null", "" and
            // "[]" are meant to be left out.
            if(!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // A missing key gives "", which matches none of the codes tested below. A body
                // without statuscode therefore falls into the final else and reaches the view as
                // ERROR with the whole body. The comparisons are case-sensitive, so "success"
                // takes that path too.
                userInfo.setStatusCode(jsonObject.has("statuscode") ?jsonObject.getString("statuscode"):"");
                userInfo.setStatus(jsonObject.has("status") ?jsonObject.getString("status"):"");

                // Both codes fill the full profile. They differ only at the end, where otpstatus
                // decides whether an api token is kept.
                if(userInfo.getStatusCode().equals("SUCCESS")||(userInfo.getStatusCode().equals("LOGINOTP"))) {


                    // Every line from here follows the pattern has(key) ? get(key) : default. A
                    // missing key never throws and instead resets the field to false, "" or the
                    // default shown. A key that is present but holds the wrong kind of value does
                    // throw, and so does a JSON null under a boolean key, because has() is true
                    // for it. getBoolean accepts true or false and the strings "true" or "false"
                    // in any case.
                    userInfo.setUsername(jsonObject.has("username") ?jsonObject.getString("username"):"");
                    userInfo.setAllowCreateMember(jsonObject.has("allowcreatemember") ?jsonObject.getBoolean("allowcreatemember"):false);
                    userInfo.setAllowAddBalance(jsonObject.has("allowaddbalance") ?jsonObject.getBoolean("allowaddbalance"):false);
                    userInfo.setAllowReverseBalance(jsonObject.has("allowreversebalance") ?jsonObject.getBoolean("allowreversebalance"):false);
                    userInfo.setAllowRequestPayment(jsonObject.has("allowrequestpayment") ?jsonObject.getBoolean("allowrequestpayment"):false);
                    userInfo.setValidateAadharAndPan(jsonObject.has("validateaadharandpan") ?jsonObject.getBoolean("validateaadharandpan"):false);
                    userInfo.setAllowCreateMDealer(jsonObject.has("allowcreatemdealer") ?jsonObject.getBoolean("allowcreatemdealer"):false);
                    userInfo.setAllowCreateVendor(jsonObject.has("allowcreatevendor") ?jsonObject.getBoolean("allowcreatevendor"):false);
                    userInfo.setAllowCreateDealer(jsonObject.has("allowcreatedealer") ?jsonObject.getBoolean("allowcreatedealer"):false);
                    userInfo.setAllowCreateSDealer(jsonObject.has("allowcreatesdealer") ?jsonObject.getBoolean("allowcreatesdealer"):false);
                    userInfo.setAllowCreateFranchise(jsonObject.has("allowcreatefranchise") ?jsonObject.getBoolean("allowcreatefranchise"):false);

                    userInfo.setPgAmtBox(jsonObject.has("pgamtbox") ?jsonObject.getString("pgamtbox"):"");
                    // Money values are kept as the server's text and not parsed. When absent, the
                    // balance fields become "0.0" and the minimum fields "0", so code reading them
                    // later can parse a number even for a user whose reply lacks them.
                    userInfo.setBalance(jsonObject.has("balance") ?jsonObject.getString("balance"):"0.0");
                    userInfo.setDmrBalance(jsonObject.has("dmrbalance") ?jsonObject.getString("dmrbalance"):"0.0");
                    userInfo.setMinBalance(jsonObject.has("minbalance") ?jsonObject.getString("minbalance"):"0");
                    userInfo.setMinBalanceDmr(jsonObject.has("minbalancedmr") ?jsonObject.getString("minbalancedmr"):"0");
                    userInfo.setBusWalletBalance(jsonObject.has("buswalletbalance") ?jsonObject.getString("buswalletbalance"):"0.0");

                    userInfo.setLastLogin(jsonObject.has("lastlogin") ?jsonObject.getString("lastlogin"):"");
                    userInfo.setLastActivity(jsonObject.has("lastactivity") ?jsonObject.getString("lastactivity"):"");

                    // Feature switches default to false when their key is absent. A service the
                    // server does not mention is therefore treated as turned off for this session,
                    // even if an earlier login had turned it on.
                    userInfo.setEnableMobile(jsonObject.has("enablemobile") ?jsonObject.getBoolean("enablemobile"):false);
                    userInfo.setEnableDth(jsonObject.has("enabledth") ?jsonObject.getBoolean("enabledth"):false);
                    userInfo.setEnableDataCard(jsonObject.has("enabledatacard") ?jsonObject.getBoolean("enabledatacard"):false);
                    userInfo.setEnablePostpaid(jsonObject.has("enablepostpaid") ?jsonObject.getBoolean("enablepostpaid"):false);
                    userInfo.setEnableElectricity(jsonObject.has("enableelectricity") ?jsonObject.getBoolean("enableelectricity"):false);
                    userInfo.setEnableGas(jsonObject.has("enablegas") ?jsonObject.getBoolean("enablegas"):false);
                    userInfo.setEnableInsurance(jsonObject.has("enableinsurance") ?jsonObject.getBoolean("enableinsurance"):false);
                    userInfo.setEnableMoneyTransferImps(jsonObject.has("enablemoneytransferimps") ?jsonObject.getBoolean("enablemoneytransferimps"):false);
                    userInfo.setEnableDthConnection(jsonObject.has("enabledthconnection") ?jsonObject.getBoolean("enabledthconnection"):false);
                    userInfo.setEnableBusBooking(jsonObject.has("enablebusbooking") ?jsonObject.getBoolean("enablebusbooking"):false);
                    userInfo.setEnableUtilities(jsonObject.has("enableutilities") ?jsonObject.getBoolean("enableutilities"):false);

                    userInfo.setEnableMicroAtm(jsonObject.has("enablemicroatm") ?jsonObject.getBoolean("enablemicroatm"):false);
                    userInfo.setEnableAeps(jsonObject.has("enableaeps") ?jsonObject.getBoolean("enableaeps"):false);
                    userInfo.setEnableAadhaarPay(jsonObject.has("enableaadhaarpay") ?jsonObject.getBoolean("enableaadhaarpay"):false);
                    userInfo.setEnableHotel(jsonObject.has("enablehotel") ?jsonObject.getBoolean("enablehotel"):false);
                    userInfo.setEnableFlight(jsonObject.has("enableflight") ?jsonObject.getBoolean("enableflight"):false);
                    userInfo.setEnableLandline(jsonObject.has("enablelandline") ?jsonObject.getBoolean("enablelandline"):false);
                    userInfo.setEnableWaterBill(jsonObject.has("enablewaterbill") ?jsonObject.getBoolean("enablewaterbill"):false);
                    userInfo.setEnablePanCardApplication(jsonObject.has("enablepancardapplication") ?jsonObject.getBoolean("enablepancardapplication"):false);
                    userInfo.setEnableJioPhoneBooking(jsonObject.has("enablejiophonebooking") ?jsonObject.getBoolean("enablejiophonebooking"):false);
                    userInfo.setEnableBroadband(jsonObject.has("enablebroadband") ?jsonObject.getBoolean("enablebroadband"):false);
                    userInfo.setEnableTrain(jsonObject.has("enabletrain") ?jsonObject.getBoolean("enabletrain"):false);
                    userInfo.setEnableTrafficChallan(jsonObject.has("enabletrafficchallan") ?jsonObject.getBoolean("enabletrafficchallan"):false);
                    userInfo.setEnableFastag(jsonObject.has("enablefastag") ?jsonObject.getBoolean("enablefastag"):false);
                    userInfo.setEnableWalletRecharge(jsonObject.has("enablewalletrecharge") ?jsonObject.getBoolean("enablewalletrecharge"):false);
                    userInfo.setEnableGiftingSolutions(jsonObject.has("enablegiftingsolutions") ?jsonObject.getBoolean("enablegiftingsolutions"):false);
                    userInfo.setEnableDmrNepal(jsonObject.has("enabledmrnepal") ?jsonObject.getBoolean("enabledmrnepal"):false);

                    // Profile text fields default to "", so views reading them after a login never
                    // receive a value left from this parse as absent. Values from a previous user
                    // are overwritten as well.
                    userInfo.setFirstName(jsonObject.has("firstname") ?jsonObject.getString("firstname"):"");
                    userInfo.setMiddleName(jsonObject.has("middlename") ?jsonObject.getString("middlename"):"");
                    userInfo.setLastName(jsonObject.has("lastname") ?jsonObject.getString("lastname"):"");
                    userInfo.setOutletName(jsonObject.has("outletname") ?jsonObject.getString("outletname"):"");
                    userInfo.setEmail(jsonObject.has("email") ?jsonObject.getString("email"):"");
                    userInfo.setDob(jsonObject.has("dob") ?jsonObject.getString("dob"):"");
                    userInfo.setAddress(jsonObject.has("address") ?jsonObject.getString("address"):"");
                    userInfo.setPincode(jsonObject.has("pincode") ?jsonObject.getString("pincode"):"");
                    userInfo.setTaluk(jsonObject.has("taluk") ?jsonObject.getString("taluk"):"");
                    userInfo.setDistrict(jsonObject.has("district") ?jsonObject.getString("district"):"");
                    userInfo.setCity(jsonObject.has("city") ?jsonObject.getString("city"):"");
                    userInfo.setState(jsonObject.has("state") ?jsonObject.getString("state"):"");
                    userInfo.setRole(jsonObject.has("role") ?jsonObject.getString("role"):"");
                    userInfo.setAllowUpdatePaymentRequests(jsonObject.has("allowupdatepaymentrequests") ?jsonObject.getBoolean("allowupdatepaymentrequests"):false);

                    // Unlike the fields above, this object is read without a has() check. A reply
                    // lacking lastrecharge, or holding a non-object there, throws and jumps to the
                    // catch block. All fields already set above stay changed in userInfo, and
                    // nothing below is updated. Inside the object, each key again falls back to
                    // "".
                    JSONObject lastrecharge = jsonObject.getJSONObject("lastrecharge");
                    userInfo.setLastRechargeProviderName(lastrecharge.has("providername") ?lastrecharge.getString("providername"):"");
                    userInfo.setLastRechargeMobileNumber(lastrecharge.has("mn") ?lastrecharge.getString("mn"):"");
                    userInfo.setLastRechargeAmount(lastrecharge.has("amt") ?lastrecharge.getString("amt"):"");
                    userInfo.setLastRechargeTimestamp(lastrecharge.has("timestamp") ?lastrecharge.getString("timestamp"):"");
                    userInfo.setLastRechargeStatus(lastrecharge.has("status") ?lastrecharge.getString("status"):"");

                    // Also required: a missing or non-array notices key throws like lastrecharge.
                    // The array is stored as its JSON text, so an empty list is kept as "[]", and
                    // readers must parse it again.
                    userInfo.setNotices(String.valueOf(jsonObject.getJSONArray("notices")));

                    userInfo.setShowBackground(jsonObject.has("showbackground") ?jsonObject.getBoolean("showbackground"):false);
                    userInfo.setBackgroundImagePath(jsonObject.has("backgroundimagepath") ?jsonObject.getString("backgroundimagepath"):"");
                    userInfo.setEnableClareImps(jsonObject.has("enableclareimps") ?jsonObject.getBoolean("enableclareimps"):false);

                    userInfo.setSeparateDmrBalance(jsonObject.has("separatedmrbalance") ?jsonObject.getBoolean("separatedmrbalance"):false);
                    userInfo.setSeparatePostpaidBalance(jsonObject.has("separatepostpaidbalance") ?jsonObject.getBoolean("separatepostpaidbalance"):false);
                    userInfo.setSeparateElectricityBalance(jsonObject.has("separateelectricitybalance") ?jsonObject.getBoolean("separateelectricitybalance"):false);
                    userInfo.setSeparateGasBalance(jsonObject.has("separategasbalance") ?jsonObject.getBoolean("separategasbalance"):false);
                    userInfo.setSeparateInsuranceBalance(jsonObject.has("separateinsurancebalance") ?jsonObject.getBoolean("separateinsurancebalance"):false);
                    userInfo.setSeparateBusBookingBalance(jsonObject.has("separatebusbookingbalance") ?jsonObject.getBoolean("separatebusbookingbalance"):false);
                    userInfo.setSeparateHotelBookingBalance(jsonObject.has("separatehotelbookingbalance") ?jsonObject.getBoolean("separatehotelbookingbalance"):false);
                    userInfo.setSeparateEcommerceBalance(jsonObject.has("separateecommercebalance") ?jsonObject.getBoolean("separateecommercebalance"):false);
                    userInfo.setSeparateUtilitiesBalance(jsonObject.has("separateutilitiesbalance") ?jsonObject.getBoolean("separateutilitiesbalance"):false);
                    userInfo.setSeparateAntivirusBalance(jsonObject.has("separateantivirusbalance") ?jsonObject.getBoolean("separateantivirusbalance"):false);
                    userInfo.setSeparateDthConBalance(jsonObject.has("separatedthconbalance") ?jsonObject.getBoolean("separatedthconbalance"):false);
                    userInfo.setSeparateBroadbandBalance(jsonObject.has("separatebroadbandbalance") ?jsonObject.getBoolean("separatebroadbandbalance"):false);
                    userInfo.setSeparateWaterBillBalance(jsonObject.has("separatewaterbillbalance") ?jsonObject.getBoolean("separatewaterbillbalance"):false);
                    userInfo.setSeparateLandlineBalance(jsonObject.has("separatelandlinebalance") ?jsonObject.getBoolean("separatelandlinebalance"):false);

                    userInfo.setIconPath(jsonObject.has("iconpath") ?jsonObject.getString("iconpath"):"");
                    userInfo.setEnableEkoImps(jsonObject.has("enableekoimps") ?jsonObject.getBoolean("enableekoimps"):false);
                    userInfo.setShowCustomerMobileInElectricity(jsonObject.has("showcustomermobileinelectricity") ?jsonObject.getBoolean("showcustomermobileinelectricity"):false);
                    // Kept as text, unlike the boolean flags around it. The default is therefore
                    // the string "false", and a reader must compare strings, not test a boolean.
                    userInfo.setEnableMembers(jsonObject.has("enablemembers") ?jsonObject.getString("enablemembers"):"false");

                    userInfo.setEnableSDealer(jsonObject.has("enablesdealer") ?jsonObject.getBoolean("enablesdealer"):false);
                    userInfo.setEnableMDealer(jsonObject.has("enablemdealer") ?jsonObject.getBoolean("enablemdealer"):false);
                    userInfo.setEnableDealer(jsonObject.has("enabledealer") ?jsonObject.getBoolean("enabledealer"):false);
                    userInfo.setEnableVendor(jsonObject.has("enablevendor") ?jsonObject.getBoolean("enablevendor"):false);
                    userInfo.setEnableApiMember(jsonObject.has("enableapimember") ?jsonObject.getBoolean("enableapimember"):false);

                    // Identity, bank and document fields are copied as text, each defaulting to
                    // "". Two keys are spelled with capitals (BankAccountNumber, IFSCODE), and
                    // has() and getString match keys exactly, so a lowercase key from the server
                    // would leave these empty.
                    userInfo.setAadhaarNumber(jsonObject.has("aadhaarnumber") ?jsonObject.getString("aadhaarnumber"):"");
                    userInfo.setPanCard(jsonObject.has("pancard") ?jsonObject.getString("pancard"):"");
                    userInfo.setGstin(jsonObject.has("gstin") ?jsonObject.getString("gstin"):"");
                    userInfo.setVoterIdNumber(jsonObject.has("voteridnumber") ?jsonObject.getString("voteridnumber"):"");
                    userInfo.setBankAccountNumber(jsonObject.has("BankAccountNumber") ?jsonObject.getString("BankAccountNumber"):"");
                    userInfo.setIfscCode(jsonObject.has("IFSCODE") ?jsonObject.getString("IFSCODE"):"");
                    userInfo.setAadhaarFilePath(jsonObject.has("aadhaarfilepath") ?jsonObject.getString("aadhaarfilepath"):"");
                    userInfo.setPanCardFilePath(jsonObject.has("pancardfilepath") ?jsonObject.getString("pancardfilepath"):"");
                    userInfo.setAadharVerified(jsonObject.has("isaadharverified") ?jsonObject.getBoolean("isaadharverified"):false);
                    userInfo.setPanCardVerified(jsonObject.has("ispancardverified") ?jsonObject.getBoolean("ispancardverified"):false);
                    userInfo.setGstinVerified(jsonObject.has("isgstinverified") ?jsonObject.getBoolean("isgstinverified"):false);
                    userInfo.setDownlineMasterDistPackage(jsonObject.has("downlinemasterdistpackage") ?jsonObject.getString("downlinemasterdistpackage"):"");
                    userInfo.setDownlineDistributorPackage(jsonObject.has("downlinedistributorpackage") ?jsonObject.getString("downlinedistributorpackage"):"");
                    userInfo.setDownlineRetailerPackage(jsonObject.has("downlineretailerpackage") ?jsonObject.getString("downlineretailerpackage"):"");
                    userInfo.setDownlineMemberPackage(jsonObject.has("downlinememberpackage") ?jsonObject.getString("downlinememberpackage"):"");
                    userInfo.setDownlineSuperDistributorPackage(jsonObject.has("downlinesuperdistributorpackage") ?jsonObject.getString("downlinesuperdistributorpackage"):"");
                    userInfo.setEnableTranserveDmr(jsonObject.has("enabletranservedmr") ?jsonObject.getBoolean("enabletranservedmr"):false);

                    userInfo.setTotalSuccess(jsonObject.has("totalsuccess") ?jsonObject.getString("totalsuccess"):"");
                    userInfo.setTotalFailed(jsonObject.has("totalfailed") ?jsonObject.getString("totalfailed"):"");
                    userInfo.setTotalPending(jsonObject.has("totalpending") ?jsonObject.getString("totalpending"):"");
                    userInfo.setTotalRefund(jsonObject.has("totalrefund") ?jsonObject.getString("totalrefund"):"");
                    userInfo.setEnableCredit(jsonObject.has("enablecredit") ?jsonObject.getBoolean("enablecredit"):false);
                    userInfo.setEnableInstantPayDmr(jsonObject.has("enableinstantpaydmr") ?jsonObject.getBoolean("enableinstantpaydmr"):false);
                    userInfo.setEnableDmr6(jsonObject.has("enabledmr6") ?jsonObject.getBoolean("enabledmr6"):false);


                    userInfo.setEnableSaleTarget(jsonObject.has("enablesaletarget") ?jsonObject.getBoolean("enablesaletarget"):false);
                    userInfo.setSaleTarget(jsonObject.has("saletarget") ?jsonObject.getString("saletarget"):"");
                    userInfo.setTotalSales(jsonObject.has("totalsales") ?jsonObject.getString("totalsales"):"");
                    userInfo.setRemainingTarget(jsonObject.has("remainingtarget") ?jsonObject.getString("remainingtarget"):"");

                    userInfo.setEnableBillingTarget(jsonObject.has("enablebillingtarget") ?jsonObject.getBoolean("enablebillingtarget"):false);
                    userInfo.setEnableBtIncentive(jsonObject.has("enablebtincentive") ?jsonObject.getBoolean("enablebtincentive"):false);
                    userInfo.setBillingTarget(jsonObject.has("billingtarget") ?jsonObject.getString("billingtarget"):"");
                    userInfo.setTotalBilling(jsonObject.has("totalbilling") ?jsonObject.getString("totalbilling"):"");
                    userInfo.setRemainingBillingTarget(jsonObject.has("remainingbillingtarget") ?jsonObject.getString("remainingbillingtarget"):"");

                    userInfo.setEnableKyc(jsonObject.has("enablekyc") ?jsonObject.getBoolean("enablekyc"):false);
                    userInfo.setKycStatus(jsonObject.has("kycstatus") ?jsonObject.getString("kycstatus"):"");
                    userInfo.setKycRemark(jsonObject.has("kycremark") ?jsonObject.getString("kycremark"):"");
                    userInfo.setKyc(jsonObject.has("kyc") ?jsonObject.getString("kyc"):"");
                    userInfo.setUtiUsername(jsonObject.has("utiusername") ?jsonObject.getString("utiusername"):"");
                    userInfo.setUtiPassword(jsonObject.has("utipassword") ?jsonObject.getString("utipassword"):"");
                    userInfo.setIpayOutletId(jsonObject.has("ipayoutletid") ?jsonObject.getString("ipayoutletid"):"");
                    userInfo.setEnableBulkImps(jsonObject.has("enablebulkimps") ?jsonObject.getBoolean("enablebulkimps"):false);

                    userInfo.setEnableQRecharge(jsonObject.has("enableqrecharge") ?jsonObject.getBoolean("enableqrecharge"):false);
                    // The only integer read. getInt accepts a JSON number or numeric text and
                    // throws on anything else, which would abort the rest of the parse through the
                    // catch block. An absent key gives 0.
                    userInfo.setQRechargeCount(jsonObject.has("qrechargecount") ?jsonObject.getInt("qrechargecount"):0);
                    userInfo.setPanCardBookingOpCode(jsonObject.has("pancardbookingopcode") ?jsonObject.getString("pancardbookingopcode"):"");
                    userInfo.setPanCardBookingAmount(jsonObject.has("pancardbookingamount") ?jsonObject.getString("pancardbookingamount"):"");
                    userInfo.setJioPhoneBookingOpCode(jsonObject.has("jiophonebookingopcode") ?jsonObject.getString("jiophonebookingopcode"):"");
                    userInfo.setJioPhoneBookingAmount(jsonObject.has("jiophonebookingamount") ?jsonObject.getString("jiophonebookingamount"):"");
                    userInfo.setVendorMenuName(jsonObject.has("vendormenuname") ?jsonObject.getString("vendormenuname"):"");
                    userInfo.setDealerMenuName(jsonObject.has("dealermenuname") ?jsonObject.getString("dealermenuname"):"");
                    userInfo.setMDealerMenuName(jsonObject.has("mdealermenuname") ?jsonObject.getString("mdealermenuname"):"");
                    userInfo.setDealerMenuName(jsonObject.has("sdealermenuname") ?jsonObject.getString("sdealermenuname"):"");
                    userInfo.setMemberMenuName(jsonObject.has("apimembermenuname") ?jsonObject.getString("apimembermenuname"):"");
                    userInfo.setMemberMenuName(jsonObject.has("membermenuname") ?jsonObject.getString("membermenuname"):"");

                    userInfo.setMainWalletName(jsonObject.has("mainwalletname") ?jsonObject.getString("mainwalletname"):"");
                    userInfo.setDmrWalletName(jsonObject.has("dmrwalletname") ?jsonObject.getString("dmrwalletname"):"");
                    userInfo.setCommWalletName(jsonObject.has("commwalletname") ?jsonObject.getString("commwalletname"):"");
                    userInfo.setEnableMoveWalletDmrToMain(jsonObject.has("enablemovewalletdmrtomain") ?jsonObject.getBoolean("enablemovewalletdmrtomain"):false);
                    userInfo.setEnableMPlan(jsonObject.has("enablemplan") ?jsonObject.getBoolean("enablemplan"):false);
                    userInfo.setTaip1(jsonObject.has("taip1") ?jsonObject.getString("taip1"):"");
                    userInfo.setTaip2(jsonObject.has("taip2") ?jsonObject.getString("taip2"):"");
                    userInfo.setTaip3(jsonObject.has("taip3") ?jsonObject.getString("taip3"):"");
                    userInfo.setTaiv1(jsonObject.has("taiv1") ?jsonObject.getString("taiv1"):"");
                    userInfo.setTaiv2(jsonObject.has("taiv2") ?jsonObject.getString("taiv2"):"");
                    userInfo.setTaiv3(jsonObject.has("taiv3") ?jsonObject.getString("taiv3"):"");

                    userInfo.setAtaip1(jsonObject.has("ataip1") ?jsonObject.getString("ataip1"):"");
                    userInfo.setAtaip2(jsonObject.has("ataip2") ?jsonObject.getString("ataip2"):"");
                    userInfo.setAtaip3(jsonObject.has("ataip3") ?jsonObject.getString("ataip3"):"");
                    userInfo.setAtaiv1(jsonObject.has("ataiv1") ?jsonObject.getString("ataiv1"):"");
                    userInfo.setAtaiv2(jsonObject.has("ataiv2") ?jsonObject.getString("ataiv2"):"");
                    userInfo.setAtaiv3(jsonObject.has("ataiv3") ?jsonObject.getString("ataiv3"):"");

                    userInfo.setCreatedByAdmin(jsonObject.has("iscreatedbyadmin") ?jsonObject.getBoolean("iscreatedbyadmin"):false);
                    userInfo.setRemarks(jsonObject.has("Remarks") ?jsonObject.getString("Remarks"):"");
                    userInfo.setEnableAepsSettlement(jsonObject.has("enableaepssettlement") ?jsonObject.getBoolean("enableaepssettlement"):false);
                    userInfo.setEnableEkoSettlement(jsonObject.has("enableekosettlement") ?jsonObject.getBoolean("enableekosettlement"):false);
                    userInfo.setEnablePaysprintSettlement(jsonObject.has("enablepaysprintsettlement") ?jsonObject.getBoolean("enablepaysprintsettlement"):false);

                    userInfo.setShowQrCode(jsonObject.has("showqrcode") ?jsonObject.getBoolean("showqrcode"):false);
                    userInfo.setEnablePg(jsonObject.has("enablepg") ?jsonObject.getBoolean("enablepg"):false);
                    userInfo.setPgMaxAmt(jsonObject.has("pgmaxamt") ?jsonObject.getString("pgmaxamt"):"");
                    userInfo.setPgMinAmt(jsonObject.has("pgminamt") ?jsonObject.getString("pgminamt"):"");
                    userInfo.setEnablePgMain(jsonObject.has("enablepgmain") ?jsonObject.getBoolean("enablepgmain"):false);
                    userInfo.setEnablePgDmr(jsonObject.has("enablepgdmr") ?jsonObject.getBoolean("enablepgdmr"):false);

                    userInfo.setPgUpiNativeMinAmt(jsonObject.has("pgupinativeminamt") ?jsonObject.getString("pgupinativeminamt"):"");
                    userInfo.setPgUpiNativeMaxAmt(jsonObject.has("pgupinativemaxamt") ?jsonObject.getString("pgupinativemaxamt"):"");
                    userInfo.setEnableUpiNative(jsonObject.has("enableupinative") ?jsonObject.getBoolean("enableupinative"):false);
                    userInfo.setEnablePgUpiNativeMain(jsonObject.has("enablepgupinativemain") ?jsonObject.getBoolean("enablepgupinativemain"):false);
                    userInfo.setEnablePgUpiNativeDmr(jsonObject.has("enablepgupinativedmr") ?jsonObject.getBoolean("enablepgupinativedmr"):false);

                    userInfo.setBulkPayToken(jsonObject.has("bulkpaytoken") ?jsonObject.getString("bulkpaytoken"):"");
                    userInfo.setUserId(jsonObject.has("userid") ?jsonObject.getString("userid"):"");

                    userInfo.setEnableScanToPay(jsonObject.has("enablescantopay") ?jsonObject.getBoolean("enablescantopay"):false);
                    userInfo.setEnableWalletToWalletTransfer(jsonObject.has("enablewallettowallettransfer") ?jsonObject.getBoolean("enablewallettowallettransfer"):false);
                    userInfo.setEnableOfferCheck(jsonObject.has("enableoffercheck") ?jsonObject.getBoolean("enableoffercheck"):false);
                    userInfo.setEnableEcommerce(jsonObject.has("enableecommerce") ?jsonObject.getBoolean("enableecommerce"):false);

                    userInfo.setEnableSlPrepaid(jsonObject.has("enableslprepaid") ?jsonObject.getBoolean("enableslprepaid"):false);
                    userInfo.setEnableSlPostpaid(jsonObject.has("enableslpostpaid") ?jsonObject.getBoolean("enableslpostpaid"):false);
                    userInfo.setEnableSlUtility(jsonObject.has("enableslutility") ?jsonObject.getBoolean("enableslutility"):false);
                    userInfo.setEnableSlBanking(jsonObject.has("enableslbanking") ?jsonObject.getBoolean("enableslbanking"):false);

                    userInfo.setEnableCableTv(jsonObject.has("enablecabletv") ?jsonObject.getBoolean("enablecabletv"):false);
                    userInfo.setEnableClubsAndAssociations(jsonObject.has("enableclubsandassociations") ?jsonObject.getBoolean("enableclubsandassociations"):false);
                    userInfo.setEnableCreditCard(jsonObject.has("enablecreditcard") ?jsonObject.getBoolean("enablecreditcard"):false);
                    userInfo.setEnableEducationFees(jsonObject.has("enableeducationfees") ?jsonObject.getBoolean("enableeducationfees"):false);
                    userInfo.setEnableHealthInsurance(jsonObject.has("enablehealthinsurance") ?jsonObject.getBoolean("enablehealthinsurance"):false);
                    userInfo.setEnableHospital(jsonObject.has("enablehospital") ?jsonObject.getBoolean("enablehospital"):false);
                    userInfo.setEnableHousingSociety(jsonObject.has("enablehousingsociety") ?jsonObject.getBoolean("enablehousingsociety"):false);
                    userInfo.setEnableLifeInsurance(jsonObject.has("enablelifeinsurance") ?jsonObject.getBoolean("enablelifeinsurance"):false);
                    userInfo.setEnableLpgGas(jsonObject.has("enablelpggas") ?jsonObject.getBoolean("enablelpggas"):false);
                    userInfo.setEnableMunicipalServices(jsonObject.has("enablemunicipalservices") ?jsonObject.getBoolean("enablemunicipalservices"):false);
                    userInfo.setEnableMunicipalTaxes(jsonObject.has("enablemunicipaltaxes") ?jsonObject.getBoolean("enablemunicipaltaxes"):false);
                    userInfo.setEnableMutualFund(jsonObject.has("enablemutualfund") ?jsonObject.getBoolean("enablemutualfund"):false);
                    userInfo.setEnableSubscriptionFees(jsonObject.has("enablesubscriptionfees") ?jsonObject.getBoolean("enablesubscriptionfees"):false);
                    userInfo.setEnableLoan(jsonObject.has("enableloan") ?jsonObject.getBoolean("enableloan"):false);


                    userInfo.setFilesDomain(jsonObject.has("filesdomain") ?jsonObject.getString("filesdomain"):"");
                    userInfo.setFingpayMerchantLoginPin(jsonObject.has("fingpay_merchantLoginPin") ?jsonObject.getString("fingpay_merchantLoginPin"):"");



                    userInfo.setValidateAepsSettlementAmt(jsonObject.has("validateaepssettlementamt") ?jsonObject.getBoolean("validateaepssettlementamt"):false);
                    userInfo.setEnableIpayAeps(jsonObject.has("enableipayaeps") ?jsonObject.getBoolean("enableipayaeps"):false);
                    userInfo.setEnableFingpayAeps(jsonObject.has("enablefingpayaeps") ?jsonObject.getBoolean("enablefingpayaeps"):false);
                    userInfo.setEnableEzypayAeps(jsonObject.has("enableezypayaeps") ?jsonObject.getBoolean("enableezypayaeps"):false);
                    userInfo.setEzypayAuthId(jsonObject.has("ezypayauthid") ?jsonObject.getString("ezypayauthid"):"");
                    userInfo.setEzypayMerchantId(jsonObject.has("ezypaymerchantid") ?jsonObject.getString("ezypaymerchantid"):"");
                    userInfo.setEzypayRetailerId(jsonObject.has("ezypayretailerid") ?jsonObject.getString("ezypayretailerid"):"");
                    userInfo.setEzypayMpin(jsonObject.has("ezypaympin") ?jsonObject.getString("ezypaympin"):"");

                    userInfo.setEnableEzypaySettlement(jsonObject.has("enableezypaysettlement") ?jsonObject.getBoolean("enableezypaysettlement"):false);
                    userInfo.setEnableRazorpayUpiIntent(jsonObject.has("enablerazorpayupiintent") ?jsonObject.getBoolean("enablerazorpayupiintent"):false);
                    userInfo.setEnableRazorpayPg(jsonObject.has("enablerazorpaypg") ?jsonObject.getBoolean("enablerazorpaypg"):false);
                    userInfo.setUpiNativeApi(jsonObject.has("upinativeapi") ?jsonObject.getString("upinativeapi"):"");
                    userInfo.setEnableClareInfotechUpiApis(jsonObject.has("enableclareinfotechupiapis") ?jsonObject.getBoolean("enableclareinfotechupiapis"):false);
                    userInfo.setClareInfotechUpiApis(jsonObject.has("clareinfotechupiapis") ?jsonObject.getString("clareinfotechupiapis"):"");
                    userInfo.setEnablePaytmUpiIntent(jsonObject.has("enablepaytmupiintent") ?jsonObject.getBoolean("enablepaytmupiintent"):false);

                    userInfo.setEnableIciciUpiIntent(jsonObject.has("enableiciciupiintent") ?jsonObject.getBoolean("enableiciciupiintent"):false);


                    userInfo.setIpayKycApproved(jsonObject.has("isipaykycapproved") ?jsonObject.getBoolean("isipaykycapproved"):false);
                    userInfo.setFingpayKycApproved(jsonObject.has("isfingpaykycapproved") ?jsonObject.getBoolean("isfingpaykycapproved"):false);
                    userInfo.setEkoKycApproved(jsonObject.has("isekokycapproved") ?jsonObject.getBoolean("isekokycapproved"):false);
                    userInfo.setEzypayKycApproved(jsonObject.has("isezypaykycapproved") ?jsonObject.getBoolean("isezypaykycapproved"):false);
                    userInfo.setMahagramKycApproved(jsonObject.has("ismahagramkycapproved") ?jsonObject.getBoolean("ismahagramkycapproved"):false);
                    userInfo.setPaysprintKycApproved(jsonObject.has("ispaysprintkycapproved") ?jsonObject.getBoolean("ispaysprintkycapproved"):false);

                    userInfo.setEnableQrLinking(jsonObject.has("enableqrlinking") ?jsonObject.getBoolean("enableqrlinking"):false);
                    userInfo.setEnableVoiceNotification(jsonObject.has("enablevoicenotification") ?jsonObject.getBoolean("enablevoicenotification"):false);
                    userInfo.setLogView(jsonObject.has("logview") ?jsonObject.getBoolean("logview"):false);
                    userInfo.setEnableCashfreeAutoCollect(jsonObject.has("enablecashfreeautocollect") ?jsonObject.getBoolean("enablecashfreeautocollect"):false);
                    userInfo.setEnableMerchantUpiGateway(jsonObject.has("enablemerchantupigateway") ?jsonObject.getBoolean("enablemerchantupigateway"):false);
                    userInfo.setPlanApiName(jsonObject.has("planapiname") ?jsonObject.getString("planapiname"):"");
                    userInfo.setReferralTitle(jsonObject.has("referraltitle") ?jsonObject.getString("referraltitle"):"");
                    // Defaults to "[]" and not to "", so a reader that parses this text as a JSON
                    // array gets an empty list instead of a parse failure.
                    userInfo.setReferralSteps(jsonObject.has("referralsteps") ?jsonObject.getString("referralsteps"):"[]");
                    userInfo.setReferralNotes(jsonObject.has("referralnotes") ?jsonObject.getString("referralnotes"):"");
                    userInfo.setReferralCode(jsonObject.has("referalcode") ?jsonObject.getString("referalcode"):"");
                    userInfo.setReferralMessage(jsonObject.has("referralmessage") ?jsonObject.getString("referralmessage"):"");
                    userInfo.setEnableEkoAepsEkycOtp(jsonObject.has("enableekoaepsekycotp") ?jsonObject.getBoolean("enableekoaepsekycotp"):false);
                    userInfo.setEnableEkoAepsEkyc(jsonObject.has("enableekoaepsekyc") ?jsonObject.getBoolean("enableekoaepsekyc"):false);
                    userInfo.setEnableEkoAepsDaily2fa(jsonObject.has("enableekoaepsdaily2fa") ?jsonObject.getBoolean("enableekoaepsdaily2fa"):false);
                    userInfo.setEnableEkoAepsTxn2fa(jsonObject.has("enableekoaepstxn2fa") ?jsonObject.getBoolean("enableekoaepstxn2fa"):false);

                    userInfo.setEnableIpayAepsEkycOtp(jsonObject.has("enableipayaepsekycotp") ?jsonObject.getBoolean("enableipayaepsekycotp"):false);
                    userInfo.setEnableIpayAepsTxn2fa(jsonObject.has("enableipayaepstxn2fa") ?jsonObject.getBoolean("enableipayaepstxn2fa"):false);
                    userInfo.setEnableIpayAepsTxn2fa(jsonObject.has("enableipayaepstxn2fa") ?jsonObject.getBoolean("enableipayaepstxn2fa"):false);
                    userInfo.setEnableIpayAepsTxn2fa(jsonObject.has("enableipayaepstxn2fa") ?jsonObject.getBoolean("enableipayaepstxn2fa"):false);

                    userInfo.setEnablePaysprintAepsEkycOtp(jsonObject.has("enablepaysprintaepsekycotp") ?jsonObject.getBoolean("enablepaysprintaepsekycotp"):false);
                    userInfo.setEnablePaysprintAepsTxn2fa(jsonObject.has("enablepaysprintaepstxn2fa") ?jsonObject.getBoolean("enablepaysprintaepstxn2fa"):false);
                    userInfo.setEnablePaysprintAepsTxn2fa(jsonObject.has("enablepaysprintaepstxn2fa") ?jsonObject.getBoolean("enablepaysprintaepstxn2fa"):false);
                    userInfo.setEnablePaysprintAepsTxn2fa(jsonObject.has("enablepaysprintaepstxn2fa") ?jsonObject.getBoolean("enablepaysprintaepstxn2fa"):false);

                    userInfo.setEnableFingpayAepsEkycOtp(jsonObject.has("enablefingpayaepsekycotp") ?jsonObject.getBoolean("enablefingpayaepsekycotp"):false);
                    userInfo.setEnableFingpayAepsTxn2fa(jsonObject.has("enablefingpayaepstxn2fa") ?jsonObject.getBoolean("enablefingpayaepstxn2fa"):false);
                    userInfo.setEnableFingpayAepsTxn2fa(jsonObject.has("enablefingpayaepstxn2fa") ?jsonObject.getBoolean("enablefingpayaepstxn2fa"):false);
                    userInfo.setEnableFingpayAepsTxn2fa(jsonObject.has("enablefingpayaepstxn2fa") ?jsonObject.getBoolean("enablefingpayaepstxn2fa"):false);

                    userInfo.setEnableClareInfotechAepsEkycOtp(jsonObject.has("enableclareinfotechaepsekycotp") ?jsonObject.getBoolean("enableclareinfotechaepsekycotp"):false);
                    userInfo.setEnableClareInfotechAepsTxn2fa(jsonObject.has("enableclareinfotechaepstxn2fa") ?jsonObject.getBoolean("enableclareinfotechaepstxn2fa"):false);
                    userInfo.setEnableClareInfotechAepsTxn2fa(jsonObject.has("enableclareinfotechaepstxn2fa") ?jsonObject.getBoolean("enableclareinfotechaepstxn2fa"):false);
                    userInfo.setEnableClareInfotechAepsTxn2fa(jsonObject.has("enableclareinfotechaepstxn2fa") ?jsonObject.getBoolean("enableclareinfotechaepstxn2fa"):false);

                    userInfo.setEnableYesBankAepsEkycOtp(jsonObject.has("enableyesbankaepsekycotp") ?jsonObject.getBoolean("enableyesbankaepsekycotp"):false);
                    userInfo.setEnableYesBankAepsTxn2fa(jsonObject.has("enableyesbankaepstxn2fa") ?jsonObject.getBoolean("enableyesbankaepstxn2fa"):false);
                    userInfo.setEnableYesBankAepsTxn2fa(jsonObject.has("enableyesbankaepstxn2fa") ?jsonObject.getBoolean("enableyesbankaepstxn2fa"):false);
                    userInfo.setEnableYesBankAepsTxn2fa(jsonObject.has("enableyesbankaepstxn2fa") ?jsonObject.getBoolean("enableyesbankaepstxn2fa"):false);

                    userInfo.setPayuMerchantKey(jsonObject.has("payumerchantkey") ?jsonObject.getString("payumerchantkey"):"");
                    userInfo.setPayuMerchantSalt(jsonObject.has("payumerchantsalt") ?jsonObject.getString("payumerchantsalt"):"");

                    userInfo.setEmailVerified(jsonObject.has("isemailverified") ?jsonObject.getBoolean("isemailverified"):false);
                    userInfo.setMobileVerified(jsonObject.has("ismobileverified") ?jsonObject.getBoolean("ismobileverified"):false);
                    userInfo.setEnableQrAutoSettlement(jsonObject.has("enableqrautosettlement") ?jsonObject.getBoolean("enableqrautosettlement"):false);

                    userInfo.setCreatePin(jsonObject.has("createpin") ?jsonObject.getBoolean("createpin"):false);


                    userInfo.setEditEmail(jsonObject.has("editemail") ?jsonObject.getBoolean("editemail"):false);

                    userInfo.setIpayDmrKycMandatory(jsonObject.has("ipaydmrkycmandatory")?jsonObject.getBoolean("ipaydmrkycmandatory"):false);
                    userInfo.setDmr6KycMandatory(jsonObject.has("dmr6kycmandatory")?jsonObject.getBoolean("dmr6kycmandatory"):false);

                    userInfo.setEnablePaysprintAeps(jsonObject.has("enablepaysprintaeps")?jsonObject.getBoolean("enablepaysprintaeps"):false);
                    userInfo.setEnableEkoAeps(jsonObject.has("enableekoaeps")?jsonObject.getBoolean("enableekoaeps"):false);
                    userInfo.setEnablePaysprintDmt(jsonObject.has("enablepaysprintdmt")?jsonObject.getBoolean("enablepaysprintdmt"):false);
                    userInfo.setEnablePaysprintMatm(jsonObject.has("enablepaysprintmatm")?jsonObject.getBoolean("enablepaysprintmatm"):false);

                    userInfo.setEnableVpaVerification(jsonObject.has("enablevpaverification")?jsonObject.getBoolean("enablevpaverification"):false);
                    userInfo.setScanToPayOpCode(jsonObject.has("scantopayopcode") ? jsonObject.getString("scantopayopcode") : "");

                    userInfo.setEnableVerifications(jsonObject.has("enableverifications")?jsonObject.getBoolean("enableverifications"):false);
                    userInfo.setEnableAadhaarVerify(jsonObject.has("enableaadhaarverify")?jsonObject.getBoolean("enableaadhaarverify"):false);
                    userInfo.setEnablePanVerify(jsonObject.has("enablepanverify")?jsonObject.getBoolean("enablepanverify"):false);
                    userInfo.setEnableVoterIdVerify(jsonObject.has("enablevoteridverify")?jsonObject.getBoolean("enablevoteridverify"):false);
                    userInfo.setEnableDlVerify(jsonObject.has("enabledlverify")?jsonObject.getBoolean("enabledlverify"):false);
                    userInfo.setEnablePassportVerify(jsonObject.has("enablepassportverify")?jsonObject.getBoolean("enablepassportverify"):false);
                    userInfo.setEnableRcVerify(jsonObject.has("enablercverify")?jsonObject.getBoolean("enablercverify"):false);
                    userInfo.setEnableBankAcVerify(jsonObject.has("enablebankacverify")?jsonObject.getBoolean("enablebankacverify"):false);
                    userInfo.setEnableVpaVerify(jsonObject.has("enablevpaverify")?jsonObject.getBoolean("enablevpaverify"):false);
                    userInfo.setEnableUdyogAadhaarVerify(jsonObject.has("enableudyogaadhaarverify")?jsonObject.getBoolean("enableudyogaadhaarverify"):false);
                    userInfo.setEnableGstinVerify(jsonObject.has("enablegstinverify")?jsonObject.getBoolean("enablegstinverify"):false);
                    userInfo.setEnableCompanyVerify(jsonObject.has("enablecompanyverify")?jsonObject.getBoolean("enablecompanyverify"):false);
                    userInfo.setEnableDinVerify(jsonObject.has("enabledinverify")?jsonObject.getBoolean("enabledinverify"):false);
                    userInfo.setEnableAadhaarDemographicVerify(jsonObject.has("enableaadhaardemographicverify")?jsonObject.getBoolean("enableaadhaardemographicverify"):false);
                    userInfo.setEnableCompanySearch(jsonObject.has("enablecompanysearch")?jsonObject.getBoolean("enablecompanysearch"):false);
                    userInfo.setEnableAadhaarPanLinkVerify(jsonObject.has("enableaadhaarpanlinkverify")?jsonObject.getBoolean("enableaadhaarpanlinkverify"):false);
                    userInfo.setEnableSearchGstinByPan(jsonObject.has("enablesearchgstinbypan")?jsonObject.getBoolean("enablesearchgstinbypan"):false);
                    userInfo.setEnableSearchIfsc(jsonObject.has("enablesearchifsc")?jsonObject.getBoolean("enablesearchifsc"):false);
                    userInfo.setEnableCardBinVerify(jsonObject.has("enablecardbinverify")?jsonObject.getBoolean("enablecardbinverify"):false);

                    userInfo.setEnableAeps2faIpay(jsonObject.has("enableaeps2faipay")?jsonObject.getBoolean("enableaeps2faipay"):false);
                    userInfo.setEnableAeps2faFingpay(jsonObject.has("enableaeps2fafingpay")?jsonObject.getBoolean("enableaeps2fafingpay"):false);
                    userInfo.setEnableAeps2faEko(jsonObject.has("enableaeps2faeko")?jsonObject.getBoolean("enableaeps2faeko"):false);
                    userInfo.setEnableAeps2faPaysprint(jsonObject.has("enableaeps2fapaysprint")?jsonObject.getBoolean("enableaeps2fapaysprint"):false);
                    userInfo.setEnableAeps2faClareInfotech(jsonObject.has("enableaeps2faclareinfotech")?jsonObject.getBoolean("enableaeps2faclareinfotech"):false);
                    userInfo.setEnableAeps2faRegPaysprint(jsonObject.has("enableaeps2faregpaysprint")?jsonObject.getBoolean("enableaeps2faregpaysprint"):false);

                    userInfo.setKycMandatory(jsonObject.has("kycmandatory")?jsonObject.getBoolean("kycmandatory"):false);
                    userInfo.setEnableKycCharge(jsonObject.has("enablekyccharge")?jsonObject.getBoolean("enablekyccharge"):false);
                    userInfo.setKycCharge(jsonObject.has("kyccharge") ? jsonObject.getString("kyccharge") : "");
                    userInfo.setKycChargeMsg(jsonObject.has("kycchargemsg")?jsonObject.getString("kycchargemsg"):"");
                    userInfo.setDefaultKyc(jsonObject.has("defaultkyc")?jsonObject.getString("defaultkyc"):"");
                    userInfo.setEnableKycMobileVerify(jsonObject.has("enablekycmobileverify")?jsonObject.getBoolean("enablekycmobileverify"):false);
                    userInfo.setEnableKycAadhaarVerify(jsonObject.has("enablekycaadhaarverify")?jsonObject.getBoolean("enablekycaadhaarverify"):false);
                    userInfo.setEnableKycEmailVerify(jsonObject.has("enablekycemailverify")?jsonObject.getBoolean("enablekycemailverify"):false);
                    userInfo.setEnableKycPanVerify(jsonObject.has("enablekycpanverify")?jsonObject.getBoolean("enablekycpanverify"):false);
                    userInfo.setEnableKycGstinVerify(jsonObject.has("enablekycgstinverify")?jsonObject.getBoolean("enablekycgstinverify"):false);
                    userInfo.setEnableKycBankAcVerify(jsonObject.has("enablekycbankacverify")?jsonObject.getBoolean("enablekycbankacverify"):false);
                    userInfo.setEnableKycVoterIdVerify(jsonObject.has("enablekycvoteridverify")?jsonObject.getBoolean("enablekycvoteridverify"):false);
                    userInfo.setTermsAccepted(jsonObject.has("istermsaccepted") ?jsonObject.getBoolean("istermsaccepted"):false);
                    userInfo.setCertificateUrl(jsonObject.has("certificateurl") ?jsonObject.getString("certificateurl"):"");
                    userInfo.setAgreementUrl(jsonObject.has("agreementurl") ?jsonObject.getString("agreementurl"):"");

                    userInfo.setEnableEkoGateway(jsonObject.has("enableekogateway") ?jsonObject.getBoolean("enableekogateway"):false);
                    userInfo.setEkoEkycApproved(jsonObject.has("ekoekycapproved") ?jsonObject.getBoolean("ekoekycapproved"):false);
                    userInfo.setEnableJustClickWhiteLabel(jsonObject.has("enablejustlickwhitelabel") ?jsonObject.getBoolean("enablejustlickwhitelabel"):false);
                    userInfo.setJustClickWlUrl(jsonObject.has("justclickwlurl") ?jsonObject.getString("justclickwlurl"):"");
                    userInfo.setEnableAppLog(jsonObject.has("enableapplog") ?jsonObject.getBoolean("enableapplog"):false);

                    userInfo.setEnableDownlineTransactions(jsonObject.has("enabledownlinetransactions") ?jsonObject.getBoolean("enabledownlinetransactions"):false);

                    userInfo.setEnableSocialMediaIcons(jsonObject.has("enablesocialmediaicons") ?jsonObject.getBoolean("enablesocialmediaicons"):false);

                    userInfo.setEnableGooglePlayRecharge(jsonObject.has("enablegoogleplayrecharge") ?jsonObject.getBoolean("enablegoogleplayrecharge"):false);
                    userInfo.setEnablePlans(jsonObject.has("enableplans") ? jsonObject.getBoolean("enableplans") : false);
                    // The flag is stored first and then read again from the JSON below to decide
                    // about the token. Both reads give false when the key is absent, so such a
                    // reply follows the token path.
                    userInfo.setOtpStatus(jsonObject.has("otpstatus") ?jsonObject.getBoolean("otpstatus"):false);
                    // no api token is kept while an OTP step is still pending
                    if(jsonObject.has("otpstatus") && jsonObject.getBoolean("otpstatus")) {
                        userInfo.setApiToken("");
                        // With a pending OTP the view still gets the server's own code and status.
                        // For example, a LOGINOTP reply with status "OTP sent" reaches the view as
                        // ("LOGINOTP", "OTP sent").
                        view.onResponse(userInfo.getStatusCode(), userInfo.getStatus());
                    }
                    else {
                        // The token key is camel-case, unlike the lowercase keys above, and has()
                        // is case-sensitive. A reply with otpstatus false and apiToken "abc"
                        // stores "abc" and then passes, for example, ("SUCCESS", status) to the
                        // view. sendRequest later sends this token on every request built with
                        // actionType "1".
                        userInfo.setApiToken(jsonObject.has("apiToken") ?jsonObject.getString("apiToken"):"");
                        view.onResponse(userInfo.getStatusCode(), userInfo.getStatus());
                    }
                }
                else if(userInfo.getStatusCode().equals("FAILED")){
                    view.onResponse(userInfo.getStatusCode(), userInfo.getStatus());
                }
                else {
                    // Reached for any statuscode other than the three handled above, including the
                    // "" given when the key is absent. The view gets the untouched body so it can
                    // show or inspect it.
                    view.onResponse("ERROR", response);
                }
            }
            else {
                // Gets the code ELSE and the body when the raw text is one of the three strings
                // checked above.
                view.onResponse("ELSE", response);
            }
        }
        catch (Exception ex)
        {
            // Any JSON failure in the branches above lands here, such as a missing lastrecharge or
            // notices key or a wrongly typed value. userInfo may already hold part of the new
            // reply. The view is told ERROR with the exception text.
            view.onResponse("ERROR", ex.toString());
            // Reported with the last requested action in front, the same way onErrorResponse
            // reports, so both kinds of failure can be matched to an endpoint.
            ErrorReporter.getInstance().recordException(new Exception(lastRequest + " " +ex.toString()));
            if(ApiConstants.debugEnabled) {
                Log.e(TAG,ex.toString());
            }
        }
        // Runs on every path, after the view has already been called. The logged body therefore
        // comes after any messages the view itself writes for this reply.
        if(ApiConstants.debugEnabled) {
            Log.e(TAG, "Response  :: "+response);
        }
    }

    /**
     * Queues one POST-style call to the action URL given in v_action. With actionType "1" it
     * builds the standard session parameters itself and ignores v_params. With any other value it
     * sends v_params as given. The reply comes back through parseResponse or onErrorResponse on
     * this shared instance.
     */
    public void sendRequest(ResponseListener v_view, String actionType, String v_action, Map v_params) {
        Map<String, String> params;
        // view is a single field on a shared instance, so each reply sets it back to the
        // listener of its own request before it is handed on.
        this.view = v_view;

        // The compare is exact, so only the string "1" selects the built-in map; "01" or " 1"
        // would send v_params instead. A null actionType throws before anything is queued.
        if(actionType.equals("1")){
            params = new HashMap<>();
            // Token, IP and registration id come from the static userInfo. The token is the one
            // stored by the last successful parse, or "" after an OTP reply or before any login.
            params.put(ApiConstants.apiTokenKey, userInfo.getApiToken());
            params.put(ApiConstants.ipKey, userInfo.getIp());
            params.put(ApiConstants.regIdKey, userInfo.getRegId());

            params.put(ApiConstants.versionKey, ApiConstants.appVersion);
            // Sends the device maker and model joined by one space, taken from android.os.Build.
            params.put(ApiConstants.deviceNameKey, Build.MANUFACTURER + " " + Build.MODEL);
            params.put(ApiConstants.typeKey, "android");
            params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        }
        else{
            // The caller's map is used by reference and without a type check. Its keys and values
            // must already be strings for the request to send them.
            params = v_params;
        }

        // Set on every call, whatever the action or actionType.
        action = "login";
        // The callbacks capture v_view, so even if another sendRequest has since replaced the view
        // field, each reply still reaches the listener that asked for it.
        ApiRequest liveRequest = new ApiRequest(v_action, params,
                reply -> { view = v_view; onResponse(reply); }, error -> { view = v_view; onErrorResponse(error); });
        if(ApiConstants.debugEnabled) {
            // Logs the action followed by the parameters rendered by QueryBuilder, only while
            // debugging is enabled.
            Log.e(TAG, v_action.toString() + QueryBuilder.build(params));
        }

        // Recorded after the request is built but before it is queued, so a failure reported for
        // this call already carries its action.
        lastRequest = v_action.toString();
        // Timeout of 300000 ms with one retry and a backoff multiplier of 1. Volley grows the
        // timeout by timeout times multiplier before retrying, so the retry waits 600000 ms. A
        // call that times out twice can therefore take up to 900000 ms, about 15 minutes, before
        // onErrorResponse runs.
        liveRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));
        // Queuing returns at once. The reply later arrives through the callbacks set above, not as
        // a return value of this method.
        requestQueue.add(liveRequest);
    }
}

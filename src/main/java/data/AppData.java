package data;

/**
 * Lists the screens fill from the server's replies and read back to draw themselves.
 */
public class AppData {

    // Accounts: the company's bank accounts, the commission chart, the user's notifications and
    // payment requests, each as its request class last parsed it
    public static java.util.List<com.renterio.model.BankAccountBean> bankList = new java.util.ArrayList<>();
    /**
     * All these lists are static, so they live for the whole process and every screen shares them.
     * A screen sees whatever the last reply left there.
     */
    public static java.util.List<com.renterio.model.CommissionBean> commissionList = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.NotificationBean> notifications = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.PaymentRequestBean> paymentRequests = new java.util.ArrayList<>();
    // Money transfer (DMR): the sender's transactions, filled by api.IPayApiRequester
    public static java.util.List<model.MoneyTransaction> ipayTransactions = new java.util.ArrayList<>();
    // Mobile and DTH recharge: filled by OperatorsSelectActivity.loadOperators from the saved replies
    public static java.util.List<com.renterio.model.GetOperatorBean> operators = new java.util.ArrayList<>();
    /**
     * Each list starts empty, not null, so readers can loop before the first reply arrives.
     */
    public static java.util.List<com.renterio.model.FieldOneContent> fieldOneContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldTwoContent> fieldTwoContents = new java.util.ArrayList<>();
    /**
     * A raw list with no element type, so readers must cast each item.
     */
    public static java.util.List providerTypes = new java.util.ArrayList();
    // Bill payment screen: the dropdown options of biller fields 3 to 10 and the last fetched bill
    public static java.util.List<com.renterio.model.FieldThreeContent> fieldThreeContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldFourContent> fieldFourContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldFiveContent> fieldFiveContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldSixContent> fieldSixContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldSevenContent> fieldSevenContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldEightContent> fieldEightContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldNineContent> fieldNineContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldTenContent> fieldTenContents = new java.util.ArrayList<>();
    /**
     * The last fetched bill is kept as a list even though one bill is fetched at a time; a new
     * fetch must replace it.
     */
    public static java.util.List<com.renterio.model.BillDetailBean> billDetails = new java.util.ArrayList<>();
    /**
     * addInfos and amountInfos hold the same bean type, so only the list an item is in tells its
     * role.
     */
    public static java.util.List<com.renterio.model.BillInfoBean> addInfos = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.BillInfoBean> amountInfos = new java.util.ArrayList<>();
}

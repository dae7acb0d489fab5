package data;

/**
 * Lists the screens fill from the server's replies and read back to draw themselves.
 */
public class AppData {

    // Bill payment screen: the dropdown options of biller fields 3 to 10 and the last fetched bill
    public static java.util.List<com.renterio.model.FieldThreeContent> fieldThreeContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldFourContent> fieldFourContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldFiveContent> fieldFiveContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldSixContent> fieldSixContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldSevenContent> fieldSevenContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldEightContent> fieldEightContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldNineContent> fieldNineContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.FieldTenContent> fieldTenContents = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.BillDetailBean> billDetails = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.BillInfoBean> addInfos = new java.util.ArrayList<>();
    public static java.util.List<com.renterio.model.BillInfoBean> amountInfos = new java.util.ArrayList<>();
}

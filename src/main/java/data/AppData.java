package data;

/**
 * Lists the screens fill from the server's replies and read back to draw themselves.
 */
public class AppData {

    // Mobile and DTH recharge: filled by OperatorsSelectActivity.loadOperators from the saved replies
    public static java.util.List operators = new java.util.ArrayList();
    public static java.util.List fieldOneContents = new java.util.ArrayList();
    public static java.util.List fieldTwoContents = new java.util.ArrayList();
    public static java.util.List providerTypes = new java.util.ArrayList();
}

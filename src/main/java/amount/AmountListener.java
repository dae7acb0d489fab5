package amount;

/**
 * Receives the plan chosen in PlanActivity as (amount, type, details): the mobile screen
 * implements onPlanSelected and the DTH screen onAmountSelected; the other name does nothing.
 */
public interface AmountListener {

    /**
     * Both do nothing by default, so an implementer overrides only the one it uses.
     */
    default void onPlanSelected(String amount, String type, String details) {
    }

    default void onAmountSelected(String amount, String type, String details) {
    }
}

package callback;

/**
 * Marks the screen that ApiConstants.analyticsTracker points at while it is open (the money
 * transfer tabs). It declares no calls of its own.
 */
public interface ViewListener {
}

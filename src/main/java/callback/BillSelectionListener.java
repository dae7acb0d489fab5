package callback;

import listener.EventListener;

/**
 * Receives the operator chosen in OperatorsSelectActivity: the recharge screens implement
 * onOperatorSelected and the bill screen onBillDetailsReceived, both (helper, bean, code, name,
 * icon) as EventListener declares them.
 */
public interface BillSelectionListener extends EventListener {
}

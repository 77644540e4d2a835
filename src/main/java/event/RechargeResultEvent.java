/*
 * Type 3 event whose only payload is an immutable flag read through isSuccess; false means the
 * recharge or payment did not succeed.
 */
package event;

/**
 * Type 3: result of a recharge or payment.
 */
public class RechargeResultEvent extends BaseEvent {

    private final boolean success;

    public RechargeResultEvent(boolean success) {
        super(3);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

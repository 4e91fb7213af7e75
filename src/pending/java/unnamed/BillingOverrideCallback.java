/*
 * Handles a failed billing override call. It logs an error event and a warning, picking the reason
 * by whether the failure was a timeout, and then runs the completion action.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class BillingOverrideCallback {
    public final byte bits;
    public final BillingCallback callback;
    public final Runnable completionAction;
    public final BillingEventLogger service;

    /**
     * The byte cast keeps only the low 8 bits of bits, so 300 is stored as 44.
     */
    public BillingOverrideCallback(BillingEventLogger service, int bits, BillingCallback callback, Runnable completionAction) {
        this.bits = (byte) bits;
        this.callback = callback;
        this.completionAction = completionAction;
        this.service = service;
    }

    public final void handleFailure(Throwable t) {
        BillingEventLogger service;
        // Both branches log code 28 with SERVICE_ERROR; only the event reason and the warning text
        // differ. completionAction runs after either branch.
        if (t instanceof TimeoutException) {
            service = this.service;
            BillingEventReason eventType = BillingEventReason.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
            service.logError(28, BillingResults.SERVICE_ERROR, eventType);
            BillingLog.warn("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", t);
        } else {
            service = this.service;
            BillingEventReason eventType2 = BillingEventReason.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            service.logError(28, BillingResults.SERVICE_ERROR, eventType2);
            BillingLog.warn("BillingClientTesting", "An error occurred while retrieving billing override.", t);
        }
        this.completionAction.run();
    }
}

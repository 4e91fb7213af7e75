/*
 * Holds the state of a suspended SuspendContinuationSlot.runSuspending call. invokeSuspend saves
 * the resumed result, sets the sign bit of label to mark re-entry, and calls runSuspending again
 * with this object, so execution resumes from the stored label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Function2 function;
    public Object result;
    public int label;
    public final SuspendContinuationSlot owner;

    public SuspendContinuation4(SuspendContinuationSlot slot, ContinuationImpl continuation) {
        super(continuation);
        owner = slot;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.runSuspending(null, this);
    }
}

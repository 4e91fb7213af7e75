/*
 * Holds the saved locals, last result and resume label of SuspendWorkflow.run between suspensions.
 * Resuming stores the result, sets the sign bit of label, and re-enters run with nulls and only
 * this frame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendState extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Function1 L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    public SuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // run receives only nulls and this frame, so everything it needs on resume must come from
        // the fields above.
        this.label |= Integer.MIN_VALUE;
        return SuspendWorkflow.run(null, null, null, null, null, null, this);
    }
}

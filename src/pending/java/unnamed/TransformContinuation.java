/*
 * Holds the suspended state of Transformer.transform, keeping block, label and result in public
 * fields between resumptions; invokeSuspend records the result, sets label's sign bit, and calls
 * transform again with this frame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends ContinuationImpl {
    public Function1 block;
    public int label;
    public Object result;
    public final Transformer owner;

    public TransformContinuation(Transformer transformer, Continuation continuation) {
        super(continuation);
        this.owner = transformer;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(this, null);
    }
}

/*
 * Continuation for DataMutator.mutate: on resumption it stores the value in result, sets the top
 * bit of label, and calls owner.mutate(false, this) again with itself.
 */
package unnamed;

public final class SuspendContinuation10 extends ContinuationImpl {

    public final DataMutator owner;
    public ValueHolder suspendState;
    public boolean resultPending;
    public Object result;
    public int label;

    public SuspendContinuation10(DataMutator dataMutator, Continuation continuation) {
        super(continuation);
        this.owner = dataMutator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mutate(false, this);
    }
}

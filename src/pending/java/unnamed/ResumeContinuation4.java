/*
 * Continuation frame for a suspend call on owner. invokeSuspend stores the incoming result, sets
 * the sign bit of label and passes this frame back to owner.g, returning whatever that call
 * yields.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationImpl {
    public final ResultHandler owner;
    public java.lang.Object result;
    public int label;

    public ResumeContinuation4(ResultHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(this);
    }
}

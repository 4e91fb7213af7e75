/*
 * Resumption record for owner.run: when resumed, it keeps the result, sets the sign bit of state
 * and calls owner.run again with itself.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationImpl {

    public final WorkerRecord owner;
    public Object result;
    public int state;

    public ChainedContinuation(WorkerRecord owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.run(this);
    }

}

/*
 * Coroutine continuation that records the resumed result, flags the resume, and re-enters
 * ChainOwner.continueChain with itself.
 */
package unnamed;

public final class ChainContinuation extends ContinuationImpl {
    public final ChainOwner owner;

    public Object result;
    public int stateBits;

    public ChainContinuation(ChainOwner owner, ContinuationImpl continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.continueChain(this);
    }
}

/*
 * Resumes MutexChain.process: invokeSuspend stores the incoming result, sets the sign bit of
 * labelBits to mark the call as a resumption, and re-enters process with this same object.
 */
package unnamed;

public final class ChainContinuation2 extends ContinuationImpl
{
    public int labelBits;
    public final MutexChain owner;
    public Object mutex;
    public Mutex source;
    public Object value;
    public Object result;

    public ChainContinuation2(final MutexChain owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}

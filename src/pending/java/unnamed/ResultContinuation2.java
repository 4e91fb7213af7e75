/*
 * Resumes ResultOwner.continueWith: invokeSuspend stores the result, sets resultState's sign bit
 * and hands this continuation back.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;

    public final ResultOwner owner;
    public int resultState;

    public ResultContinuation2(final ResultOwner owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing keeps the low bits, so resultState 1 becomes 0x80000001.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }

    public FileCacheRequest label;
    public boolean transformed;
}

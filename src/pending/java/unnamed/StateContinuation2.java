/*
 * Resumes SearchRepository.collectState: invokeSuspend saves the result, sets the sign bit of
 * labelBits to mark a resumption, and calls collectState with itself.
 */
package unnamed;

import java.util.List;

public final class StateContinuation2 extends ContinuationImpl
{
    public int labelBits;
    public final SearchRepository owner;
    public StateCollector stateCollector;
    public MutableStateFlow stateFlow;
    public List pendingItems;
    public Object result;

    public StateContinuation2(final SearchRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.collectState(this);
    }
}

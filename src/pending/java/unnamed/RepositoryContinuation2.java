/*
 * Suspend-state holder for Mediator.resume$data_release: on resume it stores the result, sets the
 * sign bit of label and calls that method again, passing itself.
 */
package unnamed;

public final class RepositoryContinuation2 extends ContinuationImpl {
    public Mediator mediator;
    public MediatorState state;
    public Object result;
    public int label;
    public final Mediator source;

    public RepositoryContinuation2(Mediator mediator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = mediator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.resume$data_release(null, null, this);
    }
}

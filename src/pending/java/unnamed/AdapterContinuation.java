/*
 * Resume state for a suspended SuspendAdapter.process call: invokeSuspend saves the result, sets
 * the label's sign bit and re-enters process with this continuation.
 */
package unnamed;

public final class AdapterContinuation extends ContinuationImpl {

    public final SuspendAdapter adapter;
    public AdapterState state;
    public Object result;
    public int label;

    public AdapterContinuation(SuspendAdapter adapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.adapter.process(null, this);
    }
}

/*
 * Resume state for SampledFlowCollect.collect: on resume it stores the result, sets the sign bit
 * of labelBits and calls collect again, passing itself as the continuation.
 */
package unnamed;

public final class CollectContinuation2 extends hc2 {
    public int labelBits;
    public final SampledFlowCollect flow;
    public Object rawResult;

    public CollectContinuation2(SampledFlowCollect sampledFlowCollect, fc2 continuation) {
        super(continuation);
        this.flow = sampledFlowCollect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}

/*
 * Resumption state for SampledFlowCollect.collect. On resume it stores the incoming result, sets
 * the sign bit of label, and re-enters collect with null and itself as the continuation.
 */
package unnamed;

public final class CollectContinuation18 extends hc2
{
        public int label;
        public Object result;
        public final SampledFlowCollect flow;

        public CollectContinuation18(SampledFlowCollect sampledFlowCollect, fc2 continuation)
        {
            super(continuation);
            this.flow = sampledFlowCollect;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.flow.collect(null, this);
        }
    }

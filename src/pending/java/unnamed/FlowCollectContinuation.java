/*
 * Continuation that stores the resumed result, sets the sign bit of label and re-enters
 * FlowWrapper.collect with itself, so the suspended collect can continue.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowWrapper flow;

   public FlowCollectContinuation(FlowWrapper flow, Continuation completion) {
      this.flow = flow;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}

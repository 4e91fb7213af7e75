/*
 * Continuation that stores the value it is resumed with and then calls FlowWrapper.collect again,
 * passing itself as the continuation.
 */
package unnamed;

public final class CollectContinuation5 extends ContinuationImpl {
   public final FlowWrapper flow;
   public int label;
   public Object result;

   public CollectContinuation5(FlowWrapper flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label tells collect that this continuation is being resumed, not
      // passed in by a fresh call.
      this.label |= 0x80000000;
      return this.flow.collect(null, this);
   }
}

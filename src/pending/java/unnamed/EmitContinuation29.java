/*
 * Resumption record for MessengerStateCollector.emit: on resume it stores the result, ORs the sign
 * bit into state and re-enters emit with a null value and itself.
 */
package unnamed;

public final class EmitContinuation29 extends ContinuationImpl {

   public final MessengerStateCollector flow;
   public Object result;
   public int state;
   public FlowCollector2 collector;

   public EmitContinuation29(MessengerStateCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      state |= Integer.MIN_VALUE;
      return flow.emit(null, this);
   }
}

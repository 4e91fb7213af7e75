/*
 * Continuation that stores the value it is resumed with and then calls SportsFlowMapper.emit
 * again, passing itself as the continuation.
 */
package unnamed;

public final class EmitContinuation6 extends ContinuationImpl {
   public final SportsFlowMapper collector;
   public int label;
   public Object result;

   public EmitContinuation6(SportsFlowMapper collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label marks this as a resumption, so emit continues from its saved state.
      this.label |= 0x80000000;
      return this.collector.emit(null, this);
   }
}

/*
 * Continuation for ProjectionFlow.emit: when resumed, it stores the result, flags the label and
 * re-enters emit with a null value and itself.
 */
package unnamed;

public final class EmitContinuation30 extends ContinuationBase {
   public final ProjectionFlow flow;
   public int label;
   public Object result;

   public EmitContinuation30(ProjectionFlow flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
